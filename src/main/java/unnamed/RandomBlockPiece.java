/*
 * Builds a 7×4×9 field piece: createPiece checks placement, the constructor picks one random block
 * for each pair of strips, and addComponentParts lowers the box onto the ground and places the
 * blocks. The two chosen blocks are saved by writeNbt and restored by readNbt under the same keys,
 * so a reloaded piece rebuilds with the same choices.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RandomBlockPiece extends StructurePiece
{
    private Block wallBlock;
    private Block floorBlock;

    public RandomBlockPiece(StartPiece start, int type, Random random, BoundingBox box, int facing)
    {
        super(start, type);
        height = facing;
        boundingBox = box;
        floorBlock = randomBlock(random);
        wallBlock = randomBlock(random);
    }

    @Override
    public final void writeNbt(CompoundTag tag)
    {
        super.writeNbt(tag);
        tag.putString(StringTable7.strings[246], Block.blockRegistry.nameOf(floorBlock));
        tag.putString(StringTable7.strings[247], Block.blockRegistry.nameOf(wallBlock));
    }

    /**
     * Returns null, so nothing is added, when the offset box fails isHighLevel or overlaps any
     * piece already in the list.
     */
    public static RandomBlockPiece createPiece(StartPiece start, List pieces, Random random, int x, int y, int z, int facing, int type)
    {
        BoundingBox box;
        return StructurePiece.isHighLevel(box = BoundingBox.createOffset(x, y, z, 0, 0, 0, 7, 4, 9, facing)) && PieceRegistry.findIntersecting(pieces, box) == null ? new RandomBlockPiece(start, type, random, box, facing) : null;
    }

    /**
     * nextInt(5) gives 0 to 4, so COMMON_CROP comes back for 2, 3 and 4, which is three times in
     * five.
     */
    private static Block randomBlock(Random random)
    {
        switch (random.nextInt(5))
        {
            case 0:
                return Blocks.FIRST_CROP;
            case 1:
                return Blocks.SECOND_CROP;
            default:
                return Blocks.COMMON_CROP;
        }
    }

    /**
     * Leaves both block fields null until readNbt fills them.
     */
    public RandomBlockPiece()
    {
    }

    @Override
    public final boolean addComponentParts(World world, Random random, BoundingBox box)
    {
        if (savedStage < 0)
        {
            savedStage = findGroundLevel(world, box);
            // A negative result leaves savedStage negative, so a later call tries again. Returning
            // true places nothing this time.
            if (savedStage < 0)
            {
                return true;
            }
            // move the piece so that it sits on the detected ground level
            boundingBox.offset(0, savedStage - boundingBox.maxY + 4 - 1, 0);
        }
        Block block = Blocks.AIR;
        // Clears everything above the floor (local y 1 to 4) over the whole footprint before the
        // floor layer is laid.
        this.fillBox(world, box, 0, 1, 0, 6, 4, 8, block, block, false);
        Block fill = Blocks.FARMLAND;
        this.fillBox(world, box, 1, 0, 1, 2, 0, 7, fill, fill, false);
        fill = Blocks.FARMLAND;
        this.fillBox(world, box, 4, 0, 1, 5, 0, 7, fill, fill, false);
        fill = Blocks.FRAME;
        this.fillBox(world, box, 0, 0, 0, 0, 0, 8, fill, fill, false);
        fill = Blocks.FRAME;
        this.fillBox(world, box, 6, 0, 0, 6, 0, 8, fill, fill, false);
        fill = Blocks.FRAME;
        this.fillBox(world, box, 1, 0, 0, 5, 0, 0, fill, fill, false);
        fill = Blocks.FRAME;
        this.fillBox(world, box, 1, 0, 8, 5, 0, 8, fill, fill, false);
        fill = Blocks.CHANNEL;
        // The channel sits at x=3, between the farmland pair at x 1–2 and the pair at x 4–5.
        this.fillBox(world, box, 3, 0, 1, 3, 0, 7, fill, fill, false);
        int z;
        for (z = 1; z <= 7; ++z)
        {
            block = floorBlock;
            // Each call draws its own value from 2 to 7, so columns along a strip can differ.
            this.placeColumn(world, block, MathHelper.randomIntRange(random, 2, 7), 1, 1, z, box);
            block = floorBlock;
            this.placeColumn(world, block, MathHelper.randomIntRange(random, 2, 7), 2, 1, z, box);
            block = wallBlock;
            this.placeColumn(world, block, MathHelper.randomIntRange(random, 2, 7), 4, 1, z, box);
            block = wallBlock;
            this.placeColumn(world, block, MathHelper.randomIntRange(random, 2, 7), 5, 1, z, box);
        }
        // Clears the top layer again at y=4 and sets FOUNDATION one block below the floor under
        // each of the 7×9 cells.
        for (z = 0; z < 9; ++z)
        {
            for (int x = 0; x < 7; ++x)
            {
                clearBlock(world, x, 4, z, box);
                placeBlock(world, Blocks.FOUNDATION, 0, x, -1, z, box);
            }
        }
        return true;
    }

    @Override
    public final void readNbt(CompoundTag tag)
    {
        super.readNbt(tag);
        // Uses the same keys as writeNbt.
        floorBlock = Block.getByNameOrId(tag.getString(StringTable7.strings[246]));
        wallBlock = Block.getByNameOrId(tag.getString(StringTable7.strings[247]));
    }

}
