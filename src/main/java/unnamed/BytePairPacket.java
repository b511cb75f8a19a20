/*
 * Holds two integers, posX then posY, which write sends as one byte each and read takes back in
 * the same order; accept requires a LayerVisitor, and describe formats both values.
 */
package unnamed;

public final class BytePairPacket extends Packet {
   private HandshakeStatusMap owner;
   private NamedReference handler;
   public int posX;
   public int posY;


   @Override
   public final void accept(PacketVisitor visitor) {
      ((LayerVisitor)visitor).visit(this);
   }

   @Override
   public final void write(ForwardingByteBuf buf) {
      buf.writeByte(this.posX);
      buf.writeByte(this.posY);
   }

   @Override
   public final String describe() {
      return String.format(StringTable6.strings[319], new Object[]{Integer.valueOf(this.posX), Integer.valueOf(this.posY)});
   }

   public BytePairPacket(int posX, int posY) {
      this.posX = posX;
      this.posY = posY;
   }

   @Override
   public final void read(ForwardingByteBuf buf) {
      this.posX = buf.readByte();
      this.posY = buf.readByte();
   }

   /**
    * Both fields stay zero until read fills them from a buffer.
    */
   public BytePairPacket() {}
}
