/*
 * Draws a small, darkened billboard particle tinted by a block's colour. The constructor stores
 * the block, tints by the block's colour for the given meta, scales all three channels by 0.6 and
 * halves the size. Afterwards, callers can apply a position-dependent tint through init or
 * multiplyBrightness. renderParticle maps a quarter-wide square of the block's sprite onto a
 * camera-facing quad. The square's position comes from the base particle's texture offsets.
 */
package unnamed;

public class ColoredParticle2 extends Particle2
{
    private PlaceholderRenderer texture;
    private ReflectUtil blockAccess;
    private Block colorSource;
    private TextureSprite atlasSprite;
    /** The base particle's grid cell, jitter and icon under the names that the drawing reads them by; set in the constructor. */
    private int texX, texY;
    private float texW, texH;
    private ShaderParams particleIcon, sprite;

    @Override
    public final int fetchResult()
    {
	return 1;
    }

    public final ColoredParticle2 multiplyBrightness(int x, int y, int z)
    {
        // Air gives no tint, so the colour is left as is and the same instance is still returned
        // for chaining.
        if (this.colorSource == Blocks.AIR)
        {
            return this;
        }
        int ret = this.colorSource.getColorMultiplierAt((TileSampler)this.world, x, y, z);
	float r, g, b;
	// The multiplier is packed as 0xRRGGBB; for 0x80FF00 this gives r = 128/255 ≈ 0.502, g = 1.0
	// and b = 0.0.
	r = (float)(ret >> 16 & 255)/255.0F;
	g = (float)(ret >> 8 & 255)/255.0F;
	b = (float)(ret & 255)/255.0F;
	this.red *= r;
	this.green *= g;
	this.blue *= b;
        return this;
    }

    // the tint at a block, under the name that the particle manager calls
    public final ColoredParticle2 init(int x, int y, int z)
    {
        return this.multiplyBrightness(x, y, z);
    }

    public ColoredParticle2(World client, double x, double y, double z, double px, double py, double pz, Block block, int meta)
    {
	super(client, x, y, z, px, py, pz);
	// The block must be stored before multiplyColor runs, because multiplyColor reads colorSource
	// to pick its multiplier.
	this.colorSource = block;
	this.multiplyColor(block.getColorForMeta(0, meta));
	this.particleIcon = block.alpha;
	this.sprite = this.particleIcon;
	this.texX = this.textureU;
	this.texY = this.textureV;
	this.texW = this.texOffsetU;
	this.texH = this.texOffsetV;
	// This darkening is applied after the block tint, so a white tint leaves each channel at 0.6
	// of its start value.
	this.blue *= 0.6F;
	this.red *= 0.6F;
	this.green *= 0.6F;
	this.particleSize /= 2.0F;
    }

    public final ColoredParticle2 multiplyColor(int color)
    {
	if (this.colorSource == Blocks.AIR)
	{
	    return this;
	}
	int ret = this.colorSource.getColorMultiplier(color);
	float r, g, b;
	r = (float)(ret >> 16 & 255)/255.0F;
	g = (float)(ret >> 8 & 255)/255.0F;
	b = (float)(ret & 255)/255.0F;
	this.red *= r;
	this.green *= g;
	this.blue *= b;
	return this;
    }

    @Override
    public final void renderParticle(Tessellator tess, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ)
    {
	// Fallback coordinates used when there is no sprite; for texX = 2 and texW = 1, u0 = (2 +
	// 0.25) / 16 = 0.140625.
	float u0 = (this.texX + this.texW / 4.0F)/(float)16;
        float u1 = u0 + 0.015609375F;
        float v0 = (this.texY + this.texH / 4.0F)/(float)16;
        float v1 = v0 + 0.015609375F;
        float scale = 0.1F * this.particleSize;

	if (this.sprite != null)
        {
            // Interpolated coordinates run 0 to 16 across the sprite, and each span is (1/4)·16 =
            // 4 units; texW = 2 samples from 8 to 12.
            u0 = this.sprite.getInterpolatedU((this.texW / 4.0F) * 16);
            u1 = this.sprite.getInterpolatedU(((this.texW + 1.0F) / 4.0F) * 16);
            v0 = this.sprite.getInterpolatedV((this.texH / 4.0F) * 16);
            v1 = this.sprite.getInterpolatedV(((this.texH + 1.0F) / 4.0F) * 16);
        }

        // Blends the previous and current position by partialTicks, then subtracts the
        // camera-relative origin.
        float renderPos1 = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
        float renderPos2 = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
        float renderPos3 = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
	tess.setColorOpaque(this.red, this.green, this.blue);
	// Corners go in order bottom-left, top-left, top-right, bottom-right; the rot values are the
	// view axes, scaled by 0.1 × particleSize.
	tess.addVertexWithUV(renderPos1 - rotX * scale - rotXY * scale, renderPos2 - rotZ * scale, renderPos3 - rotYZ * scale - rotXZ * scale, u0, v1);
	tess.addVertexWithUV(renderPos1 - rotX * scale + rotXY * scale, renderPos2 + rotZ * scale, renderPos3 - rotYZ * scale + rotXZ * scale, u0, v0);
	tess.addVertexWithUV(renderPos1 + rotX * scale + rotXY * scale, renderPos2 + rotZ * scale, renderPos3 + rotYZ * scale + rotXZ * scale, u1, v0);
	tess.addVertexWithUV(renderPos1 + rotX * scale - rotXY * scale, renderPos2 - rotZ * scale, renderPos3 + rotYZ * scale - rotXZ * scale, u1, v1);
    }
}
