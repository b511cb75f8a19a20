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
		accept(key, value);
	}

	default void register(Object key, Object value)
	{
		accept(key, value);
	}
}
