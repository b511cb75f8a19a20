/*
 * Grows a structure at a point. It picks variant 0 or 1, at random or fixed by the constructor,
 * and a height of 4 to 6. It then checks that the space holds only air or leaves and that one of
 * three ground blocks lies below. If the checks pass, it places a cap of blocks whose metadata
 * marks each cell's place in the square, then a stem of metadata 10.
 */
package unnamed;

import java.util.Random;

public final class BigTreeGenerator extends FeatureGenerator2
{
    /**
     * -1 means no fixed variant, so generate uses its random pick.
     */
    private int variant = -1;
	
    private MobSpawnerBase decorator;

    public BigTreeGenerator()
    {
        super(false);
    }

    public BigTreeGenerator(final int variant)
    {
        super(true);

        this.variant = variant;
    }

    @Override
	public final boolean generate(final World world, final Random random, final int x, final int y, final int z)
    {
        int treeVariant = random.nextInt(2);

        // The random pick is always drawn, even when a fixed variant replaces it.
        if (variant >= 0)
        {
            treeVariant = variant;
        }

        final int treeHeight = random.nextInt(3) + 4;
        boolean canGrow = true;

        // Rejects sites whose top would reach height 256. For example, y=250 with height 6 gives
        // 257.
        if (y < 1 || y + treeHeight + 1 >= 256)
        {
            return false;
        }

        Block block;

        for (int layer = y; layer <= y + 1 + treeHeight; ++layer)
        {
            int radius = 3;

            // Layers up to y+3 only test the column itself. Higher layers test a 7x7 square of
            // radius 3.
            if (layer <= y + 3)
            {
                radius = 0;
            }

            for (int checkX = x - radius; checkX <= x + radius && canGrow; ++checkX)
            {
                for (int checkZ = z - radius; checkZ <= z + radius && canGrow; ++checkZ)
                {
                    if (layer >= 0 && layer < 256)
                    {
                        // Any block other than air or leaves blocks growth. The canGrow test in
                        // both inner loops stops scanning once it fails.
                        if ((block = world.sampleTile(checkX, layer, checkZ)).material != Material3.airMaterial)
                        {
                            if (block.material != Material3.leavesMaterial)
                            {
                                canGrow = false;
                            }
                        }
                    }
                    else
                    {
                        canGrow = false;
                    }
                }
            }
        }

        if (!canGrow)
        {
            return false;
        }
        else if ((block = world.sampleTile(x, y - 1, z)) != ResourceTable.groundBlockA && block != ResourceTable.groundBlockB && block != ResourceTable.groundBlockC)
        {
            return false;
        }
        else
        {
            int top = y + treeHeight;

            // Variant 0 caps only the top layer. Variant 1 spans four layers, from y+treeHeight-3
            // up to y+treeHeight.
            if (treeVariant == 1)
            {
                top = y + treeHeight - 3;
            }

            for (int layer = top; layer <= y + treeHeight; ++layer)
            {
                // For variant 1 the radius is 1 on the top layer and 2 below it. Variant 0 always
                // uses 3.
                int foliageRadius = 1;

                if (layer < y + treeHeight)
                {
                    ++foliageRadius;
                }

                if (treeVariant == 0)
                {
                    foliageRadius = 3;
                }

                for (int dx = x - foliageRadius; dx <= x + foliageRadius; ++dx)
                {
                    for (int dz = z - foliageRadius; dz <= z + foliageRadius; ++dz)
                    {
                        // meta is a 1–9 place on a 3x3 grid. It starts at 5 (middle), and the low
                        // or high x edge subtracts or adds 1 while the low or high z edge
                        // subtracts or adds 3. So the low-x, low-z corner is 1 and the high-x,
                        // high-z corner is 9.
                        int meta = 5;

                        if (dx == x - foliageRadius)
                        {
                            --meta;
                        }

                        if (dx == x + foliageRadius)
                        {
                            ++meta;
                        }

                        if (dz == z - foliageRadius)
                        {
                            meta -= 3;
                        }

                        if (dz == z + foliageRadius)
                        {
                            meta += 3;
                        }

                        // Variant 0, and variant 1 below its top layer, drop the four corners of
                        // the square. The cells beside each dropped corner take that corner's
                        // value. With radius 3, cell (x-2, z-3) gets 1 instead of 2.
                        if (treeVariant == 0 || layer < y + treeHeight)
                        {
                            // corners are left out
                            if ((dx == x - foliageRadius || dx == x + foliageRadius) && (dz == z - foliageRadius || dz == z + foliageRadius))
                            {
                                continue;
                            }

                            if (dx == x - (foliageRadius - 1) && dz == z - foliageRadius)
                            {
                                meta = 1;
                            }

                            if (dx == x - foliageRadius && dz == z - (foliageRadius - 1))
                            {
                                meta = 1;
                            }

                            if (dx == x + (foliageRadius - 1) && dz == z - foliageRadius)
                            {
                                meta = 3;
                            }

                            if (dx == x + foliageRadius && dz == z - (foliageRadius - 1))
                            {
                                meta = 3;
                            }

                            if (dx == x - (foliageRadius - 1) && dz == z + foliageRadius)
                            {
                                meta = 7;
                            }

                            if (dx == x - foliageRadius && dz == z + (foliageRadius - 1))
                            {
                                meta = 7;
                            }

                            if (dx == x + (foliageRadius - 1) && dz == z + foliageRadius)
                            {
                                meta = 9;
                            }

                            if (dx == x + foliageRadius && dz == z + (foliageRadius - 1))
                            {
                                meta = 9;
                            }
                        }

                        // Interior cells below the top layer get meta 0.
                        if (meta == 5 && layer < y + treeHeight)
                        {
                            meta = 0;
                        }

                        // A cell is filled when its meta is non-zero and the block there is not a
                        // full cube. Variant 1 uses the block id one past patchVariant0.
                        if ((meta != 0 || y >= y + treeHeight - 1) && !(block = world.sampleTile(dx, layer, dz)).fullCube)
                        {
                            placeWithFlags(world, dx, layer, dz, Block.getBlockById(Block.getIdFromBlock(ResourceTable.patchVariant0) + treeVariant), meta);
                        }
                    }
                }
            }

            // Fills the stem from y to y+treeHeight-1 with meta 10, keeping full-cube blocks. The
            // top layer holds only the cap.
            for (int layer = 0; layer < treeHeight; ++layer)
            {
                if ((block = world.sampleTile(x, y + layer, z)).fullCube)
                {
                    continue;
                }

                placeWithFlags(world, x, y + layer, z, Block.getBlockById(Block.getIdFromBlock(ResourceTable.patchVariant0) + treeVariant), 10);
            }

            // Returns true once the checks pass, even if some cells were kept as they were.
            return true;
        }
    }
}
