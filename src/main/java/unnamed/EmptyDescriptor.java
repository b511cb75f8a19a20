/*
 * Describes a descriptor with no data. visit throws an ErrorResponse naming all three flags when
 * the stream is empty, dirty or valid. Otherwise it does nothing.
 */
package unnamed;

public class EmptyDescriptor implements Descriptor
{
    private ButtonFactory factory;
    private NetworkHandler network;
    private NamedDataPacket namedPacket;
    
    @Override
    public void visit(final BinaryStream stream) throws ErrorResponse {
        if (stream.isEmpty() || stream.isDirty() || stream.isValid()) {
            throw new ErrorResponse(StringConstants3.stringTable[570] + stream.isEmpty() + StringConstants3.stringTable[571] + stream.isDirty() + StringConstants3.stringTable[572] + stream.isValid());
        }
    }
    
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
    
    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }
    
    /**
     * Instances hold no state of their own, so a fresh instance serves as a copy.
     */
    @Override
    public final Descriptor copy() {
        return new EmptyDescriptor();
    }
    
    @Override
    public final String getName() {
        return LiteralStrings.strings[139];
    }
    
    @Override
    public final String getDescription() {
        return LiteralStrings.strings[139];
    }
    
    @Override
    public boolean equals(final Object o) {
        // Because the classes are compared exactly, a subclass instance never equals this one,
        // though the two share a hash code.
        return this == o || (o != null && this.getClass() == o.getClass());
    }
}
