/*
 * Grows a tree with hanging vines. generate picks a height, sinks the base through water, and
 * checks the whole volume before placing anything. It then turns the soil to dirt and places a
 * leaf canopy, then the log trunk. Last, it sends vine strands down from leaf blocks; growVines
 * places each strand.
 */
package unnamed;

import java.util.Random;

public final class TreeFeature2
    extends AbstractTorchBlock {

    private PrintableArrayList config;

    public TreeFeature2() {super(false);}

    // Places a vine and lets it hang down through air for up to four more blocks.
    private void growVines(World worldObj, int x, int y, int z, int meta)
    {
        placeBlockWithMeta(worldObj,x,y,z,Blocks.VINE,meta);

        // Remaining vine blocks below the first, so a strand is at most five long.
        int wood = 4;
        Block b;
        // y is lowered before each sample; the strand stops at the first non-air block or when the
        // count runs out.
        while ((b=worldObj.sampleTile(x,--y,z)).material == Material3.AIR && wood > 0){
            placeBlockWithMeta(worldObj,x,y,z,Blocks.VINE,meta);
            wood--;
        }

    }

    @Override
    public final boolean generate(World worldObj, Random r, int x, int y, int z)
    {

        // Height is 5 to 8.
        int height = r.nextInt(4) + 5;

        Block b;
        // sink the base down through water
        while ((b=worldObj.sampleTile(x,y-1,z)).material ==  Material3.WATER)
            y--;

        boolean valid = true;

        // The column must start at y 1 or higher and its top layer, y+height+1, must not pass 256.
        if (y >= 1 && y + height + 1 <= 256)
        {
            // Checks layers y to y+height+1; radius is 0 at the base, 1 through the trunk, and 3
            // for the top three layers, e.g. height 5 at y 64 gives 0 at 64, 1 at 65 to 67, 3 at
            // 68 to 70.
            for (int layer = y; layer <= y + 1 + height; ++layer)
            {
                int radius = 1;
                if (layer == y)
                {
                    radius = 0;
                }
                if (layer >= y + 1 + height - 2)
                {
                    radius = 3;
                }

                for (int bx = x - radius; bx <= x + radius && valid; ++bx)
                {
                    for (int bz = z - radius; bz <= z + radius && valid; ++bz)
                    {
                        if (layer >= 0 && layer < 256)
                        {
                            Block id = worldObj.sampleTile(bx, layer, bz);

                            // Air and leaves always pass; still or flowing water passes only in
                            // the base layer; anything else makes the site invalid and ends the
                            // scan loops early.
                            if (id.material != Material3.AIR && id.material != Material3.LEAVES)
                            {
                                if (id != Blocks.WATER && id != Blocks.FLOWING_WATER)
                                {
                                    valid = false;
                                }
                                else if (layer > y)
                                {
                                    valid = false;
                                }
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
                Block b3 = worldObj.sampleTile(x, y - 1, z);

                // The block under the base must be grass or dirt, and y must be below
                // 256-height-1.
                if ((b3 == Blocks.GRASS || b3 == Blocks.DIRT) && y < 256 - height - 1)
                {
                    placeBlock(worldObj,x,y-1,z,Blocks.DIRT);

                    // Canopy covers the four layers ending at y+height; dy runs -3 to 0, and
                    // integer division truncating toward zero gives radii 3, 3, 2, 2.
                    for (int layer = y - 3 + height; layer <= y + height; ++layer)
                    {
                        int dy = layer - (y + height);
                        int radius = 2 - dy / 2;

                        for (int bx = x - radius; bx <= x + radius; ++bx)
                        {
                            int dx = bx - x;

                            for (int bz = z - radius; bz <= z + radius; ++bz)
                            {
                                int dz = bz - z;

                                // Corner cells get leaves only on a 1-in-2 draw and never in the
                                // top layer; the draw happens only at corners, and only non-solid
                                // cells are filled.
                                if ((Math.abs(dx) != radius || Math.abs(dz) != radius ||
                                     r.nextInt(2) != 0 && dy != 0) &&
                                    !(b=worldObj.sampleTile(bx, layer, bz)).solid)
                                {
                                    placeBlock(worldObj,bx,layer,bz,Blocks.LEAVES);
                                }
                            }
                        }
                    }

                    // The trunk fills y to y+height-1, replacing air, leaves or water, so the top
                    // canopy layer has no log.
                    for (int i = 0; i < height; ++i)
                    {
                        b = worldObj.sampleTile(x, y + i, z);

                        if (b.material == Material3.AIR
                            || b.material == Material3.LEAVES || b == Blocks.FLOWING_WATER || b == Blocks.WATER)
                        {
                            placeBlock(worldObj,x,y+i,z,Blocks.LOG);
                        }
                    }

                    Block b1,b2;

                    // Repeats the canopy layers and radii; each leaf tries each of its four sides
                    // with a 1-in-4 chance, growing a vine only where that neighbour is air.
                    for (int layer = y - 3 + height; layer <= y + height; ++layer)
                    {
                        int radius = 2 - (layer - (y + height)) / 2;

                        for (int bx = x - radius; bx <= x + radius; ++bx)
                        {
                            for (int bz = z - radius; bz <= z + radius; ++bz)
                            {
                                if ((b1 = worldObj.sampleTile(bx, layer, bz)).material == Material3.LEAVES)
                                {
                                    if (r.nextInt(4) == 0
                                        &&
                                        (b2 = worldObj.sampleTile(bx - 1, layer, bz)).material == Material3.AIR)
                                    {
                                        // The -x side uses meta 8, +x uses 2, -z uses 1 and +z
                                        // uses 4.
                                        growVines(worldObj, bx - 1, layer, bz, 8);
                                    }
                                    if (r.nextInt(4) == 0
                                        &&
                                        (b2 = worldObj.sampleTile(bx + 1, layer, bz)).material == Material3.AIR)
                                    {
                                        growVines(worldObj, bx + 1, layer, bz, 2);
                                    }
                                    if (r.nextInt(4) == 0
                                        &&
                                        (b2 = worldObj.sampleTile(bx, layer, bz - 1)).material == Material3.AIR)
                                    {
                                        growVines(worldObj, bx, layer, bz - 1, 1);
                                    }
                                    if (r.nextInt(4) == 0
                                        &&
                                        (b2 = worldObj.sampleTile(bx, layer, bz + 1)).material == Material3.AIR)
                                    {
                                        growVines(worldObj, bx, layer, bz + 1, 4);
                                    }
                                }
                            }
                        }
                    }

                    return true;
                }

                // Reached when the soil is not grass or dirt or the height limit fails; nothing
                // has been placed.
                return false;
            }
        }
        // Reached when the column falls outside the vertical bounds.
        return false;
    }
}
