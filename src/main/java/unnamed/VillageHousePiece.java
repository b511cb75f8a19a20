/*
 * Builds a 13 by 9 crop plot as a structure piece. createPiece sizes the box and drops it on
 * overlap or a failed isHighLevel check, the constructor draws four crop blocks, and writeNbt and
 * readNbt carry them as block ids. addComponentParts settles the height once, then fills the
 * volume, lays farmland, borders and water, plants crops and adds dirt beneath.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageHousePiece extends StructurePiece {

    private Block blockSetB;
    private Block wallBlock;
    private Block roofBlock;
    private Block floorBlock;
    private VertexCursor doorway;

    /**
     * Draws 0..4, so carrots and potatoes each come up one time in five and wheat three times in five.
     */
    private static Block pickRandomBlock(Random random) {
        switch (random.nextInt(5)) {
            case 0:
                return Blocks.carrots;
            case 1:
                return Blocks.potatoes;
            default:
                return Blocks.wheat;
        }
    }

    public VillageHousePiece(StartPiece parent, int type, Random random, BoundingBox bounds,
                             int color) {
        super(parent, type);
        height = color;
        boundingBox = bounds;
        // The four draws run in a fixed order, so for a given Random state, reordering these lines
        // changes which strip gets which crop.
        wallBlock = pickRandomBlock(random);
        roofBlock = pickRandomBlock(random);
        blockSetB = pickRandomBlock(random);
        floorBlock = pickRandomBlock(random);
    }

    @Override
    public final boolean addComponentParts(World world, Random random, BoundingBox bounds) {
        // Placement is computed only while savedStage is negative; once stored, later calls reuse
        // it and do not shift the box again.
        if (savedStage < 0) {
            savedStage = averageLightLevel(world, bounds);
            if (savedStage < 0) {
                // A negative result ends the call with nothing built, and savedStage stays
                // negative, so the next call tries again.
                return true;
            }
            // Puts the box top 3 above savedStage: with savedStage 64 and maxY 70 the shift is 64
            // - 70 + 4 - 1 = -3, giving maxY 67.
            boundingBox.offset(0, savedStage - boundingBox.maxY + 4 - 1, 0);
        }
        fillBox(world, bounds, 0, 1, 0, 12, 4, 8, Blocks.mainBlock, Blocks.mainBlock, false);
        // Farmland strips at x 1-2, 4-5, 7-8 and 10-11 leave gaps at x 0, 6 and 12 for borders and
        // at x 3 and 9 for water, so each strip touches one water column.
        fillBox(world, bounds, 1, 0, 1, 2, 0, 7, Blocks.farmland, Blocks.farmland, false);
        fillBox(world, bounds, 4, 0, 1, 5, 0, 7, Blocks.farmland, Blocks.farmland, false);
        fillBox(world, bounds, 7, 0, 1, 8, 0, 7, Blocks.farmland, Blocks.farmland, false);
        fillBox(world, bounds, 10, 0, 1, 11, 0, 7, Blocks.farmland, Blocks.farmland, false);
        fillBox(world, bounds, 0, 0, 0, 0, 0, 8, Blocks.cornerBlock, Blocks.cornerBlock, false);
        fillBox(world, bounds, 6, 0, 0, 6, 0, 8, Blocks.cornerBlock, Blocks.cornerBlock, false);
        fillBox(world, bounds, 12, 0, 0, 12, 0, 8, Blocks.cornerBlock, Blocks.cornerBlock, false);
        fillBox(world, bounds, 1, 0, 0, 11, 0, 0, Blocks.cornerBlock, Blocks.cornerBlock, false);
        fillBox(world, bounds, 1, 0, 8, 11, 0, 8, Blocks.cornerBlock, Blocks.cornerBlock, false);
        fillBox(world, bounds, 3, 0, 1, 3, 0, 7, Blocks.waterBlock, Blocks.waterBlock, false);
        fillBox(world, bounds, 9, 0, 1, 9, 0, 7, Blocks.waterBlock, Blocks.waterBlock, false);
        // Rows z = 1..7 lie between the cornerBlock borders at z = 0 and z = 8. Each column pair
        // matches a farmland strip and gets its own block and random value per cell.
        int i = 1;
        do {
            if (i > 7) break;
            // Each cell takes a fresh draw, advancing the Random eight times per row in this
            // order.
            placeBlock(world, wallBlock, MathHelper.randomIntRange(random, 2, 7), 1, 1, i,
                    bounds);
            placeBlock(world, wallBlock, MathHelper.randomIntRange(random, 2, 7), 2, 1, i,
                    bounds);
            placeBlock(world, roofBlock, MathHelper.randomIntRange(random, 2, 7), 4, 1, i,
                    bounds);
            placeBlock(world, roofBlock, MathHelper.randomIntRange(random, 2, 7), 5, 1, i,
                    bounds);
            placeBlock(world, blockSetB, MathHelper.randomIntRange(random, 2, 7), 7, 1, i,
                    bounds);
            placeBlock(world, blockSetB, MathHelper.randomIntRange(random, 2, 7), 8, 1, i,
                    bounds);
            placeBlock(world, floorBlock, MathHelper.randomIntRange(random, 2, 7), 10, 1, i,
                    bounds);
            placeBlock(world, floorBlock, MathHelper.randomIntRange(random, 2, 7), 11, 1, i,
                    bounds);
            i++;
        } while (true);

        // Runs over every x from 0 to 12 and z from 0 to 8, clearing y 4 and placing dirt at y -1
        // under each column.
        for (int z = 0; z < 9; z++) {
            for (int v = 0; v < 13; v++) {
                clearBlock(world, v, 4, z, bounds);
                placeFoundation(world, Blocks.dirt, 0, v, -1, z, bounds);
            }
        }

        return true;
    }

    public static VillageHousePiece createPiece(StartPiece parent, List pieces, Random random, int x, int y, int z, int color, int type) {
        BoundingBox bounds = BoundingBox.createOffset(x, y, z, 0, 0, 0, 13, 4, 9, color);
        // Returns null when isHighLevel rejects the box or findIntersecting finds a listed piece
        // occupying its space.
        if (!isHighLevel(bounds) || PieceRegistry.findIntersecting(pieces, bounds) != null) {
            return null;
        }
        return new VillageHousePiece(parent, type, random, bounds, color);
    }

    @Override
    public final void writeNbt(CompoundTag tag) {
        super.writeNbt(tag);
        // Each crop block is saved as an integer id under its own key, and readNbt must read the
        // same key back into the same field.
        tag.putInt(StringTable6.strings[246], Block.getIdFromBlock(wallBlock));
        tag.putInt(StringTable6.strings[247], Block.getIdFromBlock(roofBlock));
        tag.putInt(StringTable6.strings[248], Block.getIdFromBlock(blockSetB));
        tag.putInt(LangStrings.strings[132], Block.getIdFromBlock(floorBlock));
    }

    @Override
    public final void readNbt(CompoundTag tag) {
        super.readNbt(tag);
        wallBlock = Block.getBlockById(tag.getInt(StringTable6.strings[246]));
        roofBlock = Block.getBlockById(tag.getInt(StringTable6.strings[247]));
        blockSetB = Block.getBlockById(tag.getInt(StringTable6.strings[248]));
        floorBlock = Block.getBlockById(tag.getInt(LangStrings.strings[132]));
    }

    /**
     * Leaves the four crop fields null until readNbt sets them.
     */
    public VillageHousePiece() {
    }

}
