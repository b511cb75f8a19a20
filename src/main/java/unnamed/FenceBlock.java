/*
 * Implements a low, non-opaque block whose shape and survival depend on its metadata and on solid
 * blocks around it. updateConnections reads the metadata, masks it to a direction when
 * ignoreMetadata is set, and drops the block's items and then calls canSeeSky2 on the position
 * when the block below, or for directions 2 to 5 the neighbour on the raised side, is not solid.
 * Otherwise it passes control to the empty setBounds hook. onNeighborChange picks a 0.125 or 0.625
 * high box from the raw metadata, and collisionRayTrace calls it first so the trace sees the
 * current shape.
 */
package unnamed;

import java.util.Random;

public abstract class FenceBlock extends Block {

   private AbstractScrollList connectedBlock;
   /**
    * When true, only the low three bits give the direction: metadata 10 gives 10 & 7 = 2, a raised
    * shape, while with the flag off 10 matches none of the raised checks.
    */
   public boolean ignoreMetadata;
   private ItemBurstEntity stateHolder;
   private ModelException tickHandler;


   @Override
   public final void updateConnections(World world, int x, int y, int z, Block neighbor) {
      // Does nothing while world.disableSpawns is set; addCollisionBoxes and drawDefaultBox use
      // the same guard.
      if(!world.disableSpawns) {
         int metadata = world.getColorIndex(x, y, z);
         int direction = metadata;
         if(this.ignoreMetadata) {
            // only the low three bits hold the direction
            direction = metadata & 7;
         }

         boolean unsupported;
         if(!World.isSolidAt(world, x, y - 1, z)) {
            unsupported = true;
         } else {
            unsupported = false;
         }

         // raised shapes also need support on their raised side
         if(direction == 2 && !World.isSolidAt(world, x + 1, y, z)) {
            unsupported = true;
         }

         // A direction outside 2 to 5 (0, 1, 6 or 7) depends only on the block below.
         if(direction == 3 && !World.isSolidAt(world, x - 1, y, z)) {
            unsupported = true;
         }

         if(direction == 4 && !World.isSolidAt(world, x, y, z - 1)) {
            unsupported = true;
         }

         if(direction == 5 && !World.isSolidAt(world, x, y, z + 1)) {
            unsupported = true;
         }

         if(unsupported) {
            this.dropItems(world, x, y, z, world.getColorIndex(x, y, z), 0);
            world.canSeeSky2(x, y, z);
         } else {
            // Reached only when supported; both the full metadata and the masked direction are
            // passed, so an override can still read the upper bits.
            this.setBounds(world, x, y, z, metadata, direction, neighbor);
         }
      }
   }

   @Override
   public final boolean isSideSolid(World world, int x, int y, int z) {
      // Holds only when the block directly below is solid, matching the first support check in
      // updateConnections.
      return World.isSolidAt(world, x, y - 1, z);
   }

   public static boolean isFenceBlock(World world, int x, int y, int z) {
      // Samples the block at the position and applies isConnectableMaterial to it.
      return isConnectableMaterial(world.sampleTile(x, y, z));
   }

   @Override
   public final int getRenderType() {
      return 0;
   }

   public FenceBlock(boolean ignoreMetadata) {
      super(Material3.DECORATION);
      this.ignoreMetadata = ignoreMetadata;
      // Starts with the flat 0.125-high box, the same one onNeighborChange uses for metadata
      // outside 2 to 5.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
      GameObjectType type = GameObjectType.DEFAULT;
      this.blockPathway = type;
   }

   public void setBounds(World world, int x, int y, int z, int metadata, int direction, Block neighbor) {}


   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final int getKind() {
      return 9;
   }

   @Override
   public final void onNeighborChange(TileSampler access, int x, int y, int z) {
      int metadata;
      // raised shapes (2-5) get a taller box
      if((metadata = access.getColorIndex(x, y, z)) >= 2 && metadata <= 5) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.625F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
      }
   }

   public final void addCollisionBoxes(World world, int x, int y, int z, boolean force) {
      if(!world.disableSpawns) {
         CollisionCollector collector;
         (collector = new CollisionCollector(this, world, x, y, z)).collect(world.getBlockAt(x, y, z), force);
      }
   }

   @Override
   public final AABB getOffsetBoundingBox(World world, int x, int y, int z) {
      return null;
   }

   @Override
   public void drawDefaultBox(World world, int x, int y, int z) {
      if(!world.disableSpawns) {
         // Collects with force set, then, only when ignoreMetadata is set, reruns the support
         // check with this block as neighbour, so an unsupported block drops its items at once.
         this.addCollisionBoxes(world, x, y, z, true);
         if(this.ignoreMetadata) {
            this.updateConnections(world, x, y, z, this);
         }

      }
   }

   @Override
   public final boolean isFullCube() {
      return false;
   }

   @Override
   public final int quantityDropped(Random random) {
      return 1;
   }

   @Override
   public final void notifyNeighbors(World world, int x, int y, int z, Block block, int metadata) {
      int direction = metadata;
      if(this.ignoreMetadata) {
         direction = metadata & 7;
      }

      // The base notification runs first; for a raised direction the neighbours of the block above
      // are told too. The test uses the masked direction, whereas onNeighborChange compares the
      // raw metadata.
      super.notifyNeighbors(world, x, y, z, block, metadata);
      if(direction == 2 || direction == 3 || direction == 4 || direction == 5) {
         world.forEachAdjacent(x, y + 1, z, block);
      }

      if(this.ignoreMetadata) {
         world.forEachAdjacent(x, y, z, block);
         world.forEachAdjacent(x, y - 1, z, block);
      }

   }

   @Override
   public final RayTraceResult collisionRayTrace(World world, int x, int y, int z, Vec3 start, Vec3 end) {
      // setBlockBounds changes the box on this block object rather than per position, so it is
      // recomputed from this position's metadata before the base trace uses it.
      this.onNeighborChange((TileSampler)world, x, y, z);
      return super.collisionRayTrace(world, x, y, z, start, end);
   }

   /**
    * True only for the four rails, the blocks of this class that the carts run on.
    */
   public static boolean isConnectableMaterial(Block block) {
      // For example Blocks.poweredRail gives true, while any other block, null included, gives
      // false.
      return block != Blocks.rail && block != Blocks.poweredRail && block != Blocks.detectorRail && block != Blocks.activatorRail?false:true;
   }

}
