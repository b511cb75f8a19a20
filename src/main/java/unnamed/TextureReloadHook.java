package unnamed;

/** The hook that the atlas calls before it registers its sprites again. */
public final class TextureReloadHook {
    public static void onReload() {
    }
}
