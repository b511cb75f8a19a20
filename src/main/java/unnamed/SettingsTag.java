/*
 * A packet holding a count, a short level and an enabled flag. read and write use the same order:
 * count as one byte, then the short, then the boolean.
 */
package unnamed;

public final class SettingsTag extends Packet {
   public boolean enabled;
   public short level;
   public int count;

   @Override
   public final String describe() {
      // The values are passed to the format in the order count, level, enabled.
      return String.format(StringTable7.strings[119], this.count, this.level, this.enabled);
   }

   public SettingsTag() {
   }

   public SettingsTag(int count, short level, boolean enabled) {
      this.count = count;
      this.level = level;
      this.enabled = enabled;
   }

   @Override
   public final void read(ForwardingByteBuf buffer) {
      // Read as an unsigned byte, so only counts from 0 to 255 survive a write and read unchanged.
      this.count = buffer.readUnsignedByte();
      this.level = buffer.readShort();
      this.enabled = buffer.readBoolean();
   }

   @Override
   public final void accept(PacketVisitor visitor) {
      ((ElementVisitor)visitor).visit(this);
   }

   @Override
   public final void write(ForwardingByteBuf buffer) {
      buffer.writeByte(this.count);
      buffer.writeShort(this.level);
      buffer.writeBoolean(this.enabled);
   }
}
