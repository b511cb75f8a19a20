/*
 * AttributeBase subtype whose applyAttribute leaves the buffer untouched. Its toString never
 * returns a string.
 */
package unnamed;

public final class StubEntityAttribute extends AttributeBase
{
    private Anchor anchor;
    
    private MovingEntity entity;
    
    private int ticks;
    
    private PositionPacket2 positionPacket;
    
    public final void applyAttribute(final TaskBuffer buffer) {
    }
    
    public final String toString() {
        new StringBuffer();
        // Throwing null raises a NullPointerException.
        throw null;
    }
}
