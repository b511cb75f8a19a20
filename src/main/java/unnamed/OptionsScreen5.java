/*
 * Options screen for two settings, FIRST and music volume. hasWorld lays out a slider for each
 * float option and a toggle for each other one, plus a button with id 200. renderButtons draws the
 * backdrop, panel and title before the buttons. onButtonAdded reacts only to enabled buttons:
 * toggles flip their option and refresh their label, and id 200 hands the parent overlay to
 * EnumOrdinalMap5.process.
 */
package unnamed;

public final class OptionsScreen5 extends ScreenOverlay
{
    private LabelSource2 labelSource;
    private RandomDelayStrategy delayStrategy;
    private String title = StringTable4.strings[361];
    private static ButtonType[] buttonTypes = new ButtonType[] {ButtonType.FIRST, ButtonType.MUSIC_VOLUME};
    private ScreenOverlay screenOverlay;
    private GameSettings gameSettings;

    public OptionsScreen5(ScreenOverlay screenOverlay, GameSettings gameSettings)
    {
        this.screenOverlay = screenOverlay;
        this.gameSettings = gameSettings;
    }

    @Override
    public final void hasWorld()
    {
        this.title = ButtonFactory.translate(StringTable4.strings[362]);
        int buttonIndex = 0;
        ButtonType[] types = buttonTypes;
        int typeCount = types.length;

        for (int i = 0; i < typeCount; ++i)
        {
            ButtonType type = types[i];
            ButtonType sliderType = type;
            ButtonType optionType = type;

            if (type.hasFloat)
            {
                float value = this.gameSettings.getFloat(optionType);

                // A negative stored value is treated as the top value 10001, so the slider shows
                // 1.
                if (value < 0.0F)
                {
                    value = 10001.0F;
                }

                // map the stored value (50..10001) onto the slider's 0..1 range
                float sliderValue = (value - 50.0F) / 9951.0F;
                // Stored 50 maps to 0 and 5025.5 to 0.5. Even indices go at width/2 - 155 and odd
                // ones at width/2 + 5, two per row, 24 pixels apart; index 3 lands right, at
                // height/6 + 24.
                this.buttons.add(new SliderButton(type.ordinal(), width / 2 - 155 + buttonIndex % 2 * 160, height / 6 + 24 * (buttonIndex >> 1), type, sliderValue, this.gameSettings));
            }
            else
            {
                ButtonType toggleType = type;
                this.buttons.add(new ActionButton(type.ordinal(), width / 2 - 155 + buttonIndex % 2 * 160, height / 6 + 24 * (buttonIndex >> 1), toggleType, this.gameSettings.getDisplayString(toggleType)));
            }

            ++buttonIndex;
        }

        this.buttons.add(new ButtonWidget3(200, width / 2 - 100, height / 6 + 168, ButtonFactory.translate(LiteralStrings.strings[45])));
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks)
    {
        super.renderOverlay();
        this.drawPanel();
        this.drawCenteredString(this.fontRenderer, this.title, width / 2, 20, 16777215);
        super.renderButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 button)
    {
        if (button.enabled)
        {
            // The id is the ButtonType ordinal set at layout, so after toggling, ButtonType.fromId
            // finds the same option and the label shows its new state.
            if (button.buttonId < 100 && button instanceof ActionButton)
            {
                ActionButton actionButton = (ActionButton)button;
                this.gameSettings.toggleOption(actionButton.action);
                button.label = this.gameSettings.getDisplayString(ButtonType.fromId(button.buttonId));
            }

            if (button.buttonId == 200)
            {
                EnumOrdinalMap5.process(this.screenOverlay);
            }
        }
    }
    
    
}
