package unnamed;

/**
 * Holds a parent task together with its integer index.
 */
public final class LookupEntry
{
  public TaskBase parent;
  private TaskScheduler key;
  public int index;

  public LookupEntry(TaskScheduler key, int index, TaskBase task)
  {
    this.index = index;
    this.parent = task;
  }
}
