/*
 * Shows a two-column grid of buttons, one for each entry of the settings' keyBindings, so keys can
 * be reassigned. Clicking a binding's button stores its index in selectedIndex. The next key press
 * then writes that key into the settings, while a mouse click cancels the wait. Labels are
 * rewritten on every button press and every frame, so the grid follows the settings and the
 * pending choice. Button 200 returns to the screen passed to the constructor.
 */
package unnamed;

import java.util.List;

public final class LanguageSelectionScreen extends ScreenOverlay {
    private String title = StringTable9.strings[1008];
    private GameSettings options;
    /**
     * A value of -1 means no binding is waiting for a key; otherwise it is the index of both the
     * binding and its button.
     */
    private int selectedIndex = -1;
    private Registry hoveredButton;
    private ScreenOverlay parentScreen;

    @Override
    public final void onKeyTyped(char typedChar, int keyCode) {
        if (this.selectedIndex >= 0) {
            // Key code 1 unbinds the entry by setting it to 0 instead of assigning it, except for
            // binding 0, which then keeps its key.
            if (keyCode != 1) {
                this.options.setKeyBinding(this.selectedIndex, keyCode);
            } else if (this.selectedIndex != 0) {
                this.options.setKeyBinding(this.selectedIndex, 0);
            }

            // Restores the plain label and ends the pending state before committing.
            this.buttons.get(this.selectedIndex).label = this.options.getKeyBindingName(this.selectedIndex);
            this.selectedIndex = -1;
            BlockType.commitAll();
        } else {
            super.onKeyTyped(typedChar, keyCode);
        }

    }

    @Override
    public final void hasWorld() {
        int listLeft = this.getListTop();

        int index;
        for(index = 0; index < this.options.keyBindings.length; ++index) {
            // Button id and list position both equal the binding index, which buttons.get(index)
            // relies on elsewhere. Even indices go left and odd ones 160 pixels right, two per
            // 24-pixel row, so index 5 sits in the right column of row 2, at height/6 + 48.
            this.buttons.add(new ActionButton(index, listLeft + index % 2 * 160, this.height / 6 + 24 * (index >> 1), 70, 20, this.options.getKeyBindingName(index)));
        }

        // Added after the bindings so it does not shift their positions; id 200 is what
        // onButtonAdded checks.
        this.buttons.add(new ButtonWidget3(200, this.width / 2 - 100, this.height / 6 + 168, Resources.decode(LiteralStrings.strings[45])));
        this.title = Resources.decode(StringTable9.strings[1009]);
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 button) {
        int index;
        for(index = 0; index < this.options.keyBindings.length; ++index) {
            // Resets every label first, so a previously pending button loses its marker when
            // another is chosen.
            this.buttons.get(index).label = this.options.getKeyBindingName(index);
        }

        if (button.buttonId == 200) {
            EnumOrdinalMap5.displayScreen(this.parentScreen);
        } else {
            this.selectedIndex = button.buttonId;
            button.label = StringTable9.strings[1010] + this.options.getKeyBindingName(button.buttonId) + StringTable9.strings[1011];
        }

    }

    @Override
    public final void handleMousePressed(int mouseX, int mouseY, int mouseButton) {
        if (this.selectedIndex >= 0) {
            // A click while waiting only cancels and is not passed on, so no button fires; the
            // label is restored by the next renderButtons.
            this.selectedIndex = -1;
        } else {
            super.handleMousePressed(mouseX, mouseY, mouseButton);
        }

    }

    private int getListTop() {
        // Left edge of the grid, 155 pixels left of center; with a width of 320 it is 5.
        return this.width / 2 - 155;
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
        super.clearFrameBuffer();
        this.renderOverlay();
        this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
        int listLeft = this.getListTop();

        int otherIndex;
        for(int index = 0; index < this.options.keyBindings.length; ++index) {
            // Scans for a binding that shares this key code; the result is not used.
            for(otherIndex = 0; otherIndex < this.options.keyBindings.length; ++otherIndex) {
                if (this.options.keyBindings[index].keyCode != 0 && (otherIndex != index && this.options.keyBindings[index].keyCode == this.options.keyBindings[otherIndex].keyCode || this.options.keyBindings[index].keyCode == this.options.game.gameSettings.sortedBindings[otherIndex].keyCode && !this.options.keyBindings[index].equals(this.options.game.gameSettings.sortedBindings[otherIndex]))) {
                    break;
                }
            }

            for(; otherIndex < this.options.game.gameSettings.sortedBindings.length; ++otherIndex) {
                if (this.options.keyBindings[index].keyCode != 0 && this.options.keyBindings[index].keyCode == this.options.game.gameSettings.sortedBindings[otherIndex].keyCode && !this.options.keyBindings[index].equals(this.options.game.gameSettings.sortedBindings[otherIndex])) {
                    break;
                }
            }

            // Labels are rebuilt every frame, overriding any set during input handling.
            if (this.selectedIndex == index) {
                this.buttons.get(index).label = StringTable9.strings[1012];
            } else {
                this.buttons.get(index).label = StringTable9.strings[998] + this.options.getKeyBindingName(index);
            }

            // Draws the binding's category text 6 pixels right of its 70-wide button and 7 pixels
            // down; one specific category string is replaced by a different decoded string.
            this.drawString(this.fontRenderer, this.options.keyBindings[index].category.equals(StringTable9.strings[325]) ? Resources.decode(StringTable9.strings[409]) : Resources.decode(this.options.keyBindings[index].category), listLeft + index % 2 * 160 + 70 + 6, this.height / 6 + 24 * (index >> 1) + 7, -1);
        }

        this.drawCenteredString(this.fontRenderer, Resources.decode(StringTable9.strings[1013]), this.width / 2, this.height / 6 + 115, 16777215);
        this.drawCenteredString(this.fontRenderer, Resources.decode(StringTable9.strings[1014]), this.width / 2, this.height / 6 + 129, 16777215);
        super.renderButtons(mouseX, mouseY, partialTicks);
    }

    public LanguageSelectionScreen(ScreenOverlay parentScreen, Registry settingsMenu) {
        this.parentScreen = parentScreen;
        // Only the settings are kept from settingsMenu.
        this.options = settingsMenu.getGameSettings();
    }
}
