/*
 * Holds a private ListSelectionDialog field, which the empty constructor leaves null.
 */
package unnamed;

public final class StateHolder4
{
    private ListSelectionDialog state;

    public StateHolder4()
    {
    }
}
