/*
 * Implements a torch with a lit and an unlit variant, chosen by the constructor flag, that swaps
 * itself between Blocks.litTorch and Blocks.unlitTorch. neighborChanged compares the variant with
 * isSupportPowered and, on a mismatch, schedules an update after 2 ticks; scheduledTick then
 * re-checks and switches the block state. Lit instances report power 15 on every side except the
 * one their metadata attaches to. A static per-world history of lit-to-unlit switches, pruned
 * after 60 ticks of world time, blocks relighting once eight switches pile up at one position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class TorchBlock3 extends Torch
{

    private Tile random;
    /**
     * Fixed at construction; decides in every method whether this instance behaves as the lit or
     * the unlit variant.
     */
    private boolean lit;
    private StringCycleOption scheduler;
    /**
     * Shared by all instances: maps each World to a list of SpawnRecords in append order, oldest
     * first, which scheduledTick prunes from the head.
     */
    private static Map toggleHistory;

    /**
     * Calls super only when metadata is 0; the lit variant then passes this block to
     * forEachAdjacent for all six face neighbours.
     */
    @Override
    public final void drawDefaultBox(World world, int x, int y, int z)
    {
        if (world.getColorIndex(x, y, z) == 0)
        {
            super.drawDefaultBox(world, x, y, z);
        }
        if (lit)
        {
            world.forEachAdjacent(x, y - 1, z, this);
            world.forEachAdjacent(x, y + 1, z, this);
            world.forEachAdjacent(x - 1, y, z, this);
            world.forEachAdjacent(x + 1, y, z, this);
            world.forEachAdjacent(x, y, z - 1, this);
            world.forEachAdjacent(x, y, z + 1, this);
        }
    }

    @Override
    public final void notifyNeighbors(World world, int x, int y, int z, Block block, int blockcolor)
    {
        // Same six-neighbour notification as drawDefaultBox, done only by the lit variant.
        if (lit)
        {
            world.forEachAdjacent(x, y - 1, z, this);
            world.forEachAdjacent(x, y + 1, z, this);
            world.forEachAdjacent(x - 1, y, z, this);
            world.forEachAdjacent(x + 1, y, z, this);
            world.forEachAdjacent(x, y, z - 1, this);
            world.forEachAdjacent(x, y, z + 1, this);
        }
    }

    @Override
    public final Item getItemDrop(World world, int x, int y, int z)
    {
        // Both variants drop the lit torch item.
        return Item.fromBlock(Blocks.litTorch);
    }

    /**
     * Unlit gives 0; lit gives 15 except toward its attached side: metadata 5/side 1, 3/3, 4/2,
     * 1/5, 2/4 give 0. Example: lit with metadata 3 gives 0 for side 3 and 15 for side 2; metadata
     * outside 1 to 5 gives 15 on every side.
     */
    @Override
    public final int getCollisionOpacity(TileSampler blockaccess, int x, int y, int z, int side)
    {
        if (!lit)
        {
            return 0;
        }
        int meta;
        if ((meta = blockaccess.getColorIndex(x, y, z)) == 5 && side == 1)
        {
            return 0;
        }
        if (meta == 3 && side == 3)
        {
            return 0;
        }
        if (meta == 4 && side == 2)
        {
            return 0;
        }
        if (meta == 1 && side == 5)
        {
            return 0;
        }
        if (meta == 2 && side == 4)
        {
            return 0;
        } else
        {
            return 15;
        }
    }

    public TorchBlock3(boolean lit)
    {
        this.lit = lit;
        flipY = true;
        blockPathway = null;
    }

    @Override
    public final int getTickDelay(World world)
    {
        // The same delay neighborChanged passes to scheduleBlockUpdate.
        return 2;
    }

    /**
     * With addToggle true, first appends a record stamped with the current world time. With addToggle false
     * it only checks, so a check never counts as a toggle.
     */
    private static boolean recordToggleAndCheckBurnout(World world, int x, int y, int z, boolean addToggle)
    {
        // The list is created lazily, so even a check-only call leaves an empty list for the
        // world.
        if (!toggleHistory.containsKey(world))
        {
            toggleHistory.put(world, new ArrayList());
        }
        List list = (List)toggleHistory.get(world);
        if (addToggle)
        {
            list.add(new SpawnRecord(x, y, z, world.chunkCache.getWorldTime()));
        }
        // Eight recorded toggles at this position burn the torch out
        int count = 0;
        // Records match on slot, count and level against x, y, z; the loop returns on the eighth
        // match, e.g. seven earlier switches at one position plus the one just added.
        for (int i = 0; i < list.size(); i++)
        {
            SpawnRecord record = (SpawnRecord)list.get(i);
            if (record.slot == x && record.count == y && record.level == z && ++count >= 8)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getLightValueAt(TileSampler blockaccess, int x, int y, int z, int side)
    {
        // Only side 0 forwards to getCollisionOpacity, and no exclusion there uses side 0, so this
        // yields 15 when lit and 0 otherwise.
        if (side == 0)
        {
            return getCollisionOpacity(blockaccess, x, y, z, side);
        } else
        {
            return 0;
        }
    }

    private static boolean isSupportPowered(World world, int x, int y, int z)
    {
        int meta;
        // Metadata picks the neighbour checked with canSeeSky: 5 below with side 0, 3 at z-1 side
        // 2, 4 at z+1 side 3, 1 at x-1 side 4, 2 at x+1 side 5; any other value gives false.
        if ((meta = world.getColorIndex(x, y, z)) == 5 && world.canSeeSky(x, y - 1, z, 0) || meta == 3 && world.canSeeSky(x, y, z - 1, 2) || meta == 4 && world.canSeeSky(x, y, z + 1, 3) || meta == 1 && world.canSeeSky(x - 1, y, z, 4) || meta == 2 && world.canSeeSky(x + 1, y, z, 5))
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void animateTick(World world, int _x, int _y, int _z, Random random)
    {
        if (lit)
        {
            int meta = world.getColorIndex(_x, _y, _z);
            // Each axis is jittered by (nextFloat-0.5)*0.2, a range of -0.1 up to 0.1, around the
            // block centre raised to 0.7.
            double x = (float)_x + 0.5F + ((double)random.nextFloat() - 0.5D) * 0.20000000000000001D;
            double y = (float)_y + 0.7F + ((double)random.nextFloat() - 0.5D) * 0.20000000000000001D;
            double z = (float)_z + 0.5F + ((double)random.nextFloat() - 0.5D) * 0.20000000000000001D;
            // Metadata 1 to 4 moves the particle 0.27 horizontally and 0.22 up; other values emit
            // at the jittered point.
            if (meta == 1)
            {
                world.notifyListeners(LiteralStrings.strings[392], x - 0.27000001072883606D, y + 0.2199999988079071D, z, 0.0D, 0.0D, 0.0D);
                return;
            }
            if (meta == 2)
            {
                world.notifyListeners(LiteralStrings.strings[392], x + 0.27000001072883606D, y + 0.2199999988079071D, z, 0.0D, 0.0D, 0.0D);
                return;
            }
            if (meta == 3)
            {
                world.notifyListeners(LiteralStrings.strings[392], x, y + 0.2199999988079071D, z - 0.27000001072883606D, 0.0D, 0.0D, 0.0D);
                return;
            }
            if (meta == 4)
            {
                world.notifyListeners(LiteralStrings.strings[392], x, y + 0.2199999988079071D, z + 0.27000001072883606D, 0.0D, 0.0D, 0.0D);
                return;
            } else
            {
                world.notifyListeners(LiteralStrings.strings[392], x, y, z, 0.0D, 0.0D, 0.0D);
                return;
            }
        } else
        {
            return;
        }
    }

    @Override
    public final void scheduledTick(World world, int x, int y, int z, Random random)
    {
        boolean supportPowered = isSupportPowered(world, x, y, z);
        List list = (List)toggleHistory.get(world);
        // Drops records older than 60 ticks from the head; this works because appends carry
        // non-decreasing times. The list is null if this world has no history yet.
        while (list != null && !list.isEmpty() && world.chunkCache.getWorldTime() - ((SpawnRecord)list.get(0)).timestamp > 60L)
        {
            list.remove(0);
        }
        if (lit)
        {
            if (supportPowered)
            {
                // Keeps the metadata and passes flag 3 so the attachment survives the swap to the
                // unlit block.
                world.updateBlockState(x, y, z, Blocks.unlitTorch, world.getColorIndex(x, y, z), 3);
                if (recordToggleAndCheckBurnout(world, x, y, z, true))
                {
                    world.playSoundAt((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, LiteralStrings.strings[391], 0.5F, 2.6F + (world.random.nextFloat() - world.random.nextFloat()) * 0.8F);
                    // On burnout, five particles spawn with each coordinate at 0.2 to 0.8 inside
                    // the block.
                    for (int i = 0; i < 5; i++)
                    {
                        double particleX = (double)x + random.nextDouble() * 0.59999999999999998D + 0.20000000000000001D;
                        double particleY = (double)y + random.nextDouble() * 0.59999999999999998D + 0.20000000000000001D;
                        double particleZ = (double)z + random.nextDouble() * 0.59999999999999998D + 0.20000000000000001D;
                        world.notifyListeners(LiteralStrings.strings[79], particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
                    }

                }
            }
        } else
        if (!supportPowered && !recordToggleAndCheckBurnout(world, x, y, z, false))
        {
            // Relights only when unpowered and not burnt out; the check passes addToggle false, so
            // only lit-to-unlit switches count toward the eight.
            world.updateBlockState(x, y, z, Blocks.litTorch, world.getColorIndex(x, y, z), 3);
        }
    }

    @Override
    public final boolean canProvidePower()
    {
        return true;
    }

    @Override
    public final boolean isSameBlock(Block block)
    {
        // Treats both variants as the same block.
        if (block == Blocks.unlitTorch || block == Blocks.litTorch)
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void neighborChanged(World world, int x, int y, int z, Block neighbor)
    {
        if (isReplaceable(world, x, y, z))
        {
            return;
        }
        boolean supportPowered = isSupportPowered(world, x, y, z);
        // Schedules only when the state disagrees with the support; scheduledTick makes the final
        // switch.
        if (lit && supportPowered || !lit && !supportPowered)
        {
            world.scheduleBlockUpdate(x, y, z, this, 2);
        }
    }

    @Override
    public final Item getItemDrop(int meta, Random random, int fortune)
    {
        // The metadata-based drop also always gives the lit torch.
        return Item.fromBlock(Blocks.litTorch);
    }

    static 
    {
        // Built once at class load; recordToggleAndCheckBurnout dereferences it without a null
        // check.
        toggleHistory = new HashMap();
    }
}
