package unnamed;

import java.util.Random;

public final class SnowLayerBlock extends AbstractBlockFeature
{
    private BrightnessLookup material5;
    private LightCurveEntity soundType;
    private ShaderParams[] layerBoxes = new ShaderParams[2];
    private TreeFeature textureType;

    @Override
    public final TileEntityBase createTreeType(final int metadata)
    {
        return new TickingBlockEntity();
    }

    public static void refreshSnow(final World world, final int x, final int y, final int z)
    {
        updateSnowLayer(world, x, y, z);
    }

    public static void updateSnowLayer(final World par0IBlockAccess, final int par1, final int par2, final int par3)
    {
        // Skipped entirely while the world's chunk loader is enabled.
        if (!par0IBlockAccess.chunkLoader.enabled)
        {
            final int var4 = par0IBlockAccess.getColorIndex(par1, par2, par3);
            final int var5 = par0IBlockAccess.getLightValue(LightType.SKY, par1, par2, par3) - par0IBlockAccess.skyLightLevel;
            // Pulls the angle 20% toward the nearer of 0 or 2π, which softens the cosine falloff.
            float var6 = par0IBlockAccess.getCelestialAngleRadians(1.0F);

            if (var6 < (float)Math.PI)
            {
                var6 += (0.0F - var6) * 0.2F;
            }
            else
            {
                var6 += ((float)Math.PI * 2F - var6) * 0.2F;
            }

            // Example: sky light 15 at angle π/2. The angle becomes 0.4π, the cosine is about
            // 0.309, and the level is 5.
            int var7 = Math.round((float)var5 * MathHelper2.fastCos(var6));

            if (var7 < 0)
            {
                var7 = 0;
            }

            if (var7 > 15)
            {
                var7 = 15;
            }

            // Writes only when the clamped level differs from the stored value, avoiding redundant
            // block updates.
            if (var4 != var7)
            {
                par0IBlockAccess.setBlock(par1, par2, par3, var7, 3);
            }
        }
    }

    @Override
    public final boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public final boolean isSolid2()
    {
        return true;
    }

    @Override
    public final void onNeighborChange(final TileSampler par1IBlockAccess, final int par2, final int par3, final int par4)
    {
        // Bounds are reset to the same 0.375-high slab used in the constructor.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
    }

    @Override
    public final void registerIcons(final IconRegister par1IconRegister)
    {
        // Must run before getTexture, or the returned icons are null.
        this.layerBoxes[0] = par1IconRegister.registerIcon(this.getTexturePrefix() + LangStrings.strings[59]);
        this.layerBoxes[1] = par1IconRegister.registerIcon(this.getTexturePrefix() + LangStrings.strings[58]);
    }

    @Override
    public final boolean isFullCube()
    {
        return false;
    }

    @Override
    public final ShaderParams getTexture(final int par1, final int par2)
    {
        // Side 1 uses the first icon; every other side uses the second.
        return par1 == 1 ? this.layerBoxes[0] : this.layerBoxes[1];
    }

    @Override
    public final void onNeighborBlockChange(final World par1IBlockAccess, final int par2, final int par3, final int par4, final Block par5)
    {
        ;
    }

    public SnowLayerBlock()
    {
        super(Material3.SNOW);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
        this.blockPathway = GameObjectType.BLOCK;
    }

    @Override
    public final int getCollisionOpacity(final TileSampler par1IBlockAccess, final int par1, final int par2, final int par3, final int par4)
    {
        // Returns the stored value that updateSnowLayer writes, so the power it gives is the current
        // level.
        return par1IBlockAccess.getColorIndex(par1, par2, par3);
    }

    @Override
    public final void updateTick(final World par1IBlockAccess, final int par2, final int par3, final int par4, final Random par5Random) {}
    
    @Override
    public final void drawDefaultBox(final World par1IBlockAccess, final int par2, final int par3, final int par4) {}
}
