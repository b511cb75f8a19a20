/*
 * Packet carrying a block position, a line index and a flag byte. write and read handle the same
 * five fields in the same order, with x as a VarInt and the rest as ints plus one byte.
 */
package unnamed;

public final class SignPacket extends Packet
{
   public int   y;
   public int   lineIndex;
   public int   flags;
   private JsonGameProfile material;
   public int   x;
   private SignPacket        linked;
   private SafeToolTipTree   sound;
   private LightCurveEntity  tool;
   private ParticleEffect            particle;
   public int                        z;

   @Override
   public final void write(final ForwardingByteBuf buf)
   {
      // Only these five fields travel; material, linked, sound, tool and particle are neither
      // written nor read.
      buf.writeVarInt(this.x);
      buf.writeInt(this.y);
      buf.writeInt(this.z);
      buf.writeInt(this.lineIndex);
      // Only the low 8 bits are sent, and read returns them as 0 to 255, so a value of 300 arrives
      // as 44.
      buf.writeByte(this.flags);
   }

   @Override
   public final void accept(final PacketVisitor visitor)
   {
      ((ElementVisitor)visitor).visit(this);
   }

   @Override
   public final void read(final ForwardingByteBuf buf)
   {
      this.x = buf.readVarInt();
      this.y = buf.readInt();
      this.z = buf.readInt();
      this.lineIndex = buf.readInt();
      this.flags = buf.readUnsignedByte();
   }

   public SignPacket()
   {
   }

   public SignPacket(final int x, final int y, final int z, final int mode, final int state)
   {
      this.x = x;
      this.y = y;
      this.z = z;
      this.lineIndex = mode;
      this.flags = state;
   }
}
