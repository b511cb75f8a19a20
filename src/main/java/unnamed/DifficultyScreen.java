/*
 * A screen that lays out one ActionButton per entry of modes, plus buttons 101 and 200, and
 * enables each mode button from the flags of the OptionsFile taken from the Registry. Presses
 * arrive in onButtonAdded. Pressing a mode button toggles that mode in context, relabels the
 * button and recomputes which buttons are enabled. Button 101 opens a TextEntryScreen on the same
 * context, and button 200 returns to the parent screen.
 */
package unnamed;

public final class DifficultyScreen extends ScreenOverlay
{
	/**
	 * The screen title
	 */
	private String title = StringTable4.strings[361];
	/**
	 * The colour settings
	 */
	private Registry settings;

	private OptionsFile context;

	/**
	 * The mode types
	 */
	private static ButtonType[] modes =
	{ ButtonType.MODE_0, ButtonType.MODE_1, ButtonType.MODE_2, ButtonType.MODE_3, ButtonType.MODE_4,
			ButtonType.MODE_5, ButtonType.MODE_6, ButtonType.MODE_7, ButtonType.MODE_8, ButtonType.MODE_9 };

	/**
	 * The parent
	 */
	private ScreenOverlay parent;

	/**
	 * The button source
	 */
	private ButtonFactory buttonSource;

	/**
	 * Creates a new difficulty screen
	 * 
	 * @param screen The parent
	 * @param settings The colour settings
	 */
	public DifficultyScreen(ScreenOverlay screen, Registry settings)
	{
		this.parent = screen;
		this.context = settings.option();
	}

	@Override
	public final void hasWorld()
	{
		this.title = ButtonFactory.translate(StringConstants2.strings[149]);
		int i = 0;

		for (int j = 0; j < modes.length; ++j)
		{
			ButtonType modeType = modes[j];
			int id = modeType.ordinal();
			// Buttons fill two columns 160 apart, with rows 24 apart; for example, i = 3 gives x =
			// width/2 + 5 and y = height/6 + 24.
			this.buttons.add(new ActionButton(id, this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1),
					modeType, this.context.describe(modeType)));
			++i;
		}

		// Enable the mode buttons according to the current options
		for (Object object : this.buttons)
		{
			if (object instanceof ActionButton)
			{
				ActionButton button = (ActionButton) object;
				// MODE_0 keeps its enabled state. Every other mode needs flag2, MODE_5 and MODE_6
				// also need flag1, and MODE_7 also needs flag3 or flag4.
				if (!button.action.equals(ButtonType.MODE_0))
				{
					button.enabled = this.context.flag2;
				}

				if (button.action.equals(ButtonType.MODE_6) || button.action.equals(ButtonType.MODE_5))
				{
					button.enabled = button.enabled && this.context.flag1;
				}
				else if (button.action.equals(ButtonType.MODE_7))
				{
					button.enabled = button.enabled && (this.context.flag3 || this.context.flag4);
				}
			}
		}

		this.buttons.add(new ButtonWidget3(101, this.width / 2 - 155, this.height / 6 + 144 - 6, 150, 20,
				ButtonFactory.translate(StringConstants2.strings[150])));
		this.buttons.add(new ButtonWidget3(200, this.width / 2 - 100, this.height / 6 + 168, ButtonFactory.translate(StringTable10.strings[45])));
	}

	@Override
	public final void renderButtons(int mouseX, int mouseY, float partialTicks)
	{
		// The background is drawn first so that the title and the buttons appear over it.
		super.clearFrameBuffer();
		this.renderOverlay();
		this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
		super.renderButtons(mouseX, mouseY, partialTicks);
	}

	@Override
	public final void onButtonAdded(ButtonWidget3 button)
	{
		if (button.enabled)
		{
			// Each mode button's id is its ButtonType ordinal, which keeps it apart from 101 and
			// 200 and lets byId recover the type for the new label.
			if (button.buttonId < 100 && button instanceof ActionButton)
			{
				ActionButton actionButton = (ActionButton) button;
				this.context.toggle(actionButton.action);
				button.label = this.context.describe(ButtonType.byId(button.buttonId));

				// The toggle may change the flags, so the enable rules from hasWorld are applied
				// again, and button 101 now also follows flag2.
				for (Object object : buttons)
				{
					if (object instanceof ActionButton)
					{
						ActionButton action = (ActionButton) object;
						if (!action.action.equals(ButtonType.MODE_0))
						{
							action.enabled = this.context.flag2;
						}

						if (action.action == ButtonType.MODE_6 || action.action == ButtonType.MODE_5)
						{
							action.enabled = action.enabled && this.context.flag1;
						}
						else if (action.action.equals(ButtonType.MODE_7))
						{
							action.enabled = action.enabled && (this.context.flag3 || this.context.flag4);
						}

					}
					else if (object instanceof ButtonWidget3)
					{
						ButtonWidget3 gui = (ButtonWidget3) object;

						if (gui.buttonId == 101)
						{
							gui.enabled = this.context.flag2;
						}
					}
				}
			}

			if (button.buttonId == 101)
			{
				this.gameClient.setCurrentScreen(new TextEntryScreen(this, this.context));
			}

			if (button.buttonId == 200)
			{
				this.gameClient.setCurrentScreen(this.parent);
			}
		}
	}
}
