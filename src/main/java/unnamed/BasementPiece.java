/*
 * Places a 5-wide block of floor-material columns whose lengths along z come from a generator
 * seeded with the piece's stored seed, so the same piece yields the same shape each time it is
 * built. createPiece and its wrapper createFallbackPiece give a piece only when
 * StructurePiece.isHighLevel accepts the box and no listed piece intersects it.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BasementPiece extends BasePiece {
   private FrameTimeTracker rootPiece;
   private int seed;

   @Override
   public final boolean addComponentParts(World blockAccess, Random random, BoundingBox boundingBox) {
      // The random argument plays no part in the layout. Every draw comes from this seeded
      // generator in the fixed order of the loops below, so reordering the loops changes the shape
      // of every saved piece.
      Random rng = new Random((long)this.seed);

      int x;
      int y;
      for(x = 0; x <= 4; ++x) {
         for(y = 3; y <= 4; ++y) {
            // Rows y 3 and 4 run from z 0 to a drawn end of 0 to 7, so a draw of 0 fills a single
            // block.
            int topZ = rng.nextInt(8);
            Block floor = Blocks.floorBlock;
            this.fillBoxWithBlocks(blockAccess, boundingBox, x, y, 0, x, y, topZ, floor, floor, false);
         }
      }

      int depth = rng.nextInt(8);
      Block leftFloor = Blocks.floorBlock;
      // Only the two edge columns, x 0 and x 4, reach up to y 5.
      this.fillBoxWithBlocks(blockAccess, boundingBox, 0, 5, 0, 0, 5, depth, leftFloor, leftFloor, false);
      depth = rng.nextInt(8);
      Block rightFloor = Blocks.floorBlock;
      this.fillBoxWithBlocks(blockAccess, boundingBox, 4, 5, 0, 4, 5, depth, rightFloor, rightFloor, false);

      for(x = 0; x <= 4; ++x) {
         depth = rng.nextInt(5);
         Block middleFloor = Blocks.floorBlock;
         this.fillBoxWithBlocks(blockAccess, boundingBox, x, 2, 0, x, 2, depth, middleFloor, middleFloor, false);
      }

      // The lowest rows, y 0 and 1, get the shortest runs, ending at z 0 to 2.
      for(x = 0; x <= 4; ++x) {
         for(y = 0; y <= 1; ++y) {
            int lowZ = rng.nextInt(3);
            Block lowFloor = Blocks.floorBlock;
            this.fillBoxWithBlocks(blockAccess, boundingBox, x, y, 0, x, y, lowZ, lowFloor, lowFloor, false);
         }
      }

      return true;
   }

   public static BasementPiece createFallbackPiece(List pieces, Random random, int x, int y, int z, int height, int componentType) {
      return createPiece(pieces, random, x, y, z, height, componentType);
   }

   public static BasementPiece createPiece(List pieces, Random random, int x, int y, int z, int height, int componentType) {
      BoundingBox box;
      // Returns null when the box is not high level or overlaps a piece already in the list;
      // otherwise the new piece takes the same height.
      return !StructurePiece.isHighLevel(box = BoundingBox.createOffset(x, y, z, -1, -3, 0, 5, 10, 8, height)) || PieceRegistry.findIntersecting(pieces, box) != null?null:new BasementPiece(componentType, random, box, height);
   }

   @Override
   public final void readNbt(CompoundTag tag) {
      super.readNbt(tag);
      this.seed = tag.getInt(StringConstants.strings[165]);
   }

   @Override
   public final void writeNbt(CompoundTag tag) {
      super.writeNbt(tag);
      tag.putInt(StringConstants.strings[165], this.seed);
   }

   public BasementPiece() {
      super();
   }

   public BasementPiece(int componentType, Random random, BoundingBox box, int height) {
      super(componentType);
      this.height = height;
      this.boundingBox = box;
      // The seed is drawn once here and then only copied through writeNbt and
      // readNbt.
      this.seed = random.nextInt();
   }
}
