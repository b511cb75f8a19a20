/*
 * Builds a walled room around a sign at the given point, with up to two loot chests against its
 * walls. generate first reads a box one cell wider than the room and rejects the site, writing
 * nothing, unless the floor and roof layers are all solid and one to five qualifying cells lie on
 * its edge ring. It then walls or empties every cell below the roof, places chests at random
 * interior spots touching exactly one solid neighbour, and finally sets the sign text chosen by
 * randomSignText. The static loot table is shared by every chest this class fills.
 */
package unnamed;

import java.util.Random;

public final class SignChestGenerator extends FeatureGenerator2
{
   /**
    * Shared loot table built once in the static block; each chest uses it plus one freshly rolled
    * enchanted entry, joined by LootEntry.concat.
    */
   private static LootEntry[] spawnEntries;
   private SignTextHolder signText;
   
   static {
       SignChestGenerator.spawnEntries = new LootEntry[] { new LootEntry(GameItems.item1, 0, 1, 1, 10), new LootEntry(GameItems.item2, 0, 1, 4, 10), new LootEntry(GameItems.item3, 0, 1, 1, 10), new LootEntry(GameItems.item4, 0, 1, 4, 10), new LootEntry(GameItems.item5, 0, 1, 4, 10), new LootEntry(GameItems.item6, 0, 1, 4, 10), new LootEntry(GameItems.item7, 0, 1, 1, 10), new LootEntry(GameItems.item8, 0, 1, 1, 1), new LootEntry(GameItems.item9, 0, 1, 4, 10), new LootEntry(GameItems.item10, 0, 1, 1, 10), new LootEntry(GameItems.item11, 0, 1, 1, 10), new LootEntry(GameItems.item12, 0, 1, 1, 10), new LootEntry(GameItems.item13, 0, 1, 1, 2), new LootEntry(GameItems.item14, 0, 1, 1, 5), new LootEntry(GameItems.item15, 0, 1, 1, 1) };
   }
   
   /**
    * Picks text from random.nextInt(4). Results 1 and 2 both return pool entry 152, so that text
    * comes out half the time, while entries 151 and 153 each come out a quarter of the time.
    */
   private static String randomSignText(final Random random) {
      final int nextInt;
      if ((nextInt = random.nextInt(4)) == 0) {
         return ConstantStrings.stringPool[151];
      }
      if (nextInt == 1) {
         return ConstantStrings.stringPool[152];
      }
      if (nextInt == 2) {
         return ConstantStrings.stringPool[152];
      }
      if (nextInt == 3) {
         return ConstantStrings.stringPool[153];
      }
      return LiteralStrings.strings[139];
   }
   
