/*
 * An abstract HUD text element that creates its configuration options in its constructor and draws
 * a string, either bare or inside a filled box with an optional outer frame. The constructor
 * builds the options in a fixed order, gives most of them visibility conditions tied to
 * enabledSetting, fadeSetting, forceVisibleSetting, alignSetting or shadowSetting, and finally
 * registers two event listeners. renderComponent handles RenderEvent and draws getText().
 * renderWithMatrix handles ValueHolder and draws getModeName() only while getText() is null. Both
 * push a matrix, apply the element's transform and call drawText, which picks the final string,
 * sizes the box, calls setOffset and draws.
 */
package unnamed;

import java.util.regex.Matcher;

import org.lwjgl.opengl.GL11;

/**
 * Subclasses must supply getText, which decides which render path runs, and getLabel, which
 * decides whether drawText fills a template or draws its argument as is.
 */
public abstract class ConfigurableWidget extends LayoutElement
{
    public ConfigOption enabledSetting;
    public ConfigOption fontSizeSetting;
    public ConfigOption offsetXSetting;
    public ConfigOption shadowSetting;
    public ConfigOption forceVisibleSetting;
    public ConfigOption alignSetting;
    public ConfigOption borderColorSetting;
    public ConfigOption minWidthSetting;
    public ConfigOption zOrderSetting;
    public ConfigOption backgroundColorSetting;
    /**
     * Read only in renderComponent: while the HUD's nameTagRenderer is visible and this option is
     * false, nothing is drawn.
     */
    private ConfigOption visibleSetting;
    public ConfigOption fallbackSetting;
    public ConfigOption fadeSetting;
    public ConfigOption scaleSetting;
    public ConfigOption labelSetting;
    public ConfigOption descriptionSetting;
    public ConfigOption alwaysVisibleSetting;
    /** The text colour option (zOrderSetting) under the name the health bar reads it by. */
    public ConfigOption defaultColorSetting;

