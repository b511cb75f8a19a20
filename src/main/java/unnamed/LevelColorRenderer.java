/*
 * Item subclass that tunes how it acts on blocks. getSpeed returns fixed values for air and lava
 * and defers otherwise. paintCell spends one use on a fixed set of blocks. canUseBlock accepts
 * three specific blocks. The constructor sets its max damage, count and properties.
 */
package unnamed;

public final class LevelColorRenderer extends Item {
    private TableModelBridge tableModel;
    private CounterAccumulator counter;
    private ButtonFactory buttons;
    private ConfigHolder12 config;

   @Override
   public final float getSpeed(ItemStack stack, Block block) {
      Block target = block;
      // Air is matched both by block identity and by material, so any block whose material is
      // Material3.air also gets 15.0F, not only ResourceTable.air.
      if(block == ResourceTable.air || target.material == Material3.air) {
         return 15.0F;
      } else {
          Block current = block;
         if(block == ResourceTable.lava) {
            return 5.0F;
         } else {
            return super.getSpeed(stack, block);
         }
      }
   }

   public LevelColorRenderer() {
      this.defaultMaxDamage = 1;
      this.count = 238;
      this.itemProperties = GameObjectType.shovel;
   }

   @Override
   public final boolean paintCell(ItemStack stack, World world, Block block, int x, int y, int z, LivingEntity entity) {
      Block target = block;
      // For these blocks the stack calls tryGrow(1, entity) and returns true without calling
      // super, so the inherited paintCell behaviour never runs for them.
      if(target.material == Material3.air || target == ResourceTable.air || target == ResourceTable.stone || target == ResourceTable.grass || target == ResourceTable.vine) {
         stack.tryGrow(1, entity);
         return true;
      } else {
         return super.paintCell(stack, world, block, x, y, z, entity);
      }
   }

   @Override
   public final boolean canUseBlock(Block block) {
      Block target = block;
      return target == ResourceTable.air || target == ResourceTable.wire || target == ResourceTable.vine;
   }
}
