/*
 * Options screen that shows a fixed list of setting kinds as a two-column grid of buttons, plus a
 * done button. hasWorld rebuilds the title and the buttons, and renderButtons draws them each
 * frame. onButtonAdded acts on a pressed button: ids below 200 change a setting through the
 * GameSettings2, and id 200 saves and returns to the parent screen.
 */
package unnamed;

import java.util.List;

public final class ButtonScreen extends ScreenOverlay
{
	private String title;
	private OptionsPanel panel;
	private LabelHoverHandler scroller = new LabelHoverHandler(this, new StringArrayReader());
	private StatusCommand layout;
	private ScreenOverlay parent;
	/**
	 * Array order sets grid position: even indexes go in the left column and odd ones in the
	 * right; 17 entries leave the ninth row with only a left button.
	 */
	private static FlagKind[] buttonTypes =
	{
		FlagKind.ROW1_LEFT, FlagKind.ROW1_RIGHT, FlagKind.ROW2_LEFT,
		FlagKind.ROW2_RIGHT, FlagKind.ROW3_LEFT, FlagKind.ROW3_RIGHT,
		FlagKind.ROW4_LEFT, FlagKind.ROW4_RIGHT, FlagKind.ROW5_LEFT,
		FlagKind.ROW5_RIGHT, FlagKind.ROW6_LEFT, FlagKind.ROW6_RIGHT,
		FlagKind.ROW7_LEFT, FlagKind.ROW7_RIGHT, FlagKind.ROW8_LEFT,
		FlagKind.ROW8_RIGHT, FlagKind.ROW9_LEFT
	};
	
	private DoubleSidedModelRenderer modelRenderer;
	private GameSettings2 buttonFactory;

	@Override
	public final void onButtonAdded(ButtonWidget3 button)
	{
		if(button.enabled)
        {
            // Only ButtonWidget carries a callback; the label is re-read afterwards so it matches
            // the setting after the call.
            if(button.buttonId < 200 && button instanceof ButtonWidget)
            {
                buttonFactory.onButtonPressed(((ButtonWidget) button).callback, 1);
                button.label = buttonFactory.describeKind(FlagKind.fromId(button.buttonId));
            }

            // 200 is the done button
            if(button.buttonId == 200)
            {
                this.gameClient.gameSettings.saveOptions();
                this.gameClient.setCurrentScreen(this.parent);
            }
        }
	}

	public ButtonScreen(ScreenOverlay parent, GameSettings2 buttonFactory)
	{
		this.parent = parent;
		this.buttonFactory = buttonFactory;
	}
	
	@Override
	public final void renderButtons(int mouseX, int mouseY, float tickDelta)
	{
		renderOverlay();
		drawCenteredString(fontRenderer, title, width / 2, 15, 0xffffff);
		super.renderButtons(mouseX, mouseY, tickDelta);
		// Hover handling runs after the buttons are drawn, over the current button list.
		scroller.onMouseHover(mouseX, mouseY, buttons);
	}

	@Override
	public final void hasWorld()
	{
		title = I18n.translate(StringTable9.strings[551]);
        buttons.clear();

		// Lay the options out in two columns
		for(int i = 0; i < buttonTypes.length; ++i)
		{
			FlagKind settingKind = buttonTypes[i];
			// Example: i = 3 gives column 1 and row 1, so x = width/2 + 5 and y = height/6 + 9.
			int x = width / 2 - 155 + i % 2 * 160;
			int y = height / 6 + 21 * (i / 2) - 12;

			if(!settingKind.hidden)
			{
				buttons.add(new ButtonWidget(settingKind.ordinal(), x, y, settingKind, buttonFactory.describeKind(settingKind)));
			}
			else
			{
				// Hidden kinds still take their grid slot, as a PositionedHolder rather than a
				// ButtonWidget.
				buttons.add(new PositionedHolder(settingKind.ordinal(), x, y, settingKind));
			}
		}

		buttons.add(new ButtonWidget3(200, width / 2 - 100, height / 6 + 168 + 11, I18n.translate(LiteralStrings.strings[45])));
	}
}
