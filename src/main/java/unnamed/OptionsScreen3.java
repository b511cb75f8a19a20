/*
 * Builds one settings page out of ConfigOption entries, each constructed with this page passed in,
 * so the order of the statements is the order they are created. Booleans, float sliders with a
 * range and suffix, and string choice lists are set up through chained setters that return the
 * option itself. Conditions are lambdas that read other options' current values on each call, so
 * they see later changes rather than the values at build time. The constructor finishes by giving
 * the page a caption, description and tags.
 */
package unnamed;

public final class OptionsScreen3 extends LayoutElement
{
    public ConfigOption hudEnabled;
    public ConfigOption cameraSpeed;
    public ConfigOption volume;
    public ConfigOption fieldOfView;
    public ConfigOption brightness;
    public ConfigOption textScale;
    public ConfigOption uiScale;
    public ConfigOption musicEnabled;
    public ConfigOption gamepadBinding;
    public ConfigOption keyBinding;
    public ConfigOption tooltipsEnabled;
    public ConfigOption autosaveEnabled;
    public ConfigOption secondaryBinding;
    public ConfigOption primaryBinding;
    /** The style and scale options under the names the hit effects read them by, in the order they are built. */
    public ConfigOption singleplayerStyle, multiplayerStyle, criticalStyle, criticalScale, enchantStyle, enchantScale;

