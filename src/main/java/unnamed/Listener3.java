/*
 * Adds an update callback and a BufferHolder event callback to PacketVisitor.
 */
package unnamed;

public interface Listener3 extends PacketVisitor {

    void onUpdate();

    public void onEvent(BufferHolder event);

}
