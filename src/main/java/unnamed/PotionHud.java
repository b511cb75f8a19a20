/*
 * Draws the player's active status effects as a HUD list of icon, name with level, and remaining
 * duration, with most behaviour set by the ConfigOption fields built in the constructor. onRender
 * and onPreviewRender each collect the effects, set up a GL matrix and position, and hand the list
 * to drawEffects. drawEffects sorts the list, skips entries rejected by isHidden, places each part
 * by alignment, colours text through getEffectColor and sizes the element to the widest row.
 * tickCounter is advanced by onTick and read and reset by the blink logic in drawEffects. Four
 * static palettes map effect ids to ARGB colours.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public final class PotionHud extends LayoutElement
{
    private ConfigOption spacing;
    private ConfigOption levelFilterValue;
    private ConfigOption colorPalette;
    private ConfigOption durationColor;
    private ConfigOption blinkDuration;
    private ConfigOption textShadow;
    private ConfigOption durationColorMode;
    private ConfigOption hidePermanent;
    private ConfigOption blinkIcon;
    private ConfigOption nameFormatting;
    private ConfigOption levelFilterMode;
    private ConfigOption durationFilterMode;
    private ConfigOption showLevel;
    /**
     * Static palette of effect id to ARGB colour, filled once in the static block and shared by
     * every instance.
     */
    private static Map<Integer, Integer> colorMapDefault;
    private ConfigOption showIcons;
    /**
     * Counts ticks from onTick; the blink logic in drawEffects reads it and sets it back to 0 once
     * it passes two blink periods.
     */
    private int tickCounter;
    private ConfigOption hiddenEffects;
    private ConfigOption typeFilter;
    private ConfigOption sortMode;
    /**
     * Sprite sheet from which drawEffects cuts each effect's 18x18 icon.
     */
    private ResourceLocation iconLocation;
    private ConfigOption blinkName;
    private static Map<Integer, Integer> colorMapAlt;
    private ConfigOption showName;
    private ConfigOption blinkThreshold;
    private ConfigOption durationFilterValue;
    private ConfigOption nameColorMode;
    private ConfigOption blink;
    private ConfigOption showInDebug;
    private static Map<Integer, Integer> colorMapPrimary;
    private ConfigOption reverseSort;
    private ConfigOption romanNumerals;
    private ConfigOption showDuration;
    private ConfigOption nameColor;
    private static Map<Integer, Integer> colorMapTertiary;
    private ConfigOption romanLimit;
    public ConfigOption overlayPanel;
    private ConfigOption showLevelOne;
    private ConfigOption inlineDuration;
    private ConfigOption blinkSpeed;
    private ConfigOption showEffectName;
    
    /**
     * A null input returns null instead of reaching the matcher. The pattern is compiled again on
     * every call, and every match is replaced with the same string.
     */
    private static String stripFormatting(final String text) {
        if (text == null) {
            return null;
        }
        return Pattern.compile(LangStrings.strings[137]).matcher(text).replaceAll(LangStrings.strings[112]);
    }
    
    /**
     * Draws only while the element is enabled and either pendingVisibility is false or an
     * ItemListScreen is open. The outer push is always matched by a pop.
     */
    public final void onRender(final RenderEvent event) {
        if (this.isEnabled() && (!this.pendingVisibility || mc.currentScreen instanceof ItemListScreen)) {
            GL11.glPushMatrix();
            // Skips drawing while the debug overlay is open unless the showInDebug option is on.
            if (this.showInDebug.getBooleanValue() || !mc.settings.debugOverlay.isEnabled()) {
                GL11.glPushMatrix();
                this.setupPosition(event.resolution);
                // Copies the map's values into a new list, so sorting in drawEffects never
                // reorders the player's map.
                final List<PotionEffect> effects = new ArrayList<PotionEffect>();
                if (mc.player != null) {
                    final SteeringPlayer player = mc.player;
                    effects.addAll(player.activePotionsMap.values());
                }
                // This early return pops both pushed matrices itself, so the GL matrix stack stays
                // balanced.
                if (effects.isEmpty()) {
                    GL11.glPopMatrix();
                    GL11.glPopMatrix();
                    return;
                }
                this.drawEffects(effects);
                GL11.glPopMatrix();
            }
            GL11.glPopMatrix();
        }
    }
    
    /**
     * Options are created in display order, and every one is handed this element. Each
     * setCondition supplier re-reads other options whenever it is asked, so its result follows
     * later changes.
     */
    public PotionHud() {
        super(LangStrings.strings[61]);
        this.iconLocation = new ResourceLocation(LangStrings.strings[62]);
        this.tickCounter = 0;
        // The element starts inactive with no base anchor.
        this.setActive(false);
        this.setBaseAlignment(Anchor.NONE);
        // This option is not kept in a field and its value is never read here.
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LangStrings.strings[63]).setDefaultValue(Priorities.LOW);
        this.showIcons = new ConfigOption(this, LangStrings.strings[64]).setValue(true).setDefaultValue(Priorities.MID);
        this.showName = new ConfigOption(this, LangStrings.strings[65]).setValue(true).setDefaultValue(Priorities.LOW);
        // The name and level sub-options report their condition only while showName is on.
        this.showEffectName = new ConfigOption(this, LangStrings.strings[66]).setValue(true).setDefaultValue(Priorities.MID).setCondition((BooleanSupplier)this.showName::getBooleanValue);
        this.showLevel = new ConfigOption(this, LangStrings.strings[67]).setValue(true).setDefaultValue(Priorities.MID).setCondition((BooleanSupplier)this.showName::getBooleanValue);
        this.romanNumerals = new ConfigOption(this, LangStrings.strings[68]).setValue(true).setDefaultValue(Priorities.MID).setCondition(() -> {
            if (this.showName.getBooleanValue() && this.showLevel.getBooleanValue()) {
                return true;
            }
            else {
                return false;
            }
        });
        this.showLevelOne = new ConfigOption(this, LangStrings.strings[69]).setValue(false).setDefaultValue(Priorities.DEFAULT).setCondition(() -> {
            if (this.showName.getBooleanValue() && this.showLevel.getBooleanValue()) {
                return true;
            }
            else {
                return false;
            }
        });
        // Roman numerals are used up to this amplifier limit, which is clamped to 1..255; the
        // condition needs the name, the level and romanNumerals all on.
        this.romanLimit = new ConfigOption(this, LangStrings.strings[70]).setValue(10).setRange(1, 255).setDefaultValue(Priorities.DEFAULT).setCondition(() -> {
            if (this.showName.getBooleanValue() && this.showLevel.getBooleanValue() && this.romanNumerals.getBooleanValue()) {
                return true;
            }
            else {
                return false;
            }
        });
        this.showDuration = new ConfigOption(this, LangStrings.strings[71]).setValue(true).setDefaultValue(Priorities.MID);
        this.inlineDuration = new ConfigOption(this, LiteralStrings.strings[660]).setValue(false).setDefaultValue(Priorities.MID);
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LiteralStrings.strings[841]).setDefaultValue(Priorities.LOW);
        this.showInDebug = new ConfigOption(this, LiteralStrings.strings[408]).setValue(true).setDefaultValue(Priorities.DEFAULT);
        this.overlayPanel = new ConfigOption(this, LiteralStrings.strings[674]).setValue(false).setDefaultValue(Priorities.LOW);
        // Text shadow applies only when at least one text part (name or duration) is shown.
        this.textShadow = new ConfigOption(this, LiteralStrings.strings[842]).setValue(true).setDefaultValue(Priorities.MID).setCondition(() -> {
            if (!this.showName.getBooleanValue() && !this.showDuration.getBooleanValue()) {
                return false;
            }
            else {
                return true;
            }
        });
        // Extra vertical pixels added between rows, 0..15; drawEffects adds it to each row height
        // and removes one copy from the total height.
        this.spacing = new ConfigOption(this, LangStrings.strings[72]).setValue(4.0f).setRange(0.0f, 15.0f).setDescription(LiteralStrings.strings[418]).setDefaultValue(Priorities.MID);
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LangStrings.strings[73]).setDefaultValue(Priorities.MID);
        // The default value is the first listed choice; drawEffects matches only the other three,
        // so the default leaves the list in map order.
        this.sortMode = new ConfigOption(this, LangStrings.strings[74]).setValue((Object)LiteralStrings.strings[684]).setValues(new String[] { LiteralStrings.strings[684], LangStrings.strings[75], LangStrings.strings[71], LangStrings.strings[76] }).setDefaultValue(Priorities.MID);
        this.reverseSort = new ConfigOption(this, LangStrings.strings[77]).setValue(false).setDefaultValue(Priorities.MID);
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LangStrings.strings[78]).setDefaultValue(Priorities.LOW);
        this.blink = new ConfigOption(this, LangStrings.strings[79]).setValue(true).setDefaultValue(Priorities.LOW);
        this.blinkName = new ConfigOption(this, LangStrings.strings[80]).setValue(false).setDefaultValue(Priorities.MID).setCondition(() -> {
            if (this.blink.getBooleanValue() && this.showName.getBooleanValue()) {
                return true;
            }
            else {
                return false;
            }
        });
        this.blinkIcon = new ConfigOption(this, LangStrings.strings[81]).setValue(false).setDefaultValue(Priorities.MID).setCondition(() -> {
            if (this.blink.getBooleanValue() && this.showIcons.getBooleanValue()) {
                return true;
            }
            else {
                return false;
            }
        });
        this.blinkDuration = new ConfigOption(this, LangStrings.strings[82]).setValue(true).setDefaultValue(Priorities.MID).setCondition(() -> {
            if (this.blink.getBooleanValue() && this.showDuration.getBooleanValue()) {
                return true;
            }
            else {
                return false;
            }
        });
        // Threshold and speed are multiplied in drawEffects, by 20 and 10. For example, threshold
        // 10 makes effects at or under 200 duration ticks blink.
        this.blinkThreshold = new ConfigOption(this, LangStrings.strings[83]).setValue(10.0f).setRange(2.0f, 60.0f).setDescription(LiteralStrings.strings[702]).setDefaultValue(Priorities.LOW).setCondition((BooleanSupplier)this.blink::getBooleanValue);
        this.blinkSpeed = new ConfigOption(this, LangStrings.strings[84]).setValue(1.0f).setRange(0.2f, 3.5f).setDescription(LiteralStrings.strings[702]).setDefaultValue(Priorities.MID).setCondition((BooleanSupplier)this.blink::getBooleanValue);
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LangStrings.strings[85]).setDefaultValue(Priorities.MID);
        this.hidePermanent = new ConfigOption(this, LangStrings.strings[86]).setValue(false).setDefaultValue(Priorities.MID);
        // Filter modes take their choices from the inherited stateNames. The default value is the
        // same string that turns the value option's condition off.
        this.durationFilterMode = new ConfigOption(this, LangStrings.strings[87], LangStrings.strings[88]).setValue((Object)LiteralStrings.strings[688]).setValues(this.stateNames).setDefaultValue(Priorities.MID);
        // isHidden scales this value by 20 before testing the duration, so the default 30 becomes
        // 600.
        this.durationFilterValue = new ConfigOption(this, LangStrings.strings[89], LangStrings.strings[90]).setValue(30.0f).setRange(2.0f, 90.0f).setDescription(LiteralStrings.strings[702]).setDefaultValue(Priorities.MID).setCondition(() -> {
            if (!this.durationFilterMode.getCurrentValue().equals(LiteralStrings.strings[688])) {
                return true;
            }
            else {
                return false;
            }
        });
        this.levelFilterMode = new ConfigOption(this, LangStrings.strings[91], LangStrings.strings[92]).setValue((Object)LiteralStrings.strings[688]).setValues(this.stateNames).setDefaultValue(Priorities.MID);
        // isHidden subtracts 1 before testing the amplifier, so the default 10 is compared as 9,
        // because amplifiers count from 0 where displayed levels count from 1.
        this.levelFilterValue = new ConfigOption(this, LangStrings.strings[93], LangStrings.strings[90]).setValue(10).setRange(0, 20).setDefaultValue(Priorities.MID).setCondition(() -> {
            if (!this.levelFilterMode.getCurrentValue().equals(LiteralStrings.strings[688])) {
                return true;
            }
            else {
                return false;
            }
        });
        // isHidden treats the second choice as hiding effects that are not bad and the third as
        // hiding bad ones. The first choice, the default, hides neither.
        this.typeFilter = new ConfigOption(this, LangStrings.strings[94]).setValue((Object)LiteralStrings.strings[688]).setValues(new String[] { LiteralStrings.strings[688], LangStrings.strings[95], LangStrings.strings[96] }).setDefaultValue(Priorities.MID);
        // The value is an ArrayList of effect ids. The listed ids are the choices offered, and
        // isHidden checks membership by potionId.
        this.hiddenEffects = new ConfigOption(this, LangStrings.strings[97]).setValue(new ArrayList()).setValues(new Integer[] { StatusEffect.speed.id, StatusEffect.harm.id, StatusEffect.damageBoost.id, StatusEffect.moveSlowdown.id, StatusEffect.digSpeed.id, StatusEffect.jump.id, StatusEffect.confusion.id, StatusEffect.regeneration.id, StatusEffect.resistance.id, StatusEffect.fireResistance.id, StatusEffect.waterBreathing.id, StatusEffect.invisibility.id, StatusEffect.blindness.id, StatusEffect.nightVision.id, StatusEffect.hunger.id, StatusEffect.weakness.id, StatusEffect.poison.id, StatusEffect.wither.id, StatusEffect.absorption.id }).setDefaultValue(Priorities.MID);
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LiteralStrings.strings[846]).setDefaultValue(Priorities.LOW).setCondition(() -> {
            if (!this.showName.getBooleanValue() && !this.showDuration.getBooleanValue()) {
                return false;
            }
            else {
                return true;
            }
        });
        this.nameFormatting = new ConfigOption(this, LangStrings.strings[98]).setValue(true).setDefaultValue(Priorities.MID).setCondition(() -> {
            if (this.showName.getBooleanValue() && this.showEffectName.getBooleanValue()) {
                return true;
            }
            else {
                return false;
            }
        });
        this.nameColorMode = new ConfigOption(this, LangStrings.strings[99]).setValue((Object)LangStrings.strings[100]).setValues(new String[] { LangStrings.strings[100], LangStrings.strings[101], LangStrings.strings[71] }).setDefaultValue(Priorities.MID).setCondition((BooleanSupplier)this.showName::getBooleanValue);
        this.durationColorMode = new ConfigOption(this, LangStrings.strings[102]).setValue((Object)LangStrings.strings[100]).setValues(new String[] { LangStrings.strings[100], LangStrings.strings[101], LangStrings.strings[71] }).setDefaultValue(Priorities.MID).setCondition((BooleanSupplier)this.showDuration::getBooleanValue);
        // The palette choice matters only when the name or duration colour mode is the second
        // choice, the one getEffectColor resolves through these palettes.
        this.colorPalette = new ConfigOption(this, LangStrings.strings[103]).setValue((Object)LiteralStrings.strings[754]).setValues(new String[] { LiteralStrings.strings[754], LangStrings.strings[104], LangStrings.strings[105], LangStrings.strings[106], LangStrings.strings[107] }).setDefaultValue(Priorities.MID).setCondition(() -> {
            if (!this.durationColorMode.getCurrentValue().equals(LangStrings.strings[101]) && !this.nameColorMode.getCurrentValue().equals(LangStrings.strings[101])) {
                return false;
            }
            else {
                return true;
            }
        });
        // The custom colours accept the full int range, since they are packed ARGB. The default -1
        // sets every channel, alpha included, to its maximum.
        this.nameColor = new ConfigOption(this, LangStrings.strings[108]).setValue(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setDefaultValue(Priorities.LOW).setCondition(() -> {
            if (this.showName.getBooleanValue() && this.nameColorMode.getCurrentValue().equals(LangStrings.strings[100])) {
                return true;
            }
            else {
                return false;
            }
        });
        this.durationColor = new ConfigOption(this, LangStrings.strings[109]).setValue(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setDefaultValue(Priorities.LOW).setCondition(() -> {
            if (this.showDuration.getBooleanValue() && this.durationColorMode.getCurrentValue().equals(LangStrings.strings[100])) {
                return true;
            }
            else {
                return false;
            }
        });
        this.setIcon(new ResourceLocation(LangStrings.strings[110]), 28, 28);
        this.description = LangStrings.strings[111];
        this.setTags(new String[] { LiteralStrings.strings[431], LiteralStrings.strings[432] });
        // TickEvent drives blinking, while the two render events draw either the live list or the
        // preview.
        this.registerListener(TickEvent.class, this::onTick);
        this.registerListener(PreviewRenderEvent.class, this::onPreviewRender);
        this.registerListener(RenderEvent.class, this::onRender);
    }
    
    /**
     * Preview draws only when the player has no effects. With active effects, nothing is drawn
     * here.
     */
    public final void onPreviewRender(final PreviewRenderEvent event) {
        if (!this.isEnabled()) {
            return;
        }
        GL11.glPushMatrix();
        final List<PotionEffect> effects = new ArrayList<PotionEffect>();
        if (mc.player != null) {
            final SteeringPlayer player = mc.player;
            effects.addAll(player.activePotionsMap.values());
        }
        if (effects.isEmpty()) {
            // sample effects so the element can be previewed without active effects
            GL11.glPushMatrix();
            this.setupPosition(event.resolution);
            // The two sample durations 1200 and 30 straddle the default blink threshold of 200, so
            // one row stays steady and one blinks. Amplifier 3 displays as level 4.
            effects.add(new PotionEffect(StatusEffect.speed.id, 1200, 3));
            effects.add(new PotionEffect(StatusEffect.digSpeed.id, 30, 3));
            this.drawEffects(effects);
            GL11.glPopMatrix();
        }
        GL11.glPopMatrix();
    }
    
    /**
     * Returns at the first matching rule. The duration filter skips permanent effects, which only
     * hidePermanent can remove, and the explicit id list is checked last.
     */
    private boolean isHidden(final PotionEffect effect) {
        if (this.testCondition(this.durationFilterMode, effect.getDuration(), this.durationFilterValue.getFloatValue() * 20.0f)) {
            if (!effect.permanent) {
                return true;
            }
        }
        if (this.hidePermanent.getBooleanValue()) {
            if (effect.permanent) {
                return true;
            }
        }
        // The amplifier is compared with the filter value minus one, so it lines up with the
        // displayed level.
        if (this.testCondition(this.levelFilterMode, effect.getAmplifier(), this.levelFilterValue.getIntegerValue() - 1)) {
            return true;
        }
        if (this.typeFilter.getCurrentValue().equals(LangStrings.strings[95])) {
            // potionTypes is indexed directly by potionId, so each effect's id must be a valid
            // index in that array.
            final StatusEffect[] types = StatusEffect.potionTypes;
            if (!types[effect.potionId].isBadEffect) {
                return true;
            }
        }
        if (this.typeFilter.getCurrentValue().equals(LangStrings.strings[96])) {
            final StatusEffect[] types = StatusEffect.potionTypes;
            if (types[effect.potionId].isBadEffect) {
                return true;
            }
        }
        final ArrayList<Integer> valueList = this.hiddenEffects.getValueList();
        return valueList.contains(effect.potionId);
    }
    
    /**
     * Renders one row per visible effect at y steps of lineHeight and leaves the size of the
     * widest row and the total height on the element. Blending stays on for the whole call so
     * hidden effects can be drawn at half alpha.
     */
    private void drawEffects(final List<PotionEffect> effects) {
        GL11.glEnable(GL11.GL_BLEND);
        final Alignment alignment = I18n.getTextAlignment(this.alignment);
        int y = 0;
        int maxWidth = 0;
        final float gap = this.spacing.getFloatValue();
        // Row height is the gap plus 18 (icon height) unless icons are off and name and duration
        // are not both on, in which case one text line is enough. For example, spacing 4 with
        // icons gives 22.
        final float lineHeight = gap + ((!this.showIcons.getBooleanValue() && (!this.showName.getBooleanValue() || !this.showDuration.getBooleanValue())) ? (mc.fontRenderer.lineHeight - 1) : 18.0f);
        // Reserves 20 pixels for the 18-pixel icon. Both nameWidth and durationWidth include it,
        // so positions later subtract it back out.
        final float iconWidth = this.showIcons.getBooleanValue() ? 20.0f : 0.0f;
        final int spaceWidth = mc.fontRenderer.getStringWidth(LiteralStrings.strings[179]);
        // This alias sorts the caller's list in place, and the loop below iterates the same, now
        // sorted, list.
        final List<PotionEffect> list = effects;
        final String mode = this.sortMode.getStringValue();
        int sortIndex = -1;
        // Dispatches on hashCode and confirms with equals, so only an exact mode name sets an
        // index. Any other name leaves -1 and no sort happens.
        switch (mode.hashCode()) {
            case -1927368268: {
                if (mode.equals(LangStrings.strings[71])) {
                    sortIndex = 1;
                }
                break;
            }
            case -1019399599: {
                if (mode.equals(LangStrings.strings[76])) {
                    sortIndex = 2;
                }
                break;
            }
            case 803668952: {
                if (mode.equals(LangStrings.strings[75])) {
                    sortIndex = 0;
                }
                break;
            }
        }
        switch (sortIndex) {
            case 0: {
                // Sorts by the normalised effect name, ascending.
                list.sort(Comparator.comparing(sorted -> RomanNumerals.normalize(sorted.getEffectName())));
                break;
            }
            case 1: {
                list.sort(Comparator.comparingInt(PotionEffect::getDuration));
                break;
            }
            case 2: {
                // Sorts amplifiers ascending and then reverses, so the highest level comes first.
                list.sort(Comparator.comparingInt(PotionEffect::getAmplifier));
                Collections.reverse(list);
                break;
            }
        }
        // Reversal is applied after whichever sort ran, including none.
        if (this.reverseSort.getBooleanValue()) {
            Collections.reverse(list);
        }
        for (final PotionEffect effect : effects) {
            // hidden effects are only drawn (faded) while one of the editor screens is open
            if (this.isHidden(effect) && !(mc.currentScreen instanceof ItemListScreen) && !((Object) mc.currentScreen instanceof ConfigurableWidget) && !((Object) mc.currentScreen instanceof CheckBoxWidget)) {
                continue;
            }
            final float duration = effect.getDuration();
            // The blink period is in ticks, speed times 10. With the default speed 1.0 the period
            // is 10.
            final float blinkPeriod = this.blinkSpeed.getFloatValue() * 10.0f;
            // Only evaluated when blinking is on and the duration is at or below the threshold;
            // otherwise the row is visible. With period 10, ticks 0..10 show, 11..20 hide, and
            // from 21 the counter is set to 0 and shows. The reset happens inside this expression
            // and changes the counter for later rows in the same frame.
            final boolean visible = (this.blink.getBooleanValue() && duration <= this.blinkThreshold.getFloatValue() * 20.0f) ? (!(this.tickCounter > blinkPeriod * 2.0f) || (this.tickCounter = 0) == 0) && this.tickCounter <= blinkPeriod : true;
            final boolean keepFormatting = this.nameFormatting.getBooleanValue();
            int nameWidth = 0;
            // The name is drawn at y + 0 when the duration sits on its own line below, or when
            // neither icons nor inline mode are on. Otherwise it is shifted down 5 pixels.
            final int nameOffset = (this.showDuration.getBooleanValue() && !this.inlineDuration.getBooleanValue()) || (!this.showIcons.getBooleanValue() && !this.inlineDuration.getBooleanValue()) ? 0 : 5;
            final StringBuilder builder = new StringBuilder().append(this.showEffectName.getBooleanValue() ? ButtonFactory.translate(effect.getEffectName()) : LiteralStrings.strings[139]);
            final String levelText;
            if (this.showLevel.getBooleanValue()) {
                int level = effect.getAmplifier();
                // The prefix separates level from name only when the name is shown.
                final String prefix = this.showEffectName.getBooleanValue() ? LiteralStrings.strings[179] : LiteralStrings.strings[139];
                // map negative (byte-wrapped) amplifiers back to 128..255
                if (level < 0) {
                    level = 128 + Math.abs(level + 128);
                }
                // Amplifier 0 is displayed as level 1, and -1, mapped to 255 above, as 256.
                final int displayLevel = level + 1;
                // With showLevelOne off, amplifier 0 (level 1) gets no level text.
                final int minLevel = this.showLevelOne.getBooleanValue() ? 0 : 1;
                // The Roman limit is compared with the amplifier, not the displayed level, so a
                // limit of 10 covers displayed levels up to 11.
                if (this.romanNumerals.getBooleanValue() && level >= minLevel && level <= this.romanLimit.getIntegerValue()) {
                    // Repeats one unit string displayLevel times and rewrites the result through a
                    // fixed chain of replacements. The chain runs in order, and each step sees the
                    // output of the steps before it.
                    levelText = prefix + String.join(LiteralStrings.strings[139], Collections.nCopies(displayLevel, LangStrings.strings[113])).replace(LangStrings.strings[114], LiteralStrings.strings[452]).replace(LangStrings.strings[115], LangStrings.strings[116]).replace(LangStrings.strings[117], LangStrings.strings[118]).replace(LangStrings.strings[119], LangStrings.strings[120]).replace(LangStrings.strings[121], LangStrings.strings[122]).replace(LangStrings.strings[123], LangStrings.strings[124]).replace(LangStrings.strings[125], LangStrings.strings[126]).replace(LangStrings.strings[127], LangStrings.strings[128]).replace(LangStrings.strings[129], LangStrings.strings[130]).replace(LangStrings.strings[131], LangStrings.strings[132]).replace(LangStrings.strings[133], LangStrings.strings[134]).replace(LangStrings.strings[135], LangStrings.strings[136]);
                }
                else if (level >= minLevel) {
                    levelText = prefix + displayLevel;
                }
                else {
                    // Below minLevel the level part is the same string used for the name when
                    // effect names are off.
                    levelText = LiteralStrings.strings[139];
                }
            }
            else {
                levelText = LiteralStrings.strings[139];
            }
            final String text = builder.append(levelText).toString();
            // With blinkName on, the name is skipped during the hidden half of a blink. nameWidth
            // then stays 0, which later layout uses.
            if (this.showName.getBooleanValue() && (visible || !this.blinkName.getBooleanValue())) {
                // nameWidth includes iconWidth, so the right-aligned text ends at offsetX and
                // leaves room for the icon at its left.
                nameWidth = mc.fontRenderer.getStringWidth(text) + (int)iconWidth;
                final int nameColorValue = this.getEffectColor(this.nameColor.getColor(), this.nameColorMode.getCurrentValue(), effect);
                if (alignment == Alignment.RIGHT) {
                    mc.fontRenderer.drawString((keepFormatting ? text : stripFormatting(text)) + LangStrings.strings[112], this.offsetX - nameWidth, (float)y + nameOffset, nameColorValue, this.textShadow.getBooleanValue());
                }
                else if (alignment == Alignment.LEFT) {
                    mc.fontRenderer.drawString((keepFormatting ? text : stripFormatting(text)) + LangStrings.strings[112], iconWidth, (float)y + nameOffset, nameColorValue, this.textShadow.getBooleanValue());
                }
                else if (alignment == Alignment.CENTER) {
                    // Centred text is offset by the full icon width, or by half of it less 2 when
                    // the duration is inline beside the name.
                    mc.fontRenderer.drawString((keepFormatting ? text : stripFormatting(text)) + LangStrings.strings[112], this.offsetX / 2.0f - nameWidth / 2 + (this.inlineDuration.getBooleanValue() ? (iconWidth / 2.0f - 2.0f) : iconWidth), (float)y + nameOffset, nameColorValue, this.textShadow.getBooleanValue());
                }
                if (nameWidth > maxWidth) {
                    maxWidth = nameWidth;
                }
            }
            final String durationText = StatusEffect.getDurationString(effect);
            // When duration is hidden the width falls back to 18, so an icon-only row still
            // contributes its icon width to maxWidth.
            final int durationWidth = this.showDuration.getBooleanValue() ? mc.fontRenderer.getStringWidth(durationText) + (int)iconWidth : 18;
            // The duration drops 10 pixels below the name when both are on their own lines.
            // Otherwise it takes the 0 or 5 offset used for the name.
            final int durationOffset = (this.showName.getBooleanValue() && !text.isEmpty() && !this.inlineDuration.getBooleanValue()) ? 10 : ((!this.showIcons.getBooleanValue() && !this.inlineDuration.getBooleanValue()) ? 0 : 5);
            // Inline placement needs a non-empty name text to sit beside, so an empty name falls
            // back to the stacked layout.
            final boolean inline = this.inlineDuration.getBooleanValue() && this.showName.getBooleanValue() && (this.showEffectName.getBooleanValue() || this.showLevel.getBooleanValue()) && !text.isEmpty();
            if (this.showDuration.getBooleanValue() && (visible || !this.blinkDuration.getBooleanValue())) {
                final int durationColorValue = this.getEffectColor(this.durationColor.getColor(), this.durationColorMode.getCurrentValue(), effect);
                if (alignment == Alignment.RIGHT) {
                    // Inline and right-aligned, the duration moves left past the name's text width
                    // (nameWidth without the icon) plus one space.
                    mc.fontRenderer.drawString(durationText + LangStrings.strings[112], this.offsetX - durationWidth - (inline ? (nameWidth - iconWidth + spaceWidth) : 0.0f), y + durationOffset, durationColorValue, this.textShadow.getBooleanValue());
                }
                else if (alignment == Alignment.LEFT) {
                    mc.fontRenderer.drawString(durationText + LangStrings.strings[112], inline ? (nameWidth + spaceWidth) : iconWidth, y + durationOffset, durationColorValue, this.textShadow.getBooleanValue());
                }
                else if (alignment == Alignment.CENTER) {
                    mc.fontRenderer.drawString(durationText + LangStrings.strings[112], this.offsetX / 2.0f + (inline ? (nameWidth / 2 + 2.0f - iconWidth / 2.0f) : (-(float)(durationWidth / 2) + iconWidth)), y + durationOffset, durationColorValue, this.textShadow.getBooleanValue());
                }
            }
            final StatusEffect potion = StatusEffect.potionTypes[effect.potionId];
            // Icons appear only for effect types that report a status icon. With blinkIcon on,
            // they disappear during the hidden half of a blink.
            if (potion.hasStatusIcon() && this.showIcons.getBooleanValue() && (visible || !this.blinkIcon.getBooleanValue())) {
                // Hidden effects reach this point only on the editor screens and are drawn at half
                // alpha. The colour is reset on every row so this alpha does not carry over.
                GL11.glColor4f(1.0f, 1.0f, 1.0f, this.isHidden(effect) ? 0.5f : 1.0f);
                mc.textureManager.bindTexture(this.iconLocation);
                final int iconIndex = potion.iconIndex;
                // With left alignment, or with no text at all, the icon goes at x 0.
                if (alignment != Alignment.LEFT && (this.showName.getBooleanValue() || this.showDuration.getBooleanValue())) {
                    if (alignment == Alignment.RIGHT) {
                        // The sheet holds 8 icons per row starting at v 198, so iconIndex 10 cuts
                        // from u 36, v 216.
                        ScreenDrawer.drawTexturedRect(this.offsetX - 20.0f, y, iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
                    }
                    else if (alignment == Alignment.CENTER) {
                        // When centred, the icon sits left of the centred name, or of the duration
                        // when the name is off, and moves further left in inline mode.
                        ScreenDrawer.drawTexturedRect(this.offsetX / 2.0f - (this.showName.getBooleanValue() ? nameWidth : durationWidth) / 2 - (inline ? (iconWidth / 2.0f + 2.0f) : 0.0f), y, iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
                    }
                }
                else {
                    ScreenDrawer.drawTexturedRect(0.0f, y, iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
                }
            }
            if (durationWidth > maxWidth) {
                maxWidth = durationWidth;
            }
            // In inline mode the row is as wide as the name plus a space plus half the duration
            // width.
            if (durationWidth / 2 + nameWidth + spaceWidth > maxWidth && this.inlineDuration.getBooleanValue()) {
                maxWidth = durationWidth / 2 + nameWidth + spaceWidth;
            }
            // y stays an int, so a fractional row height is truncated each row.
            y = (int)(y + lineHeight);
        }
        // Subtracts one gap, since spacing is only needed between rows.
        this.setSize(maxWidth, y - gap);
        GL11.glDisable(GL11.GL_BLEND);
    }
    
    /**
     * Picks the colour from the mode: the second mode choice uses a palette, the duration mode
     * uses duration bands, and any other mode uses customColor. The result's alpha is halved for
     * effects that isHidden rejects.
     */
    private int getEffectColor(final int customColor, final Object colorMode, final PotionEffect effect) {
        final int duration = effect.getDuration();
        final String modeName = (String)colorMode;
        int modeIndex = -1;
        switch (modeName.hashCode()) {
            case -1927368268: {
                if (modeName.equals(LangStrings.strings[71])) {
                    modeIndex = 1;
                }
                break;
            }
            case 2072749489: {
                if (modeName.equals(LangStrings.strings[101])) {
                    modeIndex = 0;
                }
                break;
            }
        }
        int color;
        switch (modeIndex) {
            case 0: {
                // Palette maps hold ids 1..23, and the value is unboxed from the map lookup.
                final StatusEffect potion = StatusEffect.potionTypes[effect.potionId];
                final String palette = this.colorPalette.getStringValue();
                int paletteIndex = -1;
                switch (palette.hashCode()) {
                    case -1970168675: {
                        if (palette.equals(LangStrings.strings[104])) {
                            paletteIndex = 1;
                        }
                        break;
                    }
                    case -1085510111: {
                        if (palette.equals(LiteralStrings.strings[754])) {
                            paletteIndex = 0;
                        }
                        break;
                    }
                    case 1144632553: {
                        if (palette.equals(LangStrings.strings[105])) {
                            paletteIndex = 2;
                        }
                        break;
                    }
                    case 2115964068: {
                        if (palette.equals(LangStrings.strings[107])) {
                            paletteIndex = 3;
                        }
                        break;
                    }
                }
                switch (paletteIndex) {
                    case 0: {
                        color = PotionHud.colorMapPrimary.get(effect.potionId);
                        break;
                    }
                    case 1: {
                        color = PotionHud.colorMapDefault.get(effect.potionId);
                        break;
                    }
                    case 2: {
                        color = PotionHud.colorMapAlt.get(effect.potionId);
                        break;
                    }
                    case 3: {
                        color = PotionHud.colorMapTertiary.get(effect.potionId);
                        break;
                    }
                    // A palette name matched by no case, including the listed choice with no
                    // branch here, falls back to one colour for good effects and one for bad.
                    default: {
                        if (!potion.isBadEffect) {
                            color = -15691760;
                            break;
                        }
                        color = -7335920;
                        break;
                    }
                }
                break;
            }
            case 1: {
                // Duration bands in ticks are 1200 or more, 600, 200, 100 and below 100. For
                // example, 650 takes the second band.
                if (duration >= 1200) {
                    color = -16733696;
                    break;
                }
                if (duration >= 600) {
                    color = -11141291;
                    break;
                }
                if (duration >= 200) {
                    color = -171;
                    break;
                }
                color = duration >= 100 ? -43691 : -5636096;
                break;
            }
            default: {
                color = customColor;
                break;
            }
        }
        // halve the alpha of hidden effects
        return color & 0xFFFFFF | (int)((color >>> 24) * (this.isHidden(effect) ? 0.5f : 1.0f)) << 24;
    }
    
    /**
     * Runs on every tick event; the blink logic in drawEffects resets the counter.
     */
    public final void onTick(final TickEvent event) {
        ++this.tickCounter;
    }
    
    static {
        // Each map is built once and is immutable, keyed by effect id 1..23 with ARGB int values.
        PotionHud.colorMapPrimary = new ImmutableMap.Builder().put(1, -11141121).put(2, -10851199).put(3, -2506685).put(4, -11910633).put(5, -7134173).put(6, -515037).put(7, -12383735).put(8, -1).put(9, -11199158).put(10, -3318613).put(11, -11286957).put(12, -1795526).put(13, -13741415).put(14, -8420462).put(15, -14737629).put(16, -14737503).put(17, -10979757).put(18, -12038840).put(19, -11627727).put(20, -13293017).put(21, -2222326).put(22, -14331227).put(23, -474845).build();
        PotionHud.colorMapDefault = new ImmutableMap.Builder().put(1, -8605754).put(2, -10851199).put(3, -2506685).put(4, -11910633).put(5, -7134173).put(6, -515037).put(7, -12383735).put(8, -8887657).put(9, -11199158).put(10, -3318613).put(11, -6732486).put(12, -1795526).put(13, -13741415).put(14, -8420462).put(15, -14737629).put(16, -14737503).put(17, -10979757).put(18, -12038840).put(19, -11627727).put(20, -13293017).put(21, -492253).put(22, -14331227).put(23, -515037).build();
        PotionHud.colorMapAlt = new ImmutableMap.Builder().put(1, -11141121).put(2, -11184811).put(3, -171).put(4, -11184811).put(5, -5636096).put(6, -43691).put(7, -5636096).put(8, -1).put(9, -5635926).put(10, -43521).put(11, -5592406).put(12, -22016).put(13, -11184641).put(14, -5592406).put(15, -16777216).put(16, -16777046).put(17, -16733696).put(18, -11184811).put(19, -11141291).put(20, -16777216).put(21, 16733525).put(22, -171).put(23, -171).build();
        PotionHud.colorMapTertiary = new ImmutableMap.Builder().put(1, -7405569).put(2, -10528630).put(3, -10240).put(4, -9728589).put(5, -5177344).put(6, -961967).put(7, -8845049).put(8, -2097153).put(9, -1).put(10, -36483).put(11, -11511440).put(12, -24259).put(13, -7229441).put(14, -5592406).put(15, -7975034).put(16, -14263332).put(17, -11818424).put(18, -9474163).put(19, -14689758).put(20, -5276243).put(21, -511965).put(22, -7866).put(23, -103).build();
    }
}
