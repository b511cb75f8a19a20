/*
 * An options menu screen. hasWorld rebuilds a two-column grid of option buttons from buttons4,
 * then adds fixed navigation buttons with ids 200 to 231, and renderButtons draws the title, two
 * footer labels, the buttons and hover text. Clicks reach handleButton with a step of 1 through
 * onButtonAdded, or with -1 through onSlotSelected, which does this only for the tempoOption
 * button. Option buttons change the shared GameSettings2 and relabel themselves. Ids 200 to 222
 * save options first, then switch to the parent screen or to a sub-screen built with this screen
 * and the same settings.
 */
package unnamed;

public final class OptionsScreen6 extends SlotClickBehavior
{
	private VineBlock2 tooltip;
	private ScreenOverlay parentScreen;
	private LabelHoverHandler list;
	private TimedSoundEffect options;
	/**
	 * Replaced by a translated string each time hasWorld runs.
	 */
	private String title = StringConstants.strings[10];
	private GameSettings2 parent;
	
	public static int getWidth(ButtonWidget3 button) { return button.width; }

	public static int getButtonWidth(ButtonWidget3 button) { return getWidth(button); }

	public static int getButtonHeight(ButtonWidget3 button) { return getHeight(button); }

	/**
	 * Order sets the layout: entry i goes to column i % 2 and row i / 2, so these twelve entries
	 * fill six rows, and each button's id is its option's ordinal.
	 */
	private static FlagKind[] buttons4 = new FlagKind[]{FlagKind.head, FlagKind.textureOption, FlagKind.selfReference, FlagKind.pendingOption, FlagKind.snowOption, FlagKind.lightOption, FlagKind.tempoOption, FlagKind.wheelOption, FlagKind.ambientVolume, FlagKind.cloudSetting, FlagKind.nightOption, FlagKind.antialiasLevel};
	
	private RedstoneWire layout;
	
	@Override
	public final void onSlotSelected(ButtonWidget3 button)
	{
		// Only the tempoOption button reacts here, stepping its value back by one.
		if (button.buttonId == FlagKind.tempoOption.ordinal())
		{
			this.handleButton(button, -1);
		}
	}
	
	@Override
	public final void onButtonAdded(ButtonWidget3 button)
	{
		// Every other click path steps forward by one.
		this.handleButton(button, 1);
	}
	
	@Override
	public final void renderButtons(int i, int j, float f)
	{
		this.renderOverlay();
		this.drawCenteredString(fontRenderer, this.title, this.width / 2, 15, 16777215);
		String s = Config2.getLabel();
		String s4 = StringTable10.strings[82];
		if (s4.equals(StringConstants.strings[24]))
			s = StringConstants.strings[25];
		if (s4.equals(StringTable10.strings[82]))
			s = StringConstants.strings[26];
		if (s4.equals(LangStrings.strings[122]))
			s = StringConstants.strings[27];
		this.drawString(this.fontRenderer, s, 2, this.height - 10, 8421504);
		String s2 = StringConstants3.stringTable[120];
		int k = this.fontRenderer.getStringWidth(s2);
		// Right-aligned with a 2-pixel margin: with width 320 and k 50, x is 268.
		this.drawString(this.fontRenderer, s2, this.width - k - 2, this.height - 10, 8421504);
		super.renderButtons(i, j, f);
		// Called after the buttons are drawn, with the current mouse position and the button list.
		this.list.onMouseHover(i, j, buttons);
	}
	
