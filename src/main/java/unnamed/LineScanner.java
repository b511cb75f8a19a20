/*
 * Finds an upright rectangle of free blocks closed in by frame blocks, starting from a position
 * and a direction index that picks two horizontal step directions. The constructor drops to the
 * floor, finds the bottom corner and width, then scanLine measures the height. isValidLine reports
 * whether both sizes are in range, and markLine fills the rectangle with filler blocks.
 */
package unnamed;

public final class LineScanner {
   private BlobGenerator stepXTable;
   private BlockPos firstCell;
   private int stepY;
   private ModelPartHolder startCell;
   private Resources endCell;
   private int direction;
   /**
    * Width along stepY, from 2 to 21, or 0 when no rectangle was found.
    */
   public int runLength;
   private int stepX;
   /**
    * Free cells already holding filler, counted by scanLine, including cells of a row that was
    * abandoned partway.
    */
   public int hitCount = 0;
   public int lineLength;
   private World world;

   /**
    * Counts up to 22 free cells from the start along dir, each with a frame block beneath it.
    * Returns that count only if the cell where counting stopped is a frame block, otherwise 0.
    */
   private int measureRun(int x, int y, int z, int dir) {
      int offsetX = DirectionTables.dz[dir];
      int offsetZ = DirectionTables.dx[dir];

      int distance;
      for(distance = 0; distance < 22 && isFree(this.world.sampleTile(x + offsetX * distance, y, z + offsetZ * distance)) && this.world.sampleTile(x + offsetX * distance, y - 1, z + offsetZ * distance) == Blocks.frame; ++distance) {
      }

      return this.world.sampleTile(x + offsetX * distance, y, z + offsetZ * distance) == Blocks.frame ? distance : 0;
   }

   public LineScanner(World world, int x, int y, int z, int direction) {
      this.world = world;
      this.direction = direction;
      this.stepX = DirectionPairs.pairs[direction][0];
      this.stepY = DirectionPairs.pairs[direction][1];

      // Move down to the lowest free block, at most 21 steps.
      int startY;
      for(startY = y; y > startY - 21 && y > 0 && isFree(world.sampleTile(x, y - 1, z)); --y) {
      }

      int offset;
      // One less than the distance to the frame is the last free cell before it. For example, a
      // distance of 3 puts firstCell two steps along stepX, while 0 gives -1 and no corner.
      if ((offset = this.measureRun(x, y, z, this.stepX) - 1) >= 0) {
         this.firstCell = new BlockPos(x + offset * DirectionTables.dz[this.stepX], y, z + offset * DirectionTables.dx[this.stepX]);
         this.runLength = this.measureRun(this.firstCell.x, this.firstCell.y, this.firstCell.z, this.stepY);
         if (this.runLength < 2 || this.runLength > 21) {
            this.firstCell = null;
            this.runLength = 0;
         }
      }

      if (this.firstCell != null) {
         this.lineLength = this.scanLine();
      }

   }

   public final boolean isValidLine() {
      return this.firstCell != null && this.runLength >= 2 && this.runLength <= 21 && this.lineLength >= 3 && this.lineLength <= 21;
   }

   /**
    * A row ends the scan if any of its cells is blocked, if the cell past its first cell along
    * stepX is not a frame block, or if the cell past its last cell along stepY is not.
    */
   private int scanLine() {
      // Count free rows upwards until a row is blocked or not closed by frame blocks at both ends.
      rows:
      for(this.lineLength = 0; this.lineLength < 21; ++this.lineLength) {
         int y = this.firstCell.y + this.lineLength;

         for(int i = 0; i < this.runLength; ++i) {
            int x = this.firstCell.x + i * DirectionTables.dz[DirectionPairs.pairs[this.direction][1]];
            int z = this.firstCell.z + i * DirectionTables.dx[DirectionPairs.pairs[this.direction][1]];
            Block block;
            if (!isFree(block = this.world.sampleTile(x, y, z))) {
               break rows;
            }

            if (block == Blocks.filler) {
               ++this.hitCount;
            }

            if (i == 0) {
               if (this.world.sampleTile(x + DirectionTables.dz[DirectionPairs.pairs[this.direction][0]], y, z + DirectionTables.dx[DirectionPairs.pairs[this.direction][0]]) != Blocks.frame) {
                  break rows;
               }
            } else if (i == this.runLength - 1 && this.world.sampleTile(x + DirectionTables.dz[DirectionPairs.pairs[this.direction][1]], y, z + DirectionTables.dx[DirectionPairs.pairs[this.direction][1]]) != Blocks.frame) {
               break rows;
            }
         }
      }

      // The row where scanning stopped must be all frame blocks, forming the top. After 21 free
      // rows, this checks the 22nd row.
      for(int i = 0; i < this.runLength; ++i) {
         int x = this.firstCell.x + i * DirectionTables.dz[DirectionPairs.pairs[this.direction][1]];
         int y = this.firstCell.y + this.lineLength;
         int z = this.firstCell.z + i * DirectionTables.dx[DirectionPairs.pairs[this.direction][1]];
         if (this.world.sampleTile(x, y, z) != Blocks.frame) {
            this.lineLength = 0;
            break;
         }
      }

      // For example, two free rows under a frame row give 2, which is too low, so firstCell and
      // runLength are cleared.
      if (this.lineLength <= 21 && this.lineLength >= 3) {
         return this.lineLength;
      } else {
         this.firstCell = null;
         this.runLength = 0;
         return this.lineLength = 0;
      }
   }

   private static boolean isFree(Block block) {
      return block.material == Material3.air || block == Blocks.passable || block == Blocks.filler;
   }

   /**
    * Sets every cell of the width-by-height area to filler, passing the direction and flag 2.
    * Because it reads firstCell, call it only when isValidLine is true.
    */
   public final void markLine() {
      for(int i = 0; i < this.runLength; ++i) {
         int x = this.firstCell.x + DirectionTables.dz[this.stepY] * i;
         int z = this.firstCell.z + DirectionTables.dx[this.stepY] * i;

         for(int j = 0; j < this.lineLength; ++j) {
            int y = this.firstCell.y + j;
            this.world.setBlockStateNotify(x, y, z, Blocks.filler, this.direction, 2);
         }
      }

   }
}
