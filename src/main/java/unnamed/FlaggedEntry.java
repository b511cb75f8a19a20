/*
 * Packet carrying a label, a flag and a count, read and written in the same field order, and
 * dispatched to a handler cast to ElementVisitor.
 */
package unnamed;

public final class FlaggedEntry extends Packet {
   public String label;
   public boolean enabled;
   public int count;

   public FlaggedEntry(String label, boolean flag, int num) {
      this.label = label;
      this.enabled = flag;
      this.count = num;
   }

   public FlaggedEntry() {}

   public final void read(ForwardingByteBuf buffer) {
      // The label is read with a maximum length of 16, and the count travels as a short.
      this.label = buffer.readString(16);
      this.enabled = buffer.readBoolean();
      this.count = buffer.readShort();
   }

   public final void accept(PacketVisitor handler) {
      ((ElementVisitor)handler).handle(this);
   }

   public final void write(ForwardingByteBuf buffer) {
      buffer.writeString(this.label);
      buffer.writeBoolean(this.enabled);
      buffer.writeShort(this.count);
   }
}
