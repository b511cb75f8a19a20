/*
 * Pads an image onto a larger transparent canvas and, on reset, points the target player's
 * skinLocation at the stored location.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

public final class PowerOfTwoImageCopier extends PowerOfTwoTextureConverter
{
    public SkinnedClientPlayer target;

    private CacheLevel  level;

    private ResourceLocation location;

    private TimedExplosive explosive;

    private VillageHousePiece piece;

    private TableModelBridge bridge;

    public PowerOfTwoImageCopier(SkinnedClientPlayer entity, ResourceLocation location)
    {
        this.target = entity;
        this.location = location;
    }

    @Override
    public final BufferedImage toPowerOfTwo(BufferedImage image)
    {
        int powWidth = 64, powHeight = 32;
        int width = image.getWidth();
        int height = image.getHeight();

        // Both sides double together so the 2:1 ratio holds: a 100 x 40 image gives 128 x 64, and
        // any image of 64 x 32 or smaller stays 64 x 32.
        while (powWidth < width || powHeight < height)
        {
            powWidth <<= 1;
            powHeight <<= 1;
        }

        // Type 2 is TYPE_INT_ARGB, so uncovered pixels stay transparent; the source is drawn
        // unscaled at the top-left corner.
        BufferedImage buffer = new BufferedImage(powWidth, powHeight, 2);
        Graphics graphics = buffer.getGraphics();
        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();
        return buffer;
    }

    @Override
    public final void reset()
    {
        if (this.target != null)
        {
            SkinnedClientPlayer target = this.target;
            ResourceLocation location = this.location;
            target.skinLocation = location;
        }
    }
}
