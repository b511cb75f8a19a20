/*
 * Builds a settings group of ConfigOption entries registered against this element, and filters
 * text against a fixed keyword list. The constructor creates each option with its starting value
 * and gives two of them a full int range and a visibility condition tied to a boolean option. It
 * then points the alias fields at those same option objects, so the name tag renderers and the
 * rest of the code read one shared state. isAllowed and its two wrappers reject any text that
 * contains one of blockedKeywords.
 */
package unnamed;

public final class GameOptions2 extends LayoutElement {
    /**
     * isAllowed checks these in array order, and a match anywhere inside the text rejects it, not
     * only a whole word.
     */
    private String[] blockedKeywords = {
            LiteralStrings.strings[179],
            LiteralStrings.strings[136],
            LiteralStrings.strings[826],
            LiteralStrings.strings[827],
            LiteralStrings.strings[828],
            LiteralStrings.strings[183],
            LiteralStrings.strings[829],
            LiteralStrings.strings[830],
            LiteralStrings.strings[831],
            LiteralStrings.strings[617],
            LiteralStrings.strings[832],
            LiteralStrings.strings[833],
            LiteralStrings.strings[834],
            LiteralStrings.strings[835],
            LiteralStrings.strings[56],
            LiteralStrings.strings[304],
            LiteralStrings.strings[836],
            LiteralStrings.strings[433],
            LiteralStrings.strings[837],
            LiteralStrings.strings[90],
            LiteralStrings.strings[537],
            LiteralStrings.strings[87],
            LiteralStrings.strings[444],
            LiteralStrings.strings[838],
            LiteralStrings.strings[839],
            LiteralStrings.strings[24],
            LiteralStrings.strings[483],
            LiteralStrings.strings[188]
    };

    public ConfigOption shadowsEnabled;
    public ConfigOption fancyGraphics;
    public ConfigOption antialiasing;
    public ConfigOption debugOverlay;

    public ConfigOption smoothLighting;

    public ConfigOption advancedMode;
    public ConfigOption renderDistance;

    public ConfigOption frameRateLimit;
    public ConfigOption brightness;
    /**
     * The options under the names that the name tag renderers read: the background switch and its
     * colour, the text shadow, and the custom text colour with the switch that enables it.
     */
    public ConfigOption fancyShadowSetting, spacingOption, textColor, colorOption, unicodeSetting, bidiSetting, showShadow, fontColor;
    /** The logo, own name tag and hidden-GUI switches under the names that the name tag renderers read. */
    public ConfigOption showIconOption, colorSetting, showOwnNameOption, enabledOption;

    public GameOptions2() {
        super(LiteralStrings.strings[825]);
        // Marked active at construction, so the group starts enabled without any later call.
        setActive(true);
        brightness = new ConfigOption(this, LiteralStrings.strings[840])
                .setValue(0)
                .setDefaultValue(Constants2.chars);
        // This option and the similar one further down are kept in no field, so nothing in this
        // class reads them after construction.
        new ConfigOption(this, LiteralStrings.strings[510])
                .setValue((Object) LiteralStrings.strings[841]);
        shadowsEnabled = new ConfigOption(this, LiteralStrings.strings[412])
                .setValue(true);
        fancyGraphics = new ConfigOption(this, LiteralStrings.strings[842])
                .setValue(false);
        antialiasing = new ConfigOption(this, LiteralStrings.strings[843])
                .setValue(true);
        debugOverlay = new ConfigOption(this, LiteralStrings.strings[844])
                .setValue(false);
        smoothLighting = new ConfigOption(this, LiteralStrings.strings[845])
                .setValue(false);
        new ConfigOption(this, LiteralStrings.strings[510])
                .setValue((Object) LiteralStrings.strings[846]);
        advancedMode = new ConfigOption(this, LiteralStrings.strings[847])
                .setValue(false);
        // Counts only while advancedMode is true; the condition casts its value, so advancedMode
        // must hold a Boolean or the cast fails.
        renderDistance = new ConfigOption(this, LiteralStrings.strings[529])
                .setValue(-1)
                .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE)
                .setCondition(() -> (Boolean) advancedMode.getValue());
        // Starts at 2 << 29, which is 1073741824 (2 to the 30th), and counts only while
        // shadowsEnabled is true.
        frameRateLimit = new ConfigOption(this, LiteralStrings.strings[425])
                .setValue(2 << 29)
                .setRange(Integer.MIN_VALUE, Integer.MAX_VALUE)
                .setCondition(() -> (Boolean) shadowsEnabled.getValue());
        label = LiteralStrings.strings[848];
        // The aliases share the option objects rather than copying them, so a change made through
        // spacingOption is also seen through shadowsEnabled. These assignments must follow the
        // option creation above, or the aliases would stay null.
        fancyShadowSetting = spacingOption = shadowsEnabled;
        textColor = colorOption = frameRateLimit;
        unicodeSetting = fancyGraphics;
        bidiSetting = showShadow = advancedMode;
        fontColor = renderDistance;
        showIconOption = colorSetting = antialiasing;
        showOwnNameOption = debugOverlay;
        enabledOption = smoothLighting;
        // toggleKey uses the same option object as brightness, so each change to one shows in the
        // other.
        toggleKey = brightness;
    }

    /**
     * Returns false at the first keyword found as a substring and true when none is found, so a
     * listed keyword buried inside a longer word still rejects the text. A null text throws a
     * NullPointerException from contains.
     */
    public final boolean isAllowed(String text) {
        for (String denial : blockedKeywords) {
            if (text.contains(denial)) {
                return false;
            }
        }
        return true;
    }

    /** isAllowed under the names that the name tag renderers call it by. */
    public final boolean containsName(String text) {
        return this.isAllowed(text);
    }

    /**
     * This is a third name for the same check, so all three give identical results for the same
     * text.
     */
    public final boolean isTextSafe(String text) {
        return this.isAllowed(text);
    }

    /** Hook that the menu runs when it goes back; the code gives it nothing more to do. */
    public void refresh() {
    }
}
