/*
 * Keeps an item and an integer level for a tile entity and saves them to and from a CompoundTag
 * after the superclass fields. The item is stored as its id from Item.getId and read back through
 * Item.getByName. getUpdatePacket serializes into a new tag and wraps it with the position and the
 * constant 5.
 */
package unnamed;

public class ContainerTileEntity extends TileEntityBase {
   public int slotLevel;
   private LoadException storage;
   private NamedObject2 lockState;
   public Item stack;

   @Override
   public final Packet getUpdatePacket() {
      CompoundTag tag;
      this.writeToNbt(tag = new CompoundTag());
      // Each call fills a fresh tag, so the packet always carries the fields that writeToNbt saves
      // at that moment.
      return new BlockEntityData(this.posX, this.posY, this.posZ, 5, tag);
   }

   @Override
   public final void writeToNbt(CompoundTag tag) {
      super.writeToNbt(tag);
      tag.put(LangStrings.strings[841], Item.getId(this.stack));
      tag.put(LiteralStrings.strings[461], this.slotLevel);
   }

   public ContainerTileEntity() {
   }

   public final void setStack(Item item, int level) {
      this.stack = item;
      this.slotLevel = level;
   }

   @Override
   public final void readFromNbt(CompoundTag tag) {
      super.readFromNbt(tag);
      this.stack = Item.getByName(tag.getInt(LangStrings.strings[841]));
      this.slotLevel = tag.getInt(LiteralStrings.strings[461]);
   }

   public ContainerTileEntity(Item item, int level) {
      this.stack = item;
      this.slotLevel = level;
   }
}
