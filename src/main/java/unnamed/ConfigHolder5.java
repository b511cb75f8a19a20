package unnamed;

/**
 * Holds a single StatusWindow reference.
 */
public final class ConfigHolder5
{
    /**
     * No constructor assigns it, so it stays null.
     */
    private StatusWindow defaultValue;
}