	private void handleButton(ButtonWidget3 guibutton, int i)
	{
		if (!guibutton.enabled)
			return;
			
		// Clicks on the cloudSetting button are ignored here.
		if (guibutton.buttonId == FlagKind.cloudSetting.ordinal())
		{
			return;
		}
		
		// Kept so a change to guiScale caused by this click can be detected after the option
		// is applied.
		int j = this.parent.guiScale;
		// Ids below 200 are option ordinals: the widget's callback and step go to the settings,
		// then the label is rebuilt from the new value.
		if (guibutton.buttonId < 200 && guibutton instanceof ButtonWidget)
		{
			this.parent.setBindingAndRefresh(((ButtonWidget) guibutton).callback, i);
			guibutton.label = this.parent.describeKind(FlagKind.getById(guibutton.buttonId));
		}
		if (guibutton.buttonId == 200)
		{
			this.gameClient.gameSettings.saveOptions();
			this.gameClient.setCurrentScreen(this.parentScreen);
		}
		// Lay the screen out again when the option changed the window size
		if (this.parent.guiScale != j)
		{
			// Recomputes the scaled size from the client window and resizes this screen to it, so
			// the grid matches the new scale.
			MipLevelSize size = new MipLevelSize(this.gameClient, this.gameClient.width, this.gameClient.height);
			int k = size.width;
			int l = size.height;
			this.resize(this.gameClient, k, l);
		}
		if (guibutton.buttonId == 201)
		{
			this.gameClient.gameSettings.saveOptions();
			// Each sub-screen receives this screen and the shared settings object.
			ButtonScreen screenoptionskeybindscreen = new ButtonScreen(this, this.parent);
			this.gameClient.setCurrentScreen(screenoptionskeybindscreen);
		}
		if (guibutton.buttonId == 202)
		{
			this.gameClient.gameSettings.saveOptions();
			SoundType2 screenoptionssounds = new SoundType2(
					this,
					this.parent);
			this.gameClient.setCurrentScreen(screenoptionssounds);
		}
		if (guibutton.buttonId == 211)
		{
			this.gameClient.gameSettings.saveOptions();
			MenuScreen6 screenchatoptions = new MenuScreen6(this, this.parent);
			this.gameClient.setCurrentScreen(screenchatoptions);
		}
		if (guibutton.buttonId == 212)
		{
			this.gameClient.gameSettings.saveOptions();
			OptionsScreen5 himetaoptions = new OptionsScreen5(this, this.parent);
			this.gameClient.setCurrentScreen(himetaoptions);
		}
		if (guibutton.buttonId == 222)
		{
			this.gameClient.gameSettings.saveOptions();
			VideoSettingsScreen screensettingsvideo = new VideoSettingsScreen(this, this.parent);
			this.gameClient.setCurrentScreen(screensettingsvideo);
		}
		if (guibutton.buttonId == 231)
		{
			// Config2 is prepared and refreshed before its state is checked. A connected state
			// only shows a message, and this path saves options only before opening the info
			// screen.
			Config2.prepare();
			Config2.refresh();
			if (Config2.isConnected())
			{
				Config2
						.showMessage(
								TranslationLoader.lookupKey(StringConstants.strings[20]),
						TranslationLoader.lookupKey(StringConstants.strings[21]));
						return;
			}
			if (!Config2.status().head)
			{
				this.gameClient.gameSettings.saveOptions();
				SettingsScreen3 ghenisinfoscreen = new SettingsScreen3(this);
				this.gameClient.setCurrentScreen(ghenisinfoscreen);
				return;
			} else
			{
				Config2
						.showMessage(
								TranslationLoader.lookupKey(StringConstants.strings[22]),
								TranslationLoader.lookupKey(StringConstants.strings[23]));
			}
		}
	}
	
	public static int getHeight(ButtonWidget3 button) { return button.height; }
	
	@Override
	public final void hasWorld()
	{
		this.title = I18n.translate(StringConstants.strings[11]);
		// Clearing first keeps repeated calls from stacking duplicate buttons.
		this.buttons.clear();
		for (int i = 0; i < this.buttons4.length; i++)
		{
			FlagKind enumoptions = this.buttons4[i];
			if (enumoptions == null)
				continue;
				
			// With width 320 and height 240, i = 3 gives j = 165 (right column) and k = 49 (second
			// row).
			int j = this.width / 2 - 155 + i % 2 * 160;
			int k = this.height / 6 + 21 * (i / 2) - 12;
			// Positioned options get a PositionedHolder; the rest get a ButtonWidget labelled with
			// the option's current value.
			if (enumoptions.positioned)
			{
				this.buttons.add(new PositionedHolder(enumoptions.ordinal(), j,
						k, enumoptions));
			} else
			{
				this.buttons.add(new ButtonWidget(
						enumoptions.ordinal(),
						j, k,
						enumoptions, this.parent
								.describeKind(enumoptions)));
			}
		}
		
		// First row below the grid: twelve entries make six rows, so a height of 240 gives l =
		// 154.
		int l = this.height / 6 + 21 * (this.buttons4.length / 2) - 12;
		this.buttons.add(new ButtonWidget(231, this.width / 2 - 155, l,
				TranslationLoader.lookupKey(StringConstants.strings[12])));
		this.buttons.add(new ButtonWidget(202, this.width / 2 - 155 + 160, l,
				TranslationLoader.lookupKey(StringConstants.strings[13])));
		l += 21;
		this.buttons.add(new ButtonWidget(201, this.width / 2 - 155, l,
				TranslationLoader.lookupKey(StringConstants.strings[14])));
		this.buttons.add(new ButtonWidget(212, this.width / 2 - 155 + 160, l,
				TranslationLoader.lookupKey(StringConstants.strings[15])));
		l += 21;
		this.buttons.add(new ButtonWidget(211, this.width / 2 - 155, l,
				TranslationLoader.lookupKey(StringConstants.strings[16])));
		this.buttons.add(new ButtonWidget(222, this.width / 2 - 155 + 160, l,
				TranslationLoader.lookupKey(StringConstants.strings[17])));
		
		// The id-200 button saves and returns to the parent screen, placed at a fixed offset of
		// height / 6 + 179.
		this.buttons.add(new ButtonWidget3(200, (this.width / 2 - 100),
				(this.height / 6 + 168 + 11),
				I18n.translate(LiteralStrings.strings[45])));
	}
	
	public OptionsScreen6(ScreenOverlay guiscreen, GameSettings2 gamesettings) {
		// Hover text is handled by a LabelHoverHandler bound to this screen.
		this.list = new LabelHoverHandler(this, new StringArrayReader());
		this.parentScreen = guiscreen;
		this.parent = gamesettings;
	}
	
}
