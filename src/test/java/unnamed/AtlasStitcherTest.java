package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The atlas stitcher as TextureAtlas.doStitch drives it: a square power-of-two atlas, padding by mip level; a flipped sprite's v. */
public class AtlasStitcherTest {
    private static TextureSprite sprite(String name, int size) {
        TextureSprite sprite = new TextureSprite(name);
        sprite.width = size;
        sprite.height = size;
        return sprite;
    }

    private static List<TextureSprite> stitch(AtlasPacker stitcher, int... sizes) {
        for (int i = 0; i < sizes.length; ++i) {
            stitcher.addSprite(sprite("s" + i, sizes[i]));
        }
        stitcher.stitch();
        return stitcher.getPlacements();
    }

    @Test
    public void placesEverySpriteInsideThePowerOfTwoAtlasWithoutOverlap() {
        AtlasPacker stitcher = new AtlasPacker(256, 256, true, 0, 0);
        List<TextureSprite> placed = stitch(stitcher, 32, 16, 16, 16, 16, 8, 64);
        assertEquals(7, placed.size());
        assertEquals(Integer.bitCount(stitcher.usedWidth), 1);
        assertEquals(Integer.bitCount(stitcher.scale), 1);
        for (int i = 0; i < placed.size(); ++i) {
            TextureSprite a = placed.get(i);
            assertTrue(a.originX >= 0 && a.originX + a.width <= stitcher.usedWidth);
            assertTrue(a.originY >= 0 && a.originY + a.height <= stitcher.scale);
            for (int j = 0; j < i; ++j) {
                TextureSprite b = placed.get(j);
                boolean apart = a.originX + a.width <= b.originX || b.originX + b.width <= a.originX
                        || a.originY + a.height <= b.originY || b.originY + b.height <= a.originY;
                assertTrue(a.name + " overlaps " + b.name, apart);
            }
        }
        // 64*64 + 32*32 + 4*16*16 + 8*8 pixels need at least 128 by 64
        assertTrue(stitcher.usedWidth * stitcher.scale >= 128 * 64);
        assertTrue(stitcher.usedWidth <= 128 && stitcher.scale <= 128);
    }

    @Test
    public void mipLevelsAlignEveryCell() {
        AtlasPacker stitcher = new AtlasPacker(256, 256, true, 0, 4);
        for (TextureSprite sprite : stitch(stitcher, 10, 10, 10)) {
            assertEquals(0, sprite.originX % 16);
            assertEquals(0, sprite.originY % 16);
        }
        assertEquals(32, AtlasPacker.alignUp(17, 4));
        assertEquals(16, AtlasPacker.alignUp(16, 4));
    }

    @Test
    public void aFlippedSpriteRunsItsVTheOtherWay() {
        TextureSprite sprite = sprite("s", 16);
        sprite.updateUv(256, 256, 0, 16, false);
        ShaderParams flipped = new InterpolatingWrapper(sprite, false, true);
        assertEquals(sprite.getAlpha(), flipped.getBlue(0.0D), 1e-6F);
        assertEquals(sprite.getGreen(), flipped.getBlue(16.0D), 1e-6F);
    }

    @Test(expected = LayerException.class)
    public void fullAtlasFails() {
        stitch(new AtlasPacker(32, 32, true, 0, 0), 16, 16, 16, 16, 16);
    }
}
