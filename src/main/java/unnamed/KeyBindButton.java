/*
 * Row widget that shows an option's name and a button for choosing its key or mouse binding. A
 * click on the button sets a waiting flag. While that flag is set, each draw call inspects the
 * current LWJGL keyboard and mouse event, then either stores it in the option or clears the
 * binding. It then redraws the button with the new label.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class KeyBindButton extends Widget3 {
    
    private RandomSeedGenerator keyBinding;
    
    /**
     * Set by a click on the button, and cleared once a key or mouse button has been taken or
     * rejected.
     */
    private boolean waitingForKey = false;
    
    private HudElement displayButton;
    
    public KeyBindButton(ConfigOption option, float p) {
        super(p);
        this.holder = option;
        this.height = 15;
        // The button starts with a mouse-style label numbered from value + 1 when the option
        // reports isIntSet, and with the keyboard key name otherwise.
        this.displayButton = new HudElement(ClientMain.getInstance().fontRenderer, null, option.isIntSet() ? LangStrings.strings[230] + (option.getIntegerValue() + 1) : Keyboard.getKeyName(option.getIntegerValue()), this.posX + this.width - 100, this.posY, 96, 18, -9442858, p);
    }
    
    @Override
    public final void drawText(int x, int y, float p) {
        ClientMain.getInstance().labelFont.drawTextColor(this.holder.getKey().toUpperCase(), this.posX + 10, this.posY + 4, (ClientSettings.highlightLabels.isEnabled() ? KeyBindingColors.highlightColor : KeyBindingColors.normalColor));

        if (waitingForKey && Keyboard.getEventKeyState()) {
            GameClient client;
            (client = GameClient.getInstance()).eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            ClientMain main;
            // A key whose name matches the given string, or one that the module manager reports as
            // conflicting, clears the binding to 0 instead of storing it.
            if (Keyboard.getKeyName(Keyboard.getEventKey()).equalsIgnoreCase(LangStrings.strings[231]) || (main = ClientMain.getInstance()).moduleManager.checkKeyConflict(this.holder, Keyboard.getEventKey())) {
                this.holder.setValue(0);
                this.displayButton.label = LangStrings.strings[232];
                this.holder.setDirty(false);
                this.waitingForKey = false;
                return;
            }

            this.holder.setValue(Keyboard.getEventKey());
            this.holder.setDirty(false);
            this.displayButton.label = Keyboard.getKeyName((int)this.holder.getValue());
            this.waitingForKey = false;
        }

        // Button 0 is skipped, so the left button can't be bound here; the stored value is the raw
        // button index and the label adds one, so button 1 shows as 2.
        if (waitingForKey && Mouse.getEventButton() != 0 && Mouse.getEventButtonState()) {
            ClientMain e;
            if ((e = ClientMain.getInstance()).moduleManager.checkKeyConflict(this.holder, Mouse.getEventButton())) {
                this.holder.setValue(0);
                this.displayButton.label = LangStrings.strings[232];
                this.holder.setDirty(false);
                this.waitingForKey = false;
                return;
            }

            this.holder.setValue(Mouse.getEventButton());
            this.holder.setDirty(true);
            this.displayButton.label = LangStrings.strings[230] + (this.holder.getIntegerValue() + 1);
            this.waitingForKey = false;
        }

        this.displayButton.color = this.scrollOffset;
        this.displayButton.setBounds(this.posX + this.width - 110, this.posY, 96, 18);
        this.displayButton.drawText(x, y, p);
    }
    
    @Override
    public final void drawTextColor(int x, int p, int p1) {
        if (this.displayButton.isMouseOver(x, p)) {
            GameClient e;
            (e = GameClient.getInstance()).eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            this.waitingForKey = true;
            this.displayButton.label = LangStrings.strings[233];
        }
    }
}
