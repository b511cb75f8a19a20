/*
 * Particle textured with an item's icon for a given meta and drawn as a camera-facing quad that
 * shows a quarter-by-quarter slice of that icon. The velocity constructor calls the positional
 * one, cuts the motion set up by the superclass to a tenth, and then adds the given velocity. The
 * shortest constructor uses meta 0. Colour is white, gravity is taken from stone, and the size is
 * halved.
 */
package unnamed;

public final class TerrainParticle extends Particle2
{
    @Override
    public final int fetchResult()
    {
        return 2;
    }

    public TerrainParticle(World world, double d1, double d2, double d3, 
            double d4, double d5, double d6, final Item block, final int meta)
    {
        this(world, d1, d2, d3, block, meta);
        // The factor is the float 0.1 widened to double; a motion of 0.5 becomes about 0.05 before
        // d4 to d6 are added.
        motionX *= 0.10000000149011612D;
        motionY *= 0.10000000149011612D;
        motionZ *= 0.10000000149011612D;
        motionX += d4;
        motionY += d5;
        motionZ += d6;
    }

    public TerrainParticle(World world, double x, double y, double z, 
            final Item item, final int meta)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        setIcon(item.getIcon(meta));
        blue = 1.0F;
        green = 1.0F;
        red = 1.0F;
        gravity = Blocks.stone.particleGravity;
        particleSize /= 2.0F;
    }

    public TerrainParticle(World world, double x, double y, double z, 
            final Item block)
    {
        this(world, x, y, z, block, 0);
    }

    @Override
    public final void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ,
            float rotationZ, float rotationYZ, float rotationXY)
    {
        // Fallback UVs treat the texture as a 16-cell grid split into quarters: textureU 2 with
        // texOffsetU 1 gives minU = (2 + 0.25) / 16 = 0.140625, and the width is just under a
        // quarter cell, 0.015625.
        float minU = (textureU + texOffsetU / 4.0F) / 16.0F;
        float maxU = minU + 0.015609375F;
        float minV = (textureV + texOffsetV / 4.0F) / 16.0F;
        float maxV = minV + 0.015609375F;
        float scale = 0.1F * particleSize;

        if (shader != null)
        {
            // With an icon, the quarter offsets are scaled to the 0 to 16 range and converted
            // through the icon's own lookups, replacing the grid values.
            minU = shader.getScaled(texOffsetU / 4.0F * 16.0F);
            maxU = shader.getScaled((texOffsetU + 1.0F) / 4.0F * 16.0F);
            minV = shader.getBlue(texOffsetV / 4.0F * 16.0F);
            maxV = shader.getBlue((texOffsetV + 1.0F) / 4.0F * 16.0F);
        }

        // Position is interpolated between the previous and current tick by partialTicks, then
        // made relative to the camera.
        float x = (float)(prevPosX + (posX - prevPosX) * partialTicks - cameraX);
        float y = (float)(prevPosY + (posY - prevPosY) * partialTicks - cameraY);
        float z = (float)(prevPosZ + (posZ - prevPosZ) * partialTicks - cameraZ);
        tessellator.setColorOpaque(red, green, blue);
        // The four corners are offset by the rotation vectors times scale, each paired with the
        // matching corner of the UV slice.
        tessellator.addVertexWithUV(x - rotationX * scale - rotationYZ * scale, y - rotationXZ * scale, z - rotationZ * scale - rotationXY * scale, minU, maxV);
        tessellator.addVertexWithUV(x - rotationX * scale + rotationYZ * scale, y + rotationXZ * scale, z - rotationZ * scale + rotationXY * scale, minU, minV);
        tessellator.addVertexWithUV(x + rotationX * scale + rotationYZ * scale, y + rotationXZ * scale, z + rotationZ * scale + rotationXY * scale, maxU, minV);
        tessellator.addVertexWithUV(x + rotationX * scale - rotationYZ * scale, y - rotationXZ * scale, z + rotationZ * scale - rotationXY * scale, maxU, maxV);
    }

}
