/*
 * Grows a structure one piece at a time by weighted random choice. resetWeights must run first: it
 * fills the shared static pieceList from pieceWeights with counts zeroed. tryCreate then reads and
 * trims that list, recomputes totalWeight, and tries any class queued by setPendingPieceClass
 * before rolling. createPiece maps the chosen class to that class's own tryCreate, and
 * StructurePlacer is the fallback when every roll fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class StructureGenerator {
   private WriteAndFlushTask flushTask;
   /**
    * The same counter objects are reused on every reset, so the count increments in tryCreate
    * change these entries directly.
    */
   private static SpawnCounter[] pieceWeights = new SpawnCounter[]{new SpawnCounter(ChamberPiece2.class, 40, 0), new SpawnCounter(WoodHouseStructure.class, 5, 5), new SpawnCounter(FortPiece.class, 20, 0), new SpawnCounter(ChamberPiece.class, 20, 0), new SpawnCounter(MansionPiece.class, 10, 6), new SpawnCounter(StructurePieceGenerator.class, 5, 5), new SpawnCounter(StructureRoomPiece3.class, 5, 5), new SpawnCounter(RandomRoomPiece2.class, 5, 4), new SpawnCounter(StructureRoomPiece2.class, 5, 4), new ThresholdRange(LibraryPiece.class, 10, 2), new RangeCheckedEntry(RoomPiece.class, 20, 1)};
   private static Class pendingPieceClass;
   private AbstractArgumentParser pivotParser;
   private static int totalWeight;
   private Style style;
   private Placeholder placeholder;
   private ItemHolder itemHolder;
   private static RandomStateBlock taskWorker = new RandomStateBlock(null);
   private static List pieceList;

   public static ComposedPiece tryCreate(StartEntry start, List components, Random random, int x, int y, int z, int facing, int depth) {
      // Past depth 50 this branch ends with null and nothing is added.
      if (depth > 50) {
         return null;
      } else if (Math.abs(x - start.boundingBox.minX) <= 112 && Math.abs(z - start.boundingBox.minZ) <= 112) {
         ++depth;
         boolean canSpawn = false;
         // canSpawn needs one entry with a positive limit not yet reached; entries with limit 0
         // add weight but cannot set it, so a list holding only those yields null.
         totalWeight = 0;
         Iterator iterator = pieceList.iterator();

         while(iterator.hasNext()) {
            SpawnCounter counter = (SpawnCounter)iterator.next();
            if (counter.maxCount > 0 && counter.currentCount < counter.maxCount) {
               canSpawn = true;
            }

            totalWeight += counter.weight;
         }

         ComposedPiece result;
         if (canSpawn) {
            chosen: {
               // The queued class is tried once and cleared even when it fails, and its success
               // bumps no counter and does not become start.pieceWeight.
               if (pendingPieceClass != null) {
                  ComposedPiece pendingPiece = createPiece(pendingPieceClass, components, random, x, y, z, facing, depth);
                  pendingPieceClass = null;
                  if (pendingPiece != null) {
                     result = pendingPiece;
                     break chosen;
                  }
               }

               for(int attempt = 0; attempt < 5; ++attempt) {
                  // Subtracting weights in list order picks an entry with chance proportional to
                  // its weight: with weights 40, 5, 20 and roll 43, the remainder goes 3 then -2,
                  // choosing the second.
                  int roll = random.nextInt(totalWeight);
                  Iterator weightIterator = pieceList.iterator();

                  while(weightIterator.hasNext()) {
                     SpawnCounter counter = (SpawnCounter)weightIterator.next();
                     roll -= counter.weight;
                     if (roll < 0) {
                        // An entry that fails canSpawnMore for this depth, or is the same counter
                        // as the previous piece, ends this attempt and a new roll is drawn.
                        if (!counter.canSpawnMore(depth) || counter == start.pieceWeight) {
                           break;
                        }

                        ComposedPiece piece;
                        if ((piece = createPiece(counter.entityClass, components, random, x, y, z, facing, depth)) != null) {
                           ++counter.currentCount;
                           // Recording the counter in start.pieceWeight is what stops the next
                           // call from picking the same kind twice in a row.
                           start.pieceWeight = counter;
                           SpawnCounter current = counter;
                           // A limit of 0 means unlimited; a counter that reaches its limit leaves
                           // the list, and removing it mid-iteration is harmless because the loop
                           // is left at once.
                           boolean keepCounter = counter.maxCount == 0 || current.currentCount < current.maxCount;
                           if (!keepCounter) {
                              pieceList.remove(counter);
                           }

                           result = piece;
                           break chosen;
                        }
                     }
                  }
               }

               BoundingBox box;
               // After five failed attempts, a StructurePlacer is made only if findSpawn returns a
               // box whose maxX is above 1; otherwise the result is null.
               if ((box = StructurePlacer.findSpawn(components, x, y, z, facing)) != null && box.maxX > 1) {
                  result = new StructurePlacer(depth, random, box, facing);
               } else {
                  result = null;
               }
            }
         } else {
            result = null;
         }

         ComposedPiece created;
         // Only a non-null piece is added to both the component list and the start's pending
         // pieces.
         if ((created = result) != null) {
            components.add(created);
            start.pendingPieces.add(created);
         }

         return created;
      } else {
         return null;
      }
   }

   // The name the pieces use for tryCreate.
   public static ComposedPiece generateNextPiece(StartEntry start, List components, Random random, int x, int y, int z, int facing, int depth) {
      return tryCreate(start, components, random, x, y, z, facing, depth);
   }

   /**
    * Registers thirteen classes under pooled names, including StartEntry and StructurePlacer,
    * which are not in the weight table.
    */
   public static void registerAll() {
      EntityRegistry2.registerTileEntity(StructureRoomPiece2.class, ConstantStrings.stringPool[668]);
      EntityRegistry2.registerTileEntity(StructurePlacer.class, ConstantStrings.stringPool[669]);
      EntityRegistry2.registerTileEntity(RandomRoomPiece2.class, ConstantStrings.stringPool[670]);
      EntityRegistry2.registerTileEntity(FortPiece.class, ConstantStrings.stringPool[671]);
      EntityRegistry2.registerTileEntity(LibraryPiece.class, ConstantStrings.stringPool[672]);
      EntityRegistry2.registerTileEntity(RoomPiece.class, ConstantStrings.stringPool[673]);
      EntityRegistry2.registerTileEntity(WoodHouseStructure.class, ConstantStrings.stringPool[674]);
      EntityRegistry2.registerTileEntity(ChamberPiece.class, ConstantStrings.stringPool[675]);
      EntityRegistry2.registerTileEntity(MansionPiece.class, ConstantStrings.stringPool[676]);
      EntityRegistry2.registerTileEntity(StructureRoomPiece3.class, ConstantStrings.stringPool[677]);
      EntityRegistry2.registerTileEntity(StartEntry.class, ConstantStrings.stringPool[678]);
      EntityRegistry2.registerTileEntity(ChamberPiece2.class, ConstantStrings.stringPool[679]);
      EntityRegistry2.registerTileEntity(StructurePieceGenerator.class, ConstantStrings.stringPool[680]);
   }

   /**
    * The queued class is consumed by the next tryCreate call whatever its outcome; the argument is
    * returned unchanged.
    */
   public static Class setPendingPieceClass(Class pieceClass) {
      pendingPieceClass = pieceClass;
      return pieceClass;
   }

   public static RandomStateBlock getInstance() {
      return taskWorker;
   }

   /**
    * Dispatches on class identity to each piece's own tryCreate; any class outside these eleven
    * gives null, which tryCreate treats as a failed try.
    */
   private static ComposedPiece createPiece(Class pieceClass, List components, Random random, int x, int y, int z, int facing, int depth) {
      ComposedPiece piece = null;
      if (pieceClass == ChamberPiece2.class) {
         piece = ChamberPiece2.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == WoodHouseStructure.class) {
         piece = WoodHouseStructure.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == FortPiece.class) {
         piece = FortPiece.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == ChamberPiece.class) {
         piece = ChamberPiece.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == MansionPiece.class) {
         piece = MansionPiece.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == StructurePieceGenerator.class) {
         piece = StructurePieceGenerator.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == StructureRoomPiece3.class) {
         piece = StructureRoomPiece3.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == RandomRoomPiece2.class) {
         piece = RandomRoomPiece2.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == StructureRoomPiece2.class) {
         piece = StructureRoomPiece2.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == LibraryPiece.class) {
         piece = LibraryPiece.tryCreate(components, random, x, y, z, facing, depth);
      } else if (pieceClass == RoomPiece.class) {
         piece = RoomPiece.tryCreate(components, random, x, y, z, facing, depth);
      }

      return piece;
   }

   /**
    * Rebuilds the list from the same eleven counters with counts at zero, restoring entries
    * removed on reaching their limit, and clears any queued class.
    */
   public static void resetWeights() {
      pieceList = new ArrayList();
      SpawnCounter[] weights = pieceWeights;
      int count = pieceWeights.length;

      for(int index = 0; index < count; ++index) {
         SpawnCounter counter;
         (counter = weights[index]).currentCount = 0;
         pieceList.add(counter);
      }

      pendingPieceClass = null;
   }
}
