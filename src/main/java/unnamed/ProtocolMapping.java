/*
 * Holder for forward and reverse int id arrays, an owning ChannelListener and packed mesh data.
 */
package unnamed;

public final class ProtocolMapping
{
    private int forwardIds[];
    private ChannelListener owner;
    private int reverseIds[];
    private PackedMeshData meshData;
    
    public ProtocolMapping(final ChannelListener owner, final int forwardIds[], final int reverseIds[]) {
    }
}
