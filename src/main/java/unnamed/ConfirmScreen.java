package unnamed;

import java.util.Iterator;

// Dialog screen that asks the user to confirm or cancel and reports the choice to its parent.
public class ConfirmScreen extends ScreenOverlay
{
    private String title;
    private String message;

    // Identifier passed back to the parent together with the result.
    public int buttonId;
    public GuiActionListener parentScreen;
    public String confirmText;
    public String cancelText;
    private ButtonFactory buttonFactory;
    // the parent, the id and the labels of buttons 0 and 1 under the names that the copy-link
    // screen reads and sets
    public GuiActionListener callback;
    public int confirmId;
    public String yesLabel, noLabel;

    // Number of ticks until the buttons are enabled.
    public int ticksRemaining;

    @Override
    public final void getChunk()
    {
        super.getChunk();

        // Buttons are enabled once, on the tick that brings the count to exactly zero. A start
        // value of zero or less never reaches it.
        if (--this.ticksRemaining == 0)
        {
            Iterator iterator = this.buttons.iterator();

            while (iterator.hasNext())
            {
                ButtonWidget3 button;
                (button = (ButtonWidget3)iterator.next()).enabled = true;
            }
        }
    }

    // Renders the dialog title text and message at the center of the window.
    @Override
    public void renderButtons(int mouseX, int mouseY, float partialTicks)
    {
        this.renderOverlay();
        // 16777215 is 0xFFFFFF.
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
        this.drawCenteredString(this.fontRenderer, this.message, this.width / 2, 90, 16777215);
        super.renderButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    public void onButtonAdded(ButtonWidget3 button)
    {
        // True only for the button with id 0, created in initGui with cancelText. The dialog's
        // buttonId goes with it.
        this.parentScreen.onStateChanged(button.buttonId == 0, this.buttonId);
    }

    public ConfirmScreen(GuiActionListener parent, String title, String message, int buttonId)
    {
        this.parentScreen = parent;
        this.title = title;
        this.message = message;
        this.buttonId = buttonId;
        // This constructor uses translated default labels. The other one takes them as given.
        this.cancelText = I18n.translate(StringConstants3.stringTable[669]);
        this.confirmText = I18n.translate(StringConstants3.stringTable[670]);
        this.setAliases();
    }

    private void setAliases()
    {
        this.callback = this.parentScreen;
        this.confirmId = this.buttonId;
        this.yesLabel = this.cancelText;
        this.noLabel = this.confirmText;
    }

    @Override
    public void hasWorld()
    {
        this.buttons.add(new ButtonWidget3(0, this.width / 2 - 155, this.height / 6 + 96, 150, 20, this.cancelText));
        // The second button starts 160 pixels right of the first, at width / 2 + 5.
        this.buttons.add(new ButtonWidget3(1, this.width / 2 - 155 + 160, this.height / 6 + 96, 150, 20, this.confirmText));
    }

    public ConfirmScreen(GuiActionListener parent, String title, String message, String cancelText, String confirmText, int buttonId)
    {
        this.parentScreen = parent;
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.buttonId = buttonId;
        this.setAliases();
    }
}
