package unnamed;

import java.util.Random;

/**
 * The web block. Fixed answers: not an opaque cube, not replaceable, but a full cube; nothing
 * collides with it, and what touches it is held in it.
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

   @Override
   public final void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
      // Whatever touches the web is slowed by it for its next move.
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
      super(Material3.web);
      Material3 air = Material3.web;
      FixedTerrainGenerator self = this;
      // material is set after super, replacing whatever the constructor set.
      self.material = air;
   }

   @Override
   public final AABB getOffsetBoundingBox(World world, int x, int y, int z) {
      return null;
   }
}
