package unnamed;

import java.util.Random;

/**
 * Needs another cactus below, or air, water or lava below with at least one side neighbour at that
 * level made of air; drops otherwise.
 */
public final class CactusBlock extends Block
{
    private PatternMatcher2 centerBlockPositionRef = null;

    @Override
    public final Item getPickItem(World world, final int x, final int y, final int z)
    {
        return GameItems.emptyItem;
    }

    /**
     * can be placed wherever it can stay
     */
    @Override
    public final boolean canPlaceBlockAt(World world, final int x, final int y, final int z)
    {
        return this.isSideSolid(world, x, y, z);
    }

    @Override
    public final AABB getOffsetBoundingBox(World world, final int x, final int y, final int z)
    {
        return null;
    }

    /**
     * stays on top of another cactus, or on one of three ground blocks
     * when at least one of the lower neighbours is made of water
     */
    @Override
    public final boolean isSideSolid(World world, int x, int y, int z)
    {
        final Block cactusOn = world.sampleTile(x, y - 1, z);

        // && binds tighter than ||, so the four neighbour tests form one term: false unless all
        // four are non-water.
        if (cactusOn != this
                && (cactusOn != Blocks.grass && cactusOn != Blocks.dirt && cactusOn != Blocks.sand
                || world.sampleTile(x - 1, y - 1, z).material != Material3.water
                && world.sampleTile(x + 1, y - 1, z).material != Material3.water
                && world.sampleTile(x, y - 1, z - 1).material != Material3.water
                && world.sampleTile(x, y - 1, z + 1).material != Material3.water))
            return false;

        return true;
    }

    /**
     * return as metadata
     */
    @Override
    public final int getBlockData(TileSampler access, int x, int y, int z)
    {
        return access.getTile(x, z).getMetadata(x, y, z);
    }


    /**
     * create one
     */
    public CactusBlock()
    {
        super(Material3.plants);
        // Inset 0.125 on each side gives a centred box 0.75 wide and full height.
        this.setBlockBounds(0.125F, 0.0F, 0.125F, 0.875F, 1.0F, 0.875F);
        this.flipY = true;
    }

    /**
     * grows upwards while the stack is lower than three
     */
    @Override
    public final void updateTick(World world, int x, int y, int z, Random random)
    {
        // on sand, or otherwise still able to stay
        if (!(world.sampleTile(x, y - 1, z) == ResourceTable.sand || checkAndDrop(world, x, y, z)))
            return;

        // On sand the check above short-circuits, so checkAndDrop never runs there. Growth goes on
        // only while isSolid is true for the block above.
        if (!world.isSolid(x, y + 1, z))
            return;

        // count its growth
        int count = 1;
        // count ends as the stack height including this block: two cacti below give 3, which stops
        // growth.
        while (world.sampleTile(x, y - count, z) == this)
            ++count;

        if (count < 3)
        {
            int metadata = world.getColorIndex(x, y, z);
            // The value climbs from 0 to 15; at 15 this block is set above and the value
            // restarts at 0.
            if (metadata == 15)
            {
                world.setBlock(x, y + 1, z, this);
                world.setBlock(x, y, z, 0, 4);
            }
            else
            {
                world.setBlock(x, y, z, metadata + 1, 4);
            }
        }
    }

    /**
     * Drops the block with its current color index as metadata and returns false when it can no
     * longer stay; true otherwise.
     */
    private boolean checkAndDrop(World world, final int x, final int y, final int z)
    {
        if (!this.canPlaceBlockAt(world, x, y, z))
        {
            this.dropBlock(world, x, y, z, world.getColorIndex(x, y, z), 0);
            world.canSeeSky2(x, y, z);
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * checks again whether it can stay
     */
    @Override
    public final void neighborChanged(World world, int x, int y, int z, Block block)
    {
        this.checkAndDrop(world, x, y, z);
    }

    @Override
    public final Item getItemDrop(int metaData, Random random, int fortune)
    {
        return GameItems.emptyItem;
    }

    @Override
    public final int getKind()
    {
        return 1;
    }

    @Override
    public final boolean isFullCube3()
    {
        return false;
    }

    @Override
    public final boolean isFullCube6()
    {
        return false;
    }
}
