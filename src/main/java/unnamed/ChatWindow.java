/*
 * Runs a draggable chat window for talking with one listing entry. A left column of contact heads
 * lets the user switch the selected entry, and the right pane shows that entry's history from the
 * shared loadedEntries map. Input events fan out from the window to its child input field, buttons
 * and scroll bar. layout both draws the window and changes state each frame: hover selection,
 * scroll content heights, and the scroll bar's drag and clamping at its end. Sending a message
 * appends lines to the shared outbox and loadedEntries maps, keyed by player name, then sends a
 * packet and resets the field.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ChatWindow extends DragTrackingWidget {

    private TextField3 inputField;
    private MenuButton closeButton;
    private int scrollOffset;
    private MenuButton sendButton;
    /**
     * Conversation shown on the right and the target of every send. layout replaces it when the
     * user clicks another contact head, so it can change between frames.
     */
    public ListingEntry selectedEntry;
    private OptionsPanel2 dropdown;
    /**
     * Despite its name, this panel scrolls the contact column on the left. Its scrollY shifts the
     * contact hover tests, and layout sets its contentHeight to the total height of the rows.
     */
    private ScrollPanel messageList;
    /**
     * Scrolls the conversation pane. layout sets its contentHeight from the wrapped message
     * height, then drives its thumb, drag and clamping inline.
     */
    private ScrollPanel scrollBar;
    private MenuButton filterButton;

    public ChatWindow(ListingEntry selectedEntry) {
        this.selectedEntry = selectedEntry;
        this.inputField = new TextField3(
                ClientMain.getInstance().fontRenderer,
                StringTable4.strings[25],
                0x2FFFFFFF,
                0x6FFFFFFF);
        this.inputField.setMaxLength(256);
        this.sendButton = new MenuButton(StringTable4.strings[280]);
        this.scrollBar = new ScrollPanel(this);
        this.messageList = new ScrollPanel(this);
        this.filterButton = new MenuButton(StringTable7.strings[882]);
        this.closeButton = new MenuButton(LangStrings.strings[118]);
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // Example with width 200 and height 150: the input field spans x+26 to x+164 at y+135, and
        // the send button spans x+163 to x+198. The scroll bar runs from y+22 to y+133, just above
        // the input row. The filter button spans x+146 to x+186, left of the close button at
        // x+188.
        super.setBounds(x, y, width, height);
        this.inputField.setBounds(x + 26, y + height - 15, width - 62, 13);
        this.sendButton.setBounds(x + width - 37, y + height - 15, 35, 13);
        this.scrollBar.setBounds(x + width - 6, y + 22, 4, height - 39);
        this.messageList.setBounds(x + 2, y + 2, 0, height - 4);
        this.filterButton.setBounds(x + width - 54, y + 2, 40, 16);
        this.closeButton.setBounds(x + width - 12, y + 2, 10, 16);
    }

    @Override
    public final void initialize() {
        // Only the two scroll panels need initialisation; the other children are created ready in
        // the constructor.
        this.scrollBar.initialize();
        this.messageList.initialize();
    }

    @Override
    public final void onClose() {
        // Forwards to every child except messageList.
        this.inputField.onClose();
        this.sendButton.onClose();
        this.scrollBar.onClose();
        this.filterButton.onClose();
        this.closeButton.onClose();
    }

    @Override
    public final boolean handleClick(float x, float y) {
        // A click outside the input field drops its focus. The method always returns false, so the
        // click is never consumed here.
        if (!this.inputField.contains(x, y)) {
            if (this.inputField.focused) {
                this.inputField.setFocused(false);
            }
        }
        return false;
    }

    @Override
    public final boolean mouseReleased(float x, float y, int button, boolean pressed) {
        // Children only see the event when pressed is true, and messageList never sees it. Both
        // paths return false.
        if (pressed) {
            this.inputField.mouseReleased(x, y, button, pressed);
            this.sendButton.mouseReleased(x, y, button, pressed);
            this.scrollBar.mouseReleased(x, y, button, pressed);
            this.filterButton.mouseReleased(x, y, button, pressed);
            this.closeButton.mouseReleased(x, y, button, pressed);
            return false;
        }
        return false;
    }


    @Override
    public final void tick() {
        this.inputField.tick();
        this.sendButton.tick();
        this.scrollBar.tick();
        this.filterButton.tick();
        this.closeButton.tick();
    }


    /**
     * Writes two local records before sending: an outbox line with the entry's serverName, and a
     * timestamped history line with the local session's player name. Both lists are created on the
     * first message for that name. If findByName finds nothing, neither is written, but the packet
     * is still sent.
     */
    private void sendMessage() {
        String text = this.inputField.text;
        ResourceIndex screens = ClientMain.getInstance().screens;
        String playerName = this.selectedEntry.playerName;
        ListingEntry entry = screens.findByName(playerName);
        if (entry != null) {
            if (!screens.outbox.containsKey(playerName)) {
                screens.outbox.put(playerName, new ArrayList<>());
            }
            List<String> outgoing = screens.outbox.get(playerName);
            outgoing.add(entry.serverName + LangStrings.strings[386] + text);
            String timestamp = ChatColor.timePrefix + LocalDateTime.now().format(screens.dateFormatter);
            String playerDisplay = ChatColor.namePrefix + GameClient.getInstance().session.playerName + ChatColor.suffix;
            String chatLine = timestamp + LiteralStrings.strings[179] + playerDisplay + LangStrings.strings[386] + text;
            ListingEntry pendingEntry = screens.findByName(playerName);
            if (pendingEntry != null) {
                if (!screens.loadedEntries.containsKey(playerName)) {
                    screens.loadedEntries.put(playerName, new ArrayList<>());
                }
                screens.loadedEntries.get(playerName).add(chatLine);
            }
        }
        ClientMain.getInstance().networkClient.sendPacket(
                new NamedStringPacket(this.selectedEntry.playerName, text)
        );
        // Resets the field to the same string that keyTyped and mouseClicked compare against
        // before sending, so a repeated Enter or click does nothing until new text is typed.
        this.inputField.setText(LiteralStrings.strings[139]);
        // Queues the same resource that the close button, the filter button and a contact switch
        // also queue.
        activeTickEntries.eventLoop.enqueue(
                StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F)
        );
    }


    @Override
    public final void keyTyped(char typedChar, int keyCode) {
        // 28 is LWJGL's Return key code. The send runs before the field handles the key, so the
        // field receives the key after it has been reset.
        if (this.inputField.focused && !this.inputField.text.equals(LiteralStrings.strings[139]) && keyCode == 28) {
            this.sendMessage();
        }
        this.inputField.keyTyped(typedChar, keyCode);
        this.sendButton.keyTyped(typedChar, keyCode);
        this.scrollBar.keyTyped(typedChar, keyCode);
        this.filterButton.keyTyped(typedChar, keyCode);
        this.closeButton.keyTyped(typedChar, keyCode);
    }

    @Override
    public final boolean mouseClicked(float x, float y, int button, boolean pressed) {
        // The input field gets every click, including ones that are not pressed. The other
        // children only get pressed clicks.
        this.inputField.mouseClicked(x, y, button, pressed);
        if (!pressed) return false;

        // The send check runs before the button's own handler and is skipped while the field holds
        // the reset string.
        if (!this.inputField.text.equals(LiteralStrings.strings[139])) {
            if (this.sendButton.contains(x, y)) {
                this.sendMessage();
            }
        }
        this.sendButton.mouseClicked(x, y, button, pressed);
        this.scrollBar.mouseClicked(x, y, button, pressed);
        this.filterButton.mouseClicked(x, y, button, pressed);

        // A click in the 22-pixel header strip, other than on the filter button, calls the
        // inherited two-argument mouseReleased. The close button lies in this strip too, so it
        // reaches that call before it is handled below.
        if (!this.filterButton.contains(x, y)) {
            if (this.contains(x, y)) {
                if (y < this.posY + 22) {
                    this.mouseReleased(x, y);
                }
            }
        }
        // Close removes this window from MenuScreen4 and consumes the click.
        if (this.closeButton.contains(x, y)) {
            activeTickEntries.eventLoop.enqueue(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            MenuScreen4.getInstance().removeWidgets(this);
            return true;
        }
        if (this.filterButton.contains(x, y)) {
            activeTickEntries.eventLoop.enqueue(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            // The status panel gets fixed screen bounds (60, 30, 140, 30), whatever the window's
            // position.
            StatusPanel widget = new StatusPanel(this.selectedEntry);
            MenuScreen4.getInstance().addWidgets(widget);
            widget.setBounds(60, 30, 140, 30);
            return true;
        }

        return false;
    }


    @Override
    public final void layout(float mouseX, float mouseY, boolean focused) {
        // Drag is updated first, so everything drawn this frame uses the new posX and posY.
        this.updateDrag(mouseX, mouseY);
        // Dark 23-pixel contact column, with the lighter conversation pane to its right.
        ScreenDrawer.drawBorderedRect(this.posX, this.posY, this.posX + 23, this.posY + this.height, 0.5f, 0xFF000000, 0xFF1D1D1D);
        ScreenDrawer.drawBorderedRect(this.posX + 23, this.posY,
                this.posX + this.width,
                this.posY + this.height, 0.5f, 0xFF000000, 0xFF151515);
        GL11.glPushMatrix();
        {
            ScreenDrawer.drawRect(this.posX + 25, this.posY - 0.5f, this.posX + this.width, this.posY, 0xAF151515);
            ScreenDrawer.drawRect(this.posX + 25, this.posY + this.height, this.posX + this.width, this.posY + this.height + 0.5f, 0xAF151515);
            {
                // Status square in the header: coloured by status while online, grey otherwise.
                // The head texture is drawn over it.
                ScreenDrawer.drawRect(this.posX + 27, this.posY + 3, this.posX + 43, this.posY + 19,
                        this.selectedEntry.online ? ListingEntry.getColor(this.selectedEntry.status) : 0xFF373737);

                ClientMain.getInstance().titleFont.drawString(
                        this.selectedEntry.serverName, this.posX + 52, this.posY + 2, 0xFFFFFFFF);

                ClientMain.getInstance().smallFont.drawString(
                        this.selectedEntry.getTimeText(), this.posX + 52, this.posY + 11, 0xFFACACAC);

                GL11.glColor4f(1, 1, 1, 1);

                CircleRenderer.drawCircle(
                        ClientMain.getInstance().getHeadTexture(ChatColor.getColor(this.selectedEntry.serverName))
                        , 7, this.posX + 28, this.posY + 4);
            }
            ScreenDrawer.drawRect(this.posX + 27, this.posY + 22, this.posX + this.width - 2, this.posY + this.height - 17, 0xAF212121);
            // preRender runs before the contact rows are drawn and render runs after them, so the
            // rows fall between the panel's two passes.
            this.messageList.preRender(mouseX, mouseY, focused);
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            MenuScreen4 current = MenuScreen4.getInstance();
            // clip the contact list on the left
            CircleRenderer.drawRect(
                    0, (int) (this.posY + 2),
                    (int) current.scaledMouseX,
                    (int) (this.posY + this.height - 2),
                    (int) (current.scaleSetting.scaleFactor * current.getScale()),
                    (int) current.cursorIndex
            );
            // Each visible row takes 18 pixels: a 16-pixel square plus a 2-pixel gap. A row shows
            // if it is the selected entry, has loaded history, or is online. With three such rows,
            // contentHeight becomes 54.
            int offsetY = 0;
            for (ListingEntry entry2 : this.client.screens.screens.values()) {
                if (entry2 == this.selectedEntry || this.client.screens.loadedEntries.containsKey(entry2.playerName) ||
                        entry2.online) {
                    float realmPosY = this.posY + 3 + (float) offsetY;
                    // Hover shifts the row by messageList.scrollY. It also requires the mouse
                    // to be inside the window's height, so rows clipped away above or below cannot
                    // be hovered.
                    boolean hovered = mouseX > this.posX && mouseX < this.posX + 25
                            && mouseY > realmPosY - this.messageList.scrollY
                            && mouseY < realmPosY + 16 - this.messageList.scrollY
                            && mouseY > this.posY && mouseY < this.posY + this.height;
                    ScreenDrawer.drawRect(this.posX + 3, realmPosY, this.posX + 19, realmPosY + 16,
                            entry2.online ? ListingEntry.getColor(entry2.status) : 0xFF373737);
                    GL11.glColor4f(1, 1, 1, hovered ? 1.0f : 0.85f);
                    CircleRenderer.drawCircle(ClientMain.getInstance().getHeadTexture(ChatColor.getColor(entry2.serverName)),
                            7, this.posX + 4, this.posY + 4 + (float) offsetY);
                    // The tooltip sits left of the window. For a label 40 wide, the box spans
                    // posX-50 to posX-2 and the text starts at posX-46.
                    if (hovered) {
                        float sessionWidth = this.client.tooltipFont.getStringWidth(ChatColor.getColor(entry2.serverName));
                        CircleRenderer.drawRect(this.posX - 10 - sessionWidth, realmPosY + 2, this.posX - 2, realmPosY + 14, 6, 0x8F000000);
                        GlyphFontRenderer renderer = this.client.tooltipFont;
                        String serverLabel = entry2.serverName;
                        renderer.drawString(serverLabel, this.posX - 6 - sessionWidth, realmPosY + 4, 0xFFFFFFFF);
                        // The button state is polled every frame rather than handled as a click
                        // event, so sweeping a held button across heads switches to each hovered
                        // one. The != check queues feedback only on an actual change.
                        if (Mouse.isButtonDown(0) && this.selectedEntry != entry2) {
                            activeTickEntries.eventLoop.enqueue(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
                            this.selectedEntry = entry2;
                        }
                    }
                    offsetY += 18;
                }
            }
            this.messageList.contentHeight = offsetY;
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glPopMatrix();
            this.messageList.render(mouseX, mouseY, focused);
            this.scrollBar.beginScroll(mouseX, mouseY, focused);
            // An exception while drawing the history is printed, and the frame goes on to the
            // scroll bar handling below.
            try {
                if (ClientMain.getInstance().screens.loadedEntries.containsKey(this.selectedEntry.playerName)) {
                    GL11.glPushMatrix();
                    {
                        GL11.glEnable(GL11.GL_SCISSOR_TEST);
                        // clip the conversation area
                        CircleRenderer.drawRect(
                                (int) (this.posX + 2), (int) (this.posY + 22),
                                (int) (this.posX + this.width - 2),
                                (int) (this.posY + this.height - 17),
                                (int) (current.scaleSetting.scaleFactor *
                                        current.getScale()),
                                (int) current.cursorIndex
                        );
                        List<String> messageBuffer = ClientMain.getInstance().screens.loadedEntries.get(this.selectedEntry.playerName);
                        int renderY = 0;
                        // Iterates from the newest (last) message backwards and stacks each one
                        // upward from posY+height-19. Example: a newest message of 2 lines gives
                        // renderY 20, drawn at base-20 and base-10. A previous 1-line message
                        // gives renderY 30, drawn at base-30.
                        for (int idx = messageBuffer.size() - 1; idx >= 0; idx--) {
                            String message = messageBuffer.get(idx);
                            // Wraps to the pane's width minus 25, then splits into display lines
                            // of 10 pixels each.
                            String[] wrappedLines = ClientMain.getInstance().fontRenderer.splitStringToWidth(message, this.width - 25).split(StringConstants3.stringTable[1017]);
                            renderY += wrappedLines.length * 10;

                            int lineOffset = 0;
                            for (String line : wrappedLines) {
                                ClientMain.getInstance().fontRenderer.drawString(line, this.posX + 31, this.posY + this.height - 19 - renderY + lineOffset * 10, 0xFFFFFFFF);
                                lineOffset++;
                            }
                        }
                        // Total text height plus 4 pixels of padding.
                        this.scrollBar.contentHeight = renderY + 4;
                        GL11.glDisable(GL11.GL_SCISSOR_TEST);
                    }
                    GL11.glPopMatrix();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // scroll bar: clamp the offset and draw the thumb
            ScrollPanel bar = this.scrollBar;
            bar.rendering = true;
            GL11.glPopMatrix();
            boolean scrollable = bar.isScrollable();
            // Dragging ends as soon as the left button is released. It is only started elsewhere.
            if (bar.dragging && !Mouse.isButtonDown(0)) {
                bar.dragging = false;
            }
            float barHeight = bar.height;
            // thumbHeight works out to height squared divided by contentHeight. Example: height
            // 100 and content 400 give percent 25 and a thumb 25 tall. At scrollY -300,
            // thumbOffset is -75, so the thumb spans posY to posY+25, at the top. At scrollY 0 it
            // sits at the bottom, where the newest messages are.
            float percent = barHeight / bar.contentHeight * 100.0F;
            float thumbHeight = barHeight / 100.0F * percent;
            float thumbOffset = bar.scrollY / 100.0F * percent;
            if (Mouse.isButtonDown(0) && bar.dragging) {
                float relative = (mouseY - bar.posY) / bar.height;
                // Maps the mouse position to scrollY. Continuing the example, relative 1 gives
                // 62.5 and relative 0 gives -337.5. Both are pulled back by the clamps below to 0
                // and -300.
                bar.scrollY = -(bar.contentHeight - bar.height / 2.0F)
                        + bar.contentHeight * relative + thumbHeight / 2.0F;
            }
            if (scrollable) {
                float visibleHeight = bar.height;
                boolean barHovered = mouseX >= bar.posX
                        && mouseX <= bar.posX + bar.width
                        && mouseY > bar.posY + bar.height - thumbHeight + thumbOffset && mouseY < bar.posY + bar.height + thumbOffset;
                Mouse.isButtonDown(0);
                // Keeps scrollY within -(contentHeight - height) to 0, that is -300 to 0 in the
                // example. Momentum is zeroed at either limit.
                if (bar.scrollY < -bar.contentHeight + visibleHeight) {
                    bar.scrollY = -bar.contentHeight + visibleHeight;
                    bar.scrollVelocity = 0.0;
                }
                if (bar.scrollY > 0.0F) {
                    bar.scrollY = 0.0F;
                    bar.scrollVelocity = 0.0;
                }
                ScreenDrawer.drawRect(bar.posX, bar.posY, bar.posX + bar.width,
                        bar.posY + bar.height, 0xFF373737);
                ScreenDrawer.drawRect(bar.posX,
                        bar.posY + bar.height + thumbOffset,
                        bar.posX + bar.width,
                        bar.posY + bar.height - thumbHeight + thumbOffset,
                        barHovered ? 0xFFFF3333 : 0xFFC03434);
            }
            // When the content fits, the offset snaps back to 0, so the newest messages show.
            if (!scrollable && bar.scrollY != 0.0F) {
                bar.scrollY = 0.0F;
            }
        }
        GL11.glPopMatrix();
        // Children are laid out after the window's final pop, so they are drawn on top of it.
        this.inputField.layout(mouseX, mouseY, focused);
        this.sendButton.layout(mouseX, mouseY, focused);
        this.filterButton.layout(mouseX, mouseY, focused);
        this.closeButton.layout(mouseX, mouseY, focused);
    }

}
