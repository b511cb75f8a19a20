package unnamed;

/**
 * Holds one StatusWindow in a private field, with no methods.
 */
public final class StatusWindowHolder
{
    private StatusWindow settings;
}
