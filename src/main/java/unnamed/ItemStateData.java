/*
 * Carries four boolean flags and two floats as a packet, packing the flags into the low four bits
 * of one byte that precedes the two floats. read and write must keep the same bit positions and
 * field order. It can also be filled from a DisplaySettings, and hands itself to an ElementVisitor
 * when accepted.
 */
package unnamed;

public final class ItemStateData extends Packet {

   private ConnectionState connectionState;
   private boolean isPowered;
   public boolean isInverted;
   private boolean isOpen;
   private boolean isLocked;
   private float health;
   private float maxHealth;

   @Override
   public final void read(ForwardingByteBuf buffer) {
      // Bit 1 is isPowered, 2 isInverted, 4 isOpen and 8 isLocked; for example a byte of 5 (1 plus
      // 4) reads as powered and open, with the other two flags false.
      byte flags = buffer.readByte();
      this.isPowered = (flags & 1) > 0;
      this.isInverted = (flags & 2) > 0;
      this.isOpen = (flags & 4) > 0;
      this.isLocked = (flags & 8) > 0;
      this.health = buffer.readFloat();
      this.maxHealth = buffer.readFloat();
   }

   @Override
   public final void write(ForwardingByteBuf buffer) {
      byte flags = 0;
      if(this.isPowered) {
         flags = (byte)(flags | 1);
      }

      if(this.isInverted) {
         flags = (byte)(flags | 2);
      }

      if(this.isOpen) {
         flags = (byte)(flags | 4);
      }

      if(this.isLocked) {
         flags = (byte)(flags | 8);
      }

      // The flag byte goes first, then health, then maxHealth, which is the order read expects.
      buffer.writeByte(flags);
      buffer.writeFloat(this.health);
      buffer.writeFloat(this.maxHealth);
   }

   @Override
   public final void accept(PacketVisitor visitor) {
      ((ElementVisitor)visitor).handleItemState(this);
   }

   @Override
   public final String describe() {
      return String.format(StringTable10.strings[481], new Object[]{Boolean.valueOf(this.isPowered), Boolean.valueOf(this.isInverted), Boolean.valueOf(this.isOpen), Boolean.valueOf(this.isLocked), Float.valueOf(this.health), Float.valueOf(this.maxHealth)});
   }

   public ItemStateData() {
   }

   /**
    * Fields are copied one to one, but maxHealth takes zoomStep and health takes opacity.
    */
   public ItemStateData(DisplaySettings metadata) {
      this.isPowered = metadata.flipped;
      this.isInverted = metadata.flying;
      this.isOpen = metadata.showGrid;
      this.isLocked = metadata.creativeMode;
      this.maxHealth = metadata.zoomStep;
      this.health = metadata.opacity;
   }
}
