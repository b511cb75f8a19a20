/*
 * Builds the client's option set. The constructor creates the options in one long sequence,
 * handing each the shared options list, and chains on defaults, ranges, value lists, categories,
 * visibility predicates and change callbacks. Entries that are stored in no field and share one
 * key, differing only by their default, sit between the groups. Many fields are second names for
 * the same option object, so changing a setting through one name changes it under all of them. A
 * favourites list is searched and pruned by colour, the constructor appends four key bindings to
 * the game settings, and getMode turns the stored mode index into a DisplayMode2 constant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public final class OptionRegistry {
	/** The client's connection status, set by ClientMain, and the colours its lists draw with. */
	public ConnectionStatus status;
	/**
	 * Created by the field initialiser, so it exists before the constructor body runs; nothing in
	 * this class reassigns it.
	 */
	public Theme theme = new Theme();
	public ConfigOption secondaryOption;
	public ConfigOption volumeOption;
	public ConfigOption mainOption;
	/**
	 * One of four key bindings that the constructor creates and appends to the game settings'
	 * options array; jumpKey, menuKey, extraKey and auxKey are set there and nowhere else in this
	 * class.
	 */
	public BlockType jumpKey;
	public ConfigOption chatOption;
	public ConfigOption actionHandler;
	public ConfigOption sprintOption;
	private ConfigOption hiddenOption;
	private ConfigOption pendingOption;
	/**
	 * Static, so one value serves every registry: each constructor run points this field, label
	 * and ClientSettings.highlightLabels at that run's new option, replacing whatever an earlier
	 * registry set.
	 */
	public static ConfigOption selectedIndex;
	/** The name HudElement reads selectedIndex under. */
	public static ConfigOption label;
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
	/** The show-mod-name switch, under the name that the layout editor reads it by; set with featureEnabled. */
	public ConfigOption cursor;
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
	/**
	 * The constructor sets it to an empty list, and no method in this class reads or fills it.
	 */
	public List<ColorRectRenderer> entries;
	public ConfigOption rangeEnabled;
	public ConfigOption styleChoice;
	/** The style choice under the name the option rows read it by. */
	public ConfigOption motionX;
	public ConfigOption showDetails;
	public ConfigOption customValue;
	public ConfigOption batchEnabled;
	public ConfigOption generalToggle;
	public ConfigOption scaleEnabled;
	private ConfigOption spareOption;
	public ConfigOption delayValue;
	public List<String[]> infoRows;
	/** The info rows under the name the chat reads them by. */
	public List<String[]> queue;
	public ConfigOption quickToggle;
	private ConfigOption backupOption;
	public ConfigOption positionChoice;
	public ConfigOption notifyToggle;
	public ConfigOption reloadOnToggle;
	public ConfigOption batchPrimary;
	public ConfigOption primaryScale;
	/**
	 * The field initialiser creates it before the constructor body runs, which the option
	 * constructors need because each one receives this list; options are handed to it in the order
	 * the constructor builds them.
	 */
	public List<ConfigOption> options = new ArrayList<>();
	/** The colour option whose change marks the world renderer dirty; the code creates none, so it stays unset. */
	public ConfigOption ordinalMap;
	public ConfigOption glowToggle;
	public ConfigOption trailLength;
	public ConfigOption alignLock;
	public ConfigOption customScale;
	public BlockType auxKey;
	public ConfigOption rememberToggle;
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
	/**
	 * The list that hasEntryWithId, contains and removeEntryWithId work on, matching each entry by
	 * its color; the constructor sets it to an empty list, and those methods need it to be
	 * non-null.
	 */
	public List<ColorRectRenderer> favorites;
	public ConfigOption glowColor;
	private ConfigOption lockedOption;
	/** The switch that presses held keys again when a screen closes, and its two exclusions; KeyInputHandler reads the first two as lightOption and flagOption. */
	public ConfigOption popupsEnabled, lightOption, flagOption;
	public List<String[]> detailRows;
	/** The detail rows under the name the server list reads them by. */
	public List<String[]> commands;
	public ConfigOption primaryAlign;
	public ConfigOption confirmToggle;
	public ConfigOption keepHistory;
	public ConfigOption batchSecondary;
	public ConfigOption storedValue;
	/**
	 * The constructor sets it to true.
	 */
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
	/** Whether the window title names the client; set when the registry is rebuilt. */
	public boolean customTitle;
	/**
	 * Not assigned in this class, so it keeps Java's default of false.
	 */
	public boolean debugFlag;
	/** The display mode index under the name that the title menu cycles it by; set with modeIndex. */
	public ConfigOption selection;
	/** The radio volume and the pin-radio switch, under the names the radio list reads them by (the overlay reads the switch as settings to draw the radio over the game), and the menu blur switch under the name the screens read it by. */
	public ConfigOption eventHandler, shadow, settings, display;
	/** The free camera's options, which the perspective module holds; set with the module manager. */
	public CameraControls controls;
	/**
	 * The screenshot section's options under the names that the screenshot saver reads (set with
	 * them), then options that their readers name and the registry creates nowhere; the code pins
	 * no key or default for those, so they stay unset.
	 */
	public ConfigOption setting, showFileName, serverConnection, notifyHud,
			addNamedCopy, openFolder, sendChatMessage, lavaOption,
			hudOption, modelOption;
	/** The file browser's switches (see the constructor) and its sort order, set with renderChoice. */
	public BooleanSetting sortOption, wideLayout, showSearch;
	/** The browser lists' folder icons, folder counts and smooth scrolling (see the constructor). */
	public ConfigOption cloudOption, pendingList, smoothScrolling;
	/**
	 * The same object as renderChoice, cast in the constructor; that cast needs renderChoice to
	 * hold a CycleSetting.
	 */
	public CycleSetting sortMode;
	/** The inventory's effect panel switch (effectsEnabled) and the option that moves the inventory right beside it (AbstractItemOverlay; effectsPrimary), named so beside the registry's own enabled flag. */
	public ConfigOption overlayToggle, enabledOption;
	/** The servers given as arguments, listed first and locked, and the rows whose servers the list hides. */
	public List<String[]> argList = new ArrayList<>(), hiddenEntries = new ArrayList<>();
	/** The server rows whose address ending the presence lookup matches; the code fills none. */
	public String[][] flammableType = new String[0][];

    /**
     * Linear scan over the favourites. Returns false for an empty list.
     */
    public final boolean hasEntryWithId(int id) {
      // Compares each entry's color with id and stops at the first match; a null favourites list
      // would throw a NullPointerException here.
      for (ColorRectRenderer entry : this.favorites) {
         if (entry.color == id) {
            return true;
         }
      }

      return false;
   }

    /**
     * Runs the same test under another name: the colour passed is the id that is matched.
     */
    public final boolean contains(int color) {
      return this.hasEntryWithId(color);
   }

    public final void add(int color) {
      this.removeEntryWithId(color);
   }

    public final void removeEntryWithId(int id) {
      // removeIf drops every matching entry, duplicates included, and leaves the list unchanged
      // when nothing matches.
      this.favorites.removeIf((entry) -> {
         return entry.color == id;
      });
   }

    /**
     * Sends the player name to ClientMain's presence only while the item list screen is open; with
     * shareServerInfo off it sends null instead of the name. It is called from the change
     * callbacks of serviceDetails and shareServerInfo, and any exception is printed and dropped,
     * so a failing presence update never escapes into those callbacks.
     */
    private void syncSelectedName() {
      try {
         String serverInfo = null;
         if (GameClient.getInstance().currentScreen instanceof ItemListScreen) {
            if (this.shareServerInfo.isEnabled()) {
               serverInfo = GameClient.getInstance().session.playerName;
            }

            ClientMain.getInstance().updatePresence(serverInfo);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

	/**
	 * Order matters throughout: options are built in the order they are listed, a gate option is
	 * assigned before any option that refers to it by method reference, and each second name is
	 * assigned right after its option exists.
	 */
	public OptionRegistry() {
      // queue and commands are the very same list objects as infoRows and detailRows, so rows
      // added under either name show under both; giving one field a new list breaks that link.
      this.infoRows = new ArrayList<>();
      this.queue = this.infoRows;
      this.detailRows = new ArrayList<>();
      this.commands = this.detailRows;
      // Each new registry starts with loaded false and enabled true.
      this.loaded = false;
      this.enabled = true;
      this.entries = new ArrayList<>();
      this.favorites = new ArrayList<>();
      // The profile id check runs each time visibility is asked, not once, so it follows the
      // session's current profile; restrictedToggle uses the same check.
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[607]).visibleWhen(() -> {
         return Constants2.allowedIds.contains(GameClient.getInstance().session.getProfile().getId());
      });
      this.restrictedToggle = (new ConfigOption(this.options, LiteralStrings.strings[608], LiteralStrings.strings[609])).setDefault(false).visibleWhen(() -> {
         return Constants2.allowedIds.contains(GameClient.getInstance().session.getProfile().getId());
      });
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[610]);
      this.generalToggle = (new ConfigOption(this.options, LiteralStrings.strings[611], LiteralStrings.strings[612])).setDefault(false);
      this.extraToggle = (new ConfigOption(this.options, LiteralStrings.strings[613], LiteralStrings.strings[614])).setDefault(false);
      // The new value is parsed through toString() as a float, so it must print as a number. It is
      // applied only while RemoteDataFetcher has a stream loaded. Range 0..100 with default 85.
      this.musicVolume = (new ConfigOption(this.options, LiteralStrings.strings[615], LiteralStrings.strings[616])).onChange((value) -> {
         // With no stream loaded, nothing is pushed to the loader; the loader's volume is set here
         // only, when the value changes.
         if (RemoteDataFetcher.isLoaded()) {
            RemoteDataFetcher.getLoader().setVolume(Float.parseFloat(value.toString()));
         }

      }).setDefault(85).setRange(0, 100).setSuffix(LiteralStrings.strings[617]).setFormat(LiteralStrings.strings[618]);
      this.eventHandler = this.musicVolume;
      // Chained assignment: settings is set to extraToggle first, then shadow to the same object.
      this.shadow = this.settings = this.extraToggle;
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[619]);
      this.backgroundEnabled = (new ConfigOption(this.options, LiteralStrings.strings[620], LiteralStrings.strings[621])).setDefault(true);
      // Visible only while backgroundEnabled holds true; the predicate casts that value to
      // Boolean, so the option must keep a Boolean value. Here the range 0 to 100 is set before
      // the default of 70; backgroundBlur uses the same gate.
      this.backgroundOpacity = (new ConfigOption(this.options, LiteralStrings.strings[622], LiteralStrings.strings[623])).setRange(0.0F, 100.0F).setDefault(70.0F).setSuffix(LiteralStrings.strings[617]).setFormat(LiteralStrings.strings[618]).setLabels(LiteralStrings.strings[624], LiteralStrings.strings[625]).visibleWhen(() -> {
         return (Boolean)this.backgroundEnabled.getValue();
      });
      this.backgroundBlur = (new ConfigOption(this.options, LiteralStrings.strings[626], LiteralStrings.strings[627])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.backgroundEnabled.getValue();
      });
      this.showTooltips = (new ConfigOption(this.options, LiteralStrings.strings[628], LiteralStrings.strings[629])).setDefault(true);
      this.compactMode = (new ConfigOption(this.options, LiteralStrings.strings[630])).setDefault(false);
      // The HUD layout is rebuilt on every change, whether the switch turns on or off.
      this.layoutToggle = (new ConfigOption(this.options, LiteralStrings.strings[631], LiteralStrings.strings[632])).setDefault(false).onChange((value) -> {
         ClientMain.getInstance().hud.layout.rebuild();
      });
      this.hideInMenus = (new ConfigOption(this.options, LiteralStrings.strings[633])).setDefault(false);
      this.autoJumpOption = (new ConfigOption(this.options, LiteralStrings.strings[634])).setDefault(false);
      this.quickToggle = (new ConfigOption(this.options, LiteralStrings.strings[635])).setDefault(false);
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[636]);
      this.limitEnabled = (new ConfigOption(this.options, LiteralStrings.strings[637], LiteralStrings.strings[638])).setDefault(false);
      this.rangeEnabled = (new ConfigOption(this.options, LiteralStrings.strings[639], LiteralStrings.strings[640])).setDefault(true);
      this.smoothToggle = (new ConfigOption(this.options, LiteralStrings.strings[641], LiteralStrings.strings[642])).setDefault(true);
      // Range 5 to 1000 with default 390, shown only while limitEnabled is on. speedOption and
      // rangeValue below share the range 1 to 390, with defaults 60 and 120, and both are gated by
      // rangeEnabled; delayValue (30 to 500, default 90) has no gate.
      this.limitValue = (new ConfigOption(this.options, LiteralStrings.strings[643])).setRange(5, 1000).setDefault(390).setSuffix(LiteralStrings.strings[531]).setLabels(LiteralStrings.strings[624], LiteralStrings.strings[625]).visibleWhen(() -> {
         return (Boolean)this.limitEnabled.getValue();
      });
      this.speedOption = (new ConfigOption(this.options, LiteralStrings.strings[644])).setRange(1, 390).setDefault(60).setSuffix(LiteralStrings.strings[531]).setLabels(LiteralStrings.strings[624], LiteralStrings.strings[625]).visibleWhen(() -> {
         return (Boolean)this.rangeEnabled.getValue();
      });
      this.rangeValue = (new ConfigOption(this.options, LiteralStrings.strings[645])).setRange(1, 390).setDefault(120).setSuffix(LiteralStrings.strings[531]).setLabels(LiteralStrings.strings[624], LiteralStrings.strings[625]).visibleWhen(() -> {
         return (Boolean)this.rangeEnabled.getValue();
      });
      this.delayValue = (new ConfigOption(this.options, LiteralStrings.strings[646])).setRange(30, 500).setDefault(90).setSuffix(LiteralStrings.strings[531]).setLabels(LiteralStrings.strings[624], LiteralStrings.strings[625]);
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[647]);
      // The inventory reads the effect panel switch and its move-right switch under the names overlayToggle and enabledOption.
      this.effectsEnabled = this.overlayToggle = (new ConfigOption(this.options, LiteralStrings.strings[648], LiteralStrings.strings[649])).setDefault(true);
      // Shown only while effectsEnabled is true, as is effectsSecondary below.
      this.effectsPrimary = this.enabledOption = (new ConfigOption(this.options, LiteralStrings.strings[650], LiteralStrings.strings[651])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.effectsEnabled.getValue();
      });
      this.effectsSecondary = (new ConfigOption(this.options, LiteralStrings.strings[652], LiteralStrings.strings[653])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.effectsEnabled.getValue();
      });
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[654]);
      // Acts only when the client is ready and the item list screen is open. It then sets a fresh
      // ItemListScreen as the current screen, makes its settings tab the current tab, expands that
      // tab and copies ClientMain's config.selection onto it.
      this.reloadOnToggle = (new ConfigOption(this.options, LiteralStrings.strings[655])).setDefault(false).onChange((value) -> {
         if (GameClient.getInstance().ready && GameClient.getInstance().currentScreen instanceof ItemListScreen) {
            GameClient.getInstance().resetView();
            GameClient.getInstance().resetView();
            ScreenState savedScreen = ClientMain.getInstance().savedScreen;
            ItemListScreen itemListScreen = new ItemListScreen();
            GameClient.getInstance().setCurrentScreen(itemListScreen);
            itemListScreen.currentTab = itemListScreen.settingsTab;
            ItemListScreen.current.settingsTab.expanded = true;
            ItemListScreen.current.settingsTab.selection = ClientMain.getInstance().config.selection;
         }

      });
      this.confirmToggle = (new ConfigOption(this.options, LiteralStrings.strings[656])).setDefault(false);
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[657]);
      // Two values, defaulting to the first; while the item list screen is open, a change sets a
      // new ItemListScreen on its general tab.
      this.nightOption = (new ConfigOption(this.options, LiteralStrings.strings[658])).setDefault(LiteralStrings.strings[659]).setValues(new String[]{LiteralStrings.strings[659], LiteralStrings.strings[660]}).setCategory(BaseText.NORMAL).onChange((value) -> {
         if (GameClient.getInstance().currentScreen instanceof ItemListScreen) {
            ItemListScreen itemListScreen = new ItemListScreen();
            GameClient.getInstance().setCurrentScreen(itemListScreen);
            itemListScreen.currentTab = itemListScreen.generalTab;
         }

      });
      // The chained assignment runs right to left, so all three names end up on this one option:
      // two are static fields of this class and one belongs to ClientSettings.
      selectedIndex = label = ClientSettings.highlightLabels = (new ConfigOption(this.options, LiteralStrings.strings[661], LiteralStrings.strings[662])).setDefault(false);
      // Three values, defaulting to the first; motionX is the same object.
      this.motionX = this.styleChoice = (new ConfigOption(this.options, LiteralStrings.strings[663])).setDefault(LiteralStrings.strings[664]).setValues(new String[]{LiteralStrings.strings[664], LiteralStrings.strings[665], LiteralStrings.strings[666]});
      this.featureEnabled = (new ConfigOption(this.options, LiteralStrings.strings[667])).setDefault(true).setCategory(BaseText.ADVANCED);
      this.cursor = this.featureEnabled;
      this.scaleEnabled = (new ConfigOption(this.options, LiteralStrings.strings[668])).setDefault(true).setCategory(BaseText.EXTENDED);
      // Range 1 to 10 with default 2, shown only while scaleEnabled is true.
      this.scaleValue = (new ConfigOption(this.options, LiteralStrings.strings[669])).setDefault(2.0F).setRange(1.0F, 10.0F).setSuffix(LiteralStrings.strings[418]).setCategory(BaseText.ADVANCED).visibleWhen(() -> {
         return (Boolean)this.scaleEnabled.getValue();
      });
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[670]).setCategory(BaseText.ADVANCED);
      this.actionHandler = (new ConfigOption(this.options, LiteralStrings.strings[671])).setDefault(true).setCategory(BaseText.ADVANCED);
      this.advancedToggle = (new ConfigOption(this.options, LiteralStrings.strings[672])).setDefault(false).setCategory(BaseText.ADVANCED);
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[673]);
      // Visibility reads status through ClientMain's config, not through this registry's own
      // status field, so it depends on ClientMain holding a config whose status is set.
      this.statusToggle = (new ConfigOption(this.options, LiteralStrings.strings[674])).setDefault(true).visibleWhen(() -> {
         return ClientMain.getInstance().config.status.active;
      });
      this.notifyToggle = (new ConfigOption(this.options, LiteralStrings.strings[675], LiteralStrings.strings[676])).setDefault(false);
      this.soundToggle = (new ConfigOption(this.options, LiteralStrings.strings[677])).setDefault(true);
      this.warningToggle = (new ConfigOption(this.options, LiteralStrings.strings[678], LiteralStrings.strings[679])).setDefault(false);
      // Each change refreshes the game renderer. Here the callback is attached before the default,
      // the reverse of most options in this constructor.
      this.sneakOption = (new ConfigOption(this.options, LiteralStrings.strings[680], LiteralStrings.strings[681])).onChange((value) -> {
         GameClient.getInstance().renderer.refresh();
      }).setDefault(false);
      this.display = this.sneakOption;
      // The default is the middle of the three listed values, not the first.
      this.positionChoice = (new ConfigOption(this.options, LiteralStrings.strings[682])).setDefault(LiteralStrings.strings[683]).setValues(new String[]{LiteralStrings.strings[684], LiteralStrings.strings[683], LiteralStrings.strings[685]});
      // The default is again the middle value; each change is passed to ModuleManager.applyChoice.
      this.languageChoice = (new ConfigOption(this.options, LiteralStrings.strings[686])).setDefault(LiteralStrings.strings[687]).setValues(new String[]{LiteralStrings.strings[688], LiteralStrings.strings[687], LiteralStrings.strings[689]}).onChange(ModuleManager::applyChoice);
      // Range 0 to 2 with default 1; getMode uses the value as an index into
      // DisplayMode2.values(), so the range must stay within that enum's constant count. selection
      // is the same object.
      this.modeIndex = (new ConfigOption(this.options, LiteralStrings.strings[690], LiteralStrings.strings[691])).setRange(0, 2).setDefault(1);
      this.selection = this.modeIndex;
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[692]);
      this.outlineEnabled = (new ConfigOption(this.options, LiteralStrings.strings[693], LiteralStrings.strings[694])).setDefault(false);
      // The method reference binds outlineEnabled when this line runs, so outlineEnabled must
      // already be assigned, as it is just above; the lambdas elsewhere read their fields only
      // when called. secondaryOption, highlightColor and glowColor share the same value list and
      // default.
      this.secondaryOption = (new ConfigOption(this.options, LiteralStrings.strings[695], LiteralStrings.strings[696])).setDefault(LiteralStrings.strings[697]).setValues(new String[]{LiteralStrings.strings[698], LiteralStrings.strings[697], LiteralStrings.strings[699]}).visibleWhen(this.outlineEnabled::isEnabled);
      // Range 1 to 10 with default 5, shown only while outlineEnabled is on.
      this.outlineWidth = (new ConfigOption(this.options, LiteralStrings.strings[700], LiteralStrings.strings[701])).setDefault(5.0F).setRange(1.0F, 10.0F).setSuffix(LiteralStrings.strings[702]).visibleWhen(this.outlineEnabled::isEnabled);
      this.highlightEnabled = (new ConfigOption(this.options, LiteralStrings.strings[703], LiteralStrings.strings[704])).setDefault(false);
      // Uses the same three values as secondaryOption and is gated by highlightEnabled; mainOption
      // below ranges from 0.25 to 10 with default 1 under the same gate.
      this.highlightColor = (new ConfigOption(this.options, LiteralStrings.strings[705], LiteralStrings.strings[696])).setDefault(LiteralStrings.strings[697]).setValues(new String[]{LiteralStrings.strings[698], LiteralStrings.strings[697], LiteralStrings.strings[699]}).visibleWhen(this.highlightEnabled::isEnabled);
      this.mainOption = (new ConfigOption(this.options, LiteralStrings.strings[706], LiteralStrings.strings[707])).setDefault(1.0F).setRange(0.25F, 10.0F).setSuffix(LiteralStrings.strings[702]).visibleWhen(this.highlightEnabled::isEnabled);
      // Gate for the next four options; glowStrength also needs glowEnabled, so it shows only when
      // both are on.
      this.volumeOption = (new ConfigOption(this.options, LiteralStrings.strings[708], LiteralStrings.strings[709])).setDefault(false);
      this.glowToggle = (new ConfigOption(this.options, LiteralStrings.strings[710], LiteralStrings.strings[711])).setDefault(true).visibleWhen(this.volumeOption::isEnabled);
      this.glowColor = (new ConfigOption(this.options, LiteralStrings.strings[712], LiteralStrings.strings[696])).setDefault(LiteralStrings.strings[697]).setValues(new String[]{LiteralStrings.strings[698], LiteralStrings.strings[697], LiteralStrings.strings[699]}).visibleWhen(this.volumeOption::isEnabled);
      this.glowEnabled = (new ConfigOption(this.options, LiteralStrings.strings[713], LiteralStrings.strings[714])).setDefault(true).visibleWhen(this.volumeOption::isEnabled);
      this.glowStrength = (new ConfigOption(this.options, LiteralStrings.strings[715], LiteralStrings.strings[716])).setDefault(2.0F).setRange(0.25F, 10.0F).setSuffix(LiteralStrings.strings[702]).visibleWhen(() -> {
         return this.glowEnabled.isEnabled() && this.volumeOption.isEnabled();
      });
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[717]);
      // Gate for this group. On top of fallbackHandler, chatExtra also needs chatOption,
      // trailLength needs trailEnabled and sprintScale needs sprintOption.
      this.fallbackHandler = (new ConfigOption(this.options, LiteralStrings.strings[718], LiteralStrings.strings[719])).setDefault(false);
      this.chatOption = (new ConfigOption(this.options, LiteralStrings.strings[720], LiteralStrings.strings[721])).setDefault(true).visibleWhen(this.fallbackHandler::isEnabled);
      this.chatExtra = (new ConfigOption(this.options, LiteralStrings.strings[722], LiteralStrings.strings[723])).setDefault(true).visibleWhen(() -> {
         return this.fallbackHandler.isEnabled() && this.chatOption.isEnabled();
      });
      this.trailEnabled = (new ConfigOption(this.options, LiteralStrings.strings[724], LiteralStrings.strings[725])).setDefault(true).visibleWhen(this.fallbackHandler::isEnabled);
      this.trailLength = (new ConfigOption(this.options, LiteralStrings.strings[726], LiteralStrings.strings[701])).setDefault(5.0F).setRange(1.0F, 10.0F).setSuffix(LiteralStrings.strings[702]).visibleWhen(() -> {
         return this.fallbackHandler.isEnabled() && this.trailEnabled.isEnabled();
      });
      this.sprintOption = (new ConfigOption(this.options, LiteralStrings.strings[727], LiteralStrings.strings[704])).setDefault(true).visibleWhen(this.fallbackHandler::isEnabled);
      this.sprintScale = (new ConfigOption(this.options, LiteralStrings.strings[728], LiteralStrings.strings[729])).setDefault(2.0F).setRange(1.0F, 10.0F).setSuffix(LiteralStrings.strings[702]).visibleWhen(() -> {
         return this.fallbackHandler.isEnabled() && this.sprintOption.isEnabled();
      });
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[730]).setCategory(BaseText.ADVANCED);
      // Built as a BooleanSetting because the constructor later casts this field to BooleanSetting
      // for wideLayout, and a plain ConfigOption stored here would make that cast throw
      // ClassCastException. showBorders and renderChoice face the same kind of cast further down.
      this.debugToggle = (new BooleanSetting(this.options, LiteralStrings.strings[731])).setDefault(false).setCategory(BaseText.ADVANCED);
      this.verboseToggle = (new ConfigOption(this.options, LiteralStrings.strings[732], LiteralStrings.strings[733])).setDefault(false).setCategory(BaseText.ADVANCED);
      this.showInfo = (new ConfigOption(this.options, LiteralStrings.strings[734], LiteralStrings.strings[735])).setDefault(true).setCategory(BaseText.NORMAL);
      this.showDetails = (new ConfigOption(this.options, LiteralStrings.strings[736])).setDefault(true).setCategory(BaseText.NORMAL);
      this.showLabels = (new ConfigOption(this.options, LiteralStrings.strings[737])).setDefault(true).setCategory(BaseText.NORMAL);
      this.showIcons = (new ConfigOption(this.options, LiteralStrings.strings[738])).setDefault(true).setCategory(BaseText.NORMAL);
      this.showBorders = (new BooleanSetting(this.options, LiteralStrings.strings[739])).setDefault(true).setCategory(BaseText.NORMAL);
      // Two values, defaulting to the first; the sortMode cast below needs this field to hold a
      // CycleSetting.
      this.renderChoice = (new CycleSetting(this.options, LiteralStrings.strings[740], LiteralStrings.strings[741])).setDefault(LiteralStrings.strings[742]).setValues(new String[]{LiteralStrings.strings[742], LiteralStrings.strings[743]}).setCategory(BaseText.ADVANCED);
      // The file browser sorts by these two values and its sort button steps through them.
      this.sortMode = (CycleSetting) this.renderChoice;
      // The browser's wide layout and search bar are this section's options of those labels; its
      // lists' icon and count lines are the icon and detail switches that SlotList draws its rows
      // by. No label or key ties sortOption to an option, so it starts off and no file keeps it.
      this.wideLayout = (BooleanSetting) this.debugToggle;
      this.showSearch = (BooleanSetting) this.showBorders;
      this.sortOption = (BooleanSetting) new BooleanSetting().setDefault(false);
      this.cloudOption = this.showIcons;
      this.pendingList = this.showDetails;
      this.experimentalToggle = (new ConfigOption(this.options, LiteralStrings.strings[744], LiteralStrings.strings[745])).setDefault(false).setCategory(BaseText.ADVANCED);
      // the lists' smooth scrolling, under that label
      this.smoothScrolling = this.experimentalToggle;
      // The default is Integer.MIN_VALUE and the range spans every int, so any int is within
      // bounds.
      this.customValue = (new ConfigOption(this.options, LiteralStrings.strings[746], LiteralStrings.strings[747])).setDefault(Integer.MIN_VALUE).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setCategory(BaseText.ADVANCED);
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[748]);
      // KeyInputHandler reads this switch and the first of its two sub-options as lightOption and flagOption, the second as recordingOption.
      this.popupsEnabled = this.lightOption = (new ConfigOption(this.options, LiteralStrings.strings[749])).setDefault(true);
      this.popupSound = this.flagOption = (new ConfigOption(this.options, LiteralStrings.strings[750])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.popupsEnabled.getValue();
      });
      // Shown only while popupsEnabled is true, as is popupSound.
      this.recordingOption = (new ConfigOption(this.options, LiteralStrings.strings[751])).setDefault(true).visibleWhen(() -> {
         return (Boolean)this.popupsEnabled.getValue();
      });
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[752]);
      // Five values, defaulting to the first; secondaryAlign uses the same list and default, and
      // both scales range from 0.25 to 2 with default 1.
      this.primaryAlign = (new ConfigOption(this.options, LiteralStrings.strings[753])).setDefault(LiteralStrings.strings[754]).setValues(new String[]{LiteralStrings.strings[754], LiteralStrings.strings[755], LiteralStrings.strings[659], LiteralStrings.strings[756], LiteralStrings.strings[757]});
      this.primaryScale = (new ConfigOption(this.options, LiteralStrings.strings[758])).setDefault(1.0F).setRange(0.25F, 2.0F).setSuffix(LiteralStrings.strings[468]);
      this.secondaryAlign = (new ConfigOption(this.options, LiteralStrings.strings[759])).setDefault(LiteralStrings.strings[754]).setValues(new String[]{LiteralStrings.strings[754], LiteralStrings.strings[755], LiteralStrings.strings[659], LiteralStrings.strings[756], LiteralStrings.strings[757]});
      this.secondaryScale = (new ConfigOption(this.options, LiteralStrings.strings[760])).setDefault(1.0F).setRange(0.25F, 2.0F).setSuffix(LiteralStrings.strings[468]);
      this.alignLock = (new ConfigOption(this.options, LiteralStrings.strings[761])).setDefault(false);
      // The legacy scaling switch, under the name that getTickScale reads it by.
      this.customScale = this.alignLock;
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[762]).setCategory(BaseText.ADVANCED);
      // preloadToggle, lowMemoryToggle and the batch options are ADVANCED, except batchPrimary,
      // which is NORMAL; the four batch sub-options show only while batchEnabled is true.
      this.preloadToggle = (new ConfigOption(this.options, LiteralStrings.strings[763])).setDefault(true).setCategory(BaseText.ADVANCED);
      this.lowMemoryToggle = (new ConfigOption(this.options, LiteralStrings.strings[764])).setDefault(false).setCategory(BaseText.ADVANCED);
      this.batchEnabled = (new ConfigOption(this.options, LiteralStrings.strings[765])).setDefault(true).setCategory(BaseText.ADVANCED);
      this.batchPrimary = (new ConfigOption(this.options, LiteralStrings.strings[766])).setDefault(false).setCategory(BaseText.NORMAL).visibleWhen(() -> {
         return (Boolean)this.batchEnabled.getValue();
      });
      this.batchSecondary = (new ConfigOption(this.options, LiteralStrings.strings[767])).setDefault(true).setCategory(BaseText.ADVANCED).visibleWhen(() -> {
         return (Boolean)this.batchEnabled.getValue();
      });
      this.batchExtra = (new ConfigOption(this.options, LiteralStrings.strings[768])).setDefault(true).setCategory(BaseText.ADVANCED).visibleWhen(() -> {
         return (Boolean)this.batchEnabled.getValue();
      });
      this.batchFinal = (new ConfigOption(this.options, LiteralStrings.strings[769])).setDefault(true).setCategory(BaseText.ADVANCED).visibleWhen(() -> {
         return (Boolean)this.batchEnabled.getValue();
      });
      // The screenshot section's options under the names that the screenshot saver reads them by: the
      // shutter, the automatic copy, the chat message, its compact labels and its open, copy and upload parts.
      this.serverConnection = this.preloadToggle;
      this.showFileName = this.lowMemoryToggle;
      this.sendChatMessage = this.batchEnabled;
      this.setting = this.batchPrimary;
      this.notifyHud = this.batchSecondary;
      this.addNamedCopy = this.batchExtra;
      this.openFolder = this.batchFinal;
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[770]);
      this.keepHistory = (new ConfigOption(this.options, LiteralStrings.strings[771])).setDefault(true);
      this.keepFilters = (new ConfigOption(this.options, LiteralStrings.strings[772])).setDefault(true);
      this.keepOrder = (new ConfigOption(this.options, LiteralStrings.strings[773])).setDefault(true);
      this.keepLayout = (new ConfigOption(this.options, LiteralStrings.strings[774])).setDefault(true);
      // Read and lowercased once, when the registry is built; the lambdas below capture this
      // local, so later changes to the system property do not reach them.
      String propertyValue = System.getProperty(LiteralStrings.strings[775]).toLowerCase();
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[776]).visibleWhen(() -> {
         return propertyValue.contains(LiteralStrings.strings[795]);
      });
      // Visible only when the property contains the marker string. A change connects ClientMain's
      // presence when the value is true and closes it when false, but only while that match holds
      // and the item list screen is open. The value is cast to Boolean, and any exception is
      // printed and dropped.
      this.zoomOption = (new ConfigOption(this.options, LiteralStrings.strings[777])).setDefault(true).visibleWhen(() -> {
         return propertyValue.contains(LiteralStrings.strings[795]);
      }).onChange((value) -> {
         if (propertyValue.contains(LiteralStrings.strings[795]) && GameClient.getInstance().currentScreen instanceof ItemListScreen) {
            try {
               if ((Boolean) value) {
                  ClientMain.getInstance().connectPresence();
               } else {
                  ClientMain.getInstance().presenceClient.close();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

      });
      // This option and shareServerInfo both show only when the property matches and zoomOption is
      // on; a change to either sends the name again through syncSelectedName.
      this.serviceDetails = (new ConfigOption(this.options, LiteralStrings.strings[778])).setDefault(true).visibleWhen(() -> {
         return propertyValue.contains(LiteralStrings.strings[795]) && this.zoomOption.isEnabled();
      }).onChange((value) -> {
         this.syncSelectedName();
      });
      this.shareServerInfo = (new ConfigOption(this.options, LiteralStrings.strings[779])).setDefault(true).visibleWhen(() -> {
         return propertyValue.contains(LiteralStrings.strings[795]) && this.zoomOption.isEnabled();
      }).onChange((value) -> {
         this.syncSelectedName();
      });
      new ConfigOption(this.options, LiteralStrings.strings[510]).setDefault(LiteralStrings.strings[780]);
      this.rememberToggle = (new ConfigOption(this.options, LiteralStrings.strings[781])).setDefault(true);
      // Default -1, with the range spanning every int.
      this.storedValue = (new ConfigOption(this.options, LiteralStrings.strings[782], LiteralStrings.strings[783])).setDefault(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
      // Three rows of three strings each; the third column is a build value as text, and the
      // second and third rows both use BuildInfo.number.
      this.detailRows.add(new String[]{LiteralStrings.strings[784], LiteralStrings.strings[785], String.valueOf(BuildInfo.revision)});
      this.detailRows.add(new String[]{LiteralStrings.strings[786], LiteralStrings.strings[787], String.valueOf(BuildInfo.number)});
      this.detailRows.add(new String[]{LiteralStrings.strings[788], LiteralStrings.strings[789], String.valueOf(BuildInfo.number)});
      // Fetched before the bindings are made so that its options array can be replaced at the end
      // of the constructor.
      GameSettings2 settings = GameClient.getInstance().gameSettings;
      // Codes 54 and 56 for the first two bindings and 0 for the last two; all four share one
      // category string and pass true as the last argument.
      this.jumpKey = new BlockType(LiteralStrings.strings[790], 54, LiteralStrings.strings[791], true);
      this.menuKey = new BlockType(LiteralStrings.strings[792], 56, LiteralStrings.strings[791], true);
      this.extraKey = new BlockType(LiteralStrings.strings[793], 0, LiteralStrings.strings[791], true);
      this.auxKey = new BlockType(LiteralStrings.strings[794], 0, LiteralStrings.strings[791], true);
      // ArrayUtils.addAll returns a new array, so the result must be stored back into settings. If
      // settings.options is null, the result holds just these four. Each new registry appends
      // the four entries again.
      settings.options = ArrayUtils.addAll(settings.options, new BlockType[]{this.jumpKey, this.menuKey, this.extraKey, this.auxKey});
   }

    /**
     * Gives the same result as getMode.
     */
    public final DisplayMode2 currentMode() {
      return this.getMode();
   }

    public final DisplayMode2 getMode() {
      // The value is cast to Integer, so the option must hold an Integer; with value 1,
      // DisplayMode2.values()[1] is the enum's second constant. A value at or beyond the constant
      // count, or below zero, throws ArrayIndexOutOfBoundsException.
      return DisplayMode2.values()[((Integer)this.modeIndex.getValue()).intValue()];
   }
}