    /**
     * The argument s is the text to show. It is drawn as is when the label is null or empty, and
     * otherwise substituted into a template. A non-null getSecondaryText replaces both whenever
     * getText is also non-null.
     */
    public void drawText(String s) {
        String label = getLabel();
        // Null and empty labels are normalised to the same string, so the equals check below sends
        // both to the branch that draws s unchanged.
        label = ((label == null) || label.isEmpty()) ? LiteralStrings.strings[139] : label;
        if (getSecondaryText() != null && getText() != null) {
            // The secondary text is used verbatim, with no template substitution.
            label = getSecondaryText();
        }
        else if (!label.equals(LiteralStrings.strings[139])) {
            // The disabled state uses labelSetting's template and the enabled state uses
            // descriptionSetting's, matching the conditions that show each option. replaceAll
            // treats the pattern as a regex, and the replacement text is quoted so it is
            // inserted literally.
            label = (!this.enabledSetting.getBooleanValue()) ? this.labelSetting.getStringValue().replaceAll(LangStrings.strings[359], Matcher.quoteReplacement(label)).replaceAll(LangStrings.strings[358], Matcher.quoteReplacement(s)) : this.descriptionSetting.getStringValue().replaceAll(LangStrings.strings[359], Matcher.quoteReplacement(label)).replaceAll(LangStrings.strings[358], Matcher.quoteReplacement(s));
        }
        else {
            label = s;
        }
        // Box height comes from offsetXSetting. The width is either forced to minWidthSetting or
        // is the text width plus fontSizeSetting as padding; for example, text 40 wide with
        // padding 6 gives 46.
        final float fWidth = ClientInstance.fontRenderer.getTextWidth(label);
        final float fHeight = this.offsetXSetting.getFloatValue();
        float fWidth2 = this.forceVisibleSetting.getBooleanValue() ? this.minWidthSetting.getFloatValue() : (fWidth + this.fontSizeSetting.getFloatValue());
        // With this align value the forced width acts only as a minimum: minimum 56 and text 60
        // plus 6 gives max(56, 66) = 66.
        if (this.alignSetting.getValue().equals(LangStrings.strings[338]) && this.forceVisibleSetting.getBooleanValue()) {
            fWidth2 = Math.max(this.minWidthSetting.getFloatValue(), fWidth + this.fontSizeSetting.getFloatValue());
        }
        // The box path runs when enabled or fade is on. With only fade on, the size is set but no
        // background or frame is drawn.
        if (this.enabledSetting.getBooleanValue() || this.fadeSetting.getBooleanValue()) {
            this.setOffset(fWidth2, fHeight);
            if (this.enabledSetting.getBooleanValue()) {
                ScreenDrawer.drawRect(0.0f, 0.0f, fWidth2, fHeight, this.backgroundColorSetting.getColor());
                if (this.shadowSetting.getBooleanValue()) {
                    final float shadowScale = this.scaleSetting.getFloatValue();
                    // The frame lies outside the box by shadowScale on every side and is
                    // shadowScale thick; for example, scale 1 on a 46 by 13 box spans (-1,-1) to
                    // (47,14).
                    ScreenDrawer.drawFrame(-shadowScale, -shadowScale, fWidth2 + shadowScale, fHeight + shadowScale, shadowScale, this.borderColorSetting.getColor());
                }
            }
            GL11.glEnable(GL11.GL_BLEND);
            float textScale = 1.0f;
            // Shrinking happens only when the text is wider than the inner width (box minus
            // padding) and align has this value. Text 80 wide in a 56 box with padding 6 gives
            // inner width 50 and scale 0.625.
            if (ClientInstance.fontRenderer.getTextWidth(label) > fWidth2 - this.fontSizeSetting.getFloatValue() && this.alignSetting.getValue().equals(LangStrings.strings[339])) {
                // shrink the text to fit the box, then keep the inverse factor for positioning
                textScale = (fWidth2 - this.fontSizeSetting.getFloatValue()) / ClientInstance.fontRenderer.getTextWidth(label);
                GL11.glScalef(textScale, textScale, 1.0f);
                // The inverse, 1.6 in that example, turns box coordinates into the scaled space
                // for drawString and undoes the scale afterwards.
                textScale = ClientInstance.fontRenderer.getTextWidth(label) / (fWidth2 - this.fontSizeSetting.getFloatValue());
            }
            // x is half the element's offsetX, converted into text space, minus half the text
            // width, which centres the text; y centres on half the box height. The final flag is
            // alwaysVisibleSetting when enabled and fallbackSetting otherwise, the same option
            // each state shows.
            ClientInstance.fontRenderer.drawString(label, this.offsetX / 2.0f * textScale - ClientInstance.fontRenderer.getTextWidth(label) / 2 + 0.6f, fHeight / 2.0f * textScale - 3.49f, this.getPriority(), this.enabledSetting.getBooleanValue() ? this.alwaysVisibleSetting.getBooleanValue() : this.fallbackSetting.getBooleanValue());
            if (textScale != 1.0f) {
                // Multiplying by the inverse factor restores the earlier matrix scale, since 0.625
                // × 1.6 = 1.
                GL11.glScalef(textScale, textScale, 1.0f);
            }
        }
        else {
            GL11.glEnable(GL11.GL_BLEND);
            // On the plain path the width returned by drawString and the font's line height become
            // the offset, and only fallbackSetting is consulted.
            this.setOffset(ClientInstance.fontRenderer.drawString(label, 0.0f, 0.0f, this.getPriority(), this.fallbackSetting.getBooleanValue()), ClientInstance.fontRenderer.lineHeight);
        }
        // Blending is turned off on both paths, so it never stays enabled after a draw.
        GL11.glDisable(GL11.GL_BLEND);
    }
    
    /**
     * This is the complement of renderComponent: it runs only while getText is null and draws the
     * mode name in place of the text.
     */
    public void renderWithMatrix(final ValueHolder evHolder) {
        if (this.isEnabled() && this.getText() == null) {
            GL11.glPushMatrix();
            applyTransform(evHolder.value);
            // The label logic in drawText still applies, so a non-empty label wraps the mode name
            // in its template.
            drawText(getModeName());
            GL11.glPopMatrix();
        }
    }
    
    public abstract String getText();
    
    public void initLayout() {
    }
    
    public ConfigurableWidget(final String id, final String label) {
        // Uses a caption height of 1.5, enabled on by default and fade off by default.
        this(id, label, 1.5f, true, false);
    }
    
    /**
     * The constructor calls this, so an override runs before subclass fields are initialised and
     * must not depend on them.
     */
    public Transform3 getDefaultBounds() {
        return this.createDefaultBounds();
    }

    /** The name the text widgets override getDefaultBounds by. */
    public Transform3 createDefaultBounds() {
        // The constructor reads these values by field: z1, y1 and w for minWidthSetting's default
        // and range, and x1, scale and y0 for offsetXSetting's.
        return new Transform3(10.0f, 13.0f, 24.0f, 40.0f, 56.0f, 80.0f);
    }
    
    public abstract String getLabel();
    
    /**
     * A non-null return replaces the label in drawText whenever getText is also non-null.
     */
    public String getSecondaryText() {
        return null;
    }
    
