package unnamed;

/**
 * Screen listing profile options as buttons, laid out in columns.
 * <p>
 * Each button shows the option's label and current value (see {@link CraftSetting#getLabel}).
 * Click advances the option to its next value, shift-click resets it to the default,
 * and right-click steps back to the previous value. Changes are saved via
 * {@link FrameRecorder#saveChanges} when the screen updates or is closed with Done.
 */
public final class ProfileSelectScreen extends SlotClickBehavior {
    private boolean needsRefresh;
    private String displayTitle;
    private ProfileEntry pendingEntry;
    private String filterText;
    private ScreenOverlay parentScreen;
    private String title;
    private LabelHoverHandler scroller = new LabelHoverHandler(this, new CommandSuggestionProvider());

    private static String profileLabel = "<profile>";
    private static String wildcard = "*";
    private static String emptyLabel = "<empty>";
    private GameSettings layout;
    private ScaledMobRenderer renderer;

    /**
     * Unfiltered constructor.
     */
    public ProfileSelectScreen(ScreenOverlay parent, GameSettings log) {
        this.title = StringTable6.strings[966];
        this.parentScreen = parent;
        this.layout = log;
    }

    /**
     * Filtered constructor. Shows only the options matching the filter string,
     * which also selects the screen title. Used when opening a sub-screen entry.
     */
    private ProfileSelectScreen(ScreenOverlay parent, GameSettings log, String filter) {
        this(parent, log);
        this.filterText = filter;
        if (filter != null) {
            this.displayTitle = FrameRecorder.getOrDefault(StringTable6.strings[967] + filter, filter);
        }
    }

    /**
     * Rebuilds every option button's label from the current setting state.
     * Called after any click so the value display updates without closing.
     */
    private void refreshEntries() {
        for (ButtonWidget3 b : GameWorld) {
            if (!(b instanceof ScheduledTick)) continue;
            ScheduledTick sb = (ScheduledTick) b;
            CraftSetting setting = sb.tickCallback;
            if (setting instanceof ProfileGroup) {
                ((ProfileGroup) setting).rebuild();
            }
            sb.label = buildLabel(setting, sb.getWidth());
            sb.updateLabel();
        }
    }

    /**
     * Builds the button label for one option, shortening the name so that
     * name and value fit into the given button width.
     */
    public static String buildLabel(CraftSetting setting, int buttonWidth) {
        String name = setting.getLabel();
        // Sub-screen entry: name only, no value.
        if (setting instanceof DescribedValue) {
            return name + LiteralStrings.strings[131];
        }
        UnicodeFontRenderer2 fr = Config2.getSettings().ConfigTypeIndex;
        int separatorWidth = fr.getStringWidth(LangStrings.strings[386] + ValueLabels.getSample()) + 5;
        // Removes one character at a time until the name plus separator and sample value fit
        // within the button width. It stops at an empty name.
        while (fr.getStringWidth(name) + separatorWidth >= buttonWidth
               && name.length() > 0) {
            name = name.substring(0, name.length() - 1);
        }
        // The value is described only when the setting is modified. Otherwise a fixed string is
        // shown.
        String value = setting.isModified()
                       ? setting.describe(setting.value)
                       : LiteralStrings.strings[139];
        String formatted = setting.formatValue(setting.value);
        return name + LangStrings.strings[386] + value + formatted;
    }

    @Override
    public void bindMousePositionInput() {
        this.title = I18n.translate(StringTable6.strings[968]);
        int columns = FrameRecorder.parseIntOr(this.filterText, 2);
        CraftSetting[] entries = FrameRecorder.findMatching(this.filterText);
        if (entries != null) {
            // At most 9 rows; add columns as needed
            int rows = MathHelper.ceilDouble((double) entries.length / 9.0D);
            if (columns < rows) {
                columns = rows;
            }
            for (int i = 0; i < entries.length; ++i) {
                CraftSetting setting = entries[i];
                // Hidden or null entries still use up their index, so they leave a gap in the grid
                // rather than closing it up.
                if (setting == null || !setting.visible) continue;
                int col = i % columns;
                int row = i / columns;
                // Columns are capped at 200 pixels. Any width left over is split evenly on both
                // sides, so the grid stays centred.
                int colWidth = Math.min(this.width / columns, 200);
                // Example: a width of 500 with 2 columns gives colWidth 200 and an offset of (500
                // - 400) / 2 = 50, so x is 55 or 255.
                int x = col * colWidth + 5 + (this.width - colWidth * columns) / 2;
                int y = 30 + row * 20;
                int buttonWidth = colWidth - 10;
                String label = buildLabel(setting, buttonWidth);
                // Option ids start at 100, and the click handler treats ids under 200 as options,
                // apart from the Done (200) and Reset-all (201) ids.
                ScheduledTick btn = (FrameRecorder.isActive(setting.name))
                                    ? new RandomSource2(i + 100, x, y, buttonWidth, 20, setting, label)
                                    : new ScheduledTick(i + 100, x, y, buttonWidth, 20, setting, label);
                btn.enabled = setting.enabled;
                GameWorld.add(btn);
            }
        }
        // Reset-all button
        GameWorld.add(new ButtonWidget3(201, this.width / 2 - 120 - 20,
                this.height / 6 + 168 + 11, 120, 20,
                I18n.translate(StringTable10.strings[430])));
        // Done button
        GameWorld.add(new ButtonWidget3(200, this.width / 2 + 20,
                this.height / 6 + 168 + 11, 120, 20,
                I18n.translate(LiteralStrings.strings[45])));
    }

