package unnamed;

/**
 * A mutable pair that stores key and value as given, with no null checks.
 */
public final class KeyValuePair3
{
    public Object key;
    public Object value;
    
    public KeyValuePair3(final Object key, final Object value) {
        super();
        this.key = key;
        this.value = value;
    }
}
