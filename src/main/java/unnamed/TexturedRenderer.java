/*
 * Draws the held item through the parent renderer. Only when the block argument is air does it
 * also draw the entity's held item at the entity's position.
 */
package unnamed;

public final class TexturedRenderer extends LivingEntityRenderer2 {
   private StructureFeature renderState;
   private InventorySlot textureSource;

   @Override
   public final void renderHeldItem(RailCart heldItem, float partialTicks, Block block, int lightLevel) {
      // The cast requires heldItem to be a WorldEntity and throws ClassCastException otherwise.
      WorldEntity entity = (WorldEntity)heldItem;
      super.renderHeldItem(entity, partialTicks, block, lightLevel);
      if(block == Blocks.air) {
         HeldItemRenderer2.renderHeldItem(entity.network, entity.posX, entity.posY, entity.posZ, partialTicks);
      }

   }
}
