/*
 * Carries a code, a page index, a value and four labels as a packet, written and read in the same
 * order (int, short, int, then four strings); accept hands it to a visitor cast to ElementVisitor.
 */
package unnamed;

public final class PageData extends Packet {

   public String[] labels;
   public int code;
   public int value;
   private HorseContainer loader;
   public int pageIndex;


   @Override
   public void accept(PacketVisitor visitor) {
      ((ElementVisitor)visitor).visit(this);
   }

   public PageData() {
   }

   public PageData(int code, int pageIndex, int value, String[] labels) {
      this.code = code;
      this.pageIndex = pageIndex;
      this.value = value;
      // Copies only the first four entries into a new array, so the argument needs at least four.
      this.labels = new String[]{labels[0], labels[1], labels[2], labels[3]};
   }

   @Override
   public void write(ForwardingByteBuf buf) {
      buf.writeInt(this.code);
      buf.writeShort(this.pageIndex);
      buf.writeInt(this.value);

      for(int i = 0; i < 4; ++i) {
         buf.writeString(this.labels[i]);
      }

   }

   @Override
   public void read(ForwardingByteBuf buf) {
      this.code = buf.readInt();
      this.pageIndex = buf.readShort();
      this.value = buf.readInt();
      this.labels = new String[4];

      for(int i = 0; i < 4; ++i) {
         this.labels[i] = buf.readString(15);
      }

   }
}
