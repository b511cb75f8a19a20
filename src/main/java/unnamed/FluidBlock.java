/*
 * Shared behaviour for the water and lava blocks: face culling, flow direction, entity pushing,
 * tint, light, hardening and ambient effects, chosen by the block's material. Each cell's level
 * comes from getColorIndex and is read through getFlowDepth, which counts any level of 8 or more
 * as 0. getFlowVector sums level differences with the four horizontal neighbours, then feeds
 * addVelocityToEntity and the static getFlowAngle. checkForHarden runs on placement and on every
 * neighbour change. registerIcons must run on Blocks.waterBlock and Blocks.lavaBlock before
 * getIcon or the static setUnlocalizedName read their icons.
 */
package unnamed;

import java.util.Random;

public abstract class FluidBlock extends Block
{
    /** The fluid that the fluid-material block takes as its fill; the code assigns it nowhere. */
    public static Block fluid;

    public FluidBlock(Material3 material3)
    {
        super(material3);
        // Bounds fill the whole cell, so the fluid is shaped as a full unit cube.
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        flipY = true;
    }

    @Override
    public final int getKind()
    {
        return 4;
    }

    // Lava that touches water hardens into stone (source) or cobblestone (shallow flow).
    private void checkForHarden(World world, int i, int j, int k)
    {
        // Acts only while this block still holds the cell, so a cell already turned to stone or
        // cobblestone is left alone.
        if(world.sampleTile(i, j, k) != this)
        {
            return;
        }
        if(material == Material3.LAVA)
        {
            // Checks the cells at -z, +z, -x, +x and the cell above, stopping at the first water;
            // the cell below is never checked.
            boolean flag = false;
            Block obj = world.sampleTile(i, j, k - 1);
            if(obj.material == Material3.WATER)
            {
                flag = true;
            }
            if(!flag)
            {
                obj = world.sampleTile(i, j, k + 1);
                if(obj.material == Material3.WATER)
                {
                    flag = true;
                }
            }
            if(!flag)
            {
                obj = world.sampleTile(i - 1, j, k);
                if(obj.material == Material3.WATER)
                {
                    flag = true;
                }
            }
            if(!flag)
            {
                obj = world.sampleTile(i + 1, j, k);
                if(obj.material == Material3.WATER)
                {
                    flag = true;
                }
            }
            if(!flag)
            {
                obj = world.sampleTile(i, j + 1, k);
                if(obj.material == Material3.WATER)
                {
                    flag = true;
                }
            }
            if(flag)
            {
                // Levels above 4, including 8 and up, leave the lava in place, but the smoke
                // effect still plays; for example level 3 becomes cobblestone, while level 6 only
                // makes smoke and sound.
                int l = world.getColorIndex(i, j, k);
                if(l == 0)
                {
                    world.setBlockStateIfChanged(i, j, k, Blocks.stoneBlock);
                } else
                if(l <= 4)
                {
                    world.setBlockStateIfChanged(i, j, k, Blocks.cobbleBlock);
                }
                effectSmoste(world, i, j, k);
            }
        }
    }

    public final int getSameFluidLevel(World world, int i, int j, int k)
    {
        // Returns the raw level without folding 8 and up to 0, unlike getFlowDepth, and returns -1
        // for any other material.
        Block obj = world.sampleTile(i, j, k);
        if(obj.material == material)
        {
            return world.getColorIndex(i, j, k);
        } else
        {
            return -1;
        }
    }

    // Fluid level of the cell, -1 for another material; falling fluid (level >= 8) counts as 0.
    private int getFlowDepth(TileSampler iblockaccess, int i, int j, int k)
    {
        Block obj = iblockaccess.sampleTile(i, j, k);
        if(obj.material != material)
        {
            return -1;
        }
        int l = iblockaccess.getColorIndex(i, j, k);
        if(l >= 8)
        {
            l = 0;
        }
        return l;
    }

