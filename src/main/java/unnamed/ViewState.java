/*
 * A Widget that declares four private fields and adds no methods.
 */
package unnamed;

public final class ViewState extends Widget {
    private DataPacket packet;
    private ChunkCodec codec;
    private NoOpListener listener;
    private String label;
}