    public void renderComponent(final RenderEvent evInit) {
        String text = getText();
        final InGameHud ingameGUI = ClientInstance.hud;
        // A null text means renderWithMatrix handles this element instead.
        if (text == null || (ingameGUI.nameTagRenderer.isVisible() && !visibleSetting.getBooleanValue())) {
			return;
		}
        // While pendingVisibility is set, the element is drawn only when the current screen is an
        // ItemListScreen.
        if (this.isEnabled() && (!this.pendingVisibility || ClientInstance.currentScreen instanceof ItemListScreen)) {
            GL11.glPushMatrix();
            applyTransform(evInit.value);
            if (text.isEmpty()) {
                // An empty text becomes the same string that a missing label normalises to.
                text = LiteralStrings.strings[139];
            }
            drawText(text);
            GL11.glPopMatrix();
        }
    }
    
    /** The names the text renderer reads getSecondaryText and getText by. */
    public String getCustomText() {
        return this.getSecondaryText();
    }

    public String getCustomTextSource() {
        return this.getText();
    }

    /**
     * Called during construction. true gives labelSetting a default that wraps getKeyName between
     * two fixed strings; false gives it getKeyName alone.
     */
    public boolean shouldShowIcon() {
        return true;
    }
    
    public void initPanels() {
    }
    
    /**
     * This is the same string drawText replaces with s, so the default descriptionSetting template
     * draws s unchanged.
     */
    public String getKeyName() {
        return LangStrings.strings[358];
    }
    
    public String getModeName() {
        return LiteralStrings.strings[139];
    }
    
    public int getPriority() {
        // The int read from the text colour option is passed to drawString.
        return this.zOrderSetting.getColor();
    }
    
    public void initExtras() {
    }
    