    @Override
    public void postRenderButtons(ButtonWidget3 button) {
        // Clicks on disabled buttons are ignored.
        if (!button.enabled) {
            return;
        }
        if (button.buttonId < 200 && button instanceof ScheduledTick) {
            ScheduledTick sb = (ScheduledTick) button;
            CraftSetting setting = sb.tickCallback;
            // Sub-screen entry: open a screen for its options.
            if (setting instanceof DescribedValue) {
                String innerFilter = setting.name;
                // This screen is passed as the parent, so Done on the inner screen comes back
                // here.
                ProfileSelectScreen inner = new ProfileSelectScreen(this, this.layout, innerFilter);
                this.gameClient.setCurrentScreen(inner);
                // Opening a sub-screen changes no value, so nothing is marked for saving.
                return;
            }
            if (isShiftDown()) {
                setting.resetToDefault();
            } else {
                setting.cycleNext();
            }
            refreshEntries();
            // The save happens on the next update or on Done, not here.
            this.needsRefresh = true;
        }
        if (button.buttonId == 201) {
            // Resets every returned profile entry, not only those on this screen. Changes are
            // marked only when at least one entry exists.
            CraftSetting[] leaf = FrameRecorder.filterProfiles(FrameRecorder.getProfiles());
            for (int i = 0; i < leaf.length; ++i) {
                leaf[i].resetToDefault();
                this.needsRefresh = true;
            }
            refreshEntries();
        }
        if (button.buttonId == 200) {
            // Saves only when there are pending changes. The flag is cleared first so the next
            // update does not save again.
            if (needsRefresh) {
                FrameRecorder.flush();
                needsRefresh = false;
                FrameRecorder.saveChanges();
            }
            this.gameClient.setCurrentScreen(this.parentScreen);
        }
    }

    /**
     * Sets the option to the default when shift clicked, otherwise steps back to the
     * previous value
     */
    @Override
    public void selectByTitle(ButtonWidget3 fontRenderer) {
        // Only option buttons react to this click.
        if (!(fontRenderer instanceof ScheduledTick)) {
            return;
        }
        ScheduledTick sb = (ScheduledTick) fontRenderer;
        CraftSetting setting = sb.tickCallback;
        if (isShiftDown()) {
            setting.resetToDefault();
        } else {
            // Steps back with wraparound, so index 0 of 3 values gives (0 - 1 + 3) % 3 = 2. A
            // value that is not in the list stays unchanged.
            int index = CraftSetting.indexOfValue(setting.value, setting.values);
            if (index >= 0) {
                int prev = (index - 1 + setting.values.length) % setting.values.length;
                setting.value = setting.values[prev];
            }
        }
        refreshEntries();
        this.needsRefresh = true;
    }

    @Override
    public void updateEntity() {
        super.updateEntity();
        // Saves pending changes once per update while the screen is open.
        if (needsRefresh) {
            FrameRecorder.flush();
            needsRefresh = false;
            FrameRecorder.saveChanges();
        }
    }

    @Override
    public void renderButtons(int mouseX, int mouseY, float partialTicks) {
        this.updateLayout();
        // The title chosen from the filter takes priority over the default title.
        if (displayTitle != null) {
            this.drawCenteredString(this.fontRenderer, this.displayTitle, this.width / 2, 15, 0xFFFFFF);
        } else {
            this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 0xFFFFFF);
        }
        super.renderButtons(mouseX, mouseY, partialTicks);
        scroller.onMouseHover(mouseX, mouseY, this.GameWorld);
    }

}
