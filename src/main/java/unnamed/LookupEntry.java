/*
 * Pairs a public parent handler with a public integer index set at construction.
 */
package unnamed;

public final class LookupEntry
{
  public AbstractInputHandler parent;
  private TaskScheduler key;
  public int index;

  public LookupEntry(TaskScheduler key, int index, AbstractInputHandler task)
  {
    this.index = index;
    this.parent = task;
  }
}
