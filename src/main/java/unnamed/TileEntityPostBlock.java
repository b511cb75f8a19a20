/*
 * A non-opaque, non-full block that either rests on the block below or hangs on a side, depending
 * on the standalone flag. Standalone posts keep a fixed centred box. Wall-mounted posts reshape
 * their bounds from the facing value read at their position, and this is redone each time
 * getBoundingBox is asked. When support is not solid, neighborChanged calls drawFaceBox and
 * canSeeSky2 at the position. Each instance creates its tile entity by reflection from the class
 * given at construction.
 */
package unnamed;

import java.util.Random;

public final class TileEntityPostBlock extends AbstractBlockFeature {
   private ConnectedTextureLoader connectedLoader;
   private boolean standalone;
   private Class tileEntityClass;
   private AlwaysVisibleSprite connectionCache;
   private WhitelistCommand2 shapeCache;


   @Override
   public final boolean isOpaque() {
      return false;
   }

   @Override
   public final Item getItemDrop(int metadata, Random random, int fortune) {
      return GameItems.postItem;
   }

   public TileEntityPostBlock(Class tileEntityClass, boolean standalone) {
      super(Material3.postMaterial);
      this.standalone = standalone;
      this.tileEntityClass = tileEntityClass;
      // The box runs from 0.25 to 0.75 on x and z and spans the full height. Standalone posts keep
      // it because onNeighborChange only resizes wall-mounted ones.
      this.setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 1.0F, 0.75F);
   }

   @Override
   public final void registerIcons(IconRegister iconRegister) {
   }

   @Override
   public final AABB getBoundingBox(World world, int x, int y, int z) {
      // Bounds are refreshed for this position's facing first, since the parent builds the box
      // from the bounds currently set on the block.
      this.onNeighborChange((TileSampler)world, x, y, z);
      return super.getBoundingBox(world, x, y, z);
   }

   @Override
   public final void onNeighborChange(TileSampler world, int x, int y, int z) {
      if(!this.standalone) {
         // Wall-mounted: the bounds follow the facing stored in the metadata
         int facing = world.getColorIndex(x, y, z);
         // A full cube remains when facing is not 2 to 5.
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);

         if(facing == 2) {
            // Each facing gives a plate 0.125 thick spanning y 0.28125 to 0.78125. Facing 2
            // occupies z 0.875 to 1, the side toward z+1, which is the support neighborChanged
            // checks.
            this.setBlockBounds(0.0F, 0.28125F, 0.875F, 1.0F, 0.78125F, 1.0F);
         }

         if(facing == 3) {
            this.setBlockBounds(0.0F, 0.28125F, 0.0F, 1.0F, 0.78125F, 0.125F);
         }

         if(facing == 4) {
            this.setBlockBounds(0.875F, 0.28125F, 0.0F, 1.0F, 0.78125F, 1.0F);
         }

         if(facing == 5) {
            this.setBlockBounds(0.0F, 0.28125F, 0.0F, 0.125F, 0.78125F, 1.0F);
         }

      }
   }

   @Override
   public final int getKind() {
      return -1;
   }

   @Override
   public final Item getNeighborShape(World world, int x, int y, int z) {
      return GameItems.postItem;
   }

   @Override
   public final boolean canConnectTo(TileSampler world, int x, int y, int z) {
      return true;
   }

   @Override
   public final boolean isFullCube() {
      return false;
   }

   @Override
   public final AABB getOffsetBoundingBox(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public final TileEntityBase createTreeType(int metadata) {
      try {
         // The class needs an accessible no-argument constructor; any reflection failure is
         // rethrown unchecked.
         return (TileEntityBase)this.tileEntityClass.newInstance();
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public final void neighborChanged(World world, int x, int y, int z, Block neighbor) {
      boolean shouldDrop = false;
      if(this.standalone) {
         // A standalone post needs a solid block directly below.
         if(!world.sampleTile(x, y - 1, z).material.isSolid()) {
            shouldDrop = true;
         }
      } else {
         // Drops unless the block behind the facing side is solid
         int facing = world.getColorIndex(x, y, z);
         // Starts true unless facing 2 has solid support at z+1. Later checks clear it for facings
         // 3 to 5, so any other facing always drops.
         shouldDrop = !(facing == 2 && world.sampleTile(x, y, z + 1).material.isSolid());

         if(facing == 3 && world.sampleTile(x, y, z - 1).material.isSolid()) {
            shouldDrop = false;
         }

         if(facing == 4 && world.sampleTile(x + 1, y, z).material.isSolid()) {
            shouldDrop = false;
         }

         if(facing == 5 && world.sampleTile(x - 1, y, z).material.isSolid()) {
            shouldDrop = false;
         }
      }

      if(shouldDrop) {
         // The current metadata and zero are passed before canSeeSky2 runs at the same position.
         this.drawFaceBox(world, x, y, z, world.getColorIndex(x, y, z), 0);
         world.canSeeSky2(x, y, z);
      }

      // The parent handler runs whether or not the drop path ran.
      super.neighborChanged(world, x, y, z, neighbor);
   }

   @Override
   public final ShaderParams getIcon(int side, int metadata) {
      // Every side and metadata gets the ResourceTable block's icon at metadata 0.
      Block block = ResourceTable.block;
      return block.getIcon(side, 0);
   }
}
