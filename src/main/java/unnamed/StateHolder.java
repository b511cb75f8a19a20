/*
 * Holder type with one private ConnectionDialog field and no methods.
 */
package unnamed;

public final class StateHolder
{
    private ConnectionDialog context;
}