   @Override
   public final boolean generate(final World world, final Random random, final int x, final int y, final int z) {
      // Radii are 2 or 3, and the box reaches one cell past each radius. With radius 2 it spans
      // x-3..x+3: x-3 and x+3 are wall, x-2..x+2 is interior. Vertically it runs from floor y-1 to
      // roof y+4.
      final int radiusX = random.nextInt(2) + 2;
      final int radiusZ = random.nextInt(2) + 2;
      // number of edge columns at floor level that pass the world check at both heights
      int edgeCount = 0;
      for (int i = x - radiusX - 1; i <= x + radiusX + 1; ++i) {
         for (int j = y - 1; j <= y + 3 + 1; ++j) {
            for (int k = z - radiusZ - 1; k <= z + radiusZ + 1; ++k) {
               final Block block2;
               final Material3 material = (block2 = world.sampleTile(i, j, k)).material;
               // Any non-solid material on the floor or roof layer rejects the site. Nothing has
               // been written yet, so a rejected site is left untouched.
               if (j == y - 1 && !material.isSolid()) {
                  return false;
               }
               if (j == y + 3 + 1 && !material.isSolid()) {
                  return false;
               }
               if ((i == x - radiusX - 1 || i == x + radiusX + 1 || k == z - radiusZ - 1 || k == z + radiusZ + 1) && j == y && world.isSolid(i, j, k) && world.isSolid(i, j + 1, k)) {
                  ++edgeCount;
               }
            }
         }
      }
      // With radii 2 and 2, the edge ring at level y holds 24 cells, of which only 1 to 5 may
      // qualify.
      if (edgeCount <= 0 || edgeCount > 5) {
         return false;
      }
      for (int i = x - radiusX - 1; i <= x + radiusX + 1; ++i) {
         // Runs top-down from y+3 to y-1, so the roof layer y+4 is left as found. A shell cell
         // resting on non-solid material is cleared instead of walled.
         for (int j = y + 3; j >= y - 1; --j) {
            for (int k = z - radiusZ - 1; k <= z + radiusZ + 1; ++k) {
               if (i == x - radiusX - 1 || j == y - 1 || k == z - radiusZ - 1 || i == x + radiusX + 1 || j == y + 3 + 1 || k == z + radiusZ + 1) {
                  // The j >= 0 guard keeps the lookup at j-1 from going below zero.
                  if (j >= 0) {
                     final Block block;
                     if (!(block = world.sampleTile(i, j - 1, k)).material.isSolid()) {
                        world.clearBlock(i, j, k);
                        continue;
                     }
                  }
                  final Block block2;
                  if ((block2 = world.sampleTile(i, j, k)).material.isSolid()) {
                     // Floor cells get mossy cobblestone three times in four, and other shell cells
                     // always get interiorBlock, but only where the cell is already solid.
                     if (j == y - 1 && random.nextInt(4) != 0) {
                        world.setBlockStateFlags(i, j, k, Blocks.mossyCobblestone, 0, 2);
                     }
                     else {
                        world.setBlockStateFlags(i, j, k, Blocks.interiorBlock, 0, 2);
                     }
                  }
               }
               else {
                  // Every cell inside the shell is emptied, whatever it held before.
                  world.clearBlock(i, j, k);
               }
            }
         }
      }
      // Two chest attempts, each with up to three random spots. The break leaves only the inner
      // loop, so at most two chests are placed. The offset nextInt(2r+1)-r spans -r..r, which
      // keeps each spot inside the shell.
      for (int t = 0; t < 2; ++t) {
         for (int u = 0; u < 3; ++u) {
            final int px = x + random.nextInt((radiusX << 1) + 1) - radiusX;
            final int pz = z + random.nextInt((radiusZ << 1) + 1) - radiusZ;
            if (world.isSolid(px, y, pz)) {
               int solidNeighbours = 0;
               final Block block3;
               if ((block3 = world.sampleTile(px - 1, y, pz)).material.isSolid()) {
                  ++solidNeighbours;
               }
               final Block block4;
               if ((block4 = world.sampleTile(px + 1, y, pz)).material.isSolid()) {
                  ++solidNeighbours;
               }
               final Block block5;
               if ((block5 = world.sampleTile(px, y, pz - 1)).material.isSolid()) {
                  ++solidNeighbours;
               }
               final Block block6;
               if ((block6 = world.sampleTile(px, y, pz + 1)).material.isSolid()) {
                  ++solidNeighbours;
               }
               // Only a spot with exactly one of its four horizontal neighbours solid gets a
               // chest. A spot touching none, or two or more, fails this try.
               if (solidNeighbours == 1) {
                  world.setBlockStateFlags(px, y, pz, Blocks.chestBlock, 0, 2);
                  final LootEntry[] baseEntries = SignChestGenerator.spawnEntries;
                  final LootEntry[] extraEntries = new LootEntry[1];
                  final EnchantedItem extraItem = GameItems.item16;
                  // Adds one enchanted entry rolled per chest, so two chests can differ in that
                  // entry.
                  extraEntries[0] = EnchantedItem.randomEnchantedItem(random, 1, 1, 1);
                  final LootEntry[] concat = LootEntry.concat(baseEntries, extraEntries);
                  final ChestTileEntity chestTile;
                  // Loot is filled only when a tile is found at the spot, using the combined table
                  // and the count 8.
                  if ((chestTile = (ChestTileEntity) world.getTileSlice(px, y, pz)) != null) {
                     LootEntry.fillChest(random, concat, chestTile, 8);
                  }
                  break;
               }
            }
         }
      }
      // The sign is placed at the origin last, after the room is carved. Its tile's handler stores
      // the chosen text in entityType. If no tile exists, the coordinates go to standard error,
      // yet the method still returns true.
      world.setBlockStateFlags(x, y, z, Blocks.signBlock, 0, 2);
      final ForwardingContainer signTile;
      if ((signTile = (ForwardingContainer)world.getTileSlice(x, y, z)) != null) {
         final ForwardingContainer signTile2 = signTile;
         final MobSpawnerBase text = signTile.handler;
         final String text2 = randomSignText(random);
         final MobSpawnerBase signText = text;
         text.entityType = text2;
      }
      else {
         System.err.println(ConstantStrings.stringPool[150] + x + LiteralStrings.strings[310] + y + LiteralStrings.strings[310] + z + LiteralStrings.strings[56]);
      }
      return true;
   }
}
