/*
 * Acts on a stack against the block one step from the renderer's position and reports the outcome
 * through world event codes. onItemUse clears the enabled flag when its apply call fails, and
 * handleTick reads that flag to send code 1001 instead of 1000. Nothing here sets the flag back to
 * true.
 */
package unnamed;

public final class FlagHandler extends SplashEffectSpawner {
   private boolean enabled = true;

   @Override
   public final void handleTick(BlockRenderer2 renderer) {
      if(this.enabled) {
         renderer.getWorld().notifyBlockUpdate(1000, renderer.getZ(), renderer.getMetadata(), renderer.getY(), 0);
      } else {
         renderer.getWorld().notifyBlockUpdate(1001, renderer.getZ(), renderer.getMetadata(), renderer.getY(), 0);
      }

   }

   @Override
   public final ItemStack onItemUse(BlockRenderer2 renderer, ItemStack stack) {
      ItemStack original = stack;
      // Only a stack whose damage is 15 is handled here; any other stack goes to the superclass
      // unchanged.
      if(stack.damage == 15) {
         // The direction comes from getX, and each offset is added to the getter whose value fills
         // that argument position of applyBonemeal.
         Direction offset = ChestBlock.getDirectionFromMeta(renderer.getX());
         World world = renderer.getWorld();
         int baseZ = renderer.getZ();
         Direction offsetZ = offset;
         int targetZ = baseZ + offset.offsetZ;
         int baseMeta = renderer.getMetadata();
         Direction offsetY = offset;
         int targetMeta = baseMeta + offset.offsetY;
         int baseY = renderer.getY();
         Direction offsetX = offset;
         int targetY = baseY + offset.offsetX;
         if(ColoredBlock.applyBonemeal(stack, world, targetZ, targetMeta, targetY)) {
            if(!world.disableSpawns) {
               world.notifyBlockUpdate(2005, targetZ, targetMeta, targetY, 0);
            }
         } else {
            this.enabled = false;
         }

         return stack;
      } else {
         return super.onItemUse(renderer, stack);
      }
   }
}
