/*
 * Lets the user turn a selected key on or off, where the key may name an OptionToggle, a shader
 * pack or both. lastText holds the selection; hasWorld builds the list panel and three buttons,
 * renderButtons re-enables them each frame from the key's current state, and onButtonAdded applies
 * the choice or returns to the parent screen. Text passed to setInputText during a frame is drawn
 * as a tooltip near the mouse after the widgets.
 */
package unnamed;

import java.util.List;

/**
 * Various toggle switch layout screen.
 */
public final class TextEntryScreen extends ScreenOverlay {

    private ChunkRenderList settingsStore;

    private ButtonWidget3 confirmButton;

    private ButtonWidget3 cancelButton;

    public String lastText = null;

    /**
     * Options are checked first, so when the key names an OptionToggle a same-named shader pack is
     * not consulted; an unknown key gives false.
     */
    private boolean hasOption() {
        OptionToggle option = OptionToggle.findByKey(lastText);

        if (option != null) {
            return option.enabled;
        }

        ModelPartInfo2 pack = ShaderPackRegistry.findPack(lastText);

        if (pack != null) {
            return pack.visible;
        }

        return false;
    }

    private LanguageListPanel layoutManager;

    public OptionsFile listener;

    private SystemInfo overlay;

    private ScreenOverlay parentScreen;


    /**
     * Sets every option and every pack whose key or name equals key, so a name shared by both
     * registries is switched in both.
     */
    private static void applyOption(String key, boolean active) {
        for (OptionToggle option : OptionToggle.values()) {
            if (option.key.equals(key)) {
                option.enabled = active;
            }
        }

        for (ModelPartInfo2 pack : ShaderPackRegistry.packs) {
            if (pack.name.equals(key)) {
                pack.visible = active;
            }
        }
    }

    /**
     * Reads the current state the same way as hasOption, option before pack, and writes the
     * inverse through applyOption, which also sets a same-named entry in the other registry to
     * that value.
     */
    public final void toggleOption() {
        OptionToggle option = OptionToggle.findByKey(lastText);

        if (option != null) {
            applyOption(lastText, !option.enabled);
            return;
        }

        ModelPartInfo2 pack = ShaderPackRegistry.findPack(lastText);

        if (pack != null) {
            applyOption(lastText, !pack.visible);
        }
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 button) {
        // Only enabled buttons act, so confirm and cancel do nothing until renderButtons has
        // enabled them for a selection.
        if (button.enabled) {
            if (button.buttonId == -1) {
                applyOption(lastText, true);
            }
            if (button.buttonId == -2) {
                applyOption(lastText, false);
            }

            if (button.buttonId == 65336) {
                this.gameClient.setCurrentScreen(this.parentScreen);
            }
        }
    }

    private ScalableBar hintLabel;
    private String title = StringTable7.strings[363];

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public final void hasWorld() {
        this.title = Resources.decode(StringTable7.strings[364]);

        this.layoutManager = new LanguageListPanel(this);
        this.layoutManager.setSlotRange(7, 8);

        this.buttons.add(this.confirmButton = new ButtonWidget3(-1, width / 2 - 154, height - 28, 100, 20, Resources.decode(StringTable9.strings[62])));
        this.buttons.add(this.cancelButton = new ButtonWidget3(-2, width / 2 - 50, height - 28, 100, 20, Resources.decode(StringTable9.strings[61])));
        // With width 320 the three 100-pixel buttons start at x 6, 110 and 214, leaving 4-pixel
        // gaps.
        this.buttons.add(new ButtonWidget3(65336, width / 2 + 4 + 50, height - 28, 100, 20, Resources.decode(LiteralStrings.strings[45])));


        // Only a first guess; renderButtons narrows both flags by the key's state on every frame.
        boolean enabled = this.lastText != null;

        this.confirmButton.enabled = enabled;
        this.cancelButton.enabled = enabled;
    }

    public TextEntryScreen(ScreenOverlay parent, OptionsFile listener) {
        this.parentScreen = parent;
        this.listener = listener;
    }

    /**
     * Sets the hover text drawn by the current frame and returns it.
     */
    public static String setInputText(TextEntryScreen screen, String text) {
        screen.inputText = text;
        return text;
    }

    private String inputText = null;

    /**
     * Draws the screen and all the components in it. Args : mouseX, mouseY, renderPartialTicks
     */
    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
        this.clearFrameBuffer();
        // Cleared each frame so a tooltip shows only while something sets it again during this
        // frame's drawing.
        this.inputText = null;
        this.layoutManager.setSize(mouseX, mouseY);
        this.drawCenteredString(this.fontRenderer, this.title, width / 2, 20, 0xFFFFFF);
        boolean enabled = this.lastText != null;

        // Confirm is enabled only when the selected key is currently off, cancel only when it is
        // on; with no selection both stay disabled.
        this.confirmButton.enabled = enabled && !this.hasOption();
        this.cancelButton.enabled = enabled && this.hasOption();

        super.renderButtons(mouseX, mouseY, partialTicks);

        if (this.inputText != null) {
            String message = this.inputText;
            int y = mouseY;
            int x = mouseX;

            if (message != null) {
                // The tooltip sits 12 pixels right of and above the cursor; e.g. mouse (100, 50)
                // draws text at (112, 38) inside a box from (109, 35) down to y 49.
                x += 12;
                y -= 12;

                // Both gradient ends use the same colour, so the box is a flat fill behind the
                // text.
                this.drawGradientRect(x - 3, y - 3, x + this.fontRenderer.getStringWidth(message) + 3, y + 8 + 3, -1073741824, -1073741824);
                this.fontRenderer.drawString(message, (float) x, (float) y, -1);
            }
        }
    }
}
