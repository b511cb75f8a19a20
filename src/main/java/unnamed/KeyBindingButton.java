/*
 * Renders one row of a settings list, showing a ConfigOption's section name and letting the user
 * rebind the option's integer value to a keyboard key or a mouse button. A click on the row's
 * HudElement (drawTextColor) arms capture and sets the shared keyCapture state to the section
 * name. The next input event seen in drawText is then either stored into the option or, on a clash
 * or backspace, cleared to 0. Each of these paths dispatches LiteralStrings.strings[139] back to
 * keyCapture. Clicking elsewhere in the row opens a TextInputScreen for the option.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class KeyBindingButton extends Widget3 {
    private TextField3 textField;

    /**
     * Set by a button click and cleared by every store or reset path; while true, drawText
     * consumes the current keyboard or mouse event.
     */
    private boolean listening;

    /**
     * True when the section name starts with StringConstants3.stringTable[643]; only such rows
     * draw the button, can capture input and get the narrower layout offsets.
     */
    private boolean indented;

    private HudElement button;

    public KeyBindingButton(final ConfigOption option, final float scale) {
        super(scale);
        this.listening = false;
        this.indented = false;
        holder = option;
        textField = new TextField3(ClientMain.getInstance().fontRenderer,
                holder.getLabel().toString(), 0, 0);
        textField.setMaxLength(256);
        // The starting label depends on hasIntValue(): when true it is LangStrings.strings[230]
        // plus value+1, otherwise the LWJGL key name. The bounds given here are replaced on every
        // drawText call.
        button = new HudElement(ClientMain.getInstance().fontRenderer, null, option.hasIntValue() ? LangStrings.strings[230] + (option.getIntValue() + 1) : Keyboard.getKeyName(option.getIntValue()),
                posX + width - 100, posY, 50, 18, -9442858, this.scale);
        height = 18;
        if (option.getSectionName().startsWith(StringConstants3.stringTable[643])) {
            indented = true;
        }
    }

    @Override
    public final void setBounds(final int x, final int y, final int width, final int height) {
        super.setBounds(x, y, width, height);
        // The text field starts 65 units right of posX on indented rows and 150 otherwise, and
        // sits 14 units above the row's bottom edge.
        textField.setBounds(posX + (indented ? 65 : 150), y + height - 14.0f, 166.0f, 13.0f);
    }

    @Override
    public final void drawText(final int mouseX, final int mouseY, final float partialTicks) {
        // Keyboard path: it runs only for key-press events while armed, and the capture state is
        // set to this section before the clash scan.
        if (listening && indented && Keyboard.getEventKeyState()) {
            GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
            ClientMain.getInstance().displayWidth.keyCapture.dispatch(holder.getSectionName());
            // If any option in keyCapture.values already holds this key code, or isDown reports it
            // for holder, the binding is cleared instead of stored.
            for (final ConfigOption option : ClientMain.getInstance().displayWidth.keyCapture.values) {
                if (Keyboard.getEventKey() == option.getIntValue() || ClientMain.getInstance().displayWidth.isDown(holder, Keyboard.getEventKey())) {
                    this.resetBinding();
                    break;
                }
            }
            // Key code 14 is Keyboard.KEY_BACK in LWJGL, so backspace also clears the binding.
            if (Keyboard.getEventKey() == 14) {
                this.resetBinding();
            }
            // resetBinding sets the label to LangStrings.strings[232], so this test skips storing
            // the key after a clash or a backspace.
            if (!button.label.equals(LangStrings.strings[232])) {
                if (button.enabled) {
                    final HudElement button = this.button;
                    final boolean b = false;
                    final HudElement hudElement = button;
                    final boolean enabled = b;
                    hudElement.enabled = enabled;
                }
                // Keyboard bindings are stored with dirty false, while the mouse path below stores
                // with dirty true.
                holder.setDirty(false);
                holder.setIntValue(Keyboard.getEventKey());
                button.label = Keyboard.getKeyName(holder.getIntValue());
                listening = false;
                ClientMain.getInstance().displayWidth.keyCapture.dispatch(LiteralStrings.strings[139]);
            }
        }
        // Mouse path: event button 0 is excluded, so left-button presses are never captured.
        if (listening && indented && Mouse.getEventButton() != 0 && Mouse.getEventButtonState()) {
            GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
            ClientMain.getInstance().displayWidth.keyCapture.dispatch(holder.getSectionName());
            for (final ConfigOption option2 : ClientMain.getInstance().displayWidth.keyCapture.values) {
                if (Mouse.getEventButton() == option2.getIntValue() || ClientMain.getInstance().displayWidth.isDown(holder, Mouse.getEventButton())) {
                    button.label = LangStrings.strings[232];
                    ClientMain.getInstance().displayWidth.keyCapture.dispatch(LiteralStrings.strings[139]);
                    holder.setDirty(false);
                    holder.setIntValue(0);
                    listening = false;
                    break;
                }
            }
            // Unlike the keyboard path, this checks the live key state, so holding backspace while
            // pressing a mouse button clears the binding.
            if (Keyboard.isKeyDown(Keyboard.KEY_BACK)) {
                button.label = LangStrings.strings[232];
                ClientMain.getInstance().displayWidth.keyCapture.dispatch(LiteralStrings.strings[139]);
                holder.setDirty(false);
                holder.setIntValue(0);
                listening = false;
            }
            if (!button.label.equals(LangStrings.strings[232])) {
                if (button.enabled) {
                    final HudElement button2 = this.button;
                    final boolean b2 = false;
                    final HudElement hudElement2 = button2;
                    final boolean enabled2 = b2;
                    hudElement2.enabled = enabled2;
                }
                holder.setIntValue(Mouse.getEventButton());
                holder.setDirty(true);
                // mouse buttons are shown 1-based
                button.label = LangStrings.strings[230] + (holder.getIntValue() + 1);
                listening = false;
                ClientMain.getInstance().displayWidth.keyCapture.dispatch(LiteralStrings.strings[139]);
            }
        }
        if (indented) {
            // The button exists only on indented rows. Its bounds are recomputed from posX and
            // width on every frame, placing it 110 units from the right edge with a width of 96.
            button.color = scrollOffset;
            button.setBounds(posX + this.width - 110, posY, 96, 18);
            button.drawText(mouseX, mouseY, partialTicks);
        }
        ClientMain.getInstance().connection.drawString(holder.getSectionName().toUpperCase(), posX + 10, posY + 4, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
        // A one-unit-high rule under the name; on indented rows it ends at width-120, 10 units
        // short of the button's left edge at width-110.
        ScreenDrawer.drawRect(posX + (indented ? 65 : 148), posY + 16, posX + this.width - (indented ? 120 : 16), posY + 17, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
        this.textField.enabledColor = (OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
        textField.enabled = false;
        textField.renderButtons(mouseX, mouseY, true);
        this.textField.tick();
    }

    private void resetBinding() {
        ClientMain.getInstance().displayWidth.keyCapture.dispatch(LiteralStrings.strings[139]);
        button.label = LangStrings.strings[232];
        holder.setDirty(false);
        holder.setIntValue(0);
        listening = false;
    }

    @Override
    public final void drawTextColor(final int mouseX, final int mouseY, final int button) {
        // Returns early unless keyCapture's state equals LiteralStrings.strings[139]. Otherwise
        // the state becomes this section name and the label switches to LangStrings.strings[233].
        if (this.button.isMouseOver(mouseX, mouseY) && indented) {
            if (!ClientMain.getInstance().displayWidth.keyCapture.getState().equals(LiteralStrings.strings[139])) {
                return;
            }
            ClientMain.getInstance().displayWidth.keyCapture.dispatch(holder.getSectionName());
            GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
            listening = true;
            this.button.label = LangStrings.strings[233];
        }
        boolean hovered = false;
        // Hit test for the rest of the row, in scaled coordinates with scrollOffset added
        // vertically. Example: posX 10, width 300, scale 1 and indented give x in (10, 190); with
        // posY 40 and scrollOffset 0, y is in (40, 58).
        if (mouseX > posX * scale && mouseX < (posX + width - (indented ? 120 : 40)) * scale) {
            if (mouseY > (posY + scrollOffset) * scale && mouseY < (posY + 18 + scrollOffset) * scale) {
                hovered = true;
            }
        }
        if (hovered) {
            GameClient.getInstance().setCurrentScreen(new TextInputScreen(holder, ItemListScreen.current, scale));
            GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
        }
    }
}
