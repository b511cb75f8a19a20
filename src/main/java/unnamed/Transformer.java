package unnamed;

/**
 * Implementations take and return untyped values; callers cast themselves.
 */
public interface Transformer 
{
	Object apply(Object value);
	void accept(Object value0, Object value1);

	default void putLowerCase(Object key, Object value)
	{
		// An item that the code does not pin is still null, and no stack could find a value kept
		// under it, so none is kept.
		if (key != null)
		{
			accept(key, value);
		}
	}

	default void register(Object key, Object value)
	{
		accept(key, value);
	}
}
