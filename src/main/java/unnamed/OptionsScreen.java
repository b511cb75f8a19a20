/*
 * Edits a ServerInfoEntry with two text fields for address and description and a button that
 * cycles its type. Confirm and cancel buttons report back to the parent through
 * onStateChanged(true or false, 0). hasWorld creates the buttons and fields, so it must run before
 * the key, mouse, render and getChunk handlers, which all dereference them. Typed text reaches
 * settings only when button 0 fires, while a type change is written to settings at once.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public final class OptionsScreen extends ScreenOverlay
{

	private GuiTextField textField;
    private ServerInfoEntry settings;
    private ScreenOverlay parentScreen;
	private FoodSnapshot difficultyButtonIndex;
	private CraftingMenu optionsButton;
    private GuiTextField secondTextField;
	private ButtonWidget3 difficultyButton;
	
	@Override
	public final void onButtonAdded(ButtonWidget3 uibutton)
	{
		if (uibutton.enabled)
		{
			// Button 2 advances settings.type by one ordinal and wraps from the last constant to
			// the first; with three constants, ordinal 2 becomes (2 + 1) % 3 = 0.
			if (uibutton.buttonId == 2)
			{
				// Cycle to the next type value
				settings.type = ResourceType.values()[(settings.type.ordinal() + 1) % ResourceType.values().length];
				ButtonWidget3 button = difficultyButton;
				// The label is built the same way as in hasWorld, so the button shows the new
				// type.
				button.label = I18n.translate(StringTable8.strings[463]) + LangStrings.strings[386] + settings.type.getDisplayName();
			} else
            if (uibutton.buttonId == 1)
            {
                // Cancel leaves address and description untouched, but a type already cycled stays
                // changed.
                parentScreen.onStateChanged(false, 0);
            } else
            if (uibutton.buttonId == 0)
            {
                // The field text is copied into settings before the parent is notified, so the
                // parent reads the edited values.
                settings.address = textField.text;
                settings.description = secondTextField.text;
                parentScreen.onStateChanged(true, 0);
            }
		}
	}

    @Override
    public final void onKeyTyped(char c, int i)
    {
        textField.textboxKeyTyped(c, i);
        secondTextField.textboxKeyTyped(c, i);
        // Tab switches focus between the two fields
        if (i == 15)
        {
            // Flipping both flags moves focus from one field to the other, provided exactly one
            // field is focused.
            textField.setFocused(!textField.focused);
            secondTextField.setFocused(!secondTextField.focused);
        }
        // Enter or keypad Enter presses the first button
        if (i == 28 || i == 156)
            onButtonAdded(buttons.get(0));
        // The confirm button stays enabled only if both fields are non-empty and splitting the
        // description on the separator gives at least one part.
        buttons.get(0).enabled = secondTextField.text.length() > 0 && secondTextField.text.split(LiteralStrings.strings[90]).length > 0 && textField.text.length() > 0;
    }

    @Override
    public final void onTick()
    {
        // Turns key repeat off again after hasWorld turned it on.
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public final void renderButtons(int i, int j, float f)
    {
        // Drawing order is background, then title and labels, then fields, then super draws the
        // buttons last so they sit on top.
        renderOverlay();
        drawCenteredString(fontRenderer, I18n.translate(StringTable8.strings[464]), width / 2, 17, 0xffffff);
        // The labels share the fields' left edge at width / 2 - 100, and their y values of 53 and
        // 94 sit just above the fields at 66 and 106.
        drawString(fontRenderer, I18n.translate(StringTable8.strings[465]), width / 2 - 100, 53, 0xa0a0a0);
        drawString(fontRenderer, I18n.translate(StringTable8.strings[466]), width / 2 - 100, 94, 0xa0a0a0);
        textField.drawTextBox();
        secondTextField.drawTextBox();
        super.renderButtons(i, j, f);
    }

    public OptionsScreen(ScreenOverlay guiscreen, ServerInfoEntry serverEntry)
    {
        parentScreen = guiscreen;
        settings = serverEntry;
    }

	@Override
	public final void hasWorld()
	{
        Keyboard.enableRepeatEvents(true);
        buttons.clear();
        // Index 0 in buttons is the confirm button, which onKeyTyped and the enable rule reach
        // through buttons.get(0).
        buttons.add(new ButtonWidget3(0, width / 2 - 100, height / 4 + 96 + 18, I18n.translate(LangStrings.strings[586])));
        buttons.add(new ButtonWidget3(1, width / 2 - 100, height / 4 + 120 + 18, I18n.translate(LiteralStrings.strings[585])));
        buttons.add(difficultyButton = new ButtonWidget3(2, width / 2 - 100, height / 4 + 72, I18n.translate(StringTable8.strings[463]) + LangStrings.strings[386] + settings.type.getDisplayName()));
        // Both fields are 200 wide, matching the buttons' x offset of width / 2 - 100.
        textField = new GuiTextField(fontRenderer, width / 2 - 100, 66, 200, 20);
        textField.setFocused(true);
        textField.setText(settings.address);
        secondTextField = new GuiTextField(fontRenderer, width / 2 - 100, 106, 200, 20);
        // Only the description field gets an explicit 128-character cap.
        secondTextField.setMaxStringLength(128);
        secondTextField.setText(settings.description);
        // The same enable rule as in onKeyTyped, so the confirm button's state is correct before
        // any key is typed.
        buttons.get(0).enabled = secondTextField.text.length() > 0 && secondTextField.text.split(LiteralStrings.strings[90]).length > 0 && textField.text.length() > 0;
	}

	@Override
	public final void handleMousePressed(int i, int j, int k)
	{
		// The buttons get the click first, then each field tests the click against itself.
		super.handleMousePressed(i, j, k);
		secondTextField.mouseClicked(i, j, k);
		textField.mouseClicked(i, j, k);
	}

    @Override
    public final void getChunk()
    {
        textField.updateCursorCounter();
        secondTextField.updateCursorCounter();
    }

}
