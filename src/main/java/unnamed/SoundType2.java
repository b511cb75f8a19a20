/*
 * Settings screen that lays out one button per entry in buttonFlags in two columns, plus a done
 * button with id 200, and applies presses to the given GameSettings2. Pressing a flag button
 * updates that setting and refreshes its label. Pressing done saves the client's options and
 * returns to the parent overlay.
 */
package unnamed;

public final class SoundType2 extends ScreenOverlay
{
    private Holder5                 owner;
    private LabelHoverHandler          optionsList = new LabelHoverHandler(this, new StringArrayReader());
    private SharedSettings          settings;
    private ScreenOverlay           overlay;
    private GameSettings2           gameSettings;
    /**
     * Array order fixes the layout: even indices go in the left column, odd indices in the right.
     */
    private static FlagKind[]       buttonFlags = new FlagKind[] {FlagKind.FLAG_0, FlagKind.FLAG_1, FlagKind.FLAG_2, FlagKind.FLAG_3, FlagKind.FLAG_4, FlagKind.FLAG_5, FlagKind.FLAG_6, FlagKind.FLAG_7, FlagKind.FLAG_8, FlagKind.FLAG_9, FlagKind.FLAG_10, FlagKind.FLAG_11, FlagKind.FLAG_12, FlagKind.FLAG_13, FlagKind.FLAG_14};
    private String                  languageText;

    /**
     * Draws the background and title first, then the buttons, then hover handling for the options
     * list.
     */
    @Override
    public final void renderButtons(int mouseX, int mouseY, float delta)
    {
        this.renderOverlay();
        this.drawCenteredString(this.fontRenderer, this.languageText, this.width / 2, 15, 16777215);
        super.renderButtons(mouseX, mouseY, delta);
        this.optionsList.onMouseHover(mouseX, mouseY, this.buttons);
    }

    @Override
    public final void hasWorld()
    {
        this.languageText = I18n.translate(ConstantStrings.stringPool[447]);
        this.buttons.clear();

        for (int index = 0; index < buttonFlags.length; ++index)
        {
            FlagKind flag = buttonFlags[index];
            // Columns are 160 pixels apart and rows 21 apart; index 3 lands at width / 2 + 5,
            // height / 6 + 9.
            int x = this.width / 2 - 155 + index % 2 * 160;
            int y = this.height / 6 + 21 * (index / 2) - 12;

            // Slider flags get a slider; the rest get a button labelled with the setting's current
            // description.
            if (flag.isSlider)
            {
                this.buttons.add(new SliderButton2(flag.ordinal(), x, y, flag));
            }
            else
            {
                this.buttons.add(new ButtonWidget(flag.ordinal(), x, y, flag, gameSettings.describeKind(flag)));
            }
        }

        this.buttons.add(new ButtonWidget3(200, this.width / 2 - 100, this.height / 6 + 168 + 11, I18n.translate(LiteralStrings.strings[45])));
    }

    /**
     * Handles a button press; disabled buttons are ignored.
     */
    @Override
    public final void onButtonAdded(ButtonWidget3 button)
    {
        if (button.enabled)
        {
            // Flag buttons with ids below 200 advance their setting by 1, then reread the label
            // through the flag matching the id.
            if (button.buttonId < 200 && button instanceof ButtonWidget)
            {
                gameSettings.onButtonPressed(((ButtonWidget)button).callback, 1);
                button.label = gameSettings.describeKind(FlagKind.fromId(button.buttonId));
            }

            if (button.buttonId == 200)
            {
                gameClient.gameSettings.saveOptions();
                gameClient.setCurrentScreen(overlay);
            }

            // Every enabled button except the FLAG_3 one, including the done button, recomputes
            // the scaled size and resizes the screen.
            if (button.buttonId != FlagKind.FLAG_3.ordinal())
            {
                MipLevelSize resolution = new MipLevelSize(gameClient, gameClient.width, gameClient.height);
                this.setWindowSize(gameClient, resolution.width, resolution.height);
            }
        }
    }

    /**
     * Keeps the screen to return to and the settings that the buttons edit.
     */
    public SoundType2(ScreenOverlay parentScreen, GameSettings2 gameSettings)
    {
        this.overlay      = parentScreen;
        this.gameSettings = gameSettings;
    }
}
