/*
 * Draws a HUD strip of the player's worn armour and held item, one LabelWidget per item, stacked
 * either vertically or horizontally. The constructor builds the config options, some of which are
 * static fields that HudModule aliases and that the widgets read. RenderEvent drives the in-game
 * pass, which collects the live stack from slots 3 down to -1. ValueHolder drives an editor pass,
 * which substitutes placeholder items when nothing is worn or held. Both passes share
 * renderEntries, which draws the widgets and writes the drawn size back into offsetX and offsetY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ItemBarOverlay extends LayoutElement {
    private static ConfigOption showInChat;
    public static ConfigOption damageFormat;
    public static ConfigOption colorDamage;
    private static MipLevelSize resolution;
    public static ConfigOption showArmorDamage;
    public static ConfigOption damageDisplay;
    /**
     * Static and never cleared here, so each construction appends another six labels; they are
     * added in ascending order of their numbers.
     */
    public static List<ThresholdLabel> thresholds = new ArrayList<>();
    /**
     * Reused by every in-game frame and emptied at the start of each one.
     */
    private static List<LabelWidget> entries = new ArrayList<>();
    public static ConfigOption showHeldItemDamage;
    public static ConfigOption showHeldItemCount;
    public static ConfigOption textShadow;
    private static ConfigOption showHeldItem;
    public static ConfigOption wideSpacing;
    public static DrawContext drawContext = new DrawContext();
    // the same renderer under the name that the cooldown icons read
    public static DrawContext previousRequest = drawContext;
    public static ConfigOption damageColorMode;
    private static ConfigOption orientation;
    /** What the client start refreshes once a profile's config is read; the code gives the refresh nothing to do. */
    public final SettingsLink settings = new SettingsLink();

    public ItemBarOverlay() {
        super(StringConstants.strings[114]);
        setCategory(ModuleCategory.HUD);
        setEnabled(false);
        setBaseAlignment(Anchor.NONE);
        new ConfigOption(this, LiteralStrings.strings[510])
                .setValue((Object) LiteralStrings.strings[841])
                .setGroup(SettingGroup.GENERAL);
        orientation = new ConfigOption(this,
                StringTable9.strings[272])
                .setValue((Object) LiteralStrings.strings[211])
                .setChoices(new String[]{LiteralStrings.strings[211],
                LiteralStrings.strings[209]})
                .setGroup(SettingGroup.GENERAL);
        wideSpacing = new ConfigOption(this,
                StringConstants.strings[115]).setValue(Boolean.FALSE)
                .setGroup(SettingGroup.GENERAL);
        showHeldItemCount = new ConfigOption(this,
                StringConstants.strings[116]).setValue(Boolean.TRUE)
                .setGroup(SettingGroup.GENERAL)
                .setVisibleWhen(() -> (Boolean) showHeldItem.getValue());
        showHeldItem = new ConfigOption(this,
                StringConstants.strings[117]).setValue(Boolean.TRUE)
                .setGroup(SettingGroup.GENERAL);
        showInChat = new ConfigOption(this,
                LiteralStrings.strings[408]).setValue(Boolean.FALSE)
                .setGroup(SettingGroup.HIDDEN);
        new ConfigOption(this, LiteralStrings.strings[510])
                .setValue((Object) StringConstants.strings[118])
                .setGroup(SettingGroup.GENERAL);
        textShadow = new ConfigOption(this,
                StringConstants.strings[119]).setValue(Boolean.TRUE)
                .setGroup(SettingGroup.DISPLAY);
        damageFormat = new ConfigOption(this,
                StringConstants.strings[120])
                .setValue((Object) LiteralStrings.strings[689])
                .setChoices(new String[]{LiteralStrings.strings[689],
                StringConstants.strings[121]})
                .setGroup(SettingGroup.GENERAL);
        showHeldItemDamage = new ConfigOption(this,
                StringConstants.strings[122]).setValue(Boolean.TRUE)
                .setGroup(SettingGroup.GENERAL)
                .setVisibleWhen(() -> (Boolean) showHeldItem.getValue());
        showArmorDamage = new ConfigOption(this,
                StringConstants.strings[123]).setValue(Boolean.TRUE)
                .setGroup(SettingGroup.GENERAL);
        // Visible whenever at least one of the two damage toggles is on.
        colorDamage = new ConfigOption(this,
                StringConstants.strings[124]).setValue(Boolean.FALSE)
                .setGroup(SettingGroup.DISPLAY)
                .setVisibleWhen(() -> {
            if (!(Boolean) showHeldItemDamage.getValue()
                    && !(Boolean) showArmorDamage.getValue()) {
                return false;
            }
            return true;
        });
        new ConfigOption(this, LiteralStrings.strings[510])
                .setValue((Object) StringConstants.strings[125])
                .setGroup(SettingGroup.GENERAL)
                .setVisibleWhen(() -> {
            // && binds tighter than ||, so armour damage alone makes this visible even when the
            // held item is hidden.
            if ((Boolean) showHeldItem.getValue()
                    && (Boolean) showHeldItemDamage.getValue()
                    || (Boolean) showArmorDamage.getValue()) {
                return true;
            }
            return false;
        });
        damageDisplay = new ConfigOption(this,
                StringConstants.strings[126])
                .setValue((Object) StringTable8.strings[6])
                .setChoices(new String[]{StringTable8.strings[6],
                StringTable8.strings[324],
                StringTable9.strings[890]})
                .setGroup(SettingGroup.GENERAL)
                .setVisibleWhen(() -> {
            if ((Boolean) showHeldItem.getValue()
                    && (Boolean) showHeldItemDamage.getValue()
                    || (Boolean) showArmorDamage.getValue()) {
                return true;
            }
            return false;
        });
        damageColorMode = new ConfigOption(this,
                StringConstants.strings[127])
                .setValue((Object) StringTable8.strings[324])
                .setChoices(new String[]{StringTable8.strings[324],
                StringTable8.strings[6]})
                .setGroup(SettingGroup.GENERAL)
                .setVisibleWhen(() -> {
            if ((Boolean) showHeldItem.getValue()
                    && (Boolean) showHeldItemDamage.getValue()
                    || (Boolean) showArmorDamage.getValue()) {
                return true;
            }
            return false;
        });
        // These assignments must follow the option construction above, or HudModule would be
        // handed null or a previous instance's options.
        HudModule.largeIcons = wideSpacing;
        HudModule.showIcon = showArmorDamage;
        HudModule.showCount = showHeldItemDamage;
        // shown exactly when a damage label is drawn, which is where the widgets read it
        HudModule.showDamage = colorDamage;
        HudModule.shadow = textShadow;
        HudModule.outline = showHeldItemCount;
        thresholds.add(new ThresholdLabel(10,
                StringTable9.strings[151]));
        thresholds.add(new ThresholdLabel(25,
                StringTable8.strings[507]));
        thresholds.add(new ThresholdLabel(40,
                StringTable11.strings[479]));
        thresholds.add(new ThresholdLabel(60,
                StringTable8.strings[739]));
        thresholds.add(new ThresholdLabel(80,
                StringConstants.strings[128]));
        thresholds.add(new ThresholdLabel(100,
                LiteralStrings.strings[873]));
        setIcon(new ResourceLocation(StringConstants.strings[129]),
                34, 34);
        description = StringConstants.strings[130];
        setAliases(new String[]{LiteralStrings.strings[431],
                LiteralStrings.strings[432]});
        registerHandler(ValueHolder.class, this::onEditorRender);
        registerHandler(RenderEvent.class, this::onRender);
    }

    public final void onRender(RenderEvent event) {
        // The outer test admits any screen unless editorOnly is set, in which case only the grid
        // overlay passes. The inner test then excludes the grid overlay, menus, and chat, unless
        // showInChat is on.
        if (isEnabled() && (!editorOnly
                || client.currentScreen instanceof GridOverlayScreen)) {
            if (!(client.currentScreen instanceof GridOverlayScreen)
                    && !(client.currentScreen instanceof MenuScreen)
                    && (!(client.currentScreen instanceof ChatEntryScreen)
                    || (Boolean) showInChat.getValue())) {
                GameClient mc = client;
                entries.clear();
                // slots 3..0 are the worn armour pieces, -1 is the held item
                for (int slot = 3; slot >= -1; slot--) {
                    ItemStack stack = null;
                    // With showHeldItem off, slot -1 leaves stack null, so the held item is
                    // dropped while armour is still collected.
                    if (slot == -1 && (Boolean) showHeldItem.getValue()) {
                        stack = mc.player.inventory.getCurrentItem();
                    } else if (slot != -1) {
                        stack = mc.player.inventory.extraSlots[slot];
                    }
                    if (stack != null) {
                        // The last argument is true for the armour slots 3..0 and false for the
                        // held item.
                        entries.add(new LabelWidget(stack, 16, 16, 2, slot >= 0));
                    }
                }
                // With nothing to draw, the GL state and the element's size are left as they were.
                if (!entries.isEmpty()) {
                    GL11.glPushMatrix();
                    GL11.glEnable(GL11.GL_BLEND);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    // Kept in a static field so that later code reads the resolution of the most
                    // recent pass, whether it was in-game or editor.
                    resolution = event.resolution;
                    applyResolution(resolution);
                    renderEntries(entries);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glPopMatrix();
                }
            }
        }
    }

    public final void onEditorRender(ValueHolder event) {
        if (!isEnabled()) {
            return;
        }
        List<LabelWidget> list = new ArrayList<>();
        // Only armour slots are read here, and the held item is appended after any placeholders so
        // that it stays last, as in the in-game order.
        for (int slot = 3; slot >= 0; slot--) {
            ItemStack stack;
            if ((stack = client.player.inventory.extraSlots[slot])
                    != null) {
                list.add(new LabelWidget(stack, 16, 16, 2, slot >= 0));
            }
        }
        // placeholder armour so the element can be positioned when nothing is worn
        if (list.isEmpty()) {
            list.add(new LabelWidget(new ItemStack(Item.getItemById(310)),
                    16, 16, 2, true));
            list.add(new LabelWidget(new ItemStack(Item.getItemById(311)),
                    16, 16, 2, true));
            list.add(new LabelWidget(new ItemStack(Item.getItemById(312)),
                    16, 16, 2, true));
            list.add(new LabelWidget(new ItemStack(Item.getItemById(313)),
                    16, 16, 2, true));
        }
        // With showHeldItem on and the hand empty, a fixed placeholder item is shown instead; with
        // the option off, no held entry appears at all.
        if ((Boolean) showHeldItem.getValue()
                && client.player.inventory.getCurrentItem() != null) {
            list.add(new LabelWidget(client.player.inventory.getCurrentItem(), 16, 16, 2, false));
        } else if ((Boolean) showHeldItem.getValue()) {
            list.add(new LabelWidget(new ItemStack(Item.getItemById(276)),
                    16, 16, 2, false));
        }
        // Unlike onRender, blending is not enabled around this pass.
        GL11.glPushMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        resolution = event.value;
        applyResolution(resolution);
        renderEntries(list);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }

    /**
     * Lays out the given widgets and then overwrites offsetX and offsetY with the size just drawn.
     * Either orientation value other than the two handled leaves the list undrawn and the size
     * unchanged.
     */
    private void renderEntries(List<LabelWidget> list) {
        if (list.size() > 0) {
            // Only the vertical layout uses this step; the horizontal layout advances by each
            // widget's own width.
            int spacing = ((Boolean) wideSpacing.getValue()).booleanValue() ? 18 : 16;
            if (((String) orientation.getValue())
                    .equalsIgnoreCase(LiteralStrings.strings[211])) {
                int y = 0;
                int maxWidth = 0;
                boolean rightAligned = I18n.getTextAlignment(alignment)
                        == Alignment.RIGHT;
                for (LabelWidget entry : list) {
                    entry.render(rightAligned ? offsetX : 0.0F, y);
                    // Three entries with wideSpacing on are drawn at y = 0, 18 and 36, which
                    // leaves offsetY at 54.
                    y += spacing;
                    if (entry.getWidth() > maxWidth) {
                        maxWidth = entry.getWidth();
                    }
                }
                offsetY = y;
                offsetX = maxWidth;
                return;
            }
            if (((String) orientation.getValue())
                    .equalsIgnoreCase(LiteralStrings.strings[209])) {
                int x = 0;
                int maxHeight = 0;
                boolean rightAligned = I18n.getTextAlignment(alignment)
                        == Alignment.RIGHT;
                for (LabelWidget entry : list) {
                    // When right-aligned, x moves past the widget before it is drawn. For two
                    // widgets of width 20, the draw positions are 20 and 40 instead of 0 and 20,
                    // and offsetX ends at 40 in both cases.
                    if (rightAligned) {
                        x += entry.getWidth();
                    }
                    entry.render(x, 0.0F);
                    if (!rightAligned) {
                        x += entry.getWidth();
                    }
                    if (entry.getHeight() > maxHeight) {
                        maxHeight = entry.getHeight();
                    }
                }
                offsetY = maxHeight;
                offsetX = x;
            }
        }
    }

    /**
     * Wraps the Refresh instance that callers reach as settings.value.
     */
    public static final class SettingsLink {
        public final Refresh value = new Refresh();
    }

    public static final class Refresh {
        /**
         * Has an empty body, so calling it has no effect on the overlay's options or layout.
         */
        public void update() {
        }
    }
}