    public ConfigurableWidget(final String id, final String label, final float foreMinHeight, final boolean defaultEnabled, final boolean defaultVisible) {
        super(id);
        this.setBaseAlignment(Anchor.NONE);
        this.setMinSize(0.0f, 0.0f);
        this.setActive(false);
        new ConfigOption(this, LiteralStrings.strings[510]).setValue(LangStrings.strings[333]);
        this.enabledSetting = new ConfigOption(this, LiteralStrings.strings[412], LiteralStrings.strings[413]).setValue(defaultEnabled);
        // Shown under the same condition that selects drawText's box path.
        this.forceVisibleSetting = new ConfigOption(this, LangStrings.strings[334], LangStrings.strings[335]).setValue(true).setDefaultValue(Priorities.NORMAL).setCondition(() -> {
            if (!enabledSetting.getBooleanValue() && !fadeSetting.getBooleanValue()) {
                return false;
            }
            return true;
        });
        // Shown only on the box path with forced width, the case in which drawText's widen check
        // can apply.
        this.alignSetting = new ConfigOption(this, LangStrings.strings[336], LangStrings.strings[337]).setValue(LangStrings.strings[338]).setStringValues(new String[] { LangStrings.strings[338], LangStrings.strings[339], LangStrings.strings[340] }).setCondition(() -> {
            if (!enabledSetting.getBooleanValue() && !fadeSetting.getBooleanValue()) {
                return false;
            }
            else if (!forceVisibleSetting.getBooleanValue()) {
                return false;
            }
            else {
                return true;
            }
        }).setDefaultValue(Priorities.LOW);
        this.shadowSetting = new ConfigOption(this, LiteralStrings.strings[414], LiteralStrings.strings[415]).setValue(false).setCondition(this.enabledSetting::getBooleanValue).setDefaultValue(Priorities.HIGH);
        // Range 0 to 10, default 6. Hidden when the width is forced and align has the third value.
        this.fontSizeSetting = new ConfigOption(this, LangStrings.strings[341], LangStrings.strings[342]).setValue(6.0f).setRange(0.0f, 10.0f).setDescription(LiteralStrings.strings[418]).setCondition(() -> {
            if (!enabledSetting.getBooleanValue() && !fadeSetting.getBooleanValue()) {
                return false;
            }
            else if (forceVisibleSetting.getBooleanValue() && alignSetting.getValue().equals(LangStrings.strings[340])) {
                return false;
            }
            else {
                return true;
            }
        }).setDefaultValue(Priorities.NORMAL);
        // Each getDefaultBounds call builds a new Transform3 in the default implementation, so the
        // three reads here come from separate but equal objects.
        this.minWidthSetting = new ConfigOption(this, LangStrings.strings[343], LangStrings.strings[344]).setValue(this.getDefaultBounds().z1).setRange(this.getDefaultBounds().y1, this.getDefaultBounds().w).setDescription(LiteralStrings.strings[418]).setDefaultValue(Priorities.NORMAL).setCondition(() -> {
            if (!enabledSetting.getBooleanValue() && !fadeSetting.getBooleanValue()) {
                return false;
            }
            return forceVisibleSetting.getBooleanValue();
        });
        this.offsetXSetting = new ConfigOption(this, LangStrings.strings[345], LangStrings.strings[346]).setValue(this.getDefaultBounds().x1).setRange(this.getDefaultBounds().scale, this.getDefaultBounds().y0).setDescription(LiteralStrings.strings[418]).setDefaultValue(Priorities.NORMAL).setCondition(() -> {
            if (!enabledSetting.getBooleanValue() && !fadeSetting.getBooleanValue()) {
                return false;
            }
            return true;
        });
        this.scaleSetting = new ConfigOption(this, LiteralStrings.strings[416], LiteralStrings.strings[417]).setValue(1.0f).setRange(0.25f, 3.0f).setDescription(LiteralStrings.strings[418]).setDefaultValue(Priorities.NORMAL).setCondition(() -> {
            if (!enabledSetting.getBooleanValue() || !shadowSetting.getBooleanValue()) {
                return false;
            }
            return true;
        });
        new ConfigOption(this, LiteralStrings.strings[510]).setValue(LiteralStrings.strings[841]);
        this.visibleSetting = new ConfigOption(this, LiteralStrings.strings[408], LiteralStrings.strings[409]).setValue(true).setDefaultValue(Priorities.LOW);
        // Shown only while enabled is off, since fade matters only then: it turns on the box path
        // without a background.
        this.fadeSetting = new ConfigOption(this, LangStrings.strings[347], LangStrings.strings[348]).setValue(defaultVisible).setCondition(() -> {
            if (!enabledSetting.getBooleanValue()) {
                return true;
            }
            else {
                return false;
            }
        }).setDefaultValue(Priorities.NORMAL);
        // alwaysVisibleSetting shows only when enabled and fallbackSetting only when disabled,
        // matching drawText's choice of flag.
        this.alwaysVisibleSetting = new ConfigOption(this, LangStrings.strings[349], LangStrings.strings[350]).setValue(false).setCondition(this.enabledSetting::getBooleanValue);
        this.fallbackSetting = new ConfigOption(this, LangStrings.strings[351], LangStrings.strings[352]).setValue(true).setCondition(() -> {
            if (!enabledSetting.getBooleanValue()) {
                return true;
            }
            else {
                return false;
            }
         });
        // This hook and initExtras run mid-construction, so later fields such as
        // descriptionSetting, labelSetting and zOrderSetting are still null inside them.
        this.initPanels();
        new ConfigOption(this, LiteralStrings.strings[510]).setValue(LangStrings.strings[353]).setDefaultValue(Priorities.NORMAL);
        this.initExtras();
        this.descriptionSetting = new ConfigOption(this, LangStrings.strings[354]).setValue(this.getKeyName()).setCondition(this.enabledSetting::getBooleanValue).setDefaultValue(Priorities.LOW);
        if (this.shouldShowIcon()) {
            this.labelSetting = new ConfigOption(this, LangStrings.strings[355]).setValue(LiteralStrings.strings[136] + this.getKeyName() + LiteralStrings.strings[826]).setCondition(() -> {
                if (!enabledSetting.getBooleanValue()) {
                    return true;
                }
                else {
                    return false;
                }
            }).setDefaultValue(Priorities.LOW);
        }
        else {
            this.labelSetting = new ConfigOption(this, LangStrings.strings[355]).setValue(this.getKeyName()).setCondition(() -> {
                if (!enabledSetting.getBooleanValue()) {
                    return true;
                }
                else {
                    return false;
                }
            }).setDefaultValue(Priorities.LOW);
        }
        new ConfigOption(this, LiteralStrings.strings[510]).setValue(LiteralStrings.strings[846]).setDefaultValue(Priorities.HIGH);
        // One object is stored under both names, so changing either name's option changes the
        // colour getPriority returns.
        this.zOrderSetting = this.defaultColorSetting = new ConfigOption(this, LiteralStrings.strings[529], LangStrings.strings[356]).setValue(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
        // Runs before backgroundColorSetting and borderColorSetting exist, so an override must not
        // read them.
        this.initLayout();
        this.backgroundColorSetting = new ConfigOption(this, LiteralStrings.strings[425], LangStrings.strings[357]).setValue(1862270976).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setCondition(this.enabledSetting::getBooleanValue);
        this.borderColorSetting = new ConfigOption(this, LiteralStrings.strings[427], LiteralStrings.strings[428]).setValue(-1627389952).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setCondition(() -> {
            if (!enabledSetting.getBooleanValue() || !shadowSetting.getBooleanValue()) {
                return false;
            }
            return true;
        });
        this.setCaption(label, foreMinHeight);
        // Each event type is routed to its own draw path, registered after every option field has
        // been assigned.
        this.registerListener(ValueHolder.class, this::renderWithMatrix);
        this.registerListener(RenderEvent.class, this::renderComponent);
    }
}
