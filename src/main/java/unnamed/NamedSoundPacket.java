/*
 * Describes a named sound at a position, stored in compact integer form for the wire. The
 * constructor quantizes its inputs, and read and write move the fields in the same order.
 */
package unnamed;

import org.apache.commons.lang3.Validate;

public final class NamedSoundPacket extends Packet
{
   public String soundName;
   private FurnaceEntity soundCategory;
   public int posX;
   public int posY;
   public int posZ;
   public float volume;
   public int pitch;
   
   /**
    * posY starts at Integer.MAX_VALUE; read overwrites it when the packet is decoded.
    */
   public NamedSoundPacket() {
      this.posY = Integer.MAX_VALUE;
   }
   
   public NamedSoundPacket(final String soundName, final double x, final double y, final double z, final float volume, final float pitch) {
      this.posY = Integer.MAX_VALUE;
      Validate.notNull(soundName, LiteralStrings.strings[813], new Object[0]);
      this.soundName = soundName;
      // Coordinates are kept in eighths, and the cast truncates toward zero, so x = 10.3 gives 82
      // and x = -0.1 gives 0.
      this.posX = (int)(x * 8.0);
      this.posY = (int)(y * 8.0);
      this.posZ = (int)(z * 8.0);
      this.volume = volume;
      // A pitch of 1.0 gives 63, while 4.5 gives 283 and is clamped to 255, so the value fits the
      // single unsigned byte that write sends.
      this.pitch = (int)(pitch * 63.0f);
      if (this.pitch < 0) {
         this.pitch = 0;
      }
      if (this.pitch > 255) {
         this.pitch = 255;
      }
   }
   
   @Override
   public final void read(final ForwardingByteBuf buf) {
      this.soundName = buf.readString(256);
      this.posX = buf.readInt();
      this.posY = buf.readInt();
      this.posZ = buf.readInt();
      this.volume = buf.readFloat();
      this.pitch = buf.readUnsignedByte();
   }
   
   @Override
   public final void write(final ForwardingByteBuf buf) {
      buf.writeString(this.soundName);
      buf.writeInt(this.posX);
      buf.writeInt(this.posY);
      buf.writeInt(this.posZ);
      buf.writeFloat(this.volume);
      buf.writeByte(this.pitch);
   }
   
   @Override
   public final void accept(final PacketVisitor visitor) {
      ((ElementVisitor) visitor).visit(this);
   }
}
