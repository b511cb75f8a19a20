package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public final class OptionRegistry {
	public ConfigOption secondaryOption;
	public ConfigOption volumeOption;
	public ConfigOption mainOption;
	public BlockType jumpKey;
	public ConfigOption chatOption;
	public ConfigOption actionHandler;
	public ConfigOption sprintOption;
	private ConfigOption hiddenOption;
	private ConfigOption pendingOption;
	/**
	 * Static, yet assigned in the constructor, so every new OptionRegistry replaces the option
	 * seen through this field.
	 */
	public static ConfigOption selectedIndex;
	private ConfigOption buttonOption;
	public ConfigOption sneakOption;
	public ConfigOption autoJumpOption;
	public ConfigOption speedOption;
	public ConfigOption recordingOption;
	public ConfigOption zoomOption;
	public ConfigOption fallbackHandler;
	public ConfigOption nightOption;
	public ConfigOption popupSound;
	public ConfigOption glowStrength;
	public ConfigOption showIcons;
	private ConfigOption reservedToggle;
	public ConfigOption scaleValue;
	public ConfigOption musicVolume;
	public ConfigOption modeIndex;
	public ConfigOption highlightEnabled;
	public ConfigOption secondaryAlign;
	public ConfigOption featureEnabled;
	public ConfigOption glowEnabled;
	public ConfigOption statusToggle;
	public ConfigOption keepFilters;
	public ConfigOption batchFinal;
	public ConfigOption warningToggle;
	public ConfigOption effectsEnabled;
	public ConfigOption rangeValue;
	public ConfigOption shareServerInfo;
	private ConfigOption legacyToggle;
	public ConfigOption backgroundOpacity;
	public ConfigOption layoutToggle;
	public ConfigOption outlineEnabled;
	public ConfigOption extraToggle;
	private ConfigOption archivedOption;
	public ConfigOption lowMemoryToggle;
	public ConfigOption debugToggle;
	public ConfigOption limitValue;
	public ConfigOption highlightColor;
	public ConfigOption secondaryScale;
	private ConfigOption retiredOption;
	public List<ListEntry> entries;
	public ConfigOption rangeEnabled;
	public ConfigOption styleChoice;
	public ConfigOption showDetails;
	public ConfigOption customValue;
	public ConfigOption batchEnabled;
	public ConfigOption generalToggle;
	public ConfigOption scaleEnabled;
	private ConfigOption spareOption;
	public ConfigOption delayValue;
	public List<String[]> infoRows;
	public ConfigOption quickToggle;
	private ConfigOption backupOption;
	public ConfigOption positionChoice;
	public ConfigOption notifyToggle;
	public ConfigOption reloadOnToggle;
	public ConfigOption batchPrimary;
	public ConfigOption primaryScale;
	public List<ConfigOption> options = new ArrayList<>();
	public ConfigOption glowToggle;
	public ConfigOption trailLength;
	public ConfigOption alignLock;
	public BlockType auxKey;
	public ConfigOption rememberToggle;
	private RegistryState state;
	public ConfigOption compactMode;
	private ConfigOption oldSlider;
	public ConfigOption externalOption;
	public ConfigOption smoothToggle;
	public ConfigOption batchExtra;
	public ConfigOption languageChoice;
	public ConfigOption renderChoice;
	public ConfigOption hideInMenus;
	public ConfigOption serviceDetails;
	public ConfigOption backgroundEnabled;
	private ConfigOption oldChoice;
	public ConfigOption outlineWidth;
	private ConfigOption formerToggle;
	public ConfigOption preloadToggle;
	public ConfigOption limitEnabled;
	public ConfigOption advancedToggle;
	public BlockType menuKey;
	private ConfigOption previousOption;
	public ConfigOption sprintScale;
	private BlockType reservedKey;
	private ConfigOption hiddenSlider;
	public ConfigOption showInfo;
	private ConfigOption staleOption;
	public ConfigOption chatExtra;
	public ConfigOption effectsPrimary;
	public ConfigOption effectsSecondary;
	public ConfigOption showBorders;
	public ConfigOption verboseToggle;
	public ConfigOption restrictedToggle;
	public ConfigOption backgroundBlur;
	public ConfigOption trailEnabled;
	public BlockType extraKey;
	public List<ListEntry> pendingEntries;
	public ConfigOption glowColor;
	private ConfigOption lockedOption;
	public ConfigOption popupsEnabled;
	public List<String[]> detailRows;
	public ConfigOption primaryAlign;
	public ConfigOption confirmToggle;
	public ConfigOption keepHistory;
	public ConfigOption batchSecondary;
	public ConfigOption storedValue;
	public boolean enabled;
	private ConfigOption dormantOption;
	public ConfigOption keepLayout;
	public ConfigOption soundToggle;
	private ConfigOption idleOption;
	public ConfigOption keepOrder;
	public ConfigOption showTooltips;
	private ConfigOption pausedOption;
	public ConfigOption experimentalToggle;
	public ConfigOption showLabels;
	public boolean loaded;

    /**
     * Linear scan over entries. Returns false for an empty list.
     */
    public final boolean hasEntryWithId(int id) {
      for (ListEntry entry : this.entries) {
         if (entry.id == id) {
            return true;
         }
      }

      return false;
   }

    /**
     * Removes every entry with this id, not just the first. Does nothing if there is no match.
     */
    public final void removeEntryWithId(int id) {
      this.entries.removeIf((entry) -> {
         return entry.id == id;
      });
   }

    /**
     * Sends a status update only while the current request is an ItemListScreen. When
     * shareServerInfo is off, null is passed instead of the server info. Any exception is printed
     * and swallowed, so a failing update never interrupts the option change that triggered it.
     */
    private void syncSelectedName() {
      try {
         String serverInfo = null;
         if (GameClient.getInstance().currentRequest instanceof ItemListScreen) {
            if (this.shareServerInfo.isEnabled()) {
               serverInfo = GameClient.getInstance().glHelper.serverInfo;
            }

            ClientMain.getInstance().updateStatus(serverInfo);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

	/**
	 * Options are created in display order, and each one is handed this.options. Options created
	 * without assigning a field can only be reached through that list. Within each group, the
	 * options a visibleWhen check reads must be created before any bound reference to them.
	 */
	public OptionRegistry() {
      // The lists are created before any option so the handlers and checks registered below never
      // see null lists.
      this.infoRows = new ArrayList<>();
      this.detailRows = new ArrayList<>();
      // A new registry starts unloaded and enabled.
      this.loaded = false;
      this.enabled = true;
      this.entries = new ArrayList<>();
      this.pendingEntries = new ArrayList<>();
      // Key [510] recurs with a different string default at the start of each group. None of these
      // entries are kept in fields.
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[607]).visibleWhen(() -> {
         // Checked on every call against the current profile's id, so visibility follows whichever
         // profile is active at that moment.
         return Constants2.allowedIds.contains(GameClient.getInstance().glHelper.getProfile().getId());
      });
      this.restrictedToggle = (new ConfigOption(this.options, StringTable.ColorTable[608], StringTable.ColorTable[609])).setDefault(false).visibleWhen(() -> {
         return Constants2.allowedIds.contains(GameClient.getInstance().glHelper.getProfile().getId());
      });
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[610]);
      this.generalToggle = (new ConfigOption(this.options, StringTable.ColorTable[611], StringTable.ColorTable[612])).setDefault(false);
      this.extraToggle = (new ConfigOption(this.options, StringTable.ColorTable[613], StringTable.ColorTable[614])).setDefault(false);
      // The new value is parsed through toString() as a float, so it must print as a number. It is
      // applied only when DashDataFetcher reports it is available. Range 0..100 with default 85.
      this.musicVolume = (new ConfigOption(this.options, StringTable.ColorTable[615], StringTable.ColorTable[616])).onChange((value) -> {
         if (DashDataFetcher.isAvailable()) {
            DashDataFetcher.getInstance().setVolume(Float.parseFloat(value.toString()));
         }

      }).setDefault(85).setRange(0, 100).setSuffix(StringTable.ColorTable[617]).setFormat(StringTable.ColorTable[618]);
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[619]);
      this.backgroundEnabled = (new ConfigOption(this.options, StringTable.ColorTable[620], StringTable.ColorTable[621])).setDefault(true);
      // Shown only while backgroundEnabled holds true. The unboxing cast throws if that value is
      // null or not a Boolean. The same applies to every (Boolean) getValue() check below.
      this.backgroundOpacity = (new ConfigOption(this.options, StringTable.ColorTable[622], StringTable.ColorTable[623])).setRange(0.0F, 100.0F).setDefault(70.0F).setSuffix(StringTable.ColorTable[617]).setFormat(StringTable.ColorTable[618]).setLabels(StringTable.ColorTable[624], StringTable.ColorTable[625]).visibleWhen(() -> {
         return (Boolean)this.backgroundEnabled.getValue();
      });
      this.backgroundBlur = (new ConfigOption(this.options, StringTable.ColorTable[626], StringTable.ColorTable[627])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.backgroundEnabled.getValue();
      });
      this.showTooltips = (new ConfigOption(this.options, StringTable.ColorTable[628], StringTable.ColorTable[629])).setDefault(true);
      this.compactMode = (new ConfigOption(this.options, StringTable.ColorTable[630])).setDefault(false);
      this.layoutToggle = (new ConfigOption(this.options, StringTable.ColorTable[631], StringTable.ColorTable[632])).setDefault(false).onChange((value) -> {
         ClientMain.getInstance().hud.layout.rebuild();
      });
      this.hideInMenus = (new ConfigOption(this.options, StringTable.ColorTable[633])).setDefault(false);
      this.autoJumpOption = (new ConfigOption(this.options, StringTable.ColorTable[634])).setDefault(false);
      this.quickToggle = (new ConfigOption(this.options, StringTable.ColorTable[635])).setDefault(false);
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[636]);
      this.limitEnabled = (new ConfigOption(this.options, StringTable.ColorTable[637], StringTable.ColorTable[638])).setDefault(false);
      this.rangeEnabled = (new ConfigOption(this.options, StringTable.ColorTable[639], StringTable.ColorTable[640])).setDefault(true);
      this.smoothToggle = (new ConfigOption(this.options, StringTable.ColorTable[641], StringTable.ColorTable[642])).setDefault(true);
      // Range 5..1000 with default 390. Shown only when limitEnabled is on.
      this.limitValue = (new ConfigOption(this.options, StringTable.ColorTable[643])).setRange(5, 1000).setDefault(390).setSuffix(StringTable.ColorTable[531]).setLabels(StringTable.ColorTable[624], StringTable.ColorTable[625]).visibleWhen(() -> {
         return (Boolean)this.limitEnabled.getValue();
      });
      // speedOption and rangeValue share the range 1..390 with defaults 60 and 120, and both are
      // shown only when rangeEnabled is on.
      this.speedOption = (new ConfigOption(this.options, StringTable.ColorTable[644])).setRange(1, 390).setDefault(60).setSuffix(StringTable.ColorTable[531]).setLabels(StringTable.ColorTable[624], StringTable.ColorTable[625]).visibleWhen(() -> {
         return (Boolean)this.rangeEnabled.getValue();
      });
      this.rangeValue = (new ConfigOption(this.options, StringTable.ColorTable[645])).setRange(1, 390).setDefault(120).setSuffix(StringTable.ColorTable[531]).setLabels(StringTable.ColorTable[624], StringTable.ColorTable[625]).visibleWhen(() -> {
         return (Boolean)this.rangeEnabled.getValue();
      });
      // Range 30..500 with default 90. Always visible.
      this.delayValue = (new ConfigOption(this.options, StringTable.ColorTable[646])).setRange(30, 500).setDefault(90).setSuffix(StringTable.ColorTable[531]).setLabels(StringTable.ColorTable[624], StringTable.ColorTable[625]);
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[647]);
      this.effectsEnabled = (new ConfigOption(this.options, StringTable.ColorTable[648], StringTable.ColorTable[649])).setDefault(true);
      this.effectsPrimary = (new ConfigOption(this.options, StringTable.ColorTable[650], StringTable.ColorTable[651])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.effectsEnabled.getValue();
      });
      this.effectsSecondary = (new ConfigOption(this.options, StringTable.ColorTable[652], StringTable.ColorTable[653])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.effectsEnabled.getValue();
      });
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[654]);
      // Acts only once the client is ready and an ItemListScreen is showing. In that case it opens
      // a fresh ItemListScreen on the settings tab, expanded, and restores the stored selection so
      // the user lands where they were.
      this.reloadOnToggle = (new ConfigOption(this.options, StringTable.ColorTable[655])).setDefault(false).onChange((value) -> {
         if (GameClient.getInstance().ready && GameClient.getInstance().currentRequest instanceof ItemListScreen) {
            GameClient.getInstance().resetView();
            GameClient.getInstance().resetView();
            ScreenState savedScreen = ClientMain.getInstance().savedScreen;
            ItemListScreen itemListScreen = new ItemListScreen();
            GameClient.getInstance().openScreen(itemListScreen);
            itemListScreen.currentTab = itemListScreen.settingsTab;
            ((SettingsPanel) ItemListScreen.current.settingsTab).expanded = true;
            ItemListScreen.current.settingsTab.selection = ClientMain.getInstance().config.selection;
         }

      });
      this.confirmToggle = (new ConfigOption(this.options, StringTable.ColorTable[656])).setDefault(false);
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[657]);
      // Both the default and the first allowed value use key [659], so the default is always one
      // of the allowed values.
      this.nightOption = (new ConfigOption(this.options, StringTable.ColorTable[658])).setDefault(StringTable.ColorTable[659]).setValues(new String[]{StringTable.ColorTable[659], StringTable.ColorTable[660]}).setCategory(BaseText.NORMAL).onChange((value) -> {
         // Reopens the list screen on the general tab, only while an ItemListScreen is current, so
         // the change is picked up by a newly built screen.
         if (GameClient.getInstance().currentRequest instanceof ItemListScreen) {
            ItemListScreen itemListScreen = new ItemListScreen();
            GameClient.getInstance().openScreen(itemListScreen);
            itemListScreen.currentTab = itemListScreen.generalTab;
         }

      });
      // This overwrites the static field for all holders of any earlier registry.
      selectedIndex = (new ConfigOption(this.options, StringTable.ColorTable[661], StringTable.ColorTable[662])).setDefault(false);
      this.styleChoice = (new ConfigOption(this.options, StringTable.ColorTable[663])).setDefault(StringTable.ColorTable[664]).setValues(new String[]{StringTable.ColorTable[664], StringTable.ColorTable[665], StringTable.ColorTable[666]});
      this.featureEnabled = (new ConfigOption(this.options, StringTable.ColorTable[667])).setDefault(true).setCategory(BaseText.ADVANCED);
      this.scaleEnabled = (new ConfigOption(this.options, StringTable.ColorTable[668])).setDefault(true).setCategory(BaseText.EXTENDED);
      // Range 1..10 with default 2.0. Shown only when scaleEnabled is on.
      this.scaleValue = (new ConfigOption(this.options, StringTable.ColorTable[669])).setDefault(2.0F).setRange(1.0F, 10.0F).setSuffix(StringTable.ColorTable[418]).setCategory(BaseText.ADVANCED).visibleWhen(() -> {
         return (Boolean)this.scaleEnabled.getValue();
      });
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[670]).setCategory(BaseText.ADVANCED);
      this.actionHandler = (new ConfigOption(this.options, StringTable.ColorTable[671])).setDefault(true).setCategory(BaseText.ADVANCED);
      this.advancedToggle = (new ConfigOption(this.options, StringTable.ColorTable[672])).setDefault(false).setCategory(BaseText.ADVANCED);
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[673]);
      this.statusToggle = (new ConfigOption(this.options, StringTable.ColorTable[674])).setDefault(true).visibleWhen(() -> {
         // Reads config.status.active on every call, so visibility follows the current status, not
         // the state at construction.
         return ClientMain.getInstance().config.status.active;
      });
      this.notifyToggle = (new ConfigOption(this.options, StringTable.ColorTable[675], StringTable.ColorTable[676])).setDefault(false);
      this.soundToggle = (new ConfigOption(this.options, StringTable.ColorTable[677])).setDefault(true);
      this.warningToggle = (new ConfigOption(this.options, StringTable.ColorTable[678], StringTable.ColorTable[679])).setDefault(false);
      this.sneakOption = (new ConfigOption(this.options, StringTable.ColorTable[680], StringTable.ColorTable[681])).onChange((value) -> {
         GameClient.getInstance().renderer.refresh();
      }).setDefault(false);
      this.positionChoice = (new ConfigOption(this.options, StringTable.ColorTable[682])).setDefault(StringTable.ColorTable[683]).setValues(new String[]{StringTable.ColorTable[684], StringTable.ColorTable[683], StringTable.ColorTable[685]});
      this.languageChoice = (new ConfigOption(this.options, StringTable.ColorTable[686])).setDefault(StringTable.ColorTable[687]).setValues(new String[]{StringTable.ColorTable[688], StringTable.ColorTable[687], StringTable.ColorTable[689]}).onChange(ModuleManager::applyChoice);
      this.modeIndex = (new ConfigOption(this.options, StringTable.ColorTable[690], StringTable.ColorTable[691])).setRange(0, 2).setDefault(1);
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[692]);
      this.outlineEnabled = (new ConfigOption(this.options, StringTable.ColorTable[693], StringTable.ColorTable[694])).setDefault(false);
      // A bound method reference such as this.outlineEnabled::isEnabled reads the field when it is
      // built, not when it is called, so outlineEnabled must already be assigned above this line
      // or construction throws a NullPointerException. The same holds for highlightEnabled,
      // volumeOption and fallbackHandler below. The lambda-style visibleWhen checks read their
      // fields only when called.
      this.secondaryOption = (new ConfigOption(this.options, StringTable.ColorTable[695], StringTable.ColorTable[696])).setDefault(StringTable.ColorTable[697]).setValues(new String[]{StringTable.ColorTable[698], StringTable.ColorTable[697], StringTable.ColorTable[699]}).visibleWhen(this.outlineEnabled::isEnabled);
      this.outlineWidth = (new ConfigOption(this.options, StringTable.ColorTable[700], StringTable.ColorTable[701])).setDefault(5.0F).setRange(1.0F, 10.0F).setSuffix(StringTable.ColorTable[702]).visibleWhen(this.outlineEnabled::isEnabled);
      this.highlightEnabled = (new ConfigOption(this.options, StringTable.ColorTable[703], StringTable.ColorTable[704])).setDefault(false);
      this.highlightColor = (new ConfigOption(this.options, StringTable.ColorTable[705], StringTable.ColorTable[696])).setDefault(StringTable.ColorTable[697]).setValues(new String[]{StringTable.ColorTable[698], StringTable.ColorTable[697], StringTable.ColorTable[699]}).visibleWhen(this.highlightEnabled::isEnabled);
      this.mainOption = (new ConfigOption(this.options, StringTable.ColorTable[706], StringTable.ColorTable[707])).setDefault(1.0F).setRange(0.25F, 10.0F).setSuffix(StringTable.ColorTable[702]).visibleWhen(this.highlightEnabled::isEnabled);
      this.volumeOption = (new ConfigOption(this.options, StringTable.ColorTable[708], StringTable.ColorTable[709])).setDefault(false);
      this.glowToggle = (new ConfigOption(this.options, StringTable.ColorTable[710], StringTable.ColorTable[711])).setDefault(true).visibleWhen(this.volumeOption::isEnabled);
      this.glowColor = (new ConfigOption(this.options, StringTable.ColorTable[712], StringTable.ColorTable[696])).setDefault(StringTable.ColorTable[697]).setValues(new String[]{StringTable.ColorTable[698], StringTable.ColorTable[697], StringTable.ColorTable[699]}).visibleWhen(this.volumeOption::isEnabled);
      this.glowEnabled = (new ConfigOption(this.options, StringTable.ColorTable[713], StringTable.ColorTable[714])).setDefault(true).visibleWhen(this.volumeOption::isEnabled);
      // Requires both glowEnabled and volumeOption. Range 0.25..10 with default 2.0.
      this.glowStrength = (new ConfigOption(this.options, StringTable.ColorTable[715], StringTable.ColorTable[716])).setDefault(2.0F).setRange(0.25F, 10.0F).setSuffix(StringTable.ColorTable[702]).visibleWhen(() -> {
         return this.glowEnabled.isEnabled() && this.volumeOption.isEnabled();
      });
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[717]);
      this.fallbackHandler = (new ConfigOption(this.options, StringTable.ColorTable[718], StringTable.ColorTable[719])).setDefault(false);
      this.chatOption = (new ConfigOption(this.options, StringTable.ColorTable[720], StringTable.ColorTable[721])).setDefault(true).visibleWhen(this.fallbackHandler::isEnabled);
      // Nested under fallbackHandler: hidden whenever fallbackHandler is off, even if chatOption
      // is on. trailLength and sprintScale follow the same pattern.
      this.chatExtra = (new ConfigOption(this.options, StringTable.ColorTable[722], StringTable.ColorTable[723])).setDefault(true).visibleWhen(() -> {
         return this.fallbackHandler.isEnabled() && this.chatOption.isEnabled();
      });
      this.trailEnabled = (new ConfigOption(this.options, StringTable.ColorTable[724], StringTable.ColorTable[725])).setDefault(true).visibleWhen(this.fallbackHandler::isEnabled);
      this.trailLength = (new ConfigOption(this.options, StringTable.ColorTable[726], StringTable.ColorTable[701])).setDefault(5.0F).setRange(1.0F, 10.0F).setSuffix(StringTable.ColorTable[702]).visibleWhen(() -> {
         return this.fallbackHandler.isEnabled() && this.trailEnabled.isEnabled();
      });
      this.sprintOption = (new ConfigOption(this.options, StringTable.ColorTable[727], StringTable.ColorTable[704])).setDefault(true).visibleWhen(this.fallbackHandler::isEnabled);
      this.sprintScale = (new ConfigOption(this.options, StringTable.ColorTable[728], StringTable.ColorTable[729])).setDefault(2.0F).setRange(1.0F, 10.0F).setSuffix(StringTable.ColorTable[702]).visibleWhen(() -> {
         return this.fallbackHandler.isEnabled() && this.sprintOption.isEnabled();
      });
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[730]).setCategory(BaseText.ADVANCED);
      this.debugToggle = (new ConfigOption(this.options, StringTable.ColorTable[731])).setDefault(false).setCategory(BaseText.ADVANCED);
      this.verboseToggle = (new ConfigOption(this.options, StringTable.ColorTable[732], StringTable.ColorTable[733])).setDefault(false).setCategory(BaseText.ADVANCED);
      this.showInfo = (new ConfigOption(this.options, StringTable.ColorTable[734], StringTable.ColorTable[735])).setDefault(true).setCategory(BaseText.NORMAL);
      this.showDetails = (new ConfigOption(this.options, StringTable.ColorTable[736])).setDefault(true).setCategory(BaseText.NORMAL);
      this.showLabels = (new ConfigOption(this.options, StringTable.ColorTable[737])).setDefault(true).setCategory(BaseText.NORMAL);
      this.showIcons = (new ConfigOption(this.options, StringTable.ColorTable[738])).setDefault(true).setCategory(BaseText.NORMAL);
      this.showBorders = (new ConfigOption(this.options, StringTable.ColorTable[739])).setDefault(true).setCategory(BaseText.NORMAL);
      this.renderChoice = (new ConfigOption(this.options, StringTable.ColorTable[740], StringTable.ColorTable[741])).setDefault(StringTable.ColorTable[742]).setValues(new String[]{StringTable.ColorTable[742], StringTable.ColorTable[743]}).setCategory(BaseText.ADVANCED);
      this.experimentalToggle = (new ConfigOption(this.options, StringTable.ColorTable[744], StringTable.ColorTable[745])).setDefault(false).setCategory(BaseText.ADVANCED);
      // The range spans all int values. The default is Integer.MIN_VALUE, the lowest value the
      // range allows.
      this.customValue = (new ConfigOption(this.options, StringTable.ColorTable[746], StringTable.ColorTable[747])).setDefault(Integer.MIN_VALUE).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setCategory(BaseText.ADVANCED);
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[748]);
      this.popupsEnabled = (new ConfigOption(this.options, StringTable.ColorTable[749])).setDefault(true);
      this.popupSound = (new ConfigOption(this.options, StringTable.ColorTable[750])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.popupsEnabled.getValue();
      });
      this.recordingOption = (new ConfigOption(this.options, StringTable.ColorTable[751])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.popupsEnabled.getValue();
      });
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[752]);
      this.primaryAlign = (new ConfigOption(this.options, StringTable.ColorTable[753])).setDefault(StringTable.ColorTable[754]).setValues(new String[]{StringTable.ColorTable[754], StringTable.ColorTable[755], StringTable.ColorTable[659], StringTable.ColorTable[756], StringTable.ColorTable[757]});
      // primaryScale and secondaryScale share the range 0.25..2 with default 1.0.
      this.primaryScale = (new ConfigOption(this.options, StringTable.ColorTable[758])).setDefault(1.0F).setRange(0.25F, 2.0F).setSuffix(StringTable.ColorTable[468]);
      this.secondaryAlign = (new ConfigOption(this.options, StringTable.ColorTable[759])).setDefault(StringTable.ColorTable[754]).setValues(new String[]{StringTable.ColorTable[754], StringTable.ColorTable[755], StringTable.ColorTable[659], StringTable.ColorTable[756], StringTable.ColorTable[757]});
      this.secondaryScale = (new ConfigOption(this.options, StringTable.ColorTable[760])).setDefault(1.0F).setRange(0.25F, 2.0F).setSuffix(StringTable.ColorTable[468]);
      this.alignLock = (new ConfigOption(this.options, StringTable.ColorTable[761])).setDefault(false);
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[762]).setCategory(BaseText.ADVANCED);
      this.preloadToggle = (new ConfigOption(this.options, StringTable.ColorTable[763])).setDefault(true).setCategory(BaseText.ADVANCED);
      this.lowMemoryToggle = (new ConfigOption(this.options, StringTable.ColorTable[764])).setDefault(false).setCategory(BaseText.ADVANCED);
      this.batchEnabled = (new ConfigOption(this.options, StringTable.ColorTable[765])).setDefault(true).setCategory(BaseText.ADVANCED);
      this.batchPrimary = (new ConfigOption(this.options, StringTable.ColorTable[766])).setDefault(false).setCategory(BaseText.NORMAL).visibleWhen(() -> {
         return (Boolean)this.batchEnabled.getValue();
      });
      this.batchSecondary = (new ConfigOption(this.options, StringTable.ColorTable[767])).setDefault(true).setCategory(BaseText.ADVANCED).visibleWhen(() -> {
         return (Boolean)this.batchEnabled.getValue();
      });
      this.batchExtra = (new ConfigOption(this.options, StringTable.ColorTable[768])).setDefault(true).setCategory(BaseText.ADVANCED).visibleWhen(() -> {
         return (Boolean)this.batchEnabled.getValue();
      });
      this.batchFinal = (new ConfigOption(this.options, StringTable.ColorTable[769])).setDefault(true).setCategory(BaseText.ADVANCED).visibleWhen(() -> {
         return (Boolean)this.batchEnabled.getValue();
      });
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[770]);
      this.keepHistory = (new ConfigOption(this.options, StringTable.ColorTable[771])).setDefault(true);
      this.keepFilters = (new ConfigOption(this.options, StringTable.ColorTable[772])).setDefault(true);
      this.keepOrder = (new ConfigOption(this.options, StringTable.ColorTable[773])).setDefault(true);
      this.keepLayout = (new ConfigOption(this.options, StringTable.ColorTable[774])).setDefault(true);
      // The property is read once, here, and lower-cased. The visibility checks and the change
      // handlers below all test this snapshot, so changing the property later has no effect on
      // them. If the property is not set, getProperty returns null and the constructor throws.
      String propertyValue = System.getProperty(StringTable.ColorTable[775]).toLowerCase();
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[776]).visibleWhen(() -> {
         return propertyValue.contains(StringTable.ColorTable[795]);
      });
      this.zoomOption = (new ConfigOption(this.options, StringTable.ColorTable[777])).setDefault(true).visibleWhen(() -> {
         return propertyValue.contains(StringTable.ColorTable[795]);
      }).onChange((value) -> {
         if (propertyValue.contains(StringTable.ColorTable[795]) && GameClient.getInstance().currentRequest instanceof ItemListScreen) {
            try {
               if ((Boolean) value) {
                  ClientMain.getInstance().startService();
               } else {
                  ClientMain.getInstance().service.close();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

      });
      this.serviceDetails = (new ConfigOption(this.options, StringTable.ColorTable[778])).setDefault(true).visibleWhen(() -> {
         // Shown only when the property check passes and zoomOption is enabled. A change re-sends
         // the status through syncSelectedName. shareServerInfo behaves the same way.
         return propertyValue.contains(StringTable.ColorTable[795]) && this.zoomOption.isEnabled();
      }).onChange((value) -> {
         this.syncSelectedName();
      });
      this.shareServerInfo = (new ConfigOption(this.options, StringTable.ColorTable[779])).setDefault(true).visibleWhen(() -> {
         return propertyValue.contains(StringTable.ColorTable[795]) && this.zoomOption.isEnabled();
      }).onChange((value) -> {
         this.syncSelectedName();
      });
      new ConfigOption(this.options, StringTable.ColorTable[510]).setDefault(StringTable.ColorTable[780]);
      this.rememberToggle = (new ConfigOption(this.options, StringTable.ColorTable[781])).setDefault(true);
      // The full int range is allowed. The default is -1.
      this.storedValue = (new ConfigOption(this.options, StringTable.ColorTable[782], StringTable.ColorTable[783])).setDefault(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
      // Each row holds two table strings followed by a build value converted to text.
      this.detailRows.add(new String[]{StringTable.ColorTable[784], StringTable.ColorTable[785], String.valueOf(BuildInfo.revision)});
      this.detailRows.add(new String[]{StringTable.ColorTable[786], StringTable.ColorTable[787], String.valueOf(BuildInfo.number)});
      this.detailRows.add(new String[]{StringTable.ColorTable[788], StringTable.ColorTable[789], String.valueOf(BuildInfo.number)});
      // settings is read from GameClient here, so the client instance must exist before this
      // registry is built.
      ClientSettings settings = GameClient.getInstance().settings;
      this.jumpKey = new BlockType(StringTable.ColorTable[790], 54, StringTable.ColorTable[791], true);
      this.menuKey = new BlockType(StringTable.ColorTable[792], 56, StringTable.ColorTable[791], true);
      this.extraKey = new BlockType(StringTable.ColorTable[793], 0, StringTable.ColorTable[791], true);
      this.auxKey = new BlockType(StringTable.ColorTable[794], 0, StringTable.ColorTable[791], true);
      // ArrayUtils.addAll returns a new array, so the result must be stored back into settings. If
      // settings.blockTypes is null, the result holds just these four. Each new registry appends
      // the four entries again.
      settings.blockTypes = (BlockType[]) ArrayUtils.addAll(settings.blockTypes, new BlockType[]{this.jumpKey, this.menuKey, this.extraKey, this.auxKey});
   }

    public final DisplayMode getMode() {
      // modeIndex is limited to 0..2 (default 1), so it indexes DisplayMode.values() directly. The
      // range must stay within the number of DisplayMode constants, or this throws
      // ArrayIndexOutOfBoundsException. The stored value must be an Integer for the cast to
      // succeed.
      return DisplayMode.values()[((Integer)this.modeIndex.getValue()).intValue()];
   }
}
