package unnamed;

import java.util.Random;

/**
 * The air block. Fixed answers: not an opaque cube, not replaceable, but a full cube; nothing
 * collides with it and it drops nothing.
 */
public final class FixedTerrainGenerator extends Block {
   private RandomRoomPiece3 stair;
   private Holder room;
   private ChestTileEntity entrance;

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean isReplaceable() {
      return false;
   }

   @Override
   public final boolean isFullCube() {
      return true;
   }

   // a ray passes through air, as the sight test and the thrown things' traces need
   @Override
   public final boolean isCollidable() {
      return false;
   }

   @Override
   public final void onNeighborChange(World world, int x, int y, int z, Entity entity) {
      // Any neighbour change clears the entity's cache.
      entity.clearCache();
   }

   @Override
   public final int getTopBlock() {
      return 1;
   }

   @Override
   public final Item generate(int data, Random random, int level) {
      // Always yields air, whatever the data, random or level.
      return GameItems.air;
   }

   public FixedTerrainGenerator() {
      super(Material3.air);
      Material3 air = Material3.air;
      FixedTerrainGenerator self = this;
      // material is set after super, replacing whatever the constructor set.
      self.material = air;
   }

   @Override
   public final AABB getOffsetBoundingBox(World world, int x, int y, int z) {
      return null;
   }
}
