/*
 * Draws a HUD element that lays the client's list entries out in a grid of up to 20 rows per
 * column. Each cell gets a fill colour picked from the entry's numeric value, optional two-layer
 * badges, the entry name, an optional score from the registry's first notifier, and a value icon
 * or number. The local player's name can be replaced by a configured display name and highlighted.
 * The constructor builds the option tree, whose visibility conditions chain off a few master
 * toggles, and registers two listeners. Both listeners wrap the shared renderItems pass in a GL
 * matrix push and pop.
 */
package unnamed;

import java.awt.Color;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

/**
 * Layout element whose options are created once in the constructor and read on every frame by
 * renderItems.
 */
public final class ItemListElement
extends LayoutElement {
    /** Set while the element is previewed; the code sets it nowhere. */
    public boolean previewing;
    /**
     * Gates the two-layer badge drawn before names that isSolid accepts, and the text offset that
     * makes room for it.
     */
    private ConfigOption shadowOption;
    private ConfigOption labelColorOption;
    private ConfigOption focusColorOption;
    private ConfigOption textShadowOption;
    private ConfigOption secondaryOption;
    private ConfigOption tier0ColorOption;
    private ConfigOption nestedOption;
    /**
     * Used only by stripFormatCodes; every match is replaced with a fixed string.
     */
    private Pattern formatCodePattern = Pattern.compile(LangStrings.strings[443]);
    private ConfigOption tier3ColorOption;
    private ConfigOption backgroundOption;
    private ConfigOption defaultColorOption;
    private ConfigOption textTintOption;
    /**
     * Bound just before the per-entry value icon is drawn from it.
     */
    private static ResourceLocation iconsTexture = new ResourceLocation(LangStrings.strings[470]);
    private ConfigOption fallbackColorOption;
    private ConfigOption rgbOption;
    private ConfigOption masterOption;
    private ConfigOption extraOption;
    private ConfigOption tierOption;
    private ConfigOption altOption;
    private ConfigOption tier2ColorOption;
    private ConfigOption conditionalColorOption;
    private ConfigOption mainToggleOption;
    private ConfigOption invertOption;
    private ConfigOption tier1ColorOption;
    private ConfigOption barColorOption;
    private ConfigOption sortOption;

    /**
     * Draws the list whenever the element is enabled, with no key check, unlike onRenderEvent.
     */
    public final void renderHolder(ValueHolder i) {
        if (!this.isEnabled()) {
            return;
        }
        // Push and pop keep any transform applied by render local to this element.
        GL11.glPushMatrix();
        this.render(i.value);
        this.renderItems(0, 0);
        GL11.glPopMatrix();
    }

    /**
     * Uses GL blending throughout, so blending is enabled at the start and disabled at the end.
     * Both callers in this class pass (0, 0).
     */
    public final void renderItems(int i, int i2) {
        UuidRegistry uuidRegistry = ClientMain.getInstance().window;
        GL11.glEnable(GL11.GL_BLEND);
        UnicodeFontRenderer2 fontRenderer = ClientInstance.fontRenderer;
        ItemRegistry2 itemRegistry2 = ClientInstance.world.registry;
        int n = 0;
        // Only slot 0 of the registry is read; when it is null, no scores are drawn.
        ValueNotifier valueNotifier = itemRegistry2.chars[n];
        ClientInstance.display.bindTexture(LangStrings.strings[468]);
        ItemRegistry3 itemRegistry3 = ClientInstance.itemRenderer.slots;
        List list = itemRegistry3.items;
        int n2 = itemRegistry3.count;
        // With n2 entries, n3 is the row count and n4 the column count. For example, 45 entries
        // give n4=2, n3=23, then n4=3, n3=15, so the grid has 3 columns of 15 rows. Zero entries
        // give no rows.
        int n3 = n2;
        int n4 = 1;
        // add columns until no column holds more than 20 rows
        while (n3 > 20) {
            n3 = (n2 + ++n4 - 1) / n4;
        }
        // Columns share 300 px, capped at 150 each. One column gets 150; three columns get 100.
        int n5 = 300 / n4;
        if (n5 > 150) {
            n5 = 150;
        }
        // The y origin is narrowed to a byte before use.
        byte by = (byte)i2;
        if (((Boolean)this.backgroundOption.getValue()).booleanValue()) {
            // The background covers every column plus a 1 px border. For 3 columns of 100 px and
            // 15 rows, it is 301 wide and 136 tall (15 × 9 + 1).
            ScreenDrawer.drawRect(i, by, (float)i + (n5 * n4 + 1), by + n3 * 9 + 1.0f, this.textTintOption.getColor());
        }
        // Receives the bottom-right corner of the grid computed above.
        this.renderItemsBackground(i + n5 * n4 + 1.01f, by + n3 * 9 + 1);
        int n9 = 0;
        while (n9 < n2) {
            // Indices fill across columns first. With n4=3 and n5=100, index 4 lands in column 1,
            // row 1, at x = i+101 and y = by+10.
            int n6 = i + n9 % n4 * n5 + 1;
            int n7 = by + n9 / n4 * 9 + 1;
            // Slots past the end of the list keep the default colour.
            int n8 = this.defaultColorOption.getColor();
            if (n9 < list.size()) {
                ItemListEntry entry = (ItemListEntry)list.get(n9);
                // Value tiers: anything below 150, including negatives, uses tier 0, then below
                // 300, below 600, and below 1000. For example, 420 picks tier 2. Values of 1000 or
                // more fall back to the default colour. These colours apply here even when their
                // options are hidden.
                if (entry.value < -1) {
                    n8 = this.tier0ColorOption.getColor();
                } else if (entry.value < 150) {
                    n8 = this.tier0ColorOption.getColor();
                } else if (entry.value < 300) {
                    n8 = this.tier1ColorOption.getColor();
                } else if (entry.value < 600) {
                    n8 = this.tier2ColorOption.getColor();
                } else if (entry.value < 1000) {
                    n8 = this.tier3ColorOption.getColor();
                } else {
                    n8 = this.defaultColorOption.getColor();
                }
            }
            // The fill alpha is capped by the default colour's alpha. With the default 0x20FFFFFF
            // and a tier colour whose alpha is 0xFF, the RGB fill uses alpha 0x20.
            int n10 = Math.min(this.defaultColorOption.getColor() >>> 24, n8 >>> 24);
            int n11 = n8 >> 16 & 0xFF;
            int n12 = n8 >> 8 & 0xFF;
            int n13 = n8 & 0xFF;
            // Slots counted by the registry but absent from the list get only an empty cell fill.
            if (((Boolean)this.mainToggleOption.getValue()).booleanValue() && n9 >= list.size()) {
                ScreenDrawer.drawRect(n6, n7, n6 + n5 - 1, n7 + 8, ((Boolean)this.rgbOption.getValue()).booleanValue() ? new Color(n11, n12, n13, n10).getRGB() : this.defaultColorOption.getColor());
            }
            // Resets the tint and enables alpha testing so the previous cell's colour does not
            // carry into textured draws.
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GL11.glEnable(GL11.GL_ALPHA_TEST);
            if (n9 < list.size()) {
                ItemListEntry entry = (ItemListEntry)list.get(n9);
                // replaceAll reads the session name as a regex. The display name is passed as a
                // literal replacement.
                String string = EntryTeam.formatName(ClientInstance.world.registry.getTeam(entry.label), entry.label);
                // The display name is read from the client's shared settings rather than from this
                // element's options.
                KeystrokeDisplay serverSettings = ClientMain.getInstance().settings.options;
                // swap the local player's name for the configured display name
                if (serverSettings.enabled && serverSettings.listOption.isActive()) {
                    // If the configured name equals the session name, the session name is replaced
                    // with a fixed string instead of the configured one.
                    if (!serverSettings.display.getValue().equals(GameInstance.getInstance().profile.session)) {
                        string = string.replaceAll(GameInstance.getInstance().profile.session, Matcher.quoteReplacement((String) serverSettings.display.getValue()));
                    } else {
                        string = string.replaceAll(GameInstance.getInstance().profile.session, LangStrings.strings[469]);
                    }
                }
                if (((Boolean)this.mainToggleOption.getValue()).booleanValue()) {
                    // Matching either the session name or the configured name still finds the
                    // local row after the swap above. This highlight takes priority over the
                    // isSolid highlight.
                    if ((string.contains(ClientInstance.profile.session) || string.contains((String) ClientMain.getInstance().settings.options.display.getValue())) && ((Boolean)this.invertOption.getValue()).booleanValue()) {
                        ScreenDrawer.drawRect((float)n6, (float)n7, (float)(n6 + n5 - 1), (float)(n7 + 8), this.focusColorOption.getColor());
                    } else if (uuidRegistry.isSolid(string, true) && ((Boolean)this.secondaryOption.getValue()).booleanValue()) {
                        ScreenDrawer.drawRect((float)n6, (float)n7, (float)(n6 + n5 - 1), (float)(n7 + 8), this.conditionalColorOption.getColor());
                    } else {
                        // Cells that match neither highlight use the tier colour with capped alpha
                        // when rgbOption is set, otherwise the default colour.
                        ScreenDrawer.drawRect((float)n6, (float)n7, (float)(n6 + n5 - 1), (float)(n7 + 8), ((Boolean)this.rgbOption.getValue()).booleanValue() ? new Color(n11, n12, n13, n10).getRGB() : this.defaultColorOption.getColor());
                    }
                }
                // Names that lookup does not know get colour 0 for both badge layers, which gives
                // black once the channels are split below.
                int n14 = uuidRegistry.lookup(string) == null ? 0 : uuidRegistry.lookup(string).getColors()[0];
                int n15 = uuidRegistry.lookup(string) == null ? 0 : uuidRegistry.lookup(string).getColors()[1];
                float f = (float)(n14 >> 16 & 0xFF) / 255.0f;
                float f2 = (float)(n14 >> 8 & 0xFF) / 255.0f;
                float f3 = (float)(n14 & 0xFF) / 255.0f;
                float f4 = (float)(n15 >> 16 & 0xFF) / 255.0f;
                float f5 = (float)(n15 >> 8 & 0xFF) / 255.0f;
                float f6 = (float)(n15 & 0xFF) / 255.0f;
                // Text is shifted right by 15.7 px, or 16.7 px when the name contains a particular
                // string, so it clears the 13 px badge drawn at x+1.
                boolean bl = ((Boolean)this.shadowOption.getValue()).booleanValue() && uuidRegistry.isSolid(string, true);
                float f7 = bl ? (string.contains(LiteralStrings.strings[179]) ? 16.7f : 15.7f) : 0.0f;
                if (bl) {
                    // The shadow copy is the same two layers at a quarter of each channel, offset
                    // 1 px right and down, drawn first so the full-colour layers sit on top.
                    if (this.textShadowOption.isActive()) {
                        GL11.glColor4f(f / 4.0f, f2 / 4.0f, f3 / 4.0f, 1.0f);
                        ChatColor.drawRect(ChatColor.firstLayer, n6 + 2.0f, n7 + 1.2f, 13.0f, 7.0f);
                        GL11.glColor4f(f4 / 4.0f, f5 / 4.0f, f6 / 4.0f, 1.0f);
                        ChatColor.drawRect(ChatColor.secondLayer, n6 + 2.0f, n7 + 1.2f, 13.0f, 7.0f);
                    }
                    GL11.glColor4f(f, f2, f3, 1.0f);
                    ChatColor.drawRect(ChatColor.firstLayer, (float)n6 + 1.0f, (float)n7 + 0.2f, 13.0f, 7.0f);
                    GL11.glColor4f(f4, f5, f6, 1.0f);
                    ChatColor.drawRect(ChatColor.secondLayer, (float)n6 + 1.0f, (float)n7 + 0.2f, 13.0f, 7.0f);
                }
                // Name colour, in priority order: a local-player match with sortOption gets
                // stripped codes in labelColorOption; an isSolid match with altOption goes through
                // FormatCodes.format in barColorOption; anything else is drawn white with its
                // codes kept.
                if ((string.contains(ClientInstance.profile.session) || string.contains((String) ClientMain.getInstance().settings.options.display.getValue())) && ((Boolean)this.sortOption.getValue()).booleanValue()) {
                    fontRenderer.drawStringShadowed(this.stripFormatCodes(string), (float)n6 + f7, (float)n7, this.labelColorOption.getColor(), ((Boolean)this.textShadowOption.getValue()).booleanValue());
                } else if (uuidRegistry.isSolid(string, true) && ((Boolean)this.altOption.getValue()).booleanValue()) {
                    fontRenderer.drawString(FormatCodes.format(string), (float)n6 + f7, (float)n7, this.barColorOption.getColor(), ((Boolean)this.textShadowOption.getValue()).booleanValue());
                } else {
                    fontRenderer.drawStringShadowed(string, (float)n6 + f7, (float)n7, 0xFFFFFF, ((Boolean)this.textShadowOption.getValue()).booleanValue());
                }
                if (valueNotifier != null) {
                    // The score ends 17 px before the cell's right edge, leaving room for the
                    // value icon, and is skipped unless more than 5 px separate it from the name.
                    // For example, with n6=1 and n5=100, n17=84; a name 60 px wide gives n16=66, a
                    // gap of 18, so the score is drawn.
                    int n16 = n6 + fontRenderer.getStringWidth(string) + 5;
                    int n17 = n6 + n5 - 12 - 5;
                    if (n17 - n16 > 5) {
                        ObservableCounter namedEntry = valueNotifier.source.getValue(entry.label, valueNotifier);
                        String string2 = FormatCodes.label + LiteralStrings.strings[139] + namedEntry.value;
                        fontRenderer.drawStringShadowedAt(string2, (float)(n17 - fontRenderer.getStringWidth(string2)), (float)n7, 0xFFFFFF);
                    }
                }
                // Clears the badge tint so the icon texture below draws in its own colours.
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                int n18;
                int n19;
                // n18 selects the icon row in the texture, at v = 176 + 8 × n18. For example, 420
                // gives row 2 (v = 192) and values below -1 give row 5 (v = 216). n19 is the
                // colour for the numeric form.
                if (entry.value < -1) {
                    n18 = 5;
                    n19 = this.tier0ColorOption.getColor();
                } else if (entry.value < 150) {
                    n18 = 0;
                    n19 = this.tier0ColorOption.getColor();
                } else if (entry.value < 300) {
                    n18 = 1;
                    n19 = this.tier1ColorOption.getColor();
                } else if (entry.value < 600) {
                    n18 = 2;
                    n19 = this.tier2ColorOption.getColor();
                } else if (entry.value < 1000) {
                    n18 = 3;
                    n19 = this.tier3ColorOption.getColor();
                } else {
                    n18 = 4;
                    // Values of 1000 or more draw the number with all colour bits set.
                    n19 = -1;
                }
                // With extraOption off, every tier shares the fallback colour.
                if (!((Boolean)this.extraOption.getValue()).booleanValue()) {
                    n19 = this.fallbackColorOption.getColor();
                }
                // Values of -1 and 0 get neither an icon nor a number.
                if (entry.value != -1 && entry.value != 0 && ((Boolean)this.masterOption.getValue()).booleanValue()) {
                    ClientInstance.textureManager.bindTexture(iconsTexture);
                    if (!((Boolean)this.nestedOption.getValue()).booleanValue()) {
                        // A 10×8 icon is drawn at the cell's right edge, 12 px in from it.
                        ChatColor.drawTexturedRect(n6 + n5 - 12, n7, 0.0f, 176 + (n18 << 3), 10, 8);
                    } else {
                        // The number plus suffix is right-aligned to the cell edge. tierOption
                        // fills the final drawString flag, the slot other calls fill with the
                        // text-shadow setting.
                        fontRenderer.drawString(entry.value + LiteralStrings.strings[139], (float)n6 + n5 - fontRenderer.getStringWidth(entry.value + LiteralStrings.strings[139]), n7, n19, ((Boolean)this.tierOption.getValue()).booleanValue());
                    }
                }
            }
            ++n9;
        }
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Returns null for null input. Otherwise every match of formatCodePattern is replaced, so a
     * name with no matches comes back unchanged.
     */
    private String stripFormatCodes(String string) {
        if (string == null) {
            return null;
        }
        return this.formatCodePattern.matcher(string).replaceAll(LangStrings.strings[112]);
    }

    /**
     * Options are created in display order. Their conditions are lambdas that read the fields when
     * called, so a condition may name an option assigned later in this constructor.
     */
    public ItemListElement() {
        super(LangStrings.strings[442]);
        this.setAnchor(Anchor.values);
        this.setMinSize(0.0f, 12.0f);
        this.pendingVisibility = false;
        // Created with this element as owner but not kept in a field; the same happens for the two
        // other options with this name.
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LiteralStrings.strings[841]).setGroup(Settings3.values);
        this.backgroundOption = new ConfigOption(this, LiteralStrings.strings[412]).setValue(Boolean.TRUE).setGroup(Settings3.values);
        this.mainToggleOption = new ConfigOption(this, LangStrings.strings[444]).setValue(Boolean.TRUE).setGroup(Settings3.values);
        this.invertOption = new ConfigOption(this, LangStrings.strings[445]).setValue(Boolean.FALSE).setGroup(Settings3.values);
        this.secondaryOption = new ConfigOption(this, LangStrings.strings[446]).setValue(Boolean.FALSE).setGroup(Settings3.values);
        this.rgbOption = new ConfigOption(this, LangStrings.strings[447]).setValue(Boolean.FALSE).setGroup(Settings3.values).setCondition(() -> (Boolean)this.mainToggleOption.getValue());
        // Colour options take the full int range because they hold ARGB values, including negative
        // ones.
        this.defaultColorOption = new ConfigOption(this, LangStrings.strings[448]).setValue(0x20FFFFFF).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.values).setCondition(() -> (Boolean)this.mainToggleOption.getValue());
        // The child group holds options that depend on one toggle besides mainToggleOption or
        // masterOption; grandchild options depend on three.
        this.focusColorOption = new ConfigOption(this, LangStrings.strings[449]).setValue(0x40AA0000).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.child).setCondition(() -> {
            if (((Boolean)this.mainToggleOption.getValue()).booleanValue() && ((Boolean)this.invertOption.getValue()).booleanValue()) {
                return true;
            }
            return false;
        });
        this.conditionalColorOption = new ConfigOption(this, LangStrings.strings[450]).setValue(0x40DA4253).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.child).setCondition(() -> {
            if (((Boolean)this.mainToggleOption.getValue()).booleanValue() && ((Boolean)this.secondaryOption.getValue()).booleanValue()) {
                return true;
            }
            return false;
        });
        this.textTintOption = new ConfigOption(this, LiteralStrings.strings[425]).setValue(Integer.MIN_VALUE).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.values);
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LangStrings.strings[451]).setGroup(Settings3.values);
        this.textShadowOption = new ConfigOption(this, LangStrings.strings[452]).setValue(Boolean.TRUE).setGroup(Settings3.values);
        this.shadowOption = new ConfigOption(this, LiteralStrings.strings[843]).setValue(Boolean.TRUE).setGroup(Settings3.values);
        this.sortOption = new ConfigOption(this, LangStrings.strings[453]).setValue(Boolean.FALSE).setGroup(Settings3.values);
        this.altOption = new ConfigOption(this, LangStrings.strings[454]).setValue(Boolean.FALSE).setGroup(Settings3.values);
        this.labelColorOption = new ConfigOption(this, LangStrings.strings[455]).setValue(0xFFCC2222).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.child).setCondition(() -> (Boolean)this.sortOption.getValue());
        this.barColorOption = new ConfigOption(this, LangStrings.strings[456]).setValue(0xFFFB6576).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.child).setCondition(() -> (Boolean)this.altOption.getValue());
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object)LangStrings.strings[457]).setGroup(Settings3.values);
        this.masterOption = new ConfigOption(this, LangStrings.strings[458]).setValue(Boolean.TRUE).setGroup(Settings3.values);
        this.nestedOption = new ConfigOption(this, LangStrings.strings[459]).setValue(Boolean.FALSE).setGroup(Settings3.values).setCondition(() -> (Boolean)this.masterOption.getValue());
        this.tierOption = new ConfigOption(this, LangStrings.strings[460]).setValue(Boolean.TRUE).setGroup(Settings3.child).setCondition(() -> {
            if (((Boolean)this.masterOption.getValue()).booleanValue() && ((Boolean)this.nestedOption.getValue()).booleanValue()) {
                return true;
            }
            return false;
        });
        this.extraOption = new ConfigOption(this, LangStrings.strings[461]).setValue(Boolean.TRUE).setGroup(Settings3.child).setCondition(() -> {
            if (((Boolean)this.masterOption.getValue()).booleanValue() && ((Boolean)this.nestedOption.getValue()).booleanValue()) {
                return true;
            }
            return false;
        });
        // The fallback colour is shown only when extraOption is off, and the four tier colours
        // only when it is on, so the two sets are never visible together.
        this.fallbackColorOption = new ConfigOption(this, LangStrings.strings[462]).setValue(-171).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.grandchild).setCondition(() -> {
            if (((Boolean)this.masterOption.getValue()).booleanValue() && ((Boolean)this.nestedOption.getValue()).booleanValue() && !((Boolean)this.extraOption.getValue()).booleanValue()) {
                return true;
            }
            return false;
        });
        this.tier0ColorOption = new ConfigOption(this, LangStrings.strings[463]).setValue(-11141291).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.grandchild).setCondition(() -> {
            if (((Boolean)this.masterOption.getValue()).booleanValue() && ((Boolean)this.nestedOption.getValue()).booleanValue() && ((Boolean)this.extraOption.getValue()).booleanValue()) {
                return true;
            }
            return false;
        });
        this.tier1ColorOption = new ConfigOption(this, LangStrings.strings[464]).setValue(-171).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.grandchild).setCondition(() -> {
            if (((Boolean)this.masterOption.getValue()).booleanValue() && ((Boolean)this.nestedOption.getValue()).booleanValue() && ((Boolean)this.extraOption.getValue()).booleanValue()) {
                return true;
            }
            return false;
        });
        this.tier2ColorOption = new ConfigOption(this, LangStrings.strings[465]).setValue(-43691).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.grandchild).setCondition(() -> {
            if (((Boolean)this.masterOption.getValue()).booleanValue() && ((Boolean)this.nestedOption.getValue()).booleanValue() && ((Boolean)this.extraOption.getValue()).booleanValue()) {
                return true;
            }
            return false;
        });
        this.tier3ColorOption = new ConfigOption(this, LangStrings.strings[466]).setValue(-5636096).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setGroup(Settings3.grandchild).setCondition(() -> {
            if (((Boolean)this.masterOption.getValue()).booleanValue() && ((Boolean)this.nestedOption.getValue()).booleanValue() && ((Boolean)this.extraOption.getValue()).booleanValue()) {
                return true;
            }
            return false;
        });
        this.description = LangStrings.strings[467];
        // Both listeners end in renderItems.
        this.registerListener(ValueHolder.class, this::renderHolder);
        this.registerListener(RenderEvent.class, this::onRenderEvent);
    }

    /**
     * Draws when enabled, or when previewing outside ItemListScreen.
     */
    public final void onRenderEvent(RenderEvent i) {
        if (this.isEnabled() || this.previewing && !(ClientInstance.currentScreen instanceof ItemListScreen)) {
            ItemRegistry2 itemRegistry2 = ClientInstance.world.registry;
            int n = 0;
            ValueNotifier valueNotifier = itemRegistry2.chars[n];
            GL11.glPushMatrix();
            this.render(i.value);
            // The list appears only while the list key is held. When mode is set, it also needs
            // more than one entry or a slot-0 notifier.
            if (ClientInstance.gameSettings.listKey.pressed && (!ClientInstance.mode || ClientInstance.itemRenderer.slots.items.size() > 1 || valueNotifier != null)) {
                this.renderItems(0, 0);
            }
            GL11.glPopMatrix();
        }
    }

    /** The menu drawing helper, which this list calls under the name ChatColor. */
    private static final class ChatColor extends CircleRenderer {
    }
}
