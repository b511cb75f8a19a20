package unnamed;

/**
 * A mutable pair that stores key and value as given, with no null checks.
 */
public final class KeyValuePair3
{
    /** The size tracker without a limit, under the name that the map storage reads its data file with. */
    public static BitCounter strings = BitCounter.EMPTY;

    public Object key;
    public Object value;
    
    public KeyValuePair3(final Object key, final Object value) {
        super();
        this.key = key;
        this.value = value;
    }
}