    @Override
    public final boolean shouldRenderSide(TileSampler iblockaccess, int i, int j, int k, int l)
    {
        // Local material is the neighbour's and shadows the field; faces toward the same fluid are
        // hidden, and face 1 is always drawn otherwise.
        Material3 material = iblockaccess.sampleTile(i, j, k).material;
        if(material == this.material)
        {
            return false;
        }
        if(l == 1)
        {
            return true;
        } else
        {
            return super.shouldRenderSide(iblockaccess, i, j, k, l);
        }
    }

    // Direction of flow, taken from the levels of the four horizontal neighbours.
    private Vec3 getFlowVector(TileSampler iblockaccess, int i, int j, int k)
    {
        Vec3 vec3d = Vec3.create(0.0D, 0.0D, 0.0D);
        // Own depth l is the baseline every neighbour's level is compared against.
        int l = getFlowDepth(iblockaccess, i, j, k);
        for(int i1 = 0; i1 < 4; i1++)
        {
            // Passes 0 to 3 visit -x, -z, +x and +z; y stays at j, so (j - j) below always adds
            // nothing vertically.
            int j1 = i;
            int k1 = k;
            if(i1 == 0)
            {
                j1 = i - 1;
            }
            if(i1 == 1)
            {
                k1 = k - 1;
            }
            if(i1 == 2)
            {
                j1++;
            }
            if(i1 == 3)
            {
                k1++;
            }
            int l1 = getFlowDepth(iblockaccess, j1, j, k1);
            if(l1 < 0)
            {
                // For a non-solid neighbour that isn't this fluid, the cell beneath it decides;
                // its weight is l1 - l + 8, so a drop pulls hard, e.g. own level 2 and level 0
                // below gives 0 - (2 - 8) = 6 toward that side.
                if(!iblockaccess.sampleTile(j1, j, k1).material.isSolid())
                {
                    l1 = getFlowDepth(iblockaccess, j1, j - 1, k1);
                    if(l1 >= 0)
                    {
                        int i2 = l1 - (l - 8);
                        vec3d = vec3d.add((j1 - i) * i2, (j - j) * i2, (k1 - k) * i2);
                    }
                }
            } else
            if(l1 >= 0)
            {
                // Same-fluid neighbour pulls by its level minus ours, toward the higher level
                // value; e.g. own 1 and +x neighbour 3 adds 2 to x, while a neighbour at 0 adds
                // -1.
                int j2 = l1 - l;
                vec3d = vec3d.add((j1 - i) * j2, (j - j) * j2, (k1 - k) * j2);
            }
        }

        // For a cell at level 8 or more, any visible side face among the eight checked (this row
        // and the row above) bends the flow: the normalized vector gets -6 in y, so after the
        // final normalize it points mostly down. The flag || form skips the remaining checks after
        // the first hit.
        if(iblockaccess.getColorIndex(i, j, k) >= 8)
        {
            boolean flag = false;
            if(flag || isSideVisible(iblockaccess, i, j, k - 1, 2))
            {
                flag = true;
            }
            if(flag || isSideVisible(iblockaccess, i, j, k + 1, 3))
            {
                flag = true;
            }
            if(flag || isSideVisible(iblockaccess, i - 1, j, k, 4))
            {
                flag = true;
            }
            if(flag || isSideVisible(iblockaccess, i + 1, j, k, 5))
            {
                flag = true;
            }
            if(flag || isSideVisible(iblockaccess, i, j + 1, k - 1, 2))
            {
                flag = true;
            }
            if(flag || isSideVisible(iblockaccess, i, j + 1, k + 1, 3))
            {
                flag = true;
            }
            if(flag || isSideVisible(iblockaccess, i - 1, j + 1, k, 4))
            {
                flag = true;
            }
            if(flag || isSideVisible(iblockaccess, i + 1, j + 1, k, 5))
            {
                flag = true;
            }
            if(flag)
            {
                vec3d = vec3d.normalize().add(0.0D, -6D, 0.0D);
            }
        }
        vec3d = vec3d.normalize();
        return vec3d;
    }

