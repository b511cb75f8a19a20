/*
 * Grows a leaning tree in a world: generate picks a random height, checks a clearance column
 * around the trunk, requires grass or dirt beneath, then lays logs upward with the upper trunk
 * shifting sideways, caps it with two leaf layers and may add a second branch with a smaller leaf
 * cluster. Leaves go through setBlockIfReplaceable, which fills only air or leaf positions, and
 * logs use the same test inline.
 */
package unnamed;

import java.util.Random;

public final class TreeGenerator2 extends AbstractTorchBlock
{
    private IntPair2 world;


    /**
     * Writes LEAVES2 with meta 0 only where the current material is air or leaves; any other block
     * is left as it is.
     */
    private void setBlockIfReplaceable(World world, int x, int y, int z)
    {
        Block block = world.sampleTile(x, y, z);
        Block block1 = block;

        if (block.material != Material3.AIR)
        {
            block = block1;

            if (block1.material != Material3.LEAVES)
            {
                return;
            }
        }

        setBlockAndMeta(world, x, y, z, Blocks.LEAVES2, 0);
    }

    public TreeGenerator2(boolean notifyBlocks)
    {
        super(notifyBlocks);
    }


    @Override
    public final boolean generate(World world, Random random, int x, int y, int z)
    {
        // Two draws of 0 to 2 plus 5 give heights 5 to 9, with 7 the most likely.
        int treeHeight = random.nextInt(3) + random.nextInt(3) + 5;
        boolean valid = true;

        if (y <= 0 || y + treeHeight + 1 > 256)
        {
            return false;
        }

        // Radius is 0 at the base, 1 above it and 2 on the top three levels; for treeHeight 7 at y
        // = 64 that checks one block at 64, 3 by 3 from 65 to 69 and 5 by 5 from 70 to 72.
        for (int checkY = y; checkY <= y + 1 + treeHeight; ++checkY)
        {
            int radius = 1;

            if (checkY == y)
            {
                radius = 0;
            }

            if (checkY >= y + 1 + treeHeight - 2)
            {
                radius = 2;
            }

            for (int checkX = x - radius; checkX <= x + radius && valid; ++checkX)
            {
                for (int checkZ = z - radius; checkZ <= z + radius && valid; ++checkZ)
                {
                    // A level of 256 or above fails, so a tree passes only while y + treeHeight +
                    // 1 stays below 256.
                    if (checkY >= 0 && checkY < 256)
                    {
                        Block block = world.sampleTile(checkX, checkY, checkZ);

                        if (!canGrowThrough(block))
                        {
                            valid = false;
                        }
                    }
                    else
                    {
                        valid = false;
                    }
                }
            }
        }

        if (!valid)
        {
            return false;
        }
        else
        {
            Block block;
            // Grass or dirt must lie under the base, and that block is then turned into dirt.
            if ((block = world.sampleTile(x, y - 1, z)) == Blocks.GRASS || block == Blocks.DIRT)
            {
                if (y < 256 - treeHeight - 1)
                {
                    setBlock(world, x, y - 1, z, Blocks.DIRT);
                    int direction = random.nextInt(4);
                    // branchStart lands 1 to 4 levels below the height and branchesLeft is 1 to 3,
                    // so the trunk shifts at most three times.
                    int branchStart = treeHeight - random.nextInt(4) - 1;
                    int branchesLeft = 3 - random.nextInt(3);
                    int trunkX = x;
                    int trunkZ = z;
                    int topY = 0;
                    int blockY;
                    int branchY;
                    Block block1;

                    for (int h = 0; h < treeHeight; ++h)
                    {
                        blockY = y + h;

                        // the upper part of the trunk leans toward the chosen direction
                        if (h >= branchStart && branchesLeft > 0)
                        {
                            // X steps read the dz table and Z steps the dx table; with branchStart
                            // 4 and branchesLeft 2 the log at h = 4 sits one step out and the logs
                            // above it two steps out.
                            trunkX += DirectionTables.dz[direction];
                            trunkZ += DirectionTables.dx[direction];
                            --branchesLeft;
                        }

                        block = block1 = world.sampleTile(trunkX, blockY, trunkZ);

                        // Blocked levels are skipped, leaving gaps, and topY keeps the highest log
                        // placed, which the canopy centres on.
                        if (block1.material == Material3.AIR || block.material == Material3.LEAVES)
                        {
                            setBlockAndMeta(world, trunkX, blockY, trunkZ, Blocks.LOG2, 0);
                            topY = blockY;
                        }
                    }

                    for (int dx = -1; dx <= 1; ++dx)
                    {
                        for (int dz = -1; dz <= 1; ++dz)
                        {
                            setBlockIfReplaceable(world, trunkX + dx, topY + 1, trunkZ + dz);
                        }
                    }

                    setBlockIfReplaceable(world, trunkX + 2, topY + 1, trunkZ);
                    setBlockIfReplaceable(world, trunkX - 2, topY + 1, trunkZ);
                    setBlockIfReplaceable(world, trunkX, topY + 1, trunkZ + 2);
                    setBlockIfReplaceable(world, trunkX, topY + 1, trunkZ - 2);

                    // The lower canopy layer is a 7 by 7 square minus its corners, 45 positions.
                    for (int dx = -3; dx <= 3; ++dx)
                    {
                        for (int dz = -3; dz <= 3; ++dz)
                        {
                            if (Math.abs(dx) != 3 || Math.abs(dz) != 3)
                            {
                                setBlockIfReplaceable(world, trunkX + dx, topY, trunkZ + dz);
                            }
                        }
                    }

                    int branchX = x;
                    int branchZ = z;
                    int branchDirection = random.nextInt(4);

                    // a second branch grows only when it points another way than the trunk
                    if (branchDirection != direction)
                    {
                        // The branch starts at the trunk's base column, one or two levels below
                        // branchStart, with length 1 to 3; each step climbs one level and moves
                        // one block.
                        int startY = branchStart - random.nextInt(2) - 1;
                        int branchLen = 1 + random.nextInt(3);
                        branchY = 0;

                        for (int k = startY; k < treeHeight && branchLen > 0; --branchLen)
                        {
                            // Steps at k of 0 or below use up length without moving; for
                            // treeHeight 5, branchStart 1, startY -1 and branchLen 3 only the
                            // third step places a log, at y + 1.
                            if (k > 0)
                            {
                                blockY = y + k;
                                branchX += DirectionTables.dz[branchDirection];
                                branchZ += DirectionTables.dx[branchDirection];
                                block = block1 = world.sampleTile(branchX, blockY, branchZ);

                                if (block1.material == Material3.AIR || block.material == Material3.LEAVES)
                                {
                                    setBlockAndMeta(world, branchX, blockY, branchZ, Blocks.LOG2, 0);
                                    branchY = blockY;
                                }
                            }

                            ++k;
                        }

                        // With no branch log placed branchY stays 0 and no leaves are added;
                        // otherwise the cluster is 3 by 3 above the log and 5 by 5 minus corners
                        // level with it.
                        if (branchY > 0)
                        {
                            for (int dx = -1; dx <= 1; ++dx)
                            {
                                for (int dz = -1; dz <= 1; ++dz)
                                {
                                    setBlockIfReplaceable(world, branchX + dx, branchY + 1, branchZ + dz);
                                }
                            }

                            for (int dx = -2; dx <= 2; ++dx)
                            {
                                for (int dz = -2; dz <= 2; ++dz)
                                {
                                    if (Math.abs(dx) != 2 || Math.abs(dz) != 2)
                                    {
                                        setBlockIfReplaceable(world, branchX + dx, branchY, branchZ + dz);
                                    }
                                }
                            }
                        }
                    }

                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
    }
}
