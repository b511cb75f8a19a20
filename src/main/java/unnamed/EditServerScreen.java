package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * Asks for the address of a server to join once, without saving it. The address goes into the
 * entry's description, as in OptionsScreen; the parent gets onStateChanged(true, 0) on confirm and
 * onStateChanged(false, 0) on cancel.
 */
public final class EditServerScreen extends ScreenOverlay
{
    private ScreenOverlay parentScreen;
    private ServerInfoEntry settings;
    private GuiTextField textField;

    public EditServerScreen(ScreenOverlay parentScreen, ServerInfoEntry serverEntry)
    {
        this.parentScreen = parentScreen;
        this.settings = serverEntry;
    }

    @Override
    public final void hasWorld()
    {
        Keyboard.enableRepeatEvents(true);
        buttons.clear();
        buttons.add(new ButtonWidget3(0, width / 2 - 100, height / 4 + 96 + 18, I18n.translate(LangStrings.strings[586])));
        buttons.add(new ButtonWidget3(1, width / 2 - 100, height / 4 + 120 + 18, I18n.translate(LiteralStrings.strings[585])));
        textField = new GuiTextField(fontRenderer, width / 2 - 100, 106, 200, 20);
        textField.setMaxStringLength(128);
        textField.setFocused(true);
        textField.setText(settings.description);
        buttons.get(0).enabled = textField.text.length() > 0 && textField.text.split(LiteralStrings.strings[90]).length > 0;
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 button)
    {
        if (button.enabled)
        {
            if (button.buttonId == 1)
            {
                parentScreen.onStateChanged(false, 0);
            }
            else if (button.buttonId == 0)
            {
                settings.description = textField.text;
                parentScreen.onStateChanged(true, 0);
            }
        }
    }

    @Override
    public final void onKeyTyped(char c, int i)
    {
        textField.textboxKeyTyped(c, i);
        // Enter or keypad Enter presses the first button
        if (i == 28 || i == 156)
            onButtonAdded(buttons.get(0));
        buttons.get(0).enabled = textField.text.length() > 0 && textField.text.split(LiteralStrings.strings[90]).length > 0;
    }

    @Override
    public final void handleMousePressed(int i, int j, int k)
    {
        super.handleMousePressed(i, j, k);
        textField.mouseClicked(i, j, k);
    }

    @Override
    public final void getChunk()
    {
        textField.updateCursorCounter();
    }

    @Override
    public final void onTick()
    {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public final void renderButtons(int i, int j, float f)
    {
        renderOverlay();
        drawString(fontRenderer, I18n.translate(StringTable8.strings[466]), width / 2 - 100, 94, 0xa0a0a0);
        textField.drawTextBox();
        super.renderButtons(i, j, f);
    }
}
