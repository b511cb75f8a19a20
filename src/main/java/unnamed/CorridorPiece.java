/*
 * A small structure piece. createPieceIfClear proposes a 3-by-4-by-2 box and rejects it when it
 * overlaps an existing piece. addComponentParts first moves the box to a level taken from the
 * world. It then clears the box and places a fence post, a wool block and four doorFrame blocks.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class CorridorPiece extends StructurePiece {
   private ParsedExpression expression;
   private LightingEngine lighting;
   private SpecialRenderer renderer;
   private CosmeticHolder cosmetic;

   public CorridorPiece(StructurePiece start, int type, Random random, BoundingBox box, int orientation) {
      super(start, type);
      this.height = orientation;
      this.boundingBox = box;
   }

   public static BoundingBox createPieceIfClear(List pieces, int x, int y, int z, int orientation) {
      BoundingBox box = BoundingBox.createOffset(x, y, z, 0, 0, 0, 3, 4, 2, orientation);
      // Answers null when the spot is taken, so the caller gets the box only when findIntersecting
      // finds nothing.
      return PieceRegistry.findIntersecting(pieces, box) != null ? null : box;
   }

   public CorridorPiece() {
      super();
   }

   @Override
   public final boolean addComponentParts(World world, Random random, BoundingBox bounds) {
      // On first generation, shift the piece vertically to match the surrounding level
      if (this.savedStage < 0) {
         this.savedStage = this.averageLightLevel(world, bounds);
         // A negative level means none could be taken yet. The method reports success without
         // placing anything, and savedStage stays negative so the next call tries again.
         if (this.savedStage < 0) {
            return true;
         }

         // Puts the box top at level + 3: with level 64 and maxY 70 the shift is 64 - 70 + 3 = -3,
         // so maxY becomes 67.
         this.boundingBox.offset(0, this.savedStage - this.boundingBox.maxY + 4 - 1, 0);
      }

      Block air = Blocks.air;
      this.fillBox(world, bounds, 0, 0, 0, 2, 3, 1, air, air, false);
      this.placeBlock(world, Blocks.fence, 0, 1, 0, 0, bounds);
      this.placeBlock(world, Blocks.fence, 0, 1, 1, 0, bounds);
      this.placeBlock(world, Blocks.fence, 0, 1, 2, 0, bounds);
      this.placeBlock(world, Blocks.wool, 15, 1, 3, 0, bounds);
      this.placeBlock(world, Blocks.doorFrame, 0, 0, 3, 0, bounds);
      this.placeBlock(world, Blocks.doorFrame, 0, 1, 3, 1, bounds);
      this.placeBlock(world, Blocks.doorFrame, 0, 2, 3, 0, bounds);
      this.placeBlock(world, Blocks.doorFrame, 0, 1, 3, -1, bounds);
      return true;
   }
}
