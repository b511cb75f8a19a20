/*
 * Holds the listener passed to its constructor; that constructor leaves the other reference fields
 * null.
 */
package unnamed;

public final class ListenerHolder
{
    private CreativeInventoryScreen screen;
    private AbstractChunkGenerator  chunkGenerator;
    private TrapDoorBlock           trapDoor;
    private Listener4               listener;
    private StringifyTask           task;

    public ListenerHolder(Listener4 newListener)
    {
        this.listener = newListener;
    }
}
