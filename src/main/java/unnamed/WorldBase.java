/*
 * Builds one 19 by 19 piece shaped as a cross of two raised walkways. createPiece places the box
 * and rejects it on failure, addComponentParts places the blocks, and placeChildren attaches three
 * neighbouring pieces.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WorldBase extends BasePiece {
   private HeapError heapError;
   private IntHashMap hashMap;

   // Hooks that the start piece overrides.
   public void onChunkAdded(ChunkEvent event) {
   }

   public void onChunkRemoved(ChunkEvent event) {
   }

   @Override
   public final boolean addComponentParts(World world, Random random, BoundingBox box) {
      // Floors are 5 wide and 2 high: one runs along z at x 7..11, the other along x at z 7..11,
      // and they cross in the middle.
      Block wall = Blocks.wall;
      this.fillBox(world, box, 7, 3, 0, 11, 4, 18, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 0, 3, 7, 18, 4, 11, wall, wall, false);
      // Clears a 3-wide, 3-high channel (y 5..7) above each floor.
      Block air = Blocks.air;
      this.fillBox(world, box, 8, 5, 0, 10, 7, 18, air, air, false);
      air = Blocks.air;
      this.fillBox(world, box, 0, 5, 8, 18, 7, 10, air, air, false);
      // Edge rails at y 5 stop at 7 and resume at 11, which leaves the 8..10 gaps where the arms
      // meet.
      wall = Blocks.wall;
      this.fillBox(world, box, 7, 5, 0, 7, 5, 7, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 7, 5, 11, 7, 5, 18, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 11, 5, 0, 11, 5, 7, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 11, 5, 11, 11, 5, 18, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 0, 5, 7, 7, 5, 7, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 11, 5, 7, 18, 5, 7, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 0, 5, 11, 7, 5, 11, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 11, 5, 11, 18, 5, 11, wall, wall, false);
      wall = Blocks.wall;
      // Supports under the z arm taper downward, covering 6, 4, then 3 end blocks.
      this.fillBox(world, box, 7, 2, 0, 11, 2, 5, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 7, 2, 13, 11, 2, 18, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 7, 0, 0, 11, 1, 3, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 7, 0, 15, 11, 1, 18, wall, wall, false);

      for(int x = 7; x <= 11; ++x) {
         for(int z = 0; z <= 2; ++z) {
            // Using 18 - z mirrors each support onto the far end, so z 0..2 also fills 16..18.
            this.placeBlock(world, Blocks.wall, 0, x, -1, z, box);
            this.placeBlock(world, Blocks.wall, 0, x, -1, 18 - z, box);
         }
      }

      // These are the same tapered supports for the x arm, with x and z swapped.
      wall = Blocks.wall;
      this.fillBox(world, box, 0, 2, 7, 5, 2, 11, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 13, 2, 7, 18, 2, 11, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 0, 0, 7, 3, 1, 11, wall, wall, false);
      wall = Blocks.wall;
      this.fillBox(world, box, 15, 0, 7, 18, 1, 11, wall, wall, false);

      for(int x = 0; x <= 2; ++x) {
         for(int z = 7; z <= 11; ++z) {
            this.placeBlock(world, Blocks.wall, 0, x, -1, z, box);
            this.placeBlock(world, Blocks.wall, 0, 18 - x, -1, z, box);
         }
      }

      return true;
   }

   /**
    * Callers must check for null, which is returned when isHighLevel fails or an existing piece
    * overlaps the box.
    */
   public static WorldBase createPiece(List pieces, Random random, int x, int y, int z, int height, int index) {
      BoundingBox box = BoundingBox.createOffset(x, y, z, -8, -3, 0, 19, 10, 19, height);
      return !StructurePiece.isHighLevel(box) || PieceRegistry.findIntersecting(pieces, box) != null ? null : new WorldBase(index, random, box, height);
   }

   @Override
   public final void placeChildren(PieceRegistry start, List pieces, Random random) {
      // The start piece is cast, so it must be a RandomWorld.
      this.generateSidePiece((RandomWorld)start, pieces, random, 8, 3, false);
      this.generateBackPiece((RandomWorld)start, pieces, random, 3, 8, false);
      this.generateFrontPiece((RandomWorld)start, pieces, random, 3, 8, false);
   }

   public WorldBase(int index, Random random, BoundingBox box, int height) {
      super(index);
      this.height = height;
      this.boundingBox = box;
   }

   public WorldBase() {
   }

   /**
    * The height is 0..3, and every branch yields the same 19 by 10 by 19 box, which spans y
    * 64..73.
    */
   public WorldBase(Random random, int x, int z) {
      super(0);
      this.height = random.nextInt(4);
      switch(this.height) {
      case 0:
      case 2:
         this.boundingBox = new BoundingBox(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
         break;
      default:
         this.boundingBox = new BoundingBox(x, 64, z, x + 19 - 1, 73, z + 19 - 1);
      }

   }
}
