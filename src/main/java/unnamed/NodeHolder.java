/*
 * Holds an index, a listener and a Throwable, without any methods.
 */
package unnamed;

public final class NodeHolder
{

    private int index;
    private Listener listener;
    private Throwable error;
}
