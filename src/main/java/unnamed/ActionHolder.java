package unnamed;

public final class ActionHolder
{
	/**
	 * The held action
	 */
	private Action spawnAction;

	/**
	 * Creates a new action holder
	 * 
	 * @param action The action
	 * @param context The context
	 */
	public ActionHolder(Action action, Context context)
	{
		// Only the action is kept; the context is not stored.
		this.spawnAction = action;
	}
}
