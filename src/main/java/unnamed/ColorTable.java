package unnamed;

/**
 * The icons that the display config's block-side lookups hand out, the frame texture that the
 * changelog draws, and the largest texture size. The code pins none of the icons or the frame,
 * so they stay unset.
 */
public final class ColorTable {
    public static GlowRenderer stateNone, textured, stateTextured, defaultBlock, airBlock;
    public static ResourceLocation frame;

    public static int getMaxSize() {
        return ChunkRenderState.getAtlasSize();
    }
}
