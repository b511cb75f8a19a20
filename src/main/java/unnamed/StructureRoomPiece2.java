/*
 * Builds a small stone room with an opening at its far end, the doorway style chosen at
 * construction at its near end, a short stone-brick wall and a filler pattern inside, and one loot
 * chest. The room is refused, returning false, when its box holds liquid. The trapped flag records
 * that the chest has been placed, and it is saved and restored under one NBT key. createPiece and
 * its wrapper tryCreate return null for a box that fails isHighLevel or overlaps an existing
 * piece.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece2 extends ComposedPiece {
   private boolean trapped;
   private static LootEntry[] chestLoot;

   @Override
   public final void writeNbt(CompoundTag tag) {
      super.writeNbt(tag);
      tag.putBoolean(StringTable4.strings[900], this.trapped);
   }

   @Override
   public final boolean addComponentParts(World world, Random random, BoundingBox box) {
      // This check comes before any block is placed, so a refused room changes nothing in the
      // world.
      if(this.hasLiquidInBox(world, box)) {
         return false;
      } else {
         this.fillBoxRandomly(world, box, 0, 0, 0, 4, 4, 6, true, random, StructureGenerator.getInstance());
         this.addBlocks(world, box, this.orientation, 1, 1, 0);
         // The far wall at z 6 always gets an opening, while the near wall at z 0 uses the
         // orientation drawn in the constructor.
         this.addBlocks(world, box, DoorType.OPENING, 1, 1, 6);
         Block wallBlock = Blocks.stonebrick;
         this.fillBoxWithBlocks(world, box, 3, 1, 2, 3, 1, 4, wallBlock, wallBlock, false);
         this.placeBlock(world, Blocks.filler, 5, 3, 1, 1, box);
         this.placeBlock(world, Blocks.filler, 5, 3, 1, 5, box);
         this.placeBlock(world, Blocks.filler, 5, 3, 2, 2, box);
         this.placeBlock(world, Blocks.filler, 5, 3, 2, 4, box);

         for(int z = 2; z <= 4; ++z) {
            // Fills x 2, y 1 for z 2 through 4, beside the stone-brick row at x 3.
            this.placeBlock(world, Blocks.filler, 5, 2, 1, z, box);
         }

         // the chest is placed only once, when its position lies inside the box
         if(!this.trapped) {
            int chestY = this.randomInt(2);
            if(box.contains(this.transformX(3, 3), chestY, this.transformZ(3, 3))) {
               // A pass whose box misses the chest leaves the flag false, so a later pass over
               // another box can still place the chest.
               this.trapped = true;
               LootEntry[] baseLoot = chestLoot;
               LootEntry[] extraLoot = new LootEntry[1];
               extraLoot[0] = EnchantedItem.randomEnchantedItem(random, 1, 1, 1);
               // The chest draws from the 18 fixed entries plus one fresh enchanted-item entry. It
               // also gets 2 + random.nextInt(2), which is 2 or 3, as its last argument.
               this.createChest(world, box, random, 3, 2, 3, LootEntry.concat(baseLoot, extraLoot), 2 + random.nextInt(2));
            }
         }

         return true;
      }
   }

   public StructureRoomPiece2(int componentType, Random random, BoundingBox box, int height) {
      super(componentType);
      this.height = height;
      // Drawn once from the creating generator, then used by addComponentParts for the near wall.
      this.orientation = this.randomOrientation(random);
      this.boundingBox = box;
   }

   public StructureRoomPiece2() {
      super();
   }

   public static StructureRoomPiece2 createPiece(List pieces, Random random, int x, int y, int z, int height, int componentType) {
      BoundingBox box;
      return !StructurePiece.isHighLevel(box = BoundingBox.createOffset(x, y, z, -1, -1, 0, 5, 5, 7, height)) || PieceRegistry.findIntersecting(pieces, box) != null?null:new StructureRoomPiece2(componentType, random, box, height);
   }

   public static StructureRoomPiece2 tryCreate(List pieces, Random random, int x, int y, int z, int height, int componentType) {
      return createPiece(pieces, random, x, y, z, height, componentType);
   }

   @Override
   public final void readNbt(CompoundTag tag) {
      super.readNbt(tag);
      this.trapped = tag.getBoolean(StringTable4.strings[900]);
   }

   @Override
   public final void createChildren(PieceRegistry start, List pieces, Random random) {
      // The cast throws ClassCastException unless start is a StartEntry.
      this.createSecondChild((StartEntry)start, pieces, random, 1, 1);
   }

   static {
      chestLoot = new LootEntry[]{
         new LootEntry(GameItems.lootItem01, 0, 1, 1, 10),
         new LootEntry(GameItems.lootItem02, 0, 1, 3, 3),
         new LootEntry(GameItems.lootItem03, 0, 1, 5, 10),
         new LootEntry(GameItems.lootItem04, 0, 1, 3, 5),
         new LootEntry(GameItems.lootItem05, 0, 4, 9, 5),
         new LootEntry(GameItems.lootItem06, 0, 1, 3, 15),
         new LootEntry(GameItems.lootItem07, 0, 1, 3, 15),
         new LootEntry(GameItems.lootItem08, 0, 1, 1, 5),
         new LootEntry(GameItems.lootItem09, 0, 1, 1, 5),
         new LootEntry(GameItems.lootItem10, 0, 1, 1, 5),
         new LootEntry(GameItems.lootItem11, 0, 1, 1, 5),
         new LootEntry(GameItems.lootItem12, 0, 1, 1, 5),
         new LootEntry(GameItems.lootItem13, 0, 1, 1, 5),
         new LootEntry(GameItems.lootItem14, 0, 1, 1, 1),
         new LootEntry(GameItems.lootItem15, 0, 1, 1, 1),
         new LootEntry(GameItems.lootItem16, 0, 1, 1, 1),
         new LootEntry(GameItems.lootItem17, 0, 1, 1, 1),
         new LootEntry(GameItems.lootItem18, 0, 1, 1, 1)};
   }
}
