/*
 * Builds one straight road segment. A static helper picks a box that fits among the existing
 * pieces, and the constructor stores that box and records its longer side as maxLength.
 * addBranches then uses maxLength to attach side pieces and end roads through RoomGenerator.
 * generate places the road block one below the height reported for each column of the box that
 * lies inside the given area. maxLength is written to and read from the tag, so a reloaded piece
 * keeps the same length.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageRoadPiece extends AbstractSlotView {
   /**
    * Longer horizontal side of the box, set in the constructor or read from the tag; addBranches
    * stops placing side pieces 8 short of it.
    */
   private int maxLength;
   private EntryValueIterator chunkData;
   private ReflectiveMBeanInfo tagReader;
   private LanguageSelectionScreen heightMap;

   @Override
   public final void writeToNbt(CompoundTag tag) {
      super.writeToNbt(tag);
      // readFromNbt reads the same key, so the two must change together or the length is lost on
      // reload.
      tag.setInteger(StringConstants2.strings[54], this.maxLength);
   }

   @Override
   public final boolean generate(World world, Random random, BoundingBox area) {
      // The block is looked up once and reused for every column.
      Block state = getBlockState(Blocks.ROAD_BLOCK);

      for(int i = this.bounds.minX; i <= this.bounds.maxX2; ++i) {
         for(int j = this.bounds.minZ; j <= this.bounds.maxZ; ++j) {
            // The contains test uses a fixed y of 64, not the column's surface height.
            if (area.contains(i, 64, j)) {
               // The block goes one below the reported height, so a height of 70 places it at y
               // 69.
               int k = world.getHeightValue(i, j) - 1;
               world.setBlockStateFlags(i, k, j, state, 0, 2);
            }
         }
      }

      // Always reports success, whether or not any column fell inside the area.
      return true;
   }

   @Override
   public final void addBranches(PieceRegistry start, List list, Random random) {
      // Set when either side loop adds a piece, and needed before any end road can be added.
      boolean branched = false;

      // Offsets start at 0 to 4 and then advance by 2 to 6. With maxLength 21 only offsets below
      // 13 are tried, and a maxLength of 8 or less tries none.
      for(int i = random.nextInt(5); i < this.maxLength - 8; i += 2 + random.nextInt(5)) {
         StructurePiece startPiece = (StructurePiece)start;
         PieceRegistry branch;
         // height chooses the face the side pieces attach to and the direction code passed on.
         // Values 0 and 2 make the same call, as do 1 and 3, and any other value adds nothing.
         switch(this.height) {
         case 0:
            branch = RoomGenerator.addComponent(
               startPiece,
               list,
               random,
               this.bounds.minX - 1,
               this.bounds.minY,
               this.bounds.minZ + i,
               1,
               this.componentType
            );
            break;
         case 1:
            branch = RoomGenerator.addComponent(
               startPiece,
               list,
               random,
               this.bounds.minX + i,
               this.bounds.minY,
               this.bounds.minZ - 1,
               2,
               this.componentType
            );
            break;
         case 2:
            branch = RoomGenerator.addComponent(
               startPiece,
               list,
               random,
               this.bounds.minX - 1,
               this.bounds.minY,
               this.bounds.minZ + i,
               1,
               this.componentType
            );
            break;
         case 3:
            branch = RoomGenerator.addComponent(
               startPiece,
               list,
               random,
               this.bounds.minX + i,
               this.bounds.minY,
               this.bounds.minZ - 1,
               2,
               this.componentType
            );
            break;
         default:
            branch = null;
         }

         if (branch != null) {
            // Skipping the new piece's longer side keeps the next try from starting inside it; a 5
            // by 9 piece moves i on by 9 before the random step.
            i += Math.max(branch.boundingBox.getXSize(), branch.boundingBox.getZSize());
            branched = true;
         }
      }

      // Mirrors the first loop on the opposite face, one block past maxX2 or maxZ, with the
      // opposite direction codes.
      for(int j = random.nextInt(5); j < this.maxLength - 8; j += 2 + random.nextInt(5)) {
         StructurePiece startPiece = (StructurePiece)start;
         PieceRegistry branch2;
         switch(this.height) {
         case 0:
            branch2 = RoomGenerator.addComponent(
               startPiece,
               list,
               random,
               this.bounds.maxX2 + 1,
               this.bounds.minY,
               this.bounds.minZ + j,
               3,
               this.componentType
            );
            break;
         case 1:
            branch2 = RoomGenerator.addComponent(
               startPiece,
               list,
               random,
               this.bounds.minX + j,
               this.bounds.minY,
               this.bounds.maxZ + 1,
               0,
               this.componentType
            );
            break;
         case 2:
            branch2 = RoomGenerator.addComponent(
               startPiece,
               list,
               random,
               this.bounds.maxX2 + 1,
               this.bounds.minY,
               this.bounds.minZ + j,
               3,
               this.componentType
            );
            break;
         case 3:
            branch2 = RoomGenerator.addComponent(
               startPiece,
               list,
               random,
               this.bounds.minX + j,
               this.bounds.minY,
               this.bounds.maxZ + 1,
               0,
               this.componentType
            );
            break;
         default:
            branch2 = null;
         }

         if (branch2 != null) {
            j += Math.max(branch2.boundingBox.getXSize(), branch2.boundingBox.getZSize());
            branched = true;
         }
      }

      // Each end gets a road with chance two in three, since nextInt(3) returns 1 or 2 in two of
      // its three outcomes.
      if (branched && random.nextInt(3) > 0) {
         switch(this.height) {
         case 0:
            RoomGenerator.addRoad(
               (StructurePiece)start,
               list,
               random,
               this.bounds.minX - 1,
               this.bounds.minY,
               this.bounds.maxZ - 2,
               1,
               this.componentType
            );
            break;
         case 1:
            RoomGenerator.addRoad(
               (StructurePiece)start,
               list,
               random,
               this.bounds.minX,
               this.bounds.minY,
               this.bounds.minZ - 1,
               2,
               this.componentType
            );
            break;
         case 2:
            RoomGenerator.addRoad(
               (StructurePiece)start,
               list,
               random,
               this.bounds.minX - 1,
               this.bounds.minY,
               this.bounds.minZ,
               1,
               this.componentType
            );
            break;
         case 3:
            RoomGenerator.addRoad(
               (StructurePiece)start,
               list,
               random,
               this.bounds.maxX2 - 2,
               this.bounds.minY,
               this.bounds.minZ - 1,
               2,
               this.componentType
            );
         }
      }

      // Takes a separate draw, so either end, both ends or neither can get a road.
      if (branched && random.nextInt(3) > 0) {
         switch(this.height) {
         case 0:
            RoomGenerator.addRoad(
               (StructurePiece)start,
               list,
               random,
               this.bounds.maxX2 + 1,
               this.bounds.minY,
               this.bounds.maxZ - 2,
               3,
               this.componentType
            );
            break;
         case 1:
            RoomGenerator.addRoad(
               (StructurePiece)start,
               list,
               random,
               this.bounds.minX,
               this.bounds.minY,
               this.bounds.maxZ + 1,
               0,
               this.componentType
            );
            break;
         case 2:
            RoomGenerator.addRoad(
               (StructurePiece)start,
               list,
               random,
               this.bounds.maxX2 + 1,
               this.bounds.minY,
               this.bounds.minZ,
               3,
               this.componentType
            );
            break;
         case 3:
            RoomGenerator.addRoad(
               (StructurePiece)start,
               list,
               random,
               this.bounds.maxX2 - 2,
               this.bounds.minY,
               this.bounds.maxZ + 1,
               0,
               this.componentType
            );
         }
      }
   }

   /**
    * Leaves maxLength at zero until readFromNbt sets it.
    */
   public VillageRoadPiece() {
   }

   @Override
   public final void readFromNbt(CompoundTag tag) {
      super.readFromNbt(tag);
      // The superclass state is restored first, then this piece's length under the same key
      // writeToNbt used.
      this.maxLength = tag.getInt(StringConstants2.strings[54]);
   }

   public VillageRoadPiece(StructurePiece start, int i, Random random, BoundingBox box, int height) {
      super(start, i);
      this.height = height;
      this.bounds = box;
      this.boundingBox = box;
      // A box 3 wide and 28 long gives a maxLength of 28.
      this.maxLength = Math.max(box.getXSize(), box.getZSize());
   }

   // Tries a random length of 21 to 35, then shorter ones in steps of 7, until one fits.
   public static BoundingBox createRandomPiece(List list, Random random, int i, int j, int k, int l) {
      for(int m = 7 * MathHelper.randomIntRange(random, 3, 5); m >= 7; m -= 7) {
         // The box spans 3 by 3 by m from the point i, j, k, with l passed through to
         // createOffset.
         BoundingBox box = BoundingBox.createOffset(i, j, k, 0, 0, 0, 3, 3, m, l);
         // A length is accepted only if no piece in the list intersects its box; if even length 7
         // collides, the method returns null.
         if (PieceRegistry.findIntersecting(list, box) == null) {
            return box;
         }
      }

      return null;
   }
}
