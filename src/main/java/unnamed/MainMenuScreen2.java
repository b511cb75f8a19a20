/*
 * Builds and runs an options screen: initButtons lays out eight option toggles in a two-column
 * grid plus five fixed buttons, renderButtons draws the background and title beneath them, and
 * onButtonAdded acts on an enabled button by toggling an option or opening another screen.
 * Settings come from the parent registry given at construction, and that parent is handed to each
 * sub-screen opened.
 */
package unnamed;

public final class MainMenuScreen2 extends ScreenOverlay
{
    // region fields
    private GameSettings gameSettings;
    private Registry parentScreen;
    private static ButtonType[] buttonTypes;
    private PropertiesReader propertiesReader;
    private PacketHeader packetHeader;
    private PlayerInventoryContainer playerInventory;
    private String label = StringConstants3.stringTable[443];
    private ChestContainer2 chestContainer;
    // endregion


    public MainMenuScreen2(Registry parentScreen)
    {
        this.parentScreen = parentScreen;
        gameSettings = parentScreen.getGameSettings();
    }


    @Override
    public final void initButtons()
    {
        // Being static, the array is rebuilt on each call and shared by all instances; each type's
        // ordinal becomes its button id.
        buttonTypes = new ButtonType[] {ButtonType.FIRST_LEFT, ButtonType.FIRST_RIGHT, ButtonType.SECOND_LEFT, ButtonType.SECOND_RIGHT,
            ButtonType.THIRD_LEFT, ButtonType.THIRD_RIGHT, ButtonType.FOURTH_LEFT, ButtonType.FOURTH_RIGHT};
        int index = 0;
        label = ButtonFactory.translate(StringConstants3.stringTable[444]);

        // option buttons are laid out in a two-column grid
        for (int j = 0; j < buttonTypes.length; j++ )
        {
            ButtonType type = buttonTypes[j];

            // index % 2 picks the column, 160 apart starting at width/2 - 155, and index >> 1
            // picks the row, 24 apart; index 5 lands in the right column of the third row, at
            // height/6 + 48.
            ActionButton button = new ActionButton(type.ordinal(), width / 2 - 155 + index % 2 * 160, height / 6 + 24 * (index >> 1), type, gameSettings.getDisplayString(type));
            buttons.add(button);

            if (type.equals(ButtonType.FOURTH_RIGHT))
            {
                // FOURTH_RIGHT stays disabled unless ambient occlusion is on and the parent
                // returns a world.
                button.enabled = gameSettings.ambientOcclusion && parentScreen.getWorld() != null;
            }

            index++;
        }

        ActionButton button1;

        // Fixed buttons sit under the four grid rows, which end at offset 72; their ids 100 to 103
        // and 200 are the ones onButtonAdded dispatches on.
        button1 = new ActionButton(101, width / 2 - 155, height / 6 + 120 - 6, 150, 20, ButtonFactory.translate(StringConstants3.stringTable[445]));
        button1.enabled = gameSettings.showTooltips && parentScreen.getWorld() != null;
        buttons.add(button1);

        buttons.add(new ButtonWidget3(103, width / 2 + 5, height / 6 + 120 - 6, 150, 20, ButtonFactory.translate(StringConstants3.stringTable[446])));
        buttons.add(new ButtonWidget3(102, width / 2 - 155, height / 6 + 144 - 6, 150, 20, ButtonFactory.translate(StringConstants3.stringTable[447])));
        buttons.add(new ButtonWidget3(100, width / 2 + 5, height / 6 + 144 - 6, 150, 20, ButtonFactory.translate(StringConstants3.stringTable[448])));
        buttons.add(new ButtonWidget3(200, width / 2 - 100, height / 6 + 168, ButtonFactory.translate(StringConstants3.stringTable[449])));
    }


    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks)
    {
        super.prepareRender();
        drawBackground();
        drawCenteredString(fontRenderer, label, width / 2, 20, 16777215);
        super.renderButtons(mouseX, mouseY, partialTicks);
    }


    @Override
    public final void onButtonAdded(ButtonWidget3 button)
    {
        // Disabled buttons do nothing here, so the gated buttons from initButtons cannot toggle an
        // option or open a screen.
        if (button.enabled)
        {
            // Only grid toggles have ids under 100; the id maps back to its type through byOrdinal
            // so the label is refreshed with the new value.
            if (button.buttonId < 100 && button instanceof ActionButton)
            {
                gameSettings.toggleOption(((ActionButton)button).action);
                button.label = gameSettings.getDisplayString(ButtonType.byOrdinal(button.buttonId));
            }

            if (button.buttonId == 103)
            {
                client.displayScreen(new OptionsScreen9(this, parentScreen));
            }

            if (button.buttonId == 102)
            {
                client.displayScreen(new LanguageSelectionScreen(this, parentScreen));
            }

            if (button.buttonId == 101)
            {
                client.displayScreen(new DifficultyScreen(this, parentScreen));
            }

            if (button.buttonId == 100)
            {
                client.displayScreen(new ServerSelectScreen(this, parentScreen));
            }

            if (button.buttonId == 200)
            {
                // Id 200 hands displayScreen a null screen rather than a new one.
                client.displayScreen((ScreenOverlay)null);
            }
        }
    }
}
