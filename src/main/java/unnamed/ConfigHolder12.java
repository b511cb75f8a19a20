/*
 * Final holder for a single private StatusWindow field, with no methods.
 */
package unnamed;

public final class ConfigHolder12
{
    private StatusWindow settings;
}
