/*
 * Screen for editing a command held by a logic object, with an editable message field, a read-only
 * field and Done and Cancel buttons. hasWorld builds all the widgets and fills both fields from
 * the logic object, so it must run before any drawing, key or mouse handling. Done writes a
 * payload (a byte from the logic, the logic's own data, then the message text) to a buffer and
 * dispatches it through the net handler. Either button then closes the screen.
 */
package unnamed;

import io.netty.buffer.Unpooled;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

public final class CommandBlockEditScreen extends ScreenOverlay {
    /**
     * Logic object being edited: its title seeds both fields, its getLength and write supply the
     * payload prefix, and its optional parent replaces the read-only field's text.
     */
    private AbstractPacket client;
    private GuiTextField commandField;
    private ButtonWidget3 cancelButton;
    private ButtonWidget3 doneButton;
    private GuiTextField messageField;
    private static Logger LOGGER = LogManager.getLogger();

    /**
     * Button 0 sends and closes, button 1 only closes; a disabled button does nothing, so Done is
     * inert while the message is blank.
     */
    @Override
    public final void onButtonAdded(ButtonWidget3 guiButton) {
        if (guiButton.enabled) {
            if (guiButton.buttonId == 1) {
                if ((Boolean) ClientMain.getInstance().settings.booleanSetting.getValue()) {
                    GameClient.getInstance().entityRenderer.hasWorld();
                }
                this.gameClient.setCurrentScreen((ScreenOverlay) null);
            } else if (guiButton.buttonId == 0) {
                ForwardingByteBuf packetBuffer = new ForwardingByteBuf(Unpooled.buffer());

                try {
                    // payload: logic type, logic-specific data, then the edited command
                    packetBuffer.writeByte(client.getLength());
                    client.write(packetBuffer);
                    packetBuffer.writeString(this.messageField.text);
                    this.gameClient.netHandler.dispatch(new ByteArrayTag(LiteralStrings.strings[586], packetBuffer));
                } catch (Exception exception) {
                    LOGGER.error(LiteralStrings.strings[587], exception);
                } finally {
                    // Releasing in finally frees the pooled-style buffer whether dispatch
                    // succeeded or threw; a failure is only logged and the screen still closes
                    // below.
                    packetBuffer.release();
                }

                if ((Boolean) ClientMain.getInstance().settings.booleanSetting.getValue()) {
                    GameClient.getInstance().entityRenderer.hasWorld();
                }
                this.gameClient.setCurrentScreen((ScreenOverlay) null);
            }
        }
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
        this.renderOverlay();
        this.drawCenteredString(this.fontRenderer, I18n.translate(LiteralStrings.strings[588]), this.width / 2, 20, 16777215);
        this.drawString(this.fontRenderer, I18n.translate(LiteralStrings.strings[589]), this.width / 2 - 150, 37, 10526880);
        this.messageField.drawTextBox();
        // Labels stack one font line apart from y 75; with a line height of 9 they land at 75, 84
        // and 93.
        int labelY = 75 + 0 * this.fontRenderer.lineHeight;
        this.drawString(this.fontRenderer, I18n.translate(LiteralStrings.strings[590]), this.width / 2 - 150, labelY, 10526880);
        labelY = 75 + 1 * this.fontRenderer.lineHeight;
        this.drawString(this.fontRenderer, I18n.translate(LiteralStrings.strings[591]), this.width / 2 - 150, labelY, 10526880);
        labelY = 75 + 2 * this.fontRenderer.lineHeight;
        this.drawString(this.fontRenderer, I18n.translate(LiteralStrings.strings[592]), this.width / 2 - 150, labelY, 10526880);
        if (this.commandField.text.length() > 0) {
            // The extra 20 pixels put this label below the stacked labels (75 + 27 + 20 = 122 with
            // line height 9), above the read-only field at y 135.
            labelY = 75 + 3 * this.fontRenderer.lineHeight + 20;
            this.drawString(this.fontRenderer, I18n.translate(LiteralStrings.strings[593]), this.width / 2 - 150, labelY, 10526880);
            this.commandField.drawTextBox();
        }

        super.renderButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    public final void onKeyTyped(char typedChar, int keyCode) {
        this.messageField.textboxKeyTyped(typedChar, keyCode);
        this.commandField.textboxKeyTyped(typedChar, keyCode);
        // Recomputed after each key so Done tracks whether the message has any non-whitespace
        // text.
        this.doneButton.enabled = this.messageField.text.trim().length() > 0;

        // LWJGL codes 28 and 156 are Enter and numpad Enter, and 1 is Escape.
        if (keyCode != 28 && keyCode != 156) {
            if (keyCode == 1) {
                this.onButtonAdded(this.cancelButton);
            }
        } else {
            this.onButtonAdded(this.doneButton);
        }
    }

    public CommandBlockEditScreen(AbstractPacket commandLogic) {
        this.client = commandLogic;
    }

    @Override
    public final void onTick() {
        // Turns off the key repeat that hasWorld enables.
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public final void handleMousePressed(int mouseX, int mouseY, int mouseButton) {
        super.handleMousePressed(mouseX, mouseY, mouseButton);
        this.messageField.mouseClicked(mouseX, mouseY, mouseButton);
        this.commandField.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public final void hasWorld() {
        Keyboard.enableRepeatEvents(true);
        this.buttons.clear();
        // Both buttons sit at height / 4 + 132, 150 wide with an 8-pixel gap centered on the
        // screen: Done spans width / 2 - 154 to width / 2 - 4.
        this.buttons.add(this.doneButton = new ButtonWidget3(0, this.width / 2 - 4 - 150, this.height / 4 + 120 + 12, 150, 20, I18n.translate(LiteralStrings.strings[45])));
        this.buttons.add(this.cancelButton = new ButtonWidget3(1, this.width / 2 + 4, this.height / 4 + 120 + 12, 150, 20, I18n.translate(LiteralStrings.strings[585])));
        this.messageField = new GuiTextField(this.fontRenderer, this.width / 2 - 150, 50, 300, 20);
        this.messageField.setMaxStringLength(32767);
        this.messageField.setFocused(true);
        this.messageField.setText(this.client.title);
        this.commandField = new GuiTextField(this.fontRenderer, this.width / 2 - 150, 135, 300, 20);
        this.commandField.setMaxStringLength(32767);
        // Not editable, so it only displays text; it is drawn only when that text is non-empty.
        this.commandField.editable = false;
        this.commandField.setText(this.client.title);

        // A parent overrides the title just set, so the field shows the parent's getLength value
        // instead.
        if (this.client.parent != null) {
            this.commandField.setText(this.client.parent.getLength());
        }

        // Same rule as in onKeyTyped, applied to the initial title.
        this.doneButton.enabled = this.messageField.text.trim().length() > 0;
    }

    @Override
    public final void getChunk() {
        // Only the message field's cursor counter advances here; the read-only field's cursor is
        // never updated.
        this.messageField.updateCursorCounter();
    }
}
