/*
 * A transparent block that, on random ticks in enough light and when harvested without the
 * self-drop enchantment, either becomes Blocks.meltBlock or Blocks.flowBlock or turns to air,
 * depending on world.chunkLoader.enabled. Harvesting also counts a stat and adds exhaustion, and
 * with the enchantment it drops the block's own stack instead.
 */
package unnamed;

import java.util.Random;

public final class GrowableBlock extends TransparentBlock {

   @Override
   public final int getRenderLayer() {
      return 0;
   }

   private PerlinNoise spawnRule;
   private OreGenerator lightCache;

   @Override
   public final boolean isSideVisible(TileSampler sampler, int x, int y, int z, int side) {
      // Swaps sides 0 and 1 before asking the parent, so side 0 is judged as side 1 and side 1 as
      // side 0.
      return super.isSideVisible(sampler, x, y, z, 1 - side);
   }

   @Override
   public final void randomTick(World world, int x, int y, int z, Random random) {
      // Acts only when the light is strictly above 11 minus delay; with delay 0, light 12 converts
      // the block and light 11 leaves it alone.
      if(world.getLightValue(ChunkCache.LightType, x, y, z) > 11 - this.delay) {
         if(!world.chunkLoader.enabled) {
            // The drop uses the world's stored color index as metadata and a fortune level of 0.
            this.dropItems(world, x, y, z, world.getColorIndex(x, y, z), 0);
            world.setBlock(x, y, z, Blocks.meltBlock);
         } else {
            world.setBlockToAir(x, y, z);
         }
      }

   }

   @Override
   public final int getRenderPass() {
      return 1;
   }

   @Override
   public final void harvestBlock(World world, AbstractLivingEntity player, int x, int y, int z, int meta) {
      player.incrementStat(ReferenceIndex.entriesById[Block.getIdFromBlock(this)], 1);
      player.addExhaustion(0.025F);
      // The self-drop path comes first and skips both the chunkLoader check and the test on the
      // block below.
      if(this.canDropSelf() && EnchantmentUtil.hasEnchantment(player)) {
         ItemStack stack;
         if((stack = this.createSelfDrop(meta)) != null) {
            this.dropStack(world, x, y, z, stack);
         }

      } else {
         if(!world.chunkLoader.enabled) {
            this.dropItems(world, x, y, z, meta, EnchantmentUtil.getFortuneLevel(player));
            Block below;
            Material3 material;
            // flowBlock is placed only when the tile underneath blocks movement or is liquid;
            // otherwise this branch drops items and leaves the tile as it is.
            if((material = (below = world.sampleTile(x, y - 1, z)).material).blocksMovement() || material.isLiquid()) {
               world.setBlock(x, y, z, Blocks.flowBlock);
            }
         } else {
            world.setBlockToAir(x, y, z);
         }

      }
   }

   public GrowableBlock() {
      super(StringTable9.strings[651], Material3.translucentSolid, false);
      this.scaleY = 0.98F;
      this.flipY = true;
      GameObjectType category = GameObjectType.blockCategory;
      this.blockPathway = category;
   }

   @Override
   public final int getDropCount(Random random) {
      return 0;
   }
}
