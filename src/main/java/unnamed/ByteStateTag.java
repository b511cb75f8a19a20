/*
 * Packet that carries one int value as a single byte: write sends it, read fills it back in, and
 * accept hands the packet to a LayerVisitor.
 */
package unnamed;

public final class ByteStateTag extends Packet {
   private int value;
   private Payload payload;

   @Override
   public final void accept(PacketVisitor handler) {
      // The cast throws ClassCastException if the handler is not a LayerVisitor.
      LayerVisitor visitor = (LayerVisitor)handler;
      visitor.lookup();
   }

   public ByteStateTag(int value) {
      this.value = value;
   }

   @Override
   public final void write(ForwardingByteBuf buffer) {
      buffer.writeByte(this.value);
   }

   /**
    * Leaves value at zero until read fills it from the buffer.
    */
   public ByteStateTag() {
   }

   @Override
   public final void read(ForwardingByteBuf buffer) {
      this.value = buffer.readByte();
   }
}
