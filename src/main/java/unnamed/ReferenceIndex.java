/*
 * Builds and holds a static registry of RegistryEntry3 objects: a fixed set of named entries
 * created when the class loads, plus four id-indexed arrays that buildAll fills from the block and
 * item registries. buildAll fills the block array first, then the table for every item, the
 * isFalling table and the table for items that recipes or PathCostTable replacements produce. Each
 * pass ends with relocateAll, which makes set pairs of block slots share one entry. Lists and a
 * name map sit beside the arrays for callers to read, and createEntryFor and createAltEntryFor
 * make further entries on demand from a ClassRegistry name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ReferenceIndex {
   public static RegistryEntry3 rootEntry;
   public static RegistryEntry3 entryEighteen;
   public static RegistryEntry3 entrySeven;
   public static RegistryEntry3 entryFive;
   public static RegistryEntry3 entryTwo;
   public static RegistryEntry3 entryThree;
   public static RegistryEntry3 entrySix;
   public static RegistryEntry3 entrySeventeen;
   public static RegistryEntry3 entryNineteen;
   public static RegistryEntry3 entryEight;
   public static RegistryEntry3 entryGroupB;
   public static RegistryEntry3 entryGroupA;
   public static RegistryEntry3 entryFifteen;
   public static RegistryEntry3 entryNine;
   public static RegistryEntry3 entryEleven;
   public static RegistryEntry3 entryTen;
   public static RegistryEntry3 entryTwenty;
   public static RegistryEntry3 entrySixteen;
   public static RegistryEntry3 entryOne;
   public static RegistryEntry3 entryTwelve;
   public static RegistryEntry3 entryFourteen;
   public static RegistryEntry3 entryFour;
   public static RegistryEntry3 entryThirteen;
   // rootEntry, under the name that the server's leave handler counts
   public static RegistryEntry3 leaveGame;
   /**
    * Indexed by block id (entriesById) or item id (the other three). Every slot stays null until
    * buildAll or its helpers fill it.
    */
   public static RegistryEntry3[] entriesById;
   public static RegistryEntry3[] entryTable;
   public static RegistryEntry3[] entryTableAlt;
   public static RegistryEntry3[] entryTableSpecial;
   // entryTable, which holds the items that recipes and smelting make, and entryTableAlt, which
   // holds every item, under the names that ItemStack uses; the same arrays.
   public static RegistryEntry3[] craftStats;
   public static RegistryEntry3[] useStats;
   // The distance counts that the player's movement adds to; the code gives no entry for them.
   public static RegistryEntry3 distanceWalkedStat;
   public static RegistryEntry3 distanceSprintedStat;
   public static RegistryEntry3 distanceSwumStat;
   public static RegistryEntry3 distanceFallenStat;
   public static RegistryEntry3 distanceClimbedStat;
   public static RegistryEntry3 distanceFlownStat;
   public static RegistryEntry3 MINECART_DISTANCE;
   public static RegistryEntry3 BOAT_DISTANCE;
   public static RegistryEntry3 MOB_DISTANCE;
   public static RegistryEntry3 OTHER_DISTANCE;
   /**
    * Raw map from name to entry, read by lookupByName.
    */
   public static Map entriesByName;
   public static List<RegistryEntry3> indexedEntries;
   /**
    * Gets the populateTables entries for items that are not NavigatorWrapper instances;
    * relocateEntry never removes anything from it.
    */
   public static List nonAbstractEntries;
   /**
    * relocateEntry removes a displaced entry from both of these lists; buildAll adds each block
    * entry to sharedEntriesAlt.
    */
   public static List sharedEntries;
   public static List sharedEntriesAlt;

   static {
      // The collections are created before the first entry is built, so they are in place before
      // any register() call below runs.
      indexedEntries = new ArrayList<>();
      nonAbstractEntries = new ArrayList<>();
      entriesByName = new HashMap<>();
      sharedEntries = new ArrayList<>();
      sharedEntriesAlt = new ArrayList<>();
      // Each fixed entry passes its key string again as the text of its CompositeMessage, so key
      // and message share one string.
      rootEntry = new RegistryEntry2(StringTable4.strings[980], new CompositeMessage(StringTable4.strings[980])).build().register();
      leaveGame = rootEntry;
      entryEighteen = new RegistryEntry2(StringTable4.strings[981], new CompositeMessage(StringTable4.strings[981]), RegistryEntry3.listType).build().register();
      entrySeven = new RegistryEntry2(StringTable4.strings[982], new CompositeMessage(StringTable4.strings[982]), RegistryEntry3.mapType).build().register();
      entryFive = new RegistryEntry2(StringTable4.strings[983], new CompositeMessage(StringTable4.strings[983]), RegistryEntry3.mapType).build().register();
      entryTwo = new RegistryEntry2(StringTable4.strings[984], new CompositeMessage(StringTable4.strings[984]), RegistryEntry3.mapType).build().register();
      entryThree = new RegistryEntry2(StringTable4.strings[985], new CompositeMessage(StringTable4.strings[985]), RegistryEntry3.mapType).build().register();
      entrySix = new RegistryEntry2(StringTable4.strings[986], new CompositeMessage(StringTable4.strings[986]), RegistryEntry3.mapType).build().register();
      entrySeventeen = new RegistryEntry2(StringTable4.strings[987], new CompositeMessage(StringTable4.strings[987]), RegistryEntry3.mapType).build().register();
      entryNineteen = new RegistryEntry2(StringTable4.strings[988], new CompositeMessage(StringTable4.strings[988]), RegistryEntry3.mapType).build().register();
      entryEight = new RegistryEntry2(StringTable4.strings[989], new CompositeMessage(StringTable4.strings[989]), RegistryEntry3.mapType).build().register();
      entryGroupB = new RegistryEntry2(StringTable4.strings[990], new CompositeMessage(StringTable4.strings[990]), RegistryEntry3.mapType).build().register();
      entryGroupA = new RegistryEntry2(StringTable4.strings[991], new CompositeMessage(StringTable4.strings[991]), RegistryEntry3.mapType).build().register();
      entryFifteen = new RegistryEntry2(StringTable4.strings[992], new CompositeMessage(StringTable4.strings[992])).build().register();
      entryNine = new RegistryEntry2(StringTable4.strings[993], new CompositeMessage(StringTable4.strings[993])).build().register();
      entryEleven = new RegistryEntry2(StringTable4.strings[994], new CompositeMessage(StringTable4.strings[994]), RegistryEntry3.rootType).register();
      entryTen = new RegistryEntry2(StringTable4.strings[995], new CompositeMessage(StringTable4.strings[995]), RegistryEntry3.rootType).register();
      entryTwenty = new RegistryEntry2(StringTable4.strings[996], new CompositeMessage(StringTable4.strings[996])).register();
      entrySixteen = new RegistryEntry2(StringTable4.strings[997], new CompositeMessage(StringTable4.strings[997])).register();
      entryOne = new RegistryEntry2(StringTable4.strings[998], new CompositeMessage(StringTable4.strings[998])).register();
      entryTwelve = new RegistryEntry2(StringTable4.strings[999], new CompositeMessage(StringTable4.strings[999])).register();
      entryFourteen = new RegistryEntry2(StringTable4.strings[1000], new CompositeMessage(StringTable4.strings[1000])).register();
      entryFour = new RegistryEntry2(StringTable4.strings[1001], new CompositeMessage(StringTable4.strings[1001])).register();
      entryThirteen = new RegistryEntry2(StringTable4.strings[1002], new CompositeMessage(StringTable4.strings[1002])).register();
      // The char literals set the lengths: 4096 slots for block ids and 32000 for item ids, so a
      // larger id throws ArrayIndexOutOfBoundsException when a table is filled.
      entriesById = new RegistryEntry3['\u1000'];
      entryTable = new RegistryEntry3['\u7d00'];
      entryTableAlt = new RegistryEntry3['\u7d00'];
      entryTableSpecial = new RegistryEntry3['\u7d00'];
      // These are aliases, not copies: writing through craftStats or entryTable changes the same
      // array.
      craftStats = entryTable;
      useStats = entryTableAlt;
   }

   public static RegistryEntry3 lookupByName(String name) {
      // HashMap.get returns null for an unknown name; the cast is needed because the map is raw.
      return (RegistryEntry3)entriesByName.get(name);
   }

   /**
    * Makes two block ids resolve to one entry. It leaves dstId alone except when dstId is empty
    * and srcId is not, in which case srcId's entry is copied into it.
    */
   private static void relocateEntry(RegistryEntry3[] entries, Block fromBlock, Block toBlock) {
      int srcId = Block.getIdFromBlock(fromBlock);
      int dstId = Block.getIdFromBlock(toBlock);
      // The first branch covers a missing source or an occupied target. The source's entry, or
      // null when the source is empty, is removed from the three lists. ArrayList.remove drops
      // only its first match.
      if (entries[srcId] == null || entries[dstId] != null) {
         sharedEntries.remove(entries[srcId]);
         sharedEntriesAlt.remove(entries[srcId]);
         indexedEntries.remove(entries[srcId]);
         // For example, with E at srcId and F at dstId, E leaves the lists and both slots then
         // hold F. If both slots are null, both stay null.
         entries[srcId] = entries[dstId];
      } else {
         // Source filled and target empty: both slots now hold the same entry, and the lists are
         // left unchanged.
         entries[dstId] = entries[srcId];
      }
   }

   private static void collectReferencedEntries() {
      // A set, so an item made by several recipes or replacements still gets one entry.
      HashSet<Item> usedItems = new HashSet<>();

      for (DrawTarget i : RecipeRegistry2.getInstance().recipes) {
         // getStack() may return null, and such recipes contribute nothing.
         if (i.getStack() != null) {
            ItemStack reg = i.getStack();
            usedItems.add(reg.item);
         }
      }

      for (ItemStack i : PathCostTable.getInstance().replacements.values()) {
         usedItems.add(i.item);
      }

      for (Item i : usedItems) {
         // HashSet accepts null, so a null item from either source is skipped here.
         if (i != null) {
            int id = Item.getId(i);
            // The key is a prefix followed by the decimal id, for example id 260 gives
            // strings[968] followed by "260". A later entry for the same id overwrites the slot.
            entryTable[id] = new RegistryEntryBuilder(StringTable4.strings[968] + id, new CompositeMessage(StringTable4.strings[969], new ItemStack(i).toNbtSnapshot()), i).register();
         }
      }

      // Runs after the table is filled, so relocation sees every entry this pass made.
      relocateAll(entryTable);
   }

   private static void populateTables() {
      for (Item item : Item.allItems) {
         if (item != null) {
            int id = Item.getId(item);
            // One entry for each non-null item in Item.allItems, whatever it is.
            entryTableAlt[id] = new RegistryEntryBuilder(StringTable4.strings[972] + id, new CompositeMessage(StringTable4.strings[973], new ItemStack(item).toNbtSnapshot()), item).register();
            if (!(item instanceof NavigatorWrapper)) {
               nonAbstractEntries.add(entryTableAlt[id]);
            }
         }
      }

      // Relocation runs on this table separately; the block-table pass does not carry over.
      relocateAll(entryTableAlt);
   }

   public static void buildAll() {
      // The cast is needed because blockRegistry is iterated as a raw Iterable.
      for (Block block : (Iterable<Block>) Block.blockRegistry) {
         if (Item.getItemFromBlock(block) != null) {
            int id = Block.getIdFromBlock(block);
            // Only blocks that have an item form and the renderable flag get an entry. The others
            // leave their slot null, which relocateEntry then treats as empty.
            if (block.renderable) {
               entriesById[id] = new RegistryEntryBuilder(
                     StringTable4.strings[970] + id, new CompositeMessage(StringTable4.strings[971], new ItemStack(block).toNbtSnapshot()), Item.getItemFromBlock(block)
                  )
                  .register();
               sharedEntriesAlt.add(entriesById[id]);
            }
         }
      }

      // The block table is relocated before the item passes run. SoundEvents.noOp and
      // ClassRegistry.bootstrap come last, after all four tables are filled.
      relocateAll(entriesById);
      populateTables();
      populateSpecialEntries();
      collectReferencedEntries();
      SoundEvents.noOp();
      ClassRegistry.bootstrap();
   }

   /**
    * The calls run in order, so a slot filled by an earlier call counts as occupied in a later
    * one. The last two both target dstBlock13, so the second of them sees whatever the first left
    * there.
    */
   private static void relocateAll(RegistryEntry3[] entries) {
      relocateEntry(entries, ResourceTable.srcBlock1, ResourceTable.dstBlock1);
      relocateEntry(entries, ResourceTable.srcBlock2, ResourceTable.dstBlock2);
      relocateEntry(entries, ResourceTable.srcBlock3, ResourceTable.dstBlock3);
      relocateEntry(entries, ResourceTable.srcBlock4, ResourceTable.dstBlock4);
      relocateEntry(entries, ResourceTable.srcBlock5, ResourceTable.dstBlock5);
      relocateEntry(entries, ResourceTable.srcBlock6, ResourceTable.dstBlock6);
      relocateEntry(entries, ResourceTable.srcBlock7, ResourceTable.dstBlock7);
      relocateEntry(entries, ResourceTable.srcBlock8, ResourceTable.dstBlock8);
      relocateEntry(entries, ResourceTable.srcBlock9, ResourceTable.dstBlock9);
      relocateEntry(entries, ResourceTable.srcBlock10, ResourceTable.dstBlock10);
      relocateEntry(entries, ResourceTable.srcBlock11, ResourceTable.dstBlock11);
      relocateEntry(entries, ResourceTable.srcBlock12, ResourceTable.dstBlock12);
      relocateEntry(entries, ResourceTable.srcBlock13, ResourceTable.dstBlock13);
      relocateEntry(entries, ResourceTable.srcBlock14, ResourceTable.dstBlock13);
   }

   public static RegistryEntry3 createEntryFor(BlockPosition2 pos) {
      // pos.z is used as the ClassRegistry id. An id with no name gives null and registers
      // nothing.
      String name = ClassRegistry.getNameById(pos.z);
      // Each non-null call builds and registers a new entry, even if an earlier call used the same
      // name.
      return name == null
         ? null
         : new RegistryEntry3(
               StringTable4.strings[978] + name, new CompositeMessage(StringTable4.strings[979], new CompositeMessage(StringTable6.strings[223] + name + StringTable6.strings[224]))
            )
            .register();
   }

   /**
    * Same as createEntryFor except for the key prefix and outer message, strings[976] and
    * strings[977] in place of strings[978] and strings[979].
    */
   public static RegistryEntry3 createAltEntryFor(BlockPosition2 pos) {
      String name = ClassRegistry.getNameById(pos.z);
      return name == null
         ? null
         : new RegistryEntry3(
               StringTable4.strings[976] + name, new CompositeMessage(StringTable4.strings[977], new CompositeMessage(StringTable6.strings[223] + name + StringTable6.strings[224]))
            )
            .register();
   }

   private static void populateSpecialEntries() {
      for (Item item : Item.allItems) {
         if (item != null) {
            int id = Item.getId(item);
            // Only items whose isFalling() is true get an entry; every other slot in
            // entryTableSpecial stays null.
            if (item.isFalling()) {
               entryTableSpecial[id] = new RegistryEntryBuilder(StringTable4.strings[974] + id, new CompositeMessage(StringTable4.strings[975], new ItemStack(item).toNbtSnapshot()), item)
                  .register();
            }
         }
      }

      // Relocation on this table can copy an entry into a slot whose item is not falling.
      relocateAll(entryTableSpecial);
   }
}
