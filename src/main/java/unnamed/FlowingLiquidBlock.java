package unnamed;

import java.util.Random;

/**
 * The flowing form of water and lava, one id below its still form. The metadata is the level: 0 a
 * source, 1 to 7 flowing, 8 and up falling. Each tick (every getTickRate) the level is fed from
 * the cell above or the lowest side, the fluid falls into the cell below or else spreads sideways
 * toward the nearest drop, and a cell whose level holds turns back into the still form.
 */
public final class FlowingLiquidBlock extends FluidBlock
{
    // how far a side is searched for a drop
    private static final int DROP_SEARCH = 4;

    public FlowingLiquidBlock(Material3 material)
    {
        super(material);
    }

    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z)
    {
        super.onBlockPlacedBy(world, x, y, z);
        if(world.sampleTile(x, y, z) == this)
        {
            world.scheduleBlockUpdate(x, y, z, this, getTickRate(world));
        }
    }

    // The level added per block sideways: two for lava outside the nether, else one.
    private int getLevelStep(World world)
    {
        return material == Material3.LAVA && !world.chunkLoader.isHellish ? 2 : 1;
    }

    @Override
    public final void updateTick(World world, int x, int y, int z, Random random)
    {
        int level = getSameFluidLevel(world, x, y, z);
        int step = getLevelStep(world);
        if(level > 0)
        {
            int fed = -1;
            int sources = 0;
            for(int side = 0; side < 4; side++)
            {
                int sideX = x + (side == 0 ? -1 : side == 1 ? 1 : 0);
                int sideZ = z + (side == 2 ? -1 : side == 3 ? 1 : 0);
                int sideLevel = getSameFluidLevel(world, sideX, y, sideZ);
                if(sideLevel == 0)
                {
                    sources++;
                }
                if(sideLevel >= 8)
                {
                    sideLevel = 0;
                }
                if(sideLevel >= 0 && (fed < 0 || sideLevel < fed))
                {
                    fed = sideLevel;
                }
            }
            int newLevel = fed < 0 ? -1 : fed + step;
            if(newLevel > 7)
            {
                newLevel = -1;
            }
            int above = getSameFluidLevel(world, x, y + 1, z);
            if(above >= 0)
            {
                newLevel = above >= 8 ? above : above + 8;
            }
            if(sources >= 2 && material == Material3.WATER)
            {
                Block below = world.sampleTile(x, y - 1, z);
                if(below.material.isSolid() || below.material == material && world.getColorIndex(x, y - 1, z) == 0)
                {
                    newLevel = 0;
                }
            }
            if(newLevel != level)
            {
                if(newLevel < 0)
                {
                    world.setBlockToAir(x, y, z);
                    return;
                }
                level = newLevel;
                world.setBlockStateFlags(x, y, z, this, level, 3);
                world.scheduleBlockUpdate(x, y, z, this, getTickRate(world));
            } else
            {
                setStill(world, x, y, z);
            }
        } else
        {
            setStill(world, x, y, z);
        }
        if(canFlowInto(world, x, y - 1, z))
        {
            flowInto(world, x, y - 1, z, level >= 8 ? level : level + 8);
        } else
        if(level >= 0 && (level == 0 || blocksFlow(world, x, y - 1, z)))
        {
            int next = level >= 8 ? 1 : level + step;
            if(next >= 8)
            {
                return;
            }
            boolean[] ways = getFlowWays(world, x, y, z);
            for(int side = 0; side < 4; side++)
            {
                if(ways[side])
                {
                    flowInto(world, x + (side == 0 ? -1 : side == 1 ? 1 : 0), y, z + (side == 2 ? -1 : side == 3 ? 1 : 0), next);
                }
            }
        }
    }

    // The still form stands one id above, the reverse of the still form's hand-over.
    private void setStill(World world, int x, int y, int z)
    {
        world.setBlockStateFlags(x, y, z, Block.getBlockById(Block.getIdFromBlock(this) + 1), world.getColorIndex(x, y, z), 2);
    }

    // Solid blocks and portals hold the fluid back; anything else is washed away.
    private boolean blocksFlow(World world, int x, int y, int z)
    {
        Material3 cellMaterial = world.sampleTile(x, y, z).material;
        return cellMaterial.isSolid() || cellMaterial == Material3.portal;
    }

    private boolean canFlowInto(World world, int x, int y, int z)
    {
        Material3 cellMaterial = world.sampleTile(x, y, z).material;
        return cellMaterial != material && cellMaterial != Material3.LAVA && !blocksFlow(world, x, y, z);
    }

    private void flowInto(World world, int x, int y, int z, int level)
    {
        if(!canFlowInto(world, x, y, z))
        {
            return;
        }
        Block block = world.sampleTile(x, y, z);
        if(block.material != Material3.AIR)
        {
            if(material == Material3.LAVA)
            {
                effectSmoste(world, x, y, z);
            } else
            {
                block.dropBlockAsItem(world, x, y, z, world.getColorIndex(x, y, z), 0);
            }
        }
        world.setBlockStateFlags(x, y, z, this, level, 3);
    }

    // A side is closed by a block that holds the fluid back or by a source of the same fluid.
    private boolean isClosed(World world, int x, int y, int z)
    {
        return blocksFlow(world, x, y, z) || world.sampleTile(x, y, z).material == material && world.getColorIndex(x, y, z) == 0;
    }

    // The sides whose way leads soonest to a drop; with no drop near, every open side.
    private boolean[] getFlowWays(World world, int x, int y, int z)
    {
        int[] costs = new int[4];
        int best = Integer.MAX_VALUE;
        for(int side = 0; side < 4; side++)
        {
            int sideX = x + (side == 0 ? -1 : side == 1 ? 1 : 0);
            int sideZ = z + (side == 2 ? -1 : side == 3 ? 1 : 0);
            costs[side] = Integer.MAX_VALUE;
            if(!isClosed(world, sideX, y, sideZ))
            {
                costs[side] = blocksFlow(world, sideX, y - 1, sideZ) ? getDropDistance(world, sideX, y, sideZ, 1, side) : 0;
            }
            best = Math.min(best, costs[side]);
        }
        boolean[] ways = new boolean[4];
        for(int side = 0; side < 4; side++)
        {
            ways[side] = costs[side] == best && costs[side] < Integer.MAX_VALUE;
        }
        return ways;
    }

    // The steps from this cell to the nearest drop, not turning back the way it came; 1000 for none.
    private int getDropDistance(World world, int x, int y, int z, int distance, int from)
    {
        int best = 1000;
        for(int side = 0; side < 4; side++)
        {
            if(side == (from ^ 1) || distance >= DROP_SEARCH)
            {
                continue;
            }
            int sideX = x + (side == 0 ? -1 : side == 1 ? 1 : 0);
            int sideZ = z + (side == 2 ? -1 : side == 3 ? 1 : 0);
            if(isClosed(world, sideX, y, sideZ))
            {
                continue;
            }
            if(!blocksFlow(world, sideX, y - 1, sideZ))
            {
                return distance;
            }
            best = Math.min(best, getDropDistance(world, sideX, y, sideZ, distance + 1, side));
        }
        return best;
    }
}
