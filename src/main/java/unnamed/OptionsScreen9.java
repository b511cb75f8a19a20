/*
 * An options screen with one toggle button for each entry of a fixed option list, plus a done
 * button that returns to the screen it came from. Pressing a toggle flips that setting in the game
 * settings and rebuilds its label from the new display string. The music, sound and difficulty
 * labels get an extra prefix while the settings are not multithreaded and the option is on.
 */
package unnamed;

import java.util.List;

public final class OptionsScreen9 extends ScreenOverlay
{
    private Registry minecraft;
    private int pendingCount;
    private GameSettings options;
    private ScreenComponents optionTooltips;
    private ScreenOverlay parentScreen;
    private String title;
    private EntityMover mover;
    /**
     * The order fixes the layout: entries fill a two-column grid row by row.
     */
    private static ButtonType[] buttonTypes = new ButtonType[] {
            ButtonType.FOV, ButtonType.GRAPHICS, ButtonType.DIFFICULTY, ButtonType.MUSIC, ButtonType.SOUND, ButtonType.CHAT, ButtonType.SCROLL, ButtonType.BRIGHTNESS
    };

    @Override
    public final void onButtonAdded(ButtonWidget3 button)
    {
        // Ids below 100 belong to toggle buttons, whose id is the ordinal of their option, and
        // fromId is given that id to look the option up.
        if (button.buttonId < 100 && button instanceof ActionButton)
        {
            ActionButton actionButton = (ActionButton)button;
            options.toggleOption(actionButton.action);
            String s = LiteralStrings.strings[139];

            if ((button.buttonId == ButtonType.MUSIC.ordinal() || button.buttonId == ButtonType.SOUND.ordinal() || button.buttonId == ButtonType.DIFFICULTY.ordinal()) && !options.multithreaded && options.getBoolean(ButtonType.fromId(button.buttonId)))
            {
                s = StringTable7.strings[998];
            }

            button.label = s + options.getDisplayString(ButtonType.fromId(button.buttonId));
        }

        // Id 200 is the done button built in hasWorld.
        if (button.buttonId == 200)
        {
            this.gameClient.setCurrentScreen(parentScreen);
        }
    }

    @Override
    public final void renderButtons(int i, int j, float f)
    {
        super.clearFrameBuffer();
        this.renderOverlay();
        this.drawCenteredString(fontRenderer, title, width / 2, 20, 0xffffff);
        super.renderButtons(i, j, f);
    }

    public OptionsScreen9(ScreenOverlay parent, Registry settings)
    {
        title = StringTable6.strings[295];
        parentScreen = parent;
        options = settings.getGameSettings();
    }

    @Override
    public final void hasWorld()
    {
        // The title set in the constructor is replaced here by a translated one.
        title = ButtonFactory.translate(StringConstants3.stringTable[446]);
        int buttonIndex = 0;
        // The left column starts 155 left of centre; for example, index 5 is column 1, row 2, so x
        // = width/2 + 5 and y = height/6 + 48.
        int i = width / 2 - 155;

        for (int j = 0; j < buttonTypes.length; ++j)
        {
            ButtonType option = buttonTypes[j];
            String s = options.getDisplayString(option);

            if ((option == ButtonType.DIFFICULTY || option == ButtonType.MUSIC || option == ButtonType.SOUND) && !options.multithreaded && options.getBoolean(option))
            {
                s = StringTable7.strings[998] + s;
            }

            // Two buttons per row
            this.buttons.add(new ActionButton(option.ordinal(), i + buttonIndex % 2 * 160, height / 6 + 24 * (buttonIndex >> 1), option, s));
            ++buttonIndex;
        }

        this.buttons.add(new ButtonWidget3(200, width / 2 - 100, height / 6 + 168, ButtonFactory.translate(LiteralStrings.strings[45])));
    }
}
