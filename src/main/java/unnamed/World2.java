/*
 * A draggable chat window with an input field, a send button, a close button and a scroll bar, all
 * of which receive the window's mouse, key, update and close events. Submitting, by key code 28 or
 * the send button, runs the text through sendMessage, which matches a few special entries and
 * otherwise echoes it to the chat log, sends it as a packet and stores it in history. Key codes
 * 200 and 208 walk that history. Each frame, layout draws the frame, then the clipped log lines
 * from the bottom up, and stores their height in the scroll panel.
 */
package unnamed;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class World2
        extends DragTrackingWidget {

    /**
     * Lines sent as normal messages, oldest first. After a send, historyIndex equals
     * history.size(), one past the last entry, until the history keys move it.
     */
    private List<String> history;
    private int historyIndex;
    private TextField3 inputField;
    private MenuButton doneButton;
    private MenuButton closeButton;
    private ScrollPanel scrollPanel;

    @Override
    public final boolean handleMouseClick(float x, float y, int button, boolean isDown) {
        // Every child gets the click whether or not it lies inside it, and the method always
        // returns false.
        this.inputField.handleMouseClick(x, y, button, isDown);
        this.doneButton.handleMouseClick(x, y, button, isDown);
        this.scrollPanel.handleMouseClick(x, y, button, isDown);
        this.closeButton.handleMouseClick(x, y, button, isDown);
        return false;
    }

    public World2() {
        this.history = new ArrayList<>();
        this.historyIndex = 0;
        // The same table entry is the reset text after a send and the value that blocks sending in
        // keyTyped and onMouseClick.
        this.inputField = new TextField3(ClientMain.getInstance().budget, LiteralStrings.strings[139], 805306367, 1879048191);
        this.inputField.setMaxLength(256);
        this.scrollPanel = new ScrollPanel(this);
        this.doneButton = new MenuButton(StringTable4.strings[280]);
        this.closeButton = new MenuButton(LangStrings.strings[118]);
    }

    /**
     * The first matching branch wins, and only the last branch sends a packet or adds to history.
     * The field reset and the posted event happen after every branch.
     */
    private void sendMessage() {
        String string5;

        if ((string5 = this.inputField.text).equals(StringTable4.strings[282])) {
            ButtonFactory.add(StringTable4.strings[283]);
        } else if ((string5.equals(LiteralStrings.strings[865])) || (string5.equals(StringTable4.strings[284]))) {
            ClientMain.getInstance().chatLog.clear();
            ClientMain.getInstance().configManager.dirty = false;
        } else if (string5.equalsIgnoreCase(StringTable4.strings[285])
                && ClientMain.getInstance().network.connection.isReady()) {
            try {
                ClientMain.getInstance().connectNetwork();
            } catch (URISyntaxException el) {
                ClientMain.getInstance().chatLog.add(StringTable4.strings[286] + el.getInput());
                el.printStackTrace();
            }
        } else {
            ClientMain.getInstance().chatLog.add(ChatColor.prefix + StringTable12.strings[1010] + string5);
            ClientMain.getInstance().networkClient.sendPacket(new StringTag2(string5));
            this.history.add(string5);
            // Example: with three entries the index becomes 3, so the next key 200 step lowers it
            // to 2 and shows the newest entry.
            this.historyIndex = this.history.size();
        }
        // This runs for special entries too, so they never stay in the field.
        this.inputField.setText(LiteralStrings.strings[139]);

        activeTickEntries.eventLoop.post(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
    }

    @Override
    public final void updateScreen() {
        this.inputField.updateScreen();
        this.doneButton.updateScreen();
        this.scrollPanel.updateScreen();
        this.closeButton.updateScreen();
    }

    @Override
    public final void onGuiClosed() {
        this.inputField.onGuiClosed();
        this.doneButton.onGuiClosed();
        this.scrollPanel.onGuiClosed();
        this.closeButton.onGuiClosed();
    }

    @Override
    public final boolean onClickOutside(float x, float y) {
        // A click outside the input field drops its focus, so later keys no longer send or walk
        // history.
        if (!(this.inputField.contains(x, y)))
            if (this.inputField.focused)
                this.inputField.setFocused(false);
        return false;
    }


    @Override
    public final void handleMouseInput() {
        this.scrollPanel.handleMouseInput();
    }

    @Override
    public final void keyTyped(char ch, int key) {
        // The send happens before the field sees the key, so the field gets it after its text has
        // been reset.
        if ((this.inputField.focused) && (!this.inputField.text.equals(LiteralStrings.strings[139])) && (key == 28)) {
            sendMessage();
        }
        try {
            if ((this.inputField.focused) && (key == 200) && (this.history.size() != 0)) {
                // At index 0 it stays on the oldest entry instead of going negative.
                if (this.historyIndex != 0) {
                    this.historyIndex -= 1;
                }
                this.inputField.setText(this.history.get(this.historyIndex));
            } else if ((this.inputField.focused) && (key == 208) && (this.history.size() != 0)) {
                // Stepping forward stops at the last entry. After a send the index is size(), one
                // past the end, so this step brings it back to the last entry.
                this.historyIndex = Math.min(this.historyIndex + 1, this.history.size() - 1);
                this.inputField.setText(this.history.get(this.historyIndex));
            }
        } catch (IndexOutOfBoundsException ex) {
            // Any index out of range is reset to the oldest entry instead of letting the exception
            // escape.
            this.historyIndex = 0;
        }
        // History keys are still passed on to every child after the field text was replaced.
        this.inputField.keyTyped(ch, key);
        this.doneButton.keyTyped(ch, key);
        this.scrollPanel.keyTyped(ch, key);
        this.closeButton.keyTyped(ch, key);
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {

        super.setBounds(x, y, width, height);
        // Example: x 0, y 0, width 200, height 150 gives the input at (2,135), 160 wide, the send
        // button at (163,135), 35 wide, the close button at (188,2) and the scroll bar at
        // (194,15), 4 by 118.
        this.inputField.setBounds(x + 2.0F, y + height - 15.0F, width - 40.0F, 13.0F);
        this.scrollPanel.setBounds(x + width - 6.0F, y + 12.0F + 3.0F, 4.0F, height - 32.0F);
        this.doneButton.setBounds(x + width - 37.0F, y + height - 15.0F, 35.0F, 13.0F);
        this.closeButton.setBounds(x + width - 12.0F, y + 2.0F, 10.0F, 10.0F);
    }

    @Override
    public final boolean onMouseClick(float mouseX, float mouseY, int buttonCode, boolean pressed) {
        this.inputField.onMouseClick(mouseX, mouseY, buttonCode, pressed);
        this.scrollPanel.onMouseClick(mouseX, mouseY, buttonCode, pressed);
        // Releases reach only the input field and scroll panel. Sending, dragging and closing act
        // on presses.
        if (!pressed)
            return false;
        // The send runs before the button gets the click itself.
        if ((!this.inputField.text.equals(LiteralStrings.strings[139])) && (this.doneButton.contains(mouseX, mouseY))) {
            sendMessage();
        }
        this.doneButton.onMouseClick(mouseX, mouseY, buttonCode, pressed);
        // Dragging is only started from the title bar
        if ((this.contains(mouseX, mouseY)) && (mouseY < this.posY + 12.0F)) {
            this.startDrag(mouseX, mouseY);
        }
        if (this.closeButton.contains(mouseX, mouseY)) {
            activeTickEntries.eventLoop.post(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            // Only this path returns true, after handing this window to setInstance.
            MenuScreen4.getUpdatePacket().setInstance(this);
            return true;
        }
        return false;
    }

    @Override
    public final void layout(float mouseX, float mouseY, boolean pressed) {
        // The drag is applied first, so the frame and children draw at the new position in the
        // same frame.
        this.updateDrag(mouseX, mouseY);
        ScreenDrawer.drawBevelBox(this.posX, this.posY, this.posX + this.width, this.posY + this.height, 0.5F, -16777216, -15395563);
        GL11.glPushMatrix();
        ScreenDrawer.drawRect(this.posX, this.posY - 0.5F, this.posX + this.width, this.posY, -1357572843);
        ScreenDrawer.drawRect(this.posX, this.posY + this.height, this.posX + this.width, this.posY + this.height + 0.5F, -1357572843);
        ClientMain.getInstance().budget.drawString(StringTable4.strings[281], this.posX + 4.0F, this.posY + 3.0F, -1);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // This background covers the same rectangle that the scissor region clips the log to
        // below.
        ScreenDrawer.drawRect(this.posX + 2.0F, this.posY + 12.0F + 3.0F, this.posX + this.width - 2.0F, this.posY + this.height - 17.0F, -1356783327);

        this.scrollPanel.scrollDown(mouseX, mouseY, pressed);
        try {
            // Log lines are drawn only while the busy flag is set. Otherwise contentHeight keeps
            // its last value.
            if (ClientMain.getInstance().busy) {
                GL11.glPushMatrix();
                GL11.glEnable(GL11.GL_SCISSOR_TEST);
                MenuScreen4 r = MenuScreen4.getUpdatePacket();

                MipLevelSize s = r.mipSize;
                // Clip the log lines to the text area
                CircleRenderer.render(
                (int)(2+posX),
                (int)(3+12+posY),
                (int)(-2+posX+width),
                (int)(-17+posY+height),
                (int) ((s.levels*r.getScale()))
                        , (int)r.scaledMouseY);

                List lines = ClientMain.getInstance().chatLog;
                int totalHeight = 0;
                // Newest entries are drawn at the bottom, older ones above
                for (int index = lines.size() - 1; index >= 0; index--) {
                    String entry = (String) lines.get(index);
                    // Text is wrapped 10 units narrower than the window, leaving room for the
                    // 6-unit left inset and the scroll bar.
                    String wrapped = ClientMain.getInstance().budget.wrapText(entry, this.width - 10.0F);
                    String[] wrappedLines = wrapped.split(StringConstants3.stringTable[1017]);
                    totalHeight += wrappedLines.length * 10;
                    int lineIndex = 0;
                    for (String line : wrappedLines) {
                        ClientMain.getInstance().budget.drawString(line,
                                this.posX + 6.0F, this.posY + this.height - 19.0F - totalHeight + lineIndex * 10, -1);
                        lineIndex++;
                    }
                }
                ScrollPanel x = scrollPanel;
                // The sum of the 10-unit line heights plus 4 tells the scroll panel how tall the
                // content is.
                x.contentHeight = totalHeight+4;
                GL11.glDisable(GL11.GL_SCISSOR_TEST);
                GL11.glPopMatrix();
            }
        }
        catch (Exception exception){
            // The error is only printed, so the scroll bar and controls below are still drawn.
            exception.printStackTrace();
        }

        scrollPanel.render(mouseX, mouseY, pressed);
        // Pops the matrix pushed before the frame edges.
        GL11.glPopMatrix();

        this.inputField.render(mouseX, mouseY, pressed);
        this.doneButton.render(mouseX, mouseY, pressed);
        this.closeButton.render(mouseX, mouseY, pressed);
    }
}
