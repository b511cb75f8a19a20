package unnamed;

/** The enchantment kind under the name that the slider enchantment hands its base. */
public final class BlockMaterial {
    public static final GuiRowToggle DEFAULT_STYLE = GuiRowToggle.DEFAULT_STYLE;
}
