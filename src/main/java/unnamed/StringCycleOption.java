/*
 * Shows one segment of a delimited string from DisplayConfig.isSolid(), picked by a mode option:
 * the first segment, a cycling index, or otherwise the last segment. The constructor registers
 * tick for Settings3 events. In cycling mode, tick waits delay × 20 calls, then moves
 * selectedIndex backward, forward or to a random segment, wrapping at the ends. getText then
 * applies optional replacements, prefix stripping and a regex replacement. The options are created
 * in initPanels and initExtras, so those must run before getText or tick read them.
 */
package unnamed;

import java.util.regex.Pattern;

public final class StringCycleOption extends TextRenderer {

    /**
     * Used when the regex mode equals stringTable[573]; any other non-default regex mode uses
     * fallbackPattern.
     */
    private Pattern primaryPattern = Pattern.compile(LangStrings.strings[137]);
    private ConfigOption regexModeSetting;
    private ConfigOption directionSetting;
    /**
     * Counts tick calls since the last index change. It keeps counting in the other modes, so
     * entering cycling mode after a long wait changes the index on the next tick.
     */
    private int idleTicks;
    private Pattern fallbackPattern = Pattern.compile(StringConstants2.strings[270]);
    public ConfigOption modeSetting;
    public int selectedIndex;
    private ConfigOption shuffleSetting;
    private ConfigOption delaySetting;
    private ConfigOption enabledSetting3;

    @Override
    public final String getLabel() {

        return StringConstants2.strings[276];
    }

    @Override
    public final String getText() {
        // The string is split again on each call, so its segment count can change between calls;
        // with three parts the default is parts[2].
        String[] parts = DisplayConfig.isSolid().split(LiteralStrings.strings[444]);
        String text = parts[parts.length - 1];
        if (modeSetting.getValue().equals(StringTable11.strings[371])) {
            text = parts[0];
        } else if (modeSetting.getValue().equals(StringTable11.strings[372])) {
            text = parts[this.selectedIndex];
        }

        if (this.shuffleSetting.getBooleanValue()) {
            text = text.replace(LangStrings.strings[747], LiteralStrings.strings[139]);
        }
        if (this.enabledSetting3.getBooleanValue()) {
            // each index is taken from the text as it is at that step
            text = text.substring(text.indexOf(LiteralStrings.strings[827]) + 1);
            // Each step drops everything up to and including the first delimiter; if the delimiter
            // is absent, indexOf gives -1, the start becomes 0 and the text is unchanged.
            text = text.substring(text.indexOf(LiteralStrings.strings[830]) + 1).trim();
            // Looks only at the first and third characters; when both match, only the first
            // occurrence of strings[179] is replaced.
            if (text.substring(0, 1).contains(StringConstants3.stringTable[644]) && text.substring(2, 3).contains(LiteralStrings.strings[179])) text = text.replaceFirst(LiteralStrings.strings[179], LiteralStrings.strings[139]);
        }
        if (!regexModeSetting.getValue().equals(LiteralStrings.strings[688])) {
            // A non-default regex mode replaces every match of the chosen pattern.
            return (text != null) ? (regexModeSetting.getValue().equals(StringConstants3.stringTable[573]) ? this.primaryPattern : this.fallbackPattern).matcher(text).replaceAll(LangStrings.strings[112]) : null;
        }

        return text;
    }

    public final void tick(Settings3 event) {
        this.idleTicks++;
        // With the default delay 10 the threshold is 200, so the index changes on the 201st call
        // after the last reset.
        if (this.modeSetting.getValue().equals(StringTable11.strings[372]) && idleTicks > this.delaySetting.getFloatValue() * 20.0F) {
            // max is the last valid index: four segments give 3.
            int max = DisplayConfig.isSolid().split(LiteralStrings.strings[444]).length - 1;
            String direction = this.directionSetting.getStringValue();
            if (direction.equals(StringConstants2.strings[273])) {
                selectedIndex--;
                // Going back from 0 gives -1, which wraps to max.
                if (this.selectedIndex < 0) this.selectedIndex = max;
            } else if (direction.equals(StringConstants2.strings[274])) {
                selectedIndex++;
                if (this.selectedIndex > max) this.selectedIndex = 0;
            } else if (direction.equals(StringConstants2.strings[275])) {
                // Math.random is in [0,1), so multiplying by max + 1 and truncating yields 0..max.
                this.selectedIndex = (int) (Math.random() * (max + 1));
            }
            // Called whenever the index changes; the mode listener makes the same call.
            MultiResourceManager.registerFallbackLoader();
            this.idleTicks = 0;
        }
    }

    @Override
    public final ResourceLocation getFontHandle() {
        return ClientMain.defaultFont;
    }

    @Override
    public final void initPanels() {
        super.initPanels();
        // Mode, direction and delay are offered only when the string splits into more than one
        // segment.
        this.modeSetting = new ConfigOption(this, StringConstants2.strings[277]).setValue((Object) StringTable11.strings[371]).setStringValues(new String[]{StringTable11.strings[371], StringConstants2.strings[278], StringTable11.strings[372]}).setCondition(() -> DisplayConfig.isSolid().split(LiteralStrings.strings[444]).length != 1).setListener(o -> MultiResourceManager.registerFallbackLoader());
        this.directionSetting = new ConfigOption(this, StringConstants2.strings[279]).setValue((Object) StringConstants2.strings[273]).setStringValues(new String[]{StringConstants2.strings[273], StringConstants2.strings[274], StringConstants2.strings[275]}).setCondition(() -> this.modeSetting.getValue().equals(StringTable11.strings[372]) && DisplayConfig.isSolid().split(LiteralStrings.strings[444]).length != 1);
        // Delay defaults to 10 and is limited to 1 through 60.
        this.delaySetting = new ConfigOption(this, StringConstants2.strings[280]).setValue(Float.valueOf(10.0F)).setRange(Float.valueOf(1.0F), Float.valueOf(60.0F)).setDescription(LiteralStrings.strings[702]).setCondition(() -> this.modeSetting.getValue().equals(StringTable11.strings[372]) && DisplayConfig.isSolid().split(LiteralStrings.strings[444]).length != 1);
    }

    public StringCycleOption() {
        super(StringConstants2.strings[269], LiteralStrings.strings[754]);
        this.idleTicks = 0;
        this.selectedIndex = 0;
        this.name = StringConstants2.strings[271];
        this.setTags(new String[]{StringConstants2.strings[272]});
        this.registerListener(Settings3.class, this::tick);
    }

    @Override
    public final void initExtras() {
        this.shuffleSetting = new ConfigOption(this, StringConstants2.strings[281], StringConstants2.strings[282]).setValue(Boolean.TRUE).setIntValue(Priorities.DEFAULT);
        this.enabledSetting3 = new ConfigOption(this, StringConstants2.strings[283], StringConstants2.strings[284]).setValue(Boolean.TRUE).setIntValue(Priorities.DEFAULT);
        // The default value strings[688] makes getText skip the pattern replacement.
        this.regexModeSetting = new ConfigOption(this, StringConstants2.strings[285], StringConstants2.strings[286]).setValue((Object) LiteralStrings.strings[688]).setStringValues(new String[]{LiteralStrings.strings[688], StringConstants2.strings[287], StringConstants3.stringTable[573]}).setIntValue(Priorities.DEFAULT);
    }

}
