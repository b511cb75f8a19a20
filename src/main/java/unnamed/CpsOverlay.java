/*
 * Counts left and right clicks over a sliding one-second window and shows them as overlay text,
 * with an optional thin bar drawn next to the count. The SpellSlot listener appends a millisecond
 * timestamp to one of two deques, and getText drops stale entries before formatting the counts for
 * the selected mode. getText also stores cpsText and unitText, which drawText reads to place the
 * bar, so drawText uses whatever the latest getText call left there. mode is created in
 * initPanels, and getText, getLabel and drawText all dereference it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.regex.Matcher;

import org.apache.commons.lang3.StringUtils;

public final class CpsOverlay extends AbstractTextEditScreen {
    /**
     * Assigned only in initPanels, so any method that reads it before then gets a null reference.
     */
    private ConfigOption mode;
    /**
     * Timestamps from System.currentTimeMillis for slot 0 events, appended at the tail and removed
     * only by the pruning in getText.
     */
    private Deque<Long> leftClicks = new ArrayDeque<>();
    private String unitText;
    private Deque<Long> rightClicks = new ArrayDeque<>();
    private ConfigOption renderSetting;
    private String cpsText;

    @Override
    public final void initLayout() {
        // The bar colour, read through getColor in drawText, accepts any int and is shown only in
        // the mode that draws the bar; the condition lambda reads mode lazily, so mode may still
        // be unset here.
        this.renderSetting = new ConfigOption(this, StringTable4.strings[334]).setValue(Integer.valueOf(-14671840)).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setIntValue(Priorities.priority).setCondition(() -> this.mode.getValue().equals(LiteralStrings.strings[699]));
    }

    @Override
    public final void drawText(String text) {
        super.drawText(text);
        // The format is picked by enabledSetting; its placeholder tokens are replaced with the
        // label and the value further down.
        String format = (this.enabledSetting.getBooleanValue() ? this.descriptionSetting : this.labelSetting).getStringValue();
        String prefix = StringUtils.substringBefore(format, LangStrings.strings[358]);
        String value = text;
        String template = format;
        CpsOverlay cpsOverlay = this;
        // Puts x at the middle of unitText, just after the prefix and count; widths 20, 12 and 4
        // give 20 + 12 + 2 - 0.1 = 33.9.
        float x = (float)cpsOverlay.ClientInstance.fontRenderer.getStringWidth(prefix) + cpsOverlay.ClientInstance.fontRenderer.getStringWidth(cpsOverlay.cpsText) + (cpsOverlay.ClientInstance.fontRenderer.getStringWidth(cpsOverlay.unitText) / 2.0f - 0.1f);
        // Centres the 9-unit-tall bar in offsetXSetting's height: a height of 20 gives 10 - 4.5 =
        // 5.5, so the bar spans 5.5 to 14.5.
        float y = cpsOverlay.enabledSetting.getBooleanValue() || cpsOverlay.fadeSetting.getBooleanValue() ? cpsOverlay.offsetXSetting.getFloatValue() / 2.0f - 4.5f : -1.0f;
        boolean flag = cpsOverlay.enabledSetting.getBooleanValue() ? cpsOverlay.alwaysVisibleSetting.getBooleanValue() : cpsOverlay.fallbackSetting.getBooleanValue();
        if (cpsOverlay.enabledSetting.getBooleanValue() || cpsOverlay.fadeSetting.getBooleanValue()) {
            // Shifts x by half of offsetX minus half the width of the fully substituted text,
            // matching the centred placement of the text.
            x += cpsOverlay.offsetX / 2.0f - cpsOverlay.ClientInstance.fontRenderer.getStringWidth(template.replaceAll(LangStrings.strings[359], Matcher.quoteReplacement(cpsOverlay.getLabel())).replaceAll(LangStrings.strings[358], Matcher.quoteReplacement(value))) / 2;
        }
        String modeValue = cpsOverlay.mode.getStringValue();
        if (modeValue.equals(LiteralStrings.strings[699])) {
            CircleRenderer.drawRect(x, y, x + 1.0f, y + 9.0f, cpsOverlay.renderSetting.getColor(), flag);
        }
    }

    public CpsOverlay() {
        super(StringTable4.strings[323], StringTable4.strings[324]);
        this.listeners = StringTable4.strings[325];
        this.setTags(new String[]{StringTable4.strings[326]});
        this.registerListener(SpellSlot.class, this::recordClick);
        this.registerListener(Settings3.class, this::handleTick);
    }

    @Override
    public final void initPanels() {
        super.initPanels();
        // EntityRenderState is shown only when NamedBlob is visible and NamedBlob's value is not
        // the excluded option.
        this.NamedBlob.setCondition(() -> this.mode.getStringValue().endsWith(StringTable4.strings[335]));
        this.EntityRenderState.setCondition(() -> {
            if (!this.NamedBlob.getValue().equals(LiteralStrings.strings[688])) {
                return this.mode.getStringValue().endsWith(StringTable4.strings[335]);
            }
            return false;
        });
        // There are four modes, defaulting to strings[327]; the other methods compare against
        // these same entries.
        this.mode = new ConfigOption(this, StringTable4.strings[332], StringTable4.strings[333]).setValue((Object)StringTable4.strings[327]).setStringValues(new String[]{StringTable4.strings[327], StringTable4.strings[328], LiteralStrings.strings[699], StringTable4.strings[329]}).setIntValue(Priorities.priority);
    }

    @Override
    public final String getText() {
        // A null result hides the text when isWithinLimit accepts the relevant count for the
        // left-only or right-only mode.
        if (this.isWithinLimit(this.NamedBlob, this.leftClicks.size(), this.EntityRenderState.getMaxSize()) && this.mode.getValue().equals(StringTable4.strings[327])) {
            return null;
        }
        if (this.isWithinLimit(this.NamedBlob, this.rightClicks.size(), this.EntityRenderState.getMaxSize()) && this.mode.getValue().equals(StringTable4.strings[328])) {
            return null;
        }
        if (lastClickTime == 0L && ((Boolean)this.copyButton.getValue()).booleanValue()) {
            return null;
        }
        // keep only clicks from the last second
        this.leftClicks.removeIf(l -> {
            // The cutoff is recomputed for each element and the comparison is strict, so at a time
            // of 5000 a click at 4000 is kept and one at 3999 is dropped.
            if (l < System.currentTimeMillis() - 1000L) {
                return true;
            }
            return false;
        });
        this.rightClicks.removeIf(l -> {
            if (l < System.currentTimeMillis() - 1000L) {
                return true;
            }
            return false;
        });
        // In right-only mode cpsText holds no count, which leaves the bar offset in drawText
        // without a number's width.
        this.cpsText = !this.mode.getValue().equals(StringTable4.strings[328]) ? LiteralStrings.strings[139] + this.leftClicks.size() : LiteralStrings.strings[139];
        String rightText = this.mode.getValue().equals(StringTable4.strings[327]) ? LiteralStrings.strings[139] : Integer.toString(this.rightClicks.size());
        this.unitText = this.mode.getValue().equals(LiteralStrings.strings[699]) ? LiteralStrings.strings[491] : LiteralStrings.strings[139];
        if (this.mode.getValue().equals(StringTable4.strings[329])) {
            // The max mode shows only the larger count: 7 left and 3 right give "7".
            return Math.max(this.leftClicks.size(), this.rightClicks.size()) + LiteralStrings.strings[139];
        }
        return this.cpsText + this.unitText + rightText;
    }

    @Override
    public final String getModeName() {
        if (this.mode.getValue().equals(LiteralStrings.strings[699])) {
            return StringTable4.strings[331];
        }
        return ConstantStrings.stringPool[774];
    }

    public final void recordClick(SpellSlot event) {
        // Only slot ids 0 and 1 are counted, and any other id is ignored.
        if (event.slotId == 0) {
            this.leftClicks.add(System.currentTimeMillis());
        }
        if (event.slotId == 1) {
            this.rightClicks.add(System.currentTimeMillis());
        }
    }

    public final void handleTick(Settings3 event) {
    }

    @Override
    public final String getLabel() {
        // && binds tighter than ||, so the prefix appears in right-only mode, or in max mode when
        // right clicks outnumber left clicks, for example 2 left and 5 right.
        return (this.mode.getValue().equals(StringTable4.strings[328]) || this.mode.getValue().equals(StringTable4.strings[329]) && this.leftClicks.size() < this.rightClicks.size() ? StringTable4.strings[330] : LiteralStrings.strings[139]) + StringTable4.strings[323];
    }
}
