package unnamed;

public final class DoorPathNode extends TileState {
   private PlaceholderResult nodeSet;
   private Entity owner;

   @Override
   public final void onVisit(Entity var2, ItemStack var3) {
      // Only wooden doors with a positive count add to the owner's stat; canEnter also accepts
      // iron doors, which are not counted.
      if (var3.item == GameItems.WOODEN_DOOR && var3.stackSize > 0) {
         this.owner.addStat(Stats.DOOR_TAKEN, 1);
      }

      super.onVisit(var2, var3);
   }

   @Override
   public final int priority() {
      return 1;
   }

   public DoorPathNode(Entity var1, StateSource var2, int var3, int var4, int var5) {
      super(var2, var3, var4, var5);
      this.owner = var1;
   }

   /**
    * A null stack returns false.
    */
   public static boolean isDoorNode(ItemStack var0) {
      return var0 != null && (var0.item == GameItems.WOODEN_DOOR || var0.item == GameItems.IRON_DOOR);
   }

   @Override
   public final boolean canEnter(ItemStack var1) {
      return isDoorNode(var1);
   }
}