    public OptionsScreen3()
    {
        super(StringTable8.strings[436]);
        // Kept in no field, so no condition here can test it; its only setting is a string value.
        new ConfigOption(this, LiteralStrings.strings[510]).setValue(StringTable8.strings[437]);

        // Starts true, and no condition in this constructor reads it.
        tooltipsEnabled = new ConfigOption(this, StringTable8.strings[438]).setValue(Boolean.valueOf(true));

        secondaryBinding = new ConfigOption(this, StringTable8.strings[439]).setValue(Boolean.valueOf(true));

        new ConfigOption(this, LiteralStrings.strings[510]).setValue(StringTable8.strings[440]);

        // keyBinding and primaryBinding share one choice list and one default. The conditions
        // below test both against the same entry, LangStrings.strings[847].
        keyBinding = new ConfigOption(this, StringTable8.strings[441])
                .setValue(LangStrings.strings[847]).setStringValues(new String[] { LiteralStrings.strings[688],
                        LiteralStrings.strings[684],
                        LangStrings.strings[847] });

        primaryBinding = new ConfigOption(this, StringTable8.strings[442])
                .setValue(LangStrings.strings[847]).setStringValues(new String[] { LiteralStrings.strings[688],
                        LiteralStrings.strings[684],
                        LangStrings.strings[847] });

        // Shown only while keyBinding or primaryBinding holds LangStrings.strings[847]. Both
        // default to that entry, so it starts visible. Every field a condition reads is assigned
        // above that condition.
        gamepadBinding = new ConfigOption(this, StringTable8.strings[443]).setValue(LiteralStrings.strings[684]).setStringValues(new String[] { StringConstants3.stringTable[44],
                        LiteralStrings.strings[684],
                        LangStrings.strings[850] })
                .setCondition(() -> {
                    if ((!keyBinding.getValue().equals(LangStrings.strings[847])) && (!primaryBinding.getValue().equals(LangStrings.strings[847])))
                    {
                        return false;
                    }
                    return true;
                });
        // Float from 0.1 to 10 starting at 1.0, shown only under the condition below.
        musicEnabled = new ConfigOption(this, StringTable8.strings[444]).setValue(Float.valueOf(1.0F))
                .setRange(Float.valueOf(0.1F), Float.valueOf(10.0F)).setSuffix(LiteralStrings.strings[468])
                .setCondition(() -> {
                    // True needs both parts: gamepadBinding off its first choice,
                    // StringConstants3.stringTable[44], and one of the two bindings on
                    // LangStrings.strings[847]. So picking that first choice in gamepadBinding
                    // hides this option even while gamepadBinding itself stays visible.
                    if ((!gamepadBinding.getValue().equals(StringConstants3.stringTable[44])) &&
                            (
                                (keyBinding.getValue().equals(LangStrings.strings[847])) || (primaryBinding.getValue()
                                        .equals(LangStrings.strings[847]))))
                    {
                        return true;
                    }
                    return false;
                });
        // Same choice list, default and visibility test as gamepadBinding, and it plays the same
        // gating role for uiScale.
        autosaveEnabled = new ConfigOption(this, StringTable8.strings[445]).setValue(LiteralStrings.strings[684]).setStringValues(new String[] { StringConstants3.stringTable[44],
                        LiteralStrings.strings[684],
                        LangStrings.strings[850] })
                .setCondition(() -> {
                    if ((!keyBinding.getValue().equals(LangStrings.strings[847])) && (!primaryBinding.getValue().equals(LangStrings.strings[847])))
                    {
                        return false;
                    }
                    return true;
                });
        uiScale = new ConfigOption(this, StringTable8.strings[446]).setValue(Float.valueOf(1.0F))
                .setRange(Float.valueOf(0.1F), Float.valueOf(10.0F)).setSuffix(LiteralStrings.strings[468])
                .setCondition(() -> {
                    // Mirrors the musicEnabled test with autosaveEnabled in place of
                    // gamepadBinding; with both bindings off LangStrings.strings[847] it returns
                    // false whatever autosaveEnabled holds, since the first part alone cannot make
                    // it true.
                    if ((!autosaveEnabled.getValue().equals(StringConstants3.stringTable[44])) &&
                            (
                                (keyBinding.getValue().equals(LangStrings.strings[847])) || (primaryBinding.getValue()
                                        .equals(LangStrings.strings[847]))))
                    {
                        return true;
                    }
                    return false;
                });

        // Each alias holds a reference to the same ConfigOption as the field on its right, so a
        // value set through either name is the one both read; these lines must stay after those
        // fields are built or the aliases would be null.
        singleplayerStyle = keyBinding;
        multiplayerStyle = primaryBinding;
        criticalStyle = gamepadBinding;
        criticalScale = musicEnabled;
        enchantStyle = autosaveEnabled;
        enchantScale = uiScale;

        new ConfigOption(this, LiteralStrings.strings[510]).setValue(StringTable8.strings[447]);

        textScale = new ConfigOption(this, StringTable8.strings[448]).setValue(Boolean.valueOf(true));

        // Range 0.01 to 100, starting at its top value of 100. The condition casts textScale's
        // value to Boolean, which holds while textScale keeps the Boolean it was given; any other
        // value type would throw ClassCastException there.
        volume = new ConfigOption(this, StringTable8.strings[449])
                .setValue(Float.valueOf(100.0F))
                .setRange(Float.valueOf(0.01F), Float.valueOf(100.0F)).setSuffix(LiteralStrings.strings[617])
                .setCondition(() -> (Boolean) textScale.getValue());

        cameraSpeed = new ConfigOption(this, StringTable8.strings[450])
                .setValue(Float.valueOf(100.0F))
                .setRange(Float.valueOf(0.01F), Float.valueOf(100.0F)).setSuffix(LiteralStrings.strings[617])
                .setCondition(() -> (Boolean) textScale.getValue());

        hudEnabled = new ConfigOption(this, StringTable8.strings[451]).setValue(Boolean.valueOf(true));

        // Same range as volume but gated by hudEnabled; fieldOfView below differs only in its
        // default, 15.
        brightness = new ConfigOption(this, StringTable8.strings[452])
                .setValue(Float.valueOf(100.0F))
                .setRange(Float.valueOf(0.01F), Float.valueOf(100.0F)).setSuffix(LiteralStrings.strings[617])
                .setCondition(() -> (Boolean) hudEnabled.getValue());

        fieldOfView = new ConfigOption(this, StringTable8.strings[453])
                .setValue(Float.valueOf(15.0F))
                .setRange(Float.valueOf(0.01F), Float.valueOf(100.0F)).setSuffix(LiteralStrings.strings[617])
                .setCondition(() -> (Boolean) hudEnabled.getValue());

        // Caption reuses the string passed to the superclass constructor, at scale 1.0.
        setCaption(StringTable8.strings[436], 1.0F);

        description = StringTable8.strings[454];

        setTags(new String[] { StringTable8.strings[455] });
    }
}