    @Override
    public final void addVelocityToEntity(World world, int i, int j, int k, Entity entity, Vec3 vec3d)
    {
        // The caller's vector is changed in place, so several fluid cells touched by one entity
        // add up in it.
        Vec3 vec3d1 = getFlowVector((TileSampler)world, i, j, k);
        vec3d.x += vec3d1.x;
        vec3d.y += vec3d1.y;
        vec3d.z += vec3d1.z;
    }

    @Override
    public final int getTickRate(World world)
    {
        // Water ticks every 5, lava as noted below, and any other material gets 0.
        if(material == Material3.WATER)
        {
            return 5;
        }
        if(material == Material3.LAVA)
        {
            // Lava ticks every 10 in a hellish world, otherwise every 30.
            return !world.chunkLoader.isHellish ? 30 : 10;
        } else
        {
            return 0;
        }
    }

    @Override
    public void onBlockPlacedBy(World world, int i, int j, int k)
    {
        checkForHarden(world, i, j, k);
    }

    @Override
    public void onNeighborBlockChanged(World world, int i, int j, int k, Block block)
    {
        checkForHarden(world, i, j, k);
    }

    @Override
    public final Item getItemDrop(int i, Random random, int j)
    {
        // Fluids drop nothing: no item here and a quantity of 0 below.
        return null;
    }

    @Override
    public final int quantityDropped(Random random)
    {
        return 0;
    }

    @Override
    public final void registerIcons(IconRegister iconregister)
    {
        // Each fluid registers two icons: index 0 for faces 0 and 1, index 1 for every other face,
        // as getIcon selects.
        if(material == Material3.LAVA)
        {
            icons = (new ShaderParams[] {
                iconregister.registerIcon(LiteralStrings.strings[402]), iconregister.registerIcon(LiteralStrings.strings[403])
            });
        } else
        {
            icons = (new ShaderParams[] {
                iconregister.registerIcon(LiteralStrings.strings[404]), iconregister.registerIcon(LiteralStrings.strings[405])
            });
        }
    }

    @Override
    public final ShaderParams getIcon(int i, int j)
    {
        if(i == 0 || i == 1)
        {
            return icons[0];
        } else
        {
            return icons[1];
        }
    }

    public static ShaderParams setUnlocalizedName(String s)
    {
        // Compares by reference, so only the very string objects held in LiteralStrings match; an
        // equal copy with the same content returns null.
        if(s == LiteralStrings.strings[404])
        {
            return Blocks.waterBlock.icons[0];
        }
        if(s == LiteralStrings.strings[405])
        {
            return Blocks.waterBlock.icons[1];
        }
        if(s == LiteralStrings.strings[402])
        {
            return Blocks.lavaBlock.icons[0];
        }
        if(s == LiteralStrings.strings[403])
        {
            return Blocks.lavaBlock.icons[1];
        } else
        {
            return null;
        }
    }

