/*
 * A thin snow-layer block whose layer index sits in the low three bits of metadata (0–7). It melts
 * when block light above 11 reaches it, dropping and then turning to air, and it is removed the
 * same way when the neighbour-triggered support check fails. The player overload of
 * onBlockPlacedBy drops a stack of layer index + 1 items, clears the block and adds 1 to the stat
 * for this block's id.
 */
package unnamed;

import java.util.Random;

public final class SnowLayerBlock2 extends Block {
   @Override
   public final void registerIcons(IconRegister iconRegister) {
      this.transform =
         iconRegister.registerIcon(
            ConstantStrings.stringPool[422]
         );
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      if (world.getSavedLightValue(LightType.BLOCK, x, y, z) > 11) {
         this.dropBlock(
            world,
            x,
            y,
            z,
            world.getBlockMetadata(x, y, z),
            0
         );
         world.setBlockToAir(
            x, y, z
         );
      }
   }

   @Override
   public final boolean isFullCube() {
      return false;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final int quantityDropped(Random random) {
      return 0;
   }

   @Override
   public final AABB getBoundingBox(World world, int x, int y, int z) {
      int layers = world.getBlockMetadata(
         x, y, z
      )
         & 7;
      // The collision top uses layers × 0.125, one layer lower than the render bounds: layers 3
      // ends at y + 0.375, and layers 0 gives a box of zero height.
      return AABB.create(
         (double)x + this.minX,
         (double)y + this.minY,
         (double)z + this.minZ,
         (double)x + this.maxX,
         (double)((float)y + (float)layers * 0.125F),
         (double)z + this.maxZ
      );
   }

   private void setLayers(int metadata) {
      int layers = metadata & 7;
      // Render bounds grow by two sixteenths per layer: layers 0 gives 0.125, layers 3 gives 0.5
      // and layers 7 gives a full 1.0.
      float height = 2.0F * (1 + layers) / 16.0F;
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, height, 1.0F);
   }

   public SnowLayerBlock2() {
      super(Material3.snowLayer);
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
      this.flipY = true;
      this.blockPathway = SoundType.WOOD;
      this.setLayers(0);
   }

   @Override
   public final void onNeighborChange(TileSampler blockAccess, int x, int y, int z) {
      // Bounds live on the single shared block object, so each call resets them from the value
      // stored at that position.
      int metadata = blockAccess.getColorIndex(
         x, y, z
      );
      this.setLayers(metadata);
   }

   @Override
   public final boolean canPlaceBlock(TileSampler blockAccess, int x, int y, int z, int side) {
      // the top face is always drawn
      return side == 1 || super.canPlaceBlock(blockAccess, x, y, z, side);
   }

   @Override
   public final boolean isSideSolid() {
      return false;
   }

   @Override
   public final void onBlockAdded() {
      this.setLayers(0);
   }

   @Override
   public final boolean isSideSolid(World world, int x, int y, int z) {
      Block below = world.sampleTile(
         x, y - 1, z
      );
      // Checked in order: air and barrier never support, snow material always does, a stack of
      // this block supports only when its layers are 7, and anything else must pass both its own
      // isSideSolid() and a solid material.
      return below == Blocks.air
         ? false
         : (
            below == Blocks.barrier
               ? false
               : (
                  below.material == Material3.snow
                     ? true
                     : (
                        below == this
                              && (world.getBlockMetadata(
                                       x,
                                       y - 1,
                                       z
                                    )
                                    & 7)
                                 == 7
                           ? true
                           : below.isSideSolid() && below.material.isSolid()
                     )
               )
         );
   }

   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, Block neighbor) {
      if (!this.isSideSolid(world, x, y, z)) {
         this.dropBlock(
            world,
            x,
            y,
            z,
            world.getBlockMetadata(
               x, y, z
            ),
            0
         );
         world.setBlockToAir(
            x, y, z
         );
      }
   }

   @Override
   public final Item getItemDrop(int metadata, Random random, int fortune) {
      return GameItems.snowLayer;
   }

   @Override
   public final void onBlockPlacedBy(World world, AbstractLivingEntity player, int x, int y, int z, int metadata) {
      // metadata & 7 is the layer index, so 0 drops one item and 7 drops eight.
      this.dropItemStack(
         world,
         x,
         y,
         z,
         new ItemStack(GameItems.snowLayer, (metadata & 7) + 1, 0)
      );
      world.setBlockToAir(
         x, y, z
      );
      player.addStat(ReferenceIndex.entriesById[Block.getIdFromBlock(this)], 1);
   }
}
