package unnamed;

/**
 * The kind of item that ResourceLinkC refuses to share with (ResourceLinkC.accepts); the code pins
 * no kind for it, so it stays unset.
 */
public final class GlobalConfig {
    public static GuiRowToggle defaultMaterial;
}
