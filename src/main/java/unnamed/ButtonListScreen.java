/*
 * Builds an options screen of buttons. hasWorld lays out one button per option kind in a
 * two-column grid, then leaves a gap, then places the sentinel entries and a done button with id
 * 200. It records lastButtonY while doing so, and renderButtons draws the subtitle from that
 * value, so layout must run before drawing. onButtonAdded reacts to an enabled button: an option
 * id below 100 is forwarded to the settings object and its label is refreshed, while id 200 saves
 * the shared settings and returns to the parent screen given to the constructor.
 */
package unnamed;

import java.util.List;

public final class ButtonListScreen extends ScreenOverlay {
	private ValueHolder3 parentScreen;
	private String subtitle;
	private ButtonFactory buttons6;
	private static FlagKind[] sentinelButtons;
	private GameSettings2 iconRegistry;
	private ScaledWidgetScreen settings;
	private String titleText;
	private CommandWhitelistRemove layoutHelper;
	private ScreenOverlay minecraft;
	private int lastButtonY;
	/**
	 * The nine kinds in the upper grid; each kind's ordinal doubles as its button id, which
	 * onButtonAdded maps back with FlagKind.fromId.
	 */
	private static FlagKind[] optionKinds = new FlagKind[]{FlagKind.flagOne, FlagKind.flagTwo, FlagKind.flagThree, FlagKind.flagFour, FlagKind.flagFive, FlagKind.flagSix, FlagKind.flagSeven, FlagKind.flagEight, FlagKind.flagNine};

	@Override
	public final void hasWorld() {
		// slot numbers grid cells: even slots go in the left column, odd slots in the right, and
		// slot >> 1 is the row. For example, slot 3 gives x = width/2 + 5 and y = height/6 + 24.
		int slot = 0;
		this.titleText = I18n.translate(StringTable4.strings[376]);
		this.subtitle = I18n.translate(StringTable9.strings[429]);
		FlagKind[] kinds;
		int count = (kinds = optionKinds).length;

		// Two columns of buttons, one per option kind
		for(int index = 0; index < count; ++index) {
			FlagKind kind = kinds[index];
			// Slider kinds get a SliderButton2, and all others get a ButtonWidget labelled by the
			// settings object.
			if(kind.slider) {
				List buttonList = this.buttons;
				buttonList.add(new SliderButton2(kind.ordinal(), this.width / 2 - 155 + slot % 2 * 160, this.height / 6 + 24 * (slot >> 1), kind));
			} else {
				List buttonList = this.buttons;
				buttonList.add(new ButtonWidget(kind.ordinal(), this.width / 2 - 155 + slot % 2 * 160, this.height / 6 + 24 * (slot >> 1), kind, this.iconRegistry.describeKind(kind)));
			}

			++slot;
		}

		// An odd count leaves a half-filled row, so this rounds up to start on a fresh row; with
		// nine options slot becomes 10.
		if(slot % 2 == 1) {
			++slot;
		}

		// This is the y of the first free row, and the subtitle is drawn 7 below it. The following
		// += 2 skips that whole row, so with nine options the sentinels start at slot 12, y =
		// height/6 + 144.
		this.lastButtonY = this.height / 6 + 24 * (slot >> 1);
		slot += 2;
		FlagKind[] sentinels;
		int sentinelCount = (sentinels = sentinelButtons).length;

		for(int sentinelIndex = 0; sentinelIndex < sentinelCount; ++sentinelIndex) {
			FlagKind kind = sentinels[sentinelIndex];
			if(kind.slider) {
				List buttonList = this.buttons;
				buttonList.add(new SliderButton2(kind.ordinal(), this.width / 2 - 155 + slot % 2 * 160, this.height / 6 + 24 * (slot >> 1), kind));
			} else {
				List buttonList = this.buttons;
				buttonList.add(new ButtonWidget(kind.ordinal(), this.width / 2 - 155 + slot % 2 * 160, this.height / 6 + 24 * (slot >> 1), kind, this.iconRegistry.describeKind(kind)));
			}

			++slot;
		}

		// Fixed at height/6 + 168, below the sentinel row. Its id 200 lies outside the below-100
		// range used for option ids.
		this.buttons.add(new ButtonWidget3(200, this.width / 2 - 100, this.height / 6 + 168, I18n.translate(LiteralStrings.strings[45])));
	}

	@Override
	public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
		this.renderOverlay();
		this.drawCenteredString(this.fontRenderer, this.titleText, this.width / 2, 20, 16777215);
		this.drawCenteredString(this.fontRenderer, this.subtitle, this.width / 2, this.lastButtonY + 7, 16777215);
		super.renderButtons(mouseX, mouseY, partialTicks);
	}

	@Override
	public final void onButtonAdded(ButtonWidget3 button) {
		// Disabled buttons are ignored entirely.
		if(button.enabled) {
			if(button.buttonId < 100 && button instanceof ButtonWidget) {
				ButtonWidget optionButton;
				// The kind's value is changed first, and the label is read afterwards so that it
				// shows the updated value.
				this.iconRegistry.onButtonPressed((optionButton = (ButtonWidget)button).callback, 1);
				button.label = this.iconRegistry.describeKind(FlagKind.fromId(button.buttonId));
			}

			if(button.buttonId == 200) {
				// Settings are saved before the screen switches back to the parent.
				this.gameClient.sharedSettings.saveSettings();
				this.gameClient.setCurrentScreen(this.minecraft);
			}

		}
	}

	public ButtonListScreen(ScreenOverlay parent, GameSettings2 gameSettings) {
		this.minecraft = parent;
		this.iconRegistry = gameSettings;
	}

	static {
		// Only sentinelFlag sits below the gap.
		FlagKind sentinel = FlagKind.sentinelFlag;
		sentinelButtons = new FlagKind[]{sentinel};
	}
}
