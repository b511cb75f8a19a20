/*
 * Packet carrying an entity id, a level and a value; accept hands it to a LayerVisitor, and write
 * and read move the fields in the same order.
 */
package unnamed;

public final class IntTag extends Packet {
   public int level;
   public int value;
   private int id;
   private ParallelIntSorter sorter;
   private BoundingBox bounds;

   @Override
   public final void accept(PacketVisitor visitor) {
      ((LayerVisitor)visitor).visit(this);
   }

   public IntTag() {
   }

   public IntTag(Entity entity, int level, int value) {
      this.id = entity.entityId;
      this.level = level;
      this.value = value;
   }

   @Override
   public final void read(ForwardingByteBuf buf) {
      // The reads must mirror write's int, byte, int order exactly, or every later field is
      // misaligned.
      this.id = buf.readInt();
      this.level = buf.readByte();
      this.value = buf.readInt();
   }

   /**
    * Delegates to the three-argument constructor with value 0.
    */
   public IntTag(Entity entity, int level) {
      this(entity, level, 0);
   }

   @Override
   public final void write(ForwardingByteBuf buf) {
      buf.writeInt(this.id);
      buf.writeByte(this.level);
      buf.writeInt(this.value);
   }
}
