/*
 * Holds an optional item stack as the block's target and saves it to a tag and restores it from
 * one. Every change of target, including a load, also calls tick4.
 */
package unnamed;

public class PacketSyncHandler extends TileEntityBase {
   private RadialSegmentButton handler;
   public ItemStack target;
   private PagedHelpCommand sender;
   private AttackGoal receiver;

   public final void setTarget(ItemStack stack) {
      this.target = stack;
      this.tick4();
   }

   @Override
   public final void writeToNbt(CompoundTag tag) {
      super.writeToNbt(tag);
      if(this.target != null) {
         // Two values are stored: the full stack as a compound, and the bare numeric item id as a
         // fallback.
         tag.put(LangStrings.strings[56], this.target.write(new CompoundTag()));
         tag.put(LangStrings.strings[57], Item.getIdOf(this.target.item));
      }
   }

   @Override
   public final void readFromNbt(CompoundTag tag) {
      super.readFromNbt(tag);
      // Type 10 is the compound tag type. If neither key is usable, the current target is left as
      // it was rather than cleared.
      if(tag.hasKey(LangStrings.strings[56], 10)) {
         this.setTarget(ItemStack.fromTag(tag.getCompound(LangStrings.strings[56])));
      } else if(tag.getInt(LangStrings.strings[57]) > 0) {
         // The fallback rebuilds a plain stack of count 1 and damage 0 from the id alone. This
         // happens only when the id is positive.
         this.setTarget(new ItemStack(Item.getItemById(tag.getInt(LangStrings.strings[57])), 1, 0));
      }

   }
}
