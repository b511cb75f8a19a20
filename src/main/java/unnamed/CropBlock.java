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
    public final boolean canPlaceBlockAt(World world, int i, int j, int k)
    {
        // It is placed only where the parent allows it and the block below is solid.
        return super.canPlaceBlockAt(world, i, j, k) && isReplaceable(world, i, j, k);
    }

    public CropBlock()
    {
        super(Material3.cake);
        flipY = true;
    }

    @Override
    public final void setBlockBoundsForItemRender()
    {
        // Item rendering uses the uneaten shape: 1/16 to 15/16 across and half a block tall.
        setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.5F, 0.9375F);
    }

    @Override
    public final void breakIfUnsupported(World world, int i, int j, int k, Block l)
    {
        // Losing the solid block below sends this position to canSeeSky2.
        if(!isReplaceable(world, i, j, k))
        {
            world.canSeeSky2(i, j, k);
        }
    }

    @Override
    public final boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public final boolean isReplaceable(World world, int i, int j, int k)
    {
        return world.sampleTile(i, j - 1, k).material.isSolid();
    }

    @Override
    public final void onNeighborBlockChange(World world, int i, int j, int k, AbstractLivingEntity entity)
    {
        growCrop(world, i, j, k, entity);
    }

    @Override
    public final void onNeighborChange(TileSampler bacc, int i, int j, int k)
    {
        // The west edge moves in by 2/16 per portion taken, e.g. meta 0 gives 1/16 and meta 3
        // gives 7/16.
        int l = 1 + (bacc.getColorIndex(i, j, k) << 1);
        setBlockBounds((float)l / 16F, 0.0F, 0.0625F, 0.9375F, 0.5F, 0.9375F);
    }

    @Override
    public final int quantityDropped(Random random)
    {
        // Breaking the block yields nothing: no quantity here and no item from getItemDropped.
        return 0;
    }

    @Override
    public final boolean onBlockActivated(World world, int i, int j, int k, AbstractLivingEntity entity, int l, float f, float f1, float f2)
    {
        growCrop(world, i, j, k, entity);
        return true;
    }

    @Override
    public final AABB getOffsetBoundingBox(World world, int i, int j, int k)
    {
        int l = 1 + (world.getColorIndex(i, j, k) << 1);
        // This box is 1/16 lower at the top than the one from getBoundingBox; the west edge
        // follows the same portion rule.
        return AABB.create((float)i + (float)l / 16F, j, (float)k + 0.0625F, (float)(i + 1) - 0.0625F, (float)j + 0.5F - 0.0625F, (float)(k + 1) - 0.0625F);
    }

    @Override
    public final AABB getBoundingBox(World world, int i, int j, int k)
    {
        int l = 1 + (world.getColorIndex(i, j, k) << 1);
        return AABB.create((float)i + (float)l / 16F, j, (float)k + 0.0625F, (float)(i + 1) - 0.0625F, (float)j + 0.5F, (float)(k + 1) - 0.0625F);
    }

    @Override
    public final Item getItemDrop(World world, int i, int j, int k)
    {
        return GameItems.shape;
    }

    @Override
    public final Item getItemDrop(int i, Random random, int j)
    {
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
    public final ShaderParams getIcon(int i, int j)
    {
        if(i == 1)
        {
            return topIcon;
        }
        if(i == 0)
        {
            return bottomIcon;
        }
        // The cut face shows only on side 4, and only after at least one portion is gone.
        if(j > 0 && i == 4)
        {
            return sideIcon;
        } else
        {
            return blockIcon;
        }
    }

    // Takes one portion if the player can eat; the block is removed once the last portion is gone.
    private static void growCrop(World world, int i, int j, int k, AbstractLivingEntity entity)
    {
        // A player who cannot eat changes nothing, though activation still reports it was handled.
        if(entity.canEat(false))
        {
            entity.foodStats.addStats(2, 0.1F);
            int l = world.getColorIndex(i, j, k) + 1;
            // Stored meta stays within 0..5; the step that would store 6 calls canSeeSky2 instead.
            if(l >= 6)
            {
                world.canSeeSky2(i, j, k);
            } else
            {
                world.setBlockStateFlags(i, j, k, l, 2);
            }
        }
    }
}
