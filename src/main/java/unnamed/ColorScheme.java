/*
 * Defines a 10 by 6 by 7 building piece with timber walls, a cobblestone corner holding lava
 * behind iron bars, two furnaces and a one-time loot chest. createPiece checks a candidate box
 * against the existing pieces before building it. addComponentParts first drops the box to the
 * level stored in savedStage, then fills and places blocks in piece-local coordinates. The spawned
 * flag is saved and read back through NBT so that repeated generation passes add the chest only
 * once.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ColorScheme extends StructurePiece {

    @Override
    public final void writeNbt(CompoundTag compoundTag) {
        super.writeNbt(compoundTag);
        // Uses the same table key as readNbt, so the flag survives a save and load.
        compoundTag.setBoolean(StringTable4.strings[900], this.spawned);
    }

    @Override
    public final void readNbt(CompoundTag compoundTag) {
        super.readNbt(compoundTag);
        this.spawned = compoundTag.getBoolean(StringTable4.strings[900]);
    }

    @Override
    public final int getVillagerType(final int n) {
        // Gives 3 for every n.
        return 3;
    }

    public ColorScheme(final StructurePiece structurePiece, final int depth, final Random rng, final BoundingBox builder, final int orientation) {
        super(structurePiece, depth);
        // The orientation argument is stored in the depth field, while the depth argument goes to
        // the super constructor.
        this.depth = orientation;
        this.boundingBox = builder;
    }

    public ColorScheme() {
    }

    /**
     * Returns null to reject a spot, so callers must check the result before adding it to list.
     */
    public static ColorScheme createPiece(final StructurePiece structurePiece, final List list, final Random rng, final int x, final int y, final int z, final int depth, final int depth2) {
        final BoundingBox offset;
        // Rejects the box if StructurePiece.isHighLevel returns false or if findIntersecting
        // returns any piece from list; otherwise the box is 10 wide, 6 high and 7 deep.
        if (!StructurePiece.isHighLevel(offset = BoundingBox.createOffset(x, y, z, 0, 0, 0, 10, 6, 7, depth)) || PieceRegistry.findIntersecting(list, offset) != null) {
            return null;
        }
        return new ColorScheme(structurePiece, depth2, rng, offset, depth);
    }

    private Sensor2 sensor;
    /**
     * Becomes true once the chest is placed, so no later pass generates a second one.
     */
    private boolean spawned;
    /**
     * Loot table handed to generateChest.
     */
    private static LootEntry[] PIECE_TEMPLATES;
    private ResultCallable result;
    private ComponentSettings settings;
    private StringTag2 stringTag;
    private SuffixedNameType chestLoot;

    @Override
    public final boolean addComponentParts(final World world, final Random random, final BoundingBox boundingBox) {
        // Move the piece to the ground level on first generation
        if (this.savedStage < 0) {
            // A negative result keeps savedStage negative, so the method returns early and the
            // next call tries again.
            this.savedStage = averageLightLevel(world, boundingBox);
            if (this.savedStage < 0) {
                return true;
            }
            // Shifts the box vertically by savedStage - maxY + 5; for example, with savedStage 64
            // and maxY 70 the shift is -1, so maxY becomes 69, which is savedStage + 5.
            this.boundingBox.offset(0, this.savedStage - this.boundingBox.maxY + 6 - 1, 0);
        }

        final Block air = Blocks.air;
        // Clears the interior first so that the walls and fixtures placed later land in empty
        // space.
        fillBox(world, boundingBox, 0, 1, 0, 9, 4, 6, air, air, false);
        final Block cobblestone = Blocks.cobblestone;
        fillBox(world, boundingBox, 0, 0, 0, 9, 0, 6, cobblestone, cobblestone, false);
        final Block cobblestone2 = Blocks.cobblestone;
        fillBox(world, boundingBox, 0, 4, 0, 9, 4, 6, cobblestone2, cobblestone2, false);
        final ConnectedBlock stoneSlab = Blocks.stoneSlab;
        fillBox(world, boundingBox, 0, 5, 0, 9, 5, 6, stoneSlab, stoneSlab, false);
        final Block air2 = Blocks.air;
        // Removes the slabs inside a one-block border, leaving slabs only around the roof edge.
        fillBox(world, boundingBox, 1, 5, 1, 8, 5, 5, air2, air2, false);
        final Block planks = Blocks.planks;
        fillBox(world, boundingBox, 1, 1, 0, 2, 3, 0, planks, planks, false);
        final Block log = Blocks.log;
        fillBox(world, boundingBox, 0, 1, 0, 0, 4, 0, log, log, false);
        final Block log2 = Blocks.log;
        fillBox(world, boundingBox, 3, 1, 0, 3, 4, 0, log2, log2, false);
        final Block log3 = Blocks.log;
        fillBox(world, boundingBox, 0, 1, 6, 0, 4, 6, log3, log3, false);
        placeBlock(world, Blocks.planks, 0, 3, 3, 1, boundingBox);
        final Block planks2 = Blocks.planks;
        fillBox(world, boundingBox, 3, 1, 2, 3, 3, 2, planks2, planks2, false);
        final Block planks3 = Blocks.planks;
        fillBox(world, boundingBox, 4, 1, 3, 5, 3, 3, planks3, planks3, false);
        final Block planks4 = Blocks.planks;
        fillBox(world, boundingBox, 0, 1, 1, 0, 3, 5, planks4, planks4, false);
        final Block planks5 = Blocks.planks;
        fillBox(world, boundingBox, 1, 1, 6, 5, 3, 6, planks5, planks5, false);
        final Block fence = Blocks.fence;
        fillBox(world, boundingBox, 5, 1, 0, 5, 3, 0, fence, fence, false);
        final Block fence2 = Blocks.fence;
        fillBox(world, boundingBox, 9, 1, 0, 9, 3, 0, fence2, fence2, false);
        final Block cobblestone3 = Blocks.cobblestone;
        // This solid block is carved by the later steps; the lava overwrites its bottom layer and
        // the air fill opens the space above the lava.
        fillBox(world, boundingBox, 6, 1, 4, 9, 4, 6, cobblestone3, cobblestone3, false);
        placeBlock(world, Blocks.flowingLava, 0, 7, 1, 5, boundingBox);
        placeBlock(world, Blocks.flowingLava, 0, 8, 1, 5, boundingBox);
        placeBlock(world, Blocks.ironBars, 0, 9, 2, 5, boundingBox);
        placeBlock(world, Blocks.ironBars, 0, 9, 2, 4, boundingBox);
        final Block air3 = Blocks.air;
        // Must come after the cobblestone fill, or that fill would close the opening above the
        // lava.
        fillBox(world, boundingBox, 7, 2, 4, 8, 2, 5, air3, air3, false);
        placeBlock(world, Blocks.cobblestone, 0, 6, 1, 3, boundingBox);
        placeBlock(world, Blocks.furnace, 0, 6, 2, 3, boundingBox);
        placeBlock(world, Blocks.furnace, 0, 6, 3, 3, boundingBox);
        placeBlock(world, Blocks.doubleStoneSlab, 0, 8, 1, 1, boundingBox);
        placeBlock(world, Blocks.glassPane, 0, 0, 2, 2, boundingBox);
        placeBlock(world, Blocks.glassPane, 0, 0, 2, 4, boundingBox);
        placeBlock(world, Blocks.glassPane, 0, 2, 2, 6, boundingBox);
        placeBlock(world, Blocks.glassPane, 0, 4, 2, 6, boundingBox);
        placeBlock(world, Blocks.fence, 0, 2, 1, 4, boundingBox);
        placeBlock(world, Blocks.woodenPressurePlate, 0, 2, 2, 4, boundingBox);
        placeBlock(world, Blocks.planks, 0, 1, 1, 5, boundingBox);
        placeAtCoords(world, Blocks.oakStairs, metaOf(Blocks.oakStairs, 3), 2, 1, 5, boundingBox);
        placeAtCoords(world, Blocks.oakStairs, metaOf(Blocks.oakStairs, 1), 1, 1, 4, boundingBox);
        if (!this.spawned) {
            final int y = yIndex(1);
            // The chest is placed only when its world position lies inside the box passed in, so a
            // pass that covers a different area leaves spawned false for a later pass.
            if (boundingBox.contains(xIndex(5, 5), y, zIndex(5, 5))) {
                this.spawned = true;
                // The item count is 3 plus 0 to 5, giving 3 to 8 rolls.
                generateChest(world, boundingBox, random, 5, 1, 5, ColorScheme.PIECE_TEMPLATES, 3 + random.nextInt(6));
            }
        }
        // Steps in front of the entrance where the ground is one block lower
        for (int x = 6; x <= 8; ++x) {
            // z = -1 is just outside the front wall; stairs go only where that cell is air and the
            // cell below it is solid.
            if (getBlockAt(world, x, 0, -1, boundingBox).material == Material3.air && getBlockAt(world, x, -1, -1, boundingBox).material != Material3.air) {
                placeAtCoords(world, Blocks.stoneStairs, metaOf(Blocks.stoneStairs, 3), x, 0, -1, boundingBox);
            }
        }
        // Clear the space above and fill the foundation below the piece
        for (int z = 0; z < 7; ++z) {
            // The loop bounds 10 and 7 match the piece's x and z size.
            for (int x = 0; x < 10; ++x) {
                clear(world, x, 6, z, boundingBox);
                replaceAir(world, Blocks.cobblestone, 0, x, -1, z, boundingBox);
            }
        }
        generateLowerFloor(world, boundingBox, 7, 1, 1, 1);
        return true;
    }

    static {
        // Every entry starts with an item followed by four numbers; obsidian and sapling are
        // created from blocks through Item.fromBlock.
        ColorScheme.PIECE_TEMPLATES = new LootEntry[] { new LootEntry(GameItems.diamond, 0, 1, 3, 3), new LootEntry(GameItems.ironIngot, 0, 1, 5, 10), new LootEntry(GameItems.goldIngot, 0, 1, 3, 5), new LootEntry(GameItems.bread, 0, 1, 3, 15), new LootEntry(GameItems.apple, 0, 1, 3, 15), new LootEntry(GameItems.ironPickaxe, 0, 1, 1, 5), new LootEntry(GameItems.ironSword, 0, 1, 1, 5), new LootEntry(GameItems.ironChestplate, 0, 1, 1, 5), new LootEntry(GameItems.ironHelmet, 0, 1, 1, 5), new LootEntry(GameItems.ironLeggings, 0, 1, 1, 5), new LootEntry(GameItems.ironBoots, 0, 1, 1, 5), new LootEntry(Item.fromBlock(Blocks.obsidian), 0, 3, 7, 5), new LootEntry(Item.fromBlock(Blocks.sapling), 0, 3, 7, 5), new LootEntry(GameItems.saddle, 0, 1, 1, 3), new LootEntry(GameItems.ironHorseArmor, 0, 1, 1, 1), new LootEntry(GameItems.goldenHorseArmor, 0, 1, 1, 1), new LootEntry(GameItems.diamondHorseArmor, 0, 1, 1, 1) };
    }
}
