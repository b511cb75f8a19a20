package unnamed;

/**
 * An object that holds a value under a string key
 */
public class NamedValue3
{

    /** The name associated with a value */
    public String name;

    /** The value associated with the name */
    public int    value;

    /**
     * Stores both arguments as given, with no checks.
     */
    public NamedValue3(String name, int value)
    {
        this.name = name;
        this.value = value;
    }
}
