/*
 * Builds one small 5 by 5 structure piece and places its blocks when the world is post-processed.
 * create checks the candidate box against the existing pieces and returns null on overlap;
 * otherwise the constructor stores box and height and draws the variant flag. postProcess first
 * moves the box vertically once, using the level returned by averageLightLevel and cached in
 * savedStage. It then lays floor, roof, corners, walls, the front doorway, the interior and the
 * optional variant extras in coordinates relative to the box. The variant flag is saved and
 * restored through writeNbt and readNbt under the same string key.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HouseComponent extends StructurePiece {
   private HotbarOverlay hotbar;
   private CollatorComparator comparator;
   private VersionStringTask versionTask;
   /**
    * Drawn once in the constructor and kept through NBT; when true, postProcess adds the top ring
    * and the wool column.
    */
   private boolean variant;

   /**
    * Leaves variant false until readNbt restores it.
    */
   public HouseComponent() {
   }

   public HouseComponent(StructurePiece parent, int index, Random random, BoundingBox box, int height) {
      super(parent, index);
      this.height = height;
      this.boundingBox = box;
      this.variant = random.nextBoolean();
   }

   public static HouseComponent create(StructurePiece parent, List<StructurePiece> pieces, Random random, int x, int y, int z, int height, int index) {
      BoundingBox box = BoundingBox.createOffset(x, y, z, 0, 0, 0, 5, 6, 5, height);
      // Returns null when any existing piece intersects the box, so callers must handle a null
      // result.
      return PieceRegistry.findIntersecting(pieces, box) != null ? null : new HouseComponent(parent, index, random, box, height);
   }

   /**
    * facing is forwarded as create's height argument and depth as its index.
    */
   public static HouseComponent createPiece(StartPiece parent, List pieces, Random random, int x, int y, int z, int facing, int depth) {
      return create(parent, pieces, random, x, y, z, facing, depth);
   }

   @Override
   public final void readNbt(CompoundTag tag) {
      super.readNbt(tag);
      // Must use the same key as writeNbt, or a reloaded piece loses its variant.
      this.variant = tag.getBoolean(StringTable7.strings[369]);
   }

   @Override
   public final boolean postProcess(World world, Random random, BoundingBox box) {
      // A negative savedStage means the piece is not yet grounded; once set, later calls skip this
      // block, so the box is shifted only once.
      if (this.savedStage < 0) {
         this.savedStage = this.averageLightLevel(world, box);
         if (this.savedStage < 0) {
            // Nothing is placed and savedStage stays negative, so grounding is tried again on the
            // next call.
            return true;
         }

         // The shift moves maxY to savedStage + 5; for example, with savedStage 64 and maxY 70 the
         // offset is 64 - 70 + 5 = -1, so maxY becomes 69.
         this.boundingBox.offset(0, this.savedStage - this.boundingBox.maxY + 6 - 1, 0);
      }

      Block block = ResourceTable.cobblestone;
      this.fillBox(world, box, 0, 0, 0, 4, 0, 4, block, block, false);
      block = ResourceTable.ceiling;
      this.fillBox(world, box, 0, 4, 0, 4, 4, 4, block, block, false);
      block = ResourceTable.stairs;
      // Overwrites the inner 3 by 3 of the y 4 layer, leaving the ceiling blocks only on its rim.
      this.fillBox(world, box, 1, 4, 1, 3, 4, 3, block, block, false);
      Block piece = ResourceTable.cobblestone;
      int meta = 0;
      // Corner columns at y 1 to 3 on all four corners.
      this.placeBlock(world, piece, meta, 0, 1, 0, box);
      this.placeBlock(world, piece, meta, 0, 2, 0, box);
      this.placeBlock(world, piece, meta, 0, 3, 0, box);
      this.placeBlock(world, piece, meta, 4, 1, 0, box);
      this.placeBlock(world, piece, meta, 4, 2, 0, box);
      this.placeBlock(world, piece, meta, 4, 3, 0, box);
      this.placeBlock(world, piece, meta, 0, 1, 4, box);
      this.placeBlock(world, piece, meta, 0, 2, 4, box);
      this.placeBlock(world, piece, meta, 0, 3, 4, box);
      this.placeBlock(world, piece, meta, 4, 1, 4, box);
      this.placeBlock(world, piece, meta, 4, 2, 4, box);
      this.placeBlock(world, piece, meta, 4, 3, 4, box);
      block = ResourceTable.stairs;
      // Side walls x 0 and x 4 and the back wall z 4 fill the gaps between the corners; the front
      // z 0 is built separately below.
      this.fillBox(world, box, 0, 1, 1, 0, 3, 3, block, block, false);
      block = ResourceTable.stairs;
      this.fillBox(world, box, 4, 1, 1, 4, 3, 3, block, block, false);
      block = ResourceTable.stairs;
      this.fillBox(world, box, 1, 1, 4, 3, 3, 4, block, block, false);
      piece = ResourceTable.log;
      meta = 0;
      this.placeBlock(world, piece, meta, 0, 2, 2, box);
      this.placeBlock(world, piece, meta, 2, 2, 4, box);
      this.placeBlock(world, piece, meta, 4, 2, 2, box);
      piece = ResourceTable.stairs;
      meta = 0;
      // Front wall leaves (2,1,0) and (2,2,0) unset, forming the doorway that the step below leads
      // to.
      this.placeBlock(world, piece, meta, 1, 1, 0, box);
      this.placeBlock(world, piece, meta, 1, 2, 0, box);
      this.placeBlock(world, piece, meta, 1, 3, 0, box);
      this.placeBlock(world, piece, meta, 2, 3, 0, box);
      this.placeBlock(world, piece, meta, 3, 3, 0, box);
      this.placeBlock(world, piece, meta, 3, 2, 0, box);
      this.placeBlock(world, piece, meta, 3, 1, 0, box);
      // a step in front of the door if the spot is free and has ground below it
      if ((block = this.blockAt(world, 2, 0, -1, box)).material == Material3.air && (block = this.blockAt(world, 2, -1, -1, box)).material != Material3.air) {
         piece = ResourceTable.stoneStairs;
         meta = this.metaFor(ResourceTable.stoneStairs, 3);
         this.placeBlock(world, piece, meta, 2, 0, -1, box);
      }

      block = ResourceTable.air;
      // Clears the interior 3 by 3 by 3 before the fence and wool are placed, so those later
      // blocks are not erased.
      this.fillBox(world, box, 1, 1, 1, 3, 3, 3, block, block, false);
      // Covers all 16 perimeter positions of the y 5 layer, leaving its inner 3 by 3 unset.
      if (this.variant) {
         piece = ResourceTable.ladder;
         meta = 0;
         this.placeBlock(world, piece, meta, 0, 5, 0, box);
         this.placeBlock(world, piece, meta, 1, 5, 0, box);
         this.placeBlock(world, piece, meta, 2, 5, 0, box);
         this.placeBlock(world, piece, meta, 3, 5, 0, box);
         this.placeBlock(world, piece, meta, 4, 5, 0, box);
         this.placeBlock(world, piece, meta, 0, 5, 4, box);
         this.placeBlock(world, piece, meta, 1, 5, 4, box);
         this.placeBlock(world, piece, meta, 2, 5, 4, box);
         this.placeBlock(world, piece, meta, 3, 5, 4, box);
         this.placeBlock(world, piece, meta, 4, 5, 4, box);
         this.placeBlock(world, piece, meta, 4, 5, 1, box);
         this.placeBlock(world, piece, meta, 4, 5, 2, box);
         this.placeBlock(world, piece, meta, 4, 5, 3, box);
         this.placeBlock(world, piece, meta, 0, 5, 1, box);
         this.placeBlock(world, piece, meta, 0, 5, 2, box);
         this.placeBlock(world, piece, meta, 0, 5, 3, box);
      }

      if (this.variant) {
         piece = ResourceTable.wool;
         meta = this.metaFor(ResourceTable.wool, 3);
         this.placeBlock(world, piece, meta, 3, 1, 3, box);
         this.placeBlock(world, piece, meta, 3, 2, 3, box);
         this.placeBlock(world, piece, meta, 3, 3, 3, box);
         // The y 4 block replaces the roof block at that spot.
         this.placeBlock(world, piece, meta, 3, 4, 3, box);
      }

      piece = ResourceTable.fence;
      meta = 0;
      this.placeBlock(world, piece, meta, 2, 3, 1, box);

      // Across the whole 5x5 footprint, layer 6 above the roof is cleared and cobblestone goes at
      // y -1 under the floor.
      for(int z = 0; z < 5; ++z) {
         for(int x = 0; x < 5; ++x) {
            this.clearBlock(world, x, 6, z, box);
            this.placeFoundation(world, ResourceTable.cobblestone, 0, x, -1, z, box);
         }
      }

      this.spreadGrowth(world, box, 1, 1, 2, 1);
      return true;
   }

   @Override
   public final void writeNbt(CompoundTag tag) {
      super.writeNbt(tag);
      tag.putBoolean(StringTable7.strings[369], this.variant);
   }
}
