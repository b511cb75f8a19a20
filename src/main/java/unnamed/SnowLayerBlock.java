/*
 * A block with a 0.375-high box whose stored 0–15 value is recomputed by updateSnowLayer from the
 * sky light and the sun's angle, then read back through getCollisionOpacity. refreshSnow is the
 * entry point and only forwards to that computation; on neighbour changes the block does no more
 * than reset its bounds. Its two icons are registered in registerIcons and picked per side by
 * getTexture, and it creates a TickingBlockEntity as its tile entity.
 */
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

    public static void updateSnowLayer(final World world, final int x, final int y, final int z)
    {
        // The whole update is skipped while world.chunkLoader.enabled is true, leaving the stored
        // value as it was.
        if (!world.chunkLoader.enabled)
        {
            final int storedLevel = world.getColorIndex(x, y, z);
            final int skyLight = world.getLightValue(LightType.SKY, x, y, z) - world.skyLightLevel;
            float angle = world.getCelestialAngleRadians(1.0F);

            // Pulls the angle 20% toward 0 when below π and toward 2π otherwise, so the cosine
            // leans toward 1; for example π/2 becomes 0.4π, and sky light 15 gives round(15 ×
            // 0.309) = 5.
            if (angle < (float)Math.PI)
            {
                angle += (0.0F - angle) * 0.2F;
            }
            else
            {
                angle += ((float)Math.PI * 2F - angle) * 0.2F;
            }

            int level = Math.round((float)skyLight * MathHelper2.fastCos(angle));

            // Subtracting world.skyLightLevel, or a negative cosine, can push the level below 0,
            // so it is clamped into 0–15.
            if (level < 0)
            {
                level = 0;
            }

            if (level > 15)
            {
                level = 15;
            }

            // Writes only when the value differs, so an unchanged level makes no setBlock call.
            if (storedLevel != level)
            {
                world.setBlock(x, y, z, level, 3);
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
    public final void onNeighborChange(final TileSampler access, final int x, final int y, final int z)
    {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.375F, 1.0F);
    }

    @Override
    public final void registerIcons(final IconRegister register)
    {
        this.layerBoxes[0] = register.registerIcon(this.getTexturePrefix() + LangStrings.strings[59]);
        this.layerBoxes[1] = register.registerIcon(this.getTexturePrefix() + LangStrings.strings[58]);
    }

    @Override
    public final boolean isFullCube()
    {
        return false;
    }

    @Override
    public final ShaderParams getTexture(final int side, final int meta)
    {
        // Side 1 takes the first registered icon; every other side takes the second.
        return side == 1 ? this.layerBoxes[0] : this.layerBoxes[1];
    }

    @Override
    public final void onNeighborBlockChange(final World world, final int x, final int y, final int z, final Block neighbor)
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
    public final int getCollisionOpacity(final TileSampler access, final int x, final int y, final int z, final int side)
    {
        // Returns the stored value that updateSnowLayer writes, so the power it gives is the current
        // level.
        return access.getColorIndex(x, y, z);
    }

    @Override
    public final void updateTick(final World world, final int x, final int y, final int z, final Random random) {}
    
    @Override
    public final void drawDefaultBox(final World world, final int x, final int y, final int z) {}
}
