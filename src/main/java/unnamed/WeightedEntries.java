/*
 * Registers fifteen classes with EntityRegistry2 under names from StringTable8, keeps two static
 * tables of WeightedEntry records, and turns a chosen entry into a piece. createPiece compares the
 * entry's class against each table class and calls that class's static createPiece with the same
 * pieces list, random source, coordinates, facing and depth. The tables are built once in the
 * static initializer and handed out as the shared arrays themselves.
 */
package unnamed;

import java.util.List;
import java.util.Random;

final public class WeightedEntries {
   
   /**
    * Each call pairs a class with a consecutive StringTable8 index from 162 to 176; the thirteen
    * table classes are registered along with BasementPiece and RandomWorld.
    */
   static public void registerAll() {
      EntityRegistry2.registerTileEntity(WorldBase.class, StringTable8.strings[162]);
      EntityRegistry2.registerTileEntity(BasementPiece.class, StringTable8.strings[163]);
      EntityRegistry2.registerTileEntity(BridgePiece.class, StringTable8.strings[164]);
      EntityRegistry2.registerTileEntity(TemplePiece.class, StringTable8.strings[165]);
      EntityRegistry2.registerTileEntity(ExtraRoomPiece.class, StringTable8.strings[166]);
      EntityRegistry2.registerTileEntity(RoomPiece3.class, StringTable8.strings[167]);
      EntityRegistry2.registerTileEntity(SwampHutPiece.class, StringTable8.strings[168]);
      EntityRegistry2.registerTileEntity(RandomRoomPiece.class, StringTable8.strings[169]);
      EntityRegistry2.registerTileEntity(StairPiece.class, StringTable8.strings[170]);
      EntityRegistry2.registerTileEntity(TowerPiece.class, StringTable8.strings[171]);
      EntityRegistry2.registerTileEntity(ExtraStructurePiece.class, StringTable8.strings[172]);
      EntityRegistry2.registerTileEntity(RoomPiece2.class, StringTable8.strings[173]);
      EntityRegistry2.registerTileEntity(HutStructure.class, StringTable8.strings[174]);
      EntityRegistry2.registerTileEntity(StructureRoomPiece.class, StringTable8.strings[175]);
      EntityRegistry2.registerTileEntity(RandomWorld.class, StringTable8.strings[176]);
   }

   private static WeightedEntry[] primaryEntries;
   private static WeightedEntry[] secondaryEntries;

   /**
    * Returns the array itself, so changes made by one caller are seen by every later caller.
    */
   public static WeightedEntry[] getSecondaryEntries() {
      return secondaryEntries;
   }

   /**
    * Classes are matched by identity with ==, so a subclass of a listed class does not match.
    * Every class in either table has a branch, and any other type, such as BasementPiece, leaves
    * piece null. Whatever the chosen factory returns is passed back unchanged.
    */
   public static BasePiece createPiece(WeightedEntry entry, List pieces, Random random, int x, int y, int z, int facing, int depth) {
      Class clazz = entry.type;
      BasePiece piece = null;
      if (clazz == BridgePiece.class) {
         piece = BridgePiece.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == WorldBase.class) {
         piece = WorldBase.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == HutStructure.class) {
         piece = HutStructure.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == StructureRoomPiece.class) {
         piece = StructureRoomPiece.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == RoomPiece2.class) {
         piece = RoomPiece2.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == RoomPiece3.class) {
         piece = RoomPiece3.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == StairPiece.class) {
         piece = StairPiece.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == TowerPiece.class) {
         piece = TowerPiece.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == RandomRoomPiece.class) {
         piece = RandomRoomPiece.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == TemplePiece.class) {
         piece = TemplePiece.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == ExtraRoomPiece.class) {
         piece = ExtraRoomPiece.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == SwampHutPiece.class) {
         piece = SwampHutPiece.createPiece(pieces, random, x, y, z, facing, depth);
      } else if (clazz == ExtraStructurePiece.class) {
         piece = ExtraStructurePiece.createPiece(pieces, random, x, y, z, facing, depth);
      }

      return piece;
   }

   /**
    * Like getSecondaryEntries, this returns the shared array rather than a copy.
    */
   public static WeightedEntry[] getPrimaryEntries() {
      return primaryEntries;
   }

   static {
      // The primary table holds six entries and the secondary table seven, which together match
      // the thirteen createPiece branches; only BridgePiece, StairPiece and TemplePiece use the
      // four-argument WeightedEntry form with true.
      WeightedEntries.primaryEntries = new WeightedEntry[] { new WeightedEntry(BridgePiece.class, 30, 0, true), new WeightedEntry(WorldBase.class, 10, 4), new WeightedEntry(HutStructure.class, 10, 4), new WeightedEntry(StructureRoomPiece.class, 10, 3), new WeightedEntry(RoomPiece2.class, 5, 2), new WeightedEntry(RoomPiece3.class, 5, 1)};
      WeightedEntries.secondaryEntries = new WeightedEntry[] { new WeightedEntry(StairPiece.class, 25, 0, true), new WeightedEntry(SwampHutPiece.class, 15, 5), new WeightedEntry(TowerPiece.class, 5, 10), new WeightedEntry(RandomRoomPiece.class, 5, 10), new WeightedEntry(TemplePiece.class, 10, 3, true), new WeightedEntry(ExtraRoomPiece.class, 7, 2), new WeightedEntry(ExtraStructurePiece.class, 5, 2)};
   }
}
