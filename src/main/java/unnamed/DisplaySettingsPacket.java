/*
 * Serializes six display settings into a fixed-layout packet. The settings constructor copies the
 * values from a DisplaySettings object. write packs the four booleans into one flag byte followed
 * by the zoom and opacity floats, and read decodes them in exactly that order.
 */
package unnamed;

public final class DisplaySettingsPacket extends Packet {

   /**
    * visible is copied from settings.flying and inverted from settings.creativeMode, so field
    * names on each side do not line up one to one.
    */
   public DisplaySettingsPacket(DisplaySettings settings) {
      super();
      this.flipped = settings.flipped;
      this.visible = settings.flying;
      this.showGrid = settings.showGrid;
      this.inverted = settings.creativeMode;
      this.zoom = settings.zoomStep;
      this.opacity = settings.opacity;
   }

   /**
    * Leaves every field at its default until read fills it from a buffer.
    */
   public DisplaySettingsPacket() {
      super();
   }

   private FileAccessor accessor;
   public float opacity;
   public boolean showGrid;
   public float zoom;
   public boolean visible;
   public boolean flipped;
   public boolean inverted;

   @Override
   public final void write(ForwardingByteBuf buffer) {
      // Bit layout is 1 flipped, 2 visible, 4 showGrid, 8 inverted; for example, flipped plus
      // showGrid gives 5.
      byte flags = 0;
      if(this.flipped) {
         flags = 1;
      }

      if(this.visible) {
         flags |= 2;
      }

      if(this.showGrid) {
         flags |= 4;
      }

      if(this.inverted) {
         flags |= 8;
      }

      buffer.writeByte(flags);
      buffer.writeFloat(this.zoom);
      buffer.writeFloat(this.opacity);
   }

   @Override
   public final void read(ForwardingByteBuf buffer) {
      // Must consume the same order write produces: flag byte, then zoom, then opacity.
      byte flags = buffer.readByte();
      this.flipped = (flags & 1) > 0;
      this.visible = (flags & 2) > 0;
      this.showGrid = (flags & 4) > 0;
      this.inverted = (flags & 8) > 0;
      this.zoom = buffer.readFloat();
      this.opacity = buffer.readFloat();
   }

   @Override
   public final void accept(PacketVisitor handler) {
      ((ElementVisitor)handler).visit(this);
   }

   @Override
   public final String describe() {
      return String.format(StringTable9.strings[481], new Object[]{Boolean.valueOf(this.flipped), Boolean.valueOf(this.visible), Boolean.valueOf(this.showGrid), Boolean.valueOf(this.inverted), Float.valueOf(this.zoom), Float.valueOf(this.opacity)});
   }
}
