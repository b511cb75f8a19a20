/*
 * Cake-like block eaten in portions: each use by an entity able to eat feeds it and raises the
 * metadata. That metadata narrows the collision and selection boxes from the west side and selects
 * the cut-face icon. Placement and survival both depend on a solid block below, and breaking it
 * drops nothing.
 */
package unnamed;

import java.util.Random;

public final class CropBlock extends Block
{
    private Anchor  anchor;
    private ShaderParams   sideIcon;
    private ShaderParams   bottomIcon;
    private Holder  holder;
    private ShaderParams   topIcon;

    @Override
    public final boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        // It is placed only where the parent allows it and the block below is solid.
        return super.canPlaceBlockAt(world, x, y, z) && isReplaceable(world, x, y, z);
    }

    public CropBlock()
    {
        super(Material3.cake);
        flipY = true;
    }

    @Override
    public final void setBlockBoundsForItemRender()
    {
        // Inventory rendering shows the uneaten shape: one pixel in on every side and half a block
        // tall.
        setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.5F, 0.9375F);
    }

    @Override
    public final void breakIfUnsupported(World world, int x, int y, int z, Block block)
    {
        // Without solid ground below, the block goes through the same world call that growCrop
        // makes after the final portion.
        if(!isReplaceable(world, x, y, z))
        {
            world.canSeeSky2(x, y, z);
        }
    }

    @Override
    public final boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public final boolean isReplaceable(World world, int x, int y, int z)
    {
        // Despite the name, the check looks only at the material directly beneath, not at this
        // position.
        return world.sampleTile(x, y - 1, z).material.isSolid();
    }

    @Override
    public final void onNeighborBlockChange(World world, int x, int y, int z, AbstractLivingEntity entity)
    {
        // Feeds the entity through the same path as a right-click.
        growCrop(world, x, y, z, entity);
    }

    @Override
    public final void onNeighborChange(TileSampler access, int x, int y, int z)
    {
        // Each eaten portion moves the west edge in two pixels: meta 0 gives 1/16, meta 3 gives
        // 7/16.
        int inset = 1 + (access.getColorIndex(x, y, z) << 1);
        setBlockBounds((float)inset / 16F, 0.0F, 0.0625F, 0.9375F, 0.5F, 0.9375F);
    }

    @Override
    public final int quantityDropped(Random random)
    {
        return 0;
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity entity, int side, float hitX, float hitY, float hitZ)
    {
        growCrop(world, x, y, z, entity);
        return true;
    }

    @Override
    public final AABB getOffsetBoundingBox(World world, int x, int y, int z)
    {
        int inset = 1 + (world.getColorIndex(x, y, z) << 1);
        // Its top sits one pixel lower than in getBoundingBox, at 0.4375 above y.
        return AABB.create((float)x + (float)inset / 16F, y, (float)z + 0.0625F, (float)(x + 1) - 0.0625F, (float)y + 0.5F - 0.0625F, (float)(z + 1) - 0.0625F);
    }

    @Override
    public final AABB getBoundingBox(World world, int x, int y, int z)
    {
        int inset = 1 + (world.getColorIndex(x, y, z) << 1);
        return AABB.create((float)x + (float)inset / 16F, y, (float)z + 0.0625F, (float)(x + 1) - 0.0625F, (float)y + 0.5F, (float)(z + 1) - 0.0625F);
    }

    @Override
    public final Item getItemDrop(World world, int x, int y, int z)
    {
        return GameItems.shape;
    }

    @Override
    public final Item getItemDrop(int meta, Random random, int fortune)
    {
        // Breaking drops nothing here; only the coordinate overload of getItemDrop names an item.
        return null;
    }

    @Override
    public final boolean renderAsNormalBlock()
    {
        return false;
    }

    @Override
    public final void registerIcons(IconRegister iconregister)
    {
        blockIcon = iconregister.registerIcon((new StringBuilder()).append(getUnlocalizedName()).append(StringTable11.strings[58]).toString());
        sideIcon = iconregister.registerIcon((new StringBuilder()).append(getUnlocalizedName()).append(StringConstants3.stringTable[733]).toString());
        topIcon = iconregister.registerIcon((new StringBuilder()).append(getUnlocalizedName()).append(StringTable11.strings[59]).toString());
        bottomIcon = iconregister.registerIcon((new StringBuilder()).append(getUnlocalizedName()).append(StringConstants3.stringTable[689]).toString());
    }

    @Override
    public final ShaderParams getIcon(int side, int meta)
    {
        if(side == 1)
        {
            return topIcon;
        }
        if(side == 0)
        {
            return bottomIcon;
        }
        // The cut icon appears only on side 4 once at least one portion is gone; the other sides
        // keep the plain icon.
        if(meta > 0 && side == 4)
        {
            return sideIcon;
        } else
        {
            return blockIcon;
        }
    }

    // Takes one portion if the player can eat; the block is removed once the last portion is gone.
    private static void growCrop(World world, int x, int y, int z, AbstractLivingEntity entity)
    {
        // Counting from meta 0, six uses are needed: the sixth raises meta to 6 and takes the
        // removal branch instead of storing it.
        if(entity.canEat(false))
        {
            entity.foodStats.addStats(2, 0.1F);
            int meta = world.getColorIndex(x, y, z) + 1;
            if(meta >= 6)
            {
                world.canSeeSky2(x, y, z);
            } else
            {
                world.setBlockStateFlags(x, y, z, meta, 2);
            }
        }
    }
}
