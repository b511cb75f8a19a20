/*
 * Packet carrying a sign position and four text lines, written as int x, short y, int z, then the
 * four strings, and read back in the same order.
 */
package unnamed;

public final class SignUpdatePacket extends Packet {
   private ReorderableEntry owner;
   public int posY;
   public int posZ;
   private TintedTileRenderer renderer;
   private PlayerTargetCommand command;
   public String[] lines;
   private RoomPiece piece;
   public int posX;

   @Override
   public final void accept(PacketVisitor visitor) {
      ((LayerVisitor)visitor).visit(this);
   }

   public SignUpdatePacket() {
   }

   @Override
   public final void write(ForwardingByteBuf buf) {
      buf.writeInt(this.posX);
      // y travels as a short, so values outside the short range do not round-trip.
      buf.writeShort(this.posY);
      buf.writeInt(this.posZ);

      for(int i = 0; i < 4; ++i) {
         buf.writeString(this.lines[i]);
      }

   }

   @Override
   public final void read(ForwardingByteBuf buf) {
      this.posX = buf.readInt();
      this.posY = buf.readShort();
      this.posZ = buf.readInt();
      this.lines = new String[4];

      for(int i = 0; i < 4; ++i) {
         this.lines[i] = buf.readString(15);
      }

   }

   public SignUpdatePacket(int x, int y, int z, String[] signLines) {
      this.posX = x;
      this.posY = y;
      this.posZ = z;
      // Copies exactly the first four entries into a new array; a shorter input array throws.
      this.lines = new String[]{signLines[0], signLines[1], signLines[2], signLines[3]};
   }
}
