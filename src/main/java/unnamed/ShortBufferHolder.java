/*
 * AbstractAudioOutput subclass whose flush override is empty, so flushing has no effect.
 */
package unnamed;

public final class ShortBufferHolder extends AbstractAudioOutput
{
    private SliderWidget owner;
    private short[] data;
    private RayCaster raycaster;
    private int capacity;
    private SidedInventory sidedHolder;
    private short[] buffer;
    private short[] scratch;
    private SkyLightMap skyLight;
    
    @Override
    public final void flush() {}
    
    @Override
    public final void resetPositions() {
        throw null;
    }
    
    @Override
    public final void writeShort(final int index, final short value) {
        throw null;
    }
}