    @Override
    public final boolean isNotLava(TileSampler iblockaccess, int i, int j, int k)
    {
        // Depends only on the material; the coordinates are ignored.
        if(material == Material3.LAVA)
        {
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public final boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public final int getMixedBrightness(TileSampler iblockaccess, int i, int j, int k)
    {
        // Each packed value holds two 8-bit channels, at bits 0-7 and 16-23; each channel keeps
        // the larger of this cell and the one above, e.g. 0x00A00030 and 0x00500080 give
        // 0x00A00080.
        int l = iblockaccess.sampleIndex(i, j, k, 0);
        int i1 = iblockaccess.sampleIndex(i, j + 1, k, 0);
        int j1 = l & 0xff;
        int k1 = i1 & 0xff;
        int l1 = l >> 16 & 0xff;
        int i2 = i1 >> 16 & 0xff;
        return (j1 <= k1 ? k1 : j1) | ((l1 <= i2 ? i2 : l1) << 16);
    }

    @Override
    public final boolean isFullCube()
    {
        return false;
    }

    @Override
    public final int getColorMultiplier()
    {
        // White means no tint.
        return 0xffffff;
    }

    // Water takes the average colour of the surrounding 3x3 columns.
    @Override
    public final int getColorMultiplierAt(TileSampler iblockaccess, int i, int j, int k)
    {
        // Only water is tinted; lava and any other material return plain white.
        if(material != Material3.WATER)
        {
            return 0xffffff;
        }
        int l = 0;
        int i1 = 0;
        int j1 = 0;
        for(int k1 = -1; k1 <= 1; k1++)
        {
            for(int l1 = -1; l1 <= 1; l1++)
            {
                // Colour is read per column from getTile(x, z), so y has no effect; each channel's
                // sum over 9 columns is divided by 9 with truncation.
                int i2 = iblockaccess.getTile(i + l1, k + k1).waterColor;
                l += (i2 & 0xff0000) >> 16;
                i1 += (i2 & 0xff00) >> 8;
                j1 += i2 & 0xff;
            }

        }

        return ((l / 9 & 0xff) << 16) | ((i1 / 9 & 0xff) << 8) | (j1 / 9 & 0xff);
    }

    public static float levelToBrightness(int i)
    {
        // Levels 8 and up count as 0, so the result runs from 1/9 at level 0 to 8/9 at level 7.
        if(i >= 8)
        {
            i = 0;
        }
        return (float)(i + 1) / 9F;
    }

    // Returns -1000 when there is no horizontal flow.
    public static double getFlowAngle(TileSampler iblockaccess, int i, int j, int k, Material3 material)
    {
        // Precondition: material must be WATER or LAVA, as only those two set vec3d before it is
        // dereferenced.
        Vec3 vec3d = null;

        if(material == Material3.WATER)
        {
            vec3d = Blocks.waterBlock.getFlowVector(iblockaccess, i, j, k);
        }
        if(material == Material3.LAVA)
        {
            vec3d = Blocks.lavaBlock.getFlowVector(iblockaccess, i, j, k);
        }

        if(vec3d.x == 0.0D && vec3d.z == 0.0D)
        {
            return -1000D;
        } else
        {
            // Angle in radians, turned by a quarter circle; flow straight along +x gives atan2(0,
            // 1) - pi/2 = -pi/2.
            return Math.atan2(vec3d.z, vec3d.x) - 1.5707963267948966D;
        }
    }

    @Override
    public final AABB getOffsetBoundingBox(World world, int i, int j, int k)
    {
        // No collision box, so entities pass through the fluid.
        return null;
    }

    public static void effectSmoste(World world, int i, int j, int k)
    {
        // Sound at the cell centre, with pitch 2.6 plus a random offset strictly between -0.8 and
        // 0.8, then eight particles at random x and z, 1.2 above the cell's base.
        world.playSoundAt((float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, LiteralStrings.strings[391], 0.5F, 2.6F + (world.random.nextFloat() - world.random.nextFloat()) * 0.8F);
        for(int l = 0; l < 8; l++)
        {
            world.notifyListeners(LiteralStrings.strings[401], (double)i + Math.random(), (double)j + 1.2D, (double)k + Math.random(), 0.0D, 0.0D, 0.0D);
        }

    }

    @Override
    public final boolean isSideVisible(TileSampler iblockaccess, int i, int j, int k, int l)
    {
        // Like shouldRenderSide, except faces toward TRANSLUCENT material are also hidden;
        // getFlowVector uses this for the falling-fluid check.
        Material3 material = iblockaccess.sampleTile(i, j, k).material;
        if(material == this.material)
        {
            return false;
        }
        if(l == 1)
        {
            return true;
        }
        return material != Material3.TRANSLUCENT && super.isSideVisible(iblockaccess, i, j, k, l);
    }

    private IteratorFunction random;
    /**
     * Filled by registerIcons; index 0 and index 1, as getIcon reads them.
     */
    private ShaderParams icons[];

    @Override
    public final int getWeakPower() {
        // Water returns 1, every other material 0.
        if(material == Material3.WATER) {
            return 1;
        }
        return 0;
    }

    @Override
    public final boolean canCollideCheck(int i, boolean flag) {
        // True only when flag is set and i is 0.
        if(flag && i == 0) return true;
        return false;
    }

    @Override
    public final void randomDisplayTick(World world, int i, int j, int k, Random random) {
        int level;
        // One in 10 water ticks spawns a particle at a random point in the cell, when the level is
        // 0 or below, or 8 or above.
        if(this.material == Material3.WATER && random.nextInt(10) == 0 && ((level = world.getColorIndex(i, j, k)) <= 0 || level >= 8)) {
            world.notifyListeners(LiteralStrings.strings[393], (double)((float)i + random.nextFloat()), (double)((float)j + random.nextFloat()), (double)((float)k + random.nextFloat()), 0.0D, 0.0D, 0.0D);
        }

        // One in 64 water ticks plays a sound for levels 1 to 7, the range the particle check
        // above leaves out.
        if(this.material == Material3.WATER && random.nextInt(64) == 0 && (level = world.getColorIndex(i, j, k)) > 0 && level < 8) {
            world.playSoundAt((float)i + 0.5F, (float)j + 0.5F, (float)k + 0.5F, LiteralStrings.strings[395], random.nextFloat() * 0.25F + 0.75F, random.nextFloat() + 0.5F, false);
        }

        // Lava effects need air above; there is a 1 in 100 chance of a particle plus sound at a
        // random point on the surface (j + maxY), and a 1 in 200 chance of a second sound at the
        // cell's corner rather than its centre.
        if(this.material == Material3.LAVA && world.sampleTile(i, j + 1, k).material == Material3.AIR && !world.sampleTile(i, j + 1, k).isOpaqueCube()) {
            double x;
            if(random.nextInt(100) == 0) {
                x = (double)((float)i + random.nextFloat());
                double y = (double)j + this.maxY;
                double z = (double)((float)k + random.nextFloat());
                world.notifyListeners(LiteralStrings.strings[396], x, y, z, 0.0D, 0.0D, 0.0D);
                world.playSoundAt(x, y, z, LiteralStrings.strings[397], 0.2F + random.nextFloat() * 0.2F, 0.9F + random.nextFloat() * 0.15F, false);
            }

            if(random.nextInt(200) == 0) {
                world.playSoundAt((double)i, (double)j, (double)k, LiteralStrings.strings[398], 0.2F + random.nextFloat() * 0.2F, 0.9F + random.nextFloat() * 0.15F, false);
            }
        }

        // drip particles below a fluid hanging over air
        Block below;
        // Needs air directly below and a non-solid cell two below, at 1 in 10 odds; the particle
        // starts just under the cell at j - 1.05, and its name depends on whether the material is
        // water or lava.
        if(random.nextInt(10) == 0 && World.isAirAt(world, i, j - 1, k) && !(below = world.sampleTile(i, j - 2, k)).material.isSolid()) {
            double dripX = (double)((float)i + random.nextFloat());
            double dripY = (double)j - 1.05D;
            double dripZ = (double)((float)k + random.nextFloat());
            if(this.material == Material3.WATER) {
                world.notifyListeners(LiteralStrings.strings[399], dripX, dripY, dripZ, 0.0D, 0.0D, 0.0D);
            } else {
                world.notifyListeners(LiteralStrings.strings[400], dripX, dripY, dripZ, 0.0D, 0.0D, 0.0D);
            }
        }

    }

}
