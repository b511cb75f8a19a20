package unnamed;

public final class SkewedRandom extends TileCache
{
    public long endTime;

    // the whole-texture draw under the name that the flicker layers call
    public static void layout(ResourceLocation texture, float x, float y, float width, float height)
    {
        CircleRenderer.drawTexture(texture, x, y, width, height);
    }

    public SkewedRandom(long seed)
    {
        super(seed);
    }

    // Quadratic ease-in-out of the base progress value
    @Override
    public final float computeProgress()
    {
        float f;
        // Below 0.5 this is 2f², above it 1 − 2(1−f)², e.g. 0.25 → 0.125 and 0.75 → 0.875.
        return (f = super.computeProgress()) < 0.5 ? f * 2.0F * f : -1.0F + (4.0F - f * 2.0F) * f;
    }
}
