package unnamed;

/**
 * The icons that the display config's block-side lookups hand out, the frame texture that the
 * changelog draws, and the largest texture size. The code pins none of the icons, so they stay
 * unset; the frame is the screens' background tile, which the credits screen draws the same way.
 */
public final class ColorTable {
    public static GlowRenderer stateNone, textured, stateTextured, defaultBlock, airBlock;
    public static ResourceLocation frame = ScreenDrawer.iconTexture;

    public static int getMaxSize() {
        return ChunkRenderState.getAtlasSize();
    }
}
