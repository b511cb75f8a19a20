/*
 * One row of a key-binding list. drawTile places and draws the title, a key button showing the
 * bound key, and a reset button. hitTest turns clicks into edits. Clicking the key button stores
 * this row's BlockType as the container's selectedKey, and drawTile then wraps the label in edit
 * markers. Clicking reset writes the default key code through gameSettings and then calls
 * BlockType.commitAll. Conflicts are found by comparing the key code with every entry in
 * gameSettings.options.
 */
package unnamed;

public final class OptionsButtonPanel implements SlotHandler {
    private LevelColorRenderer host;
    private String title;
    private ButtonWidget3 doneButton;
    private BlockType stack;
    private MemberIndex container;
    private ModeConstants modes;
    private ButtonWidget3 secondaryButton;
    
    @Override
    public final void drawTile(final int index, final int left, final int top, final int listWidth, final int slotHeight, final int mouseX, final int mouseY, final boolean selected) {
        // Compared by reference, so only the exact BlockType instance being edited counts as
        // editing.
        final boolean editing = MemberIndex.getContext(this.container).selectedKey == this.stack;
        // The title is offset from left + 90 by the container's getSlot value and centred
        // vertically: a slotHeight of 20 and a lineHeight of 9 give top + 6.
        MemberIndex.getClassInfo(this.container).fontRenderer.drawString(this.title, left + 90 - MemberIndex.getSlot(this.container), top + slotHeight / 2 - MemberIndex.getClassInfo(this.container).fontRenderer.lineHeight / 2, 16777215);
        this.secondaryButton.x = left + 190;
        this.secondaryButton.y = top;
        // Enabled only while the key code differs from its default; clicking it passes the
        // default back through onClick.
        this.secondaryButton.enabled = this.stack.value != this.stack.defaultValue;
        DrawState.refresh = 0.0f;
        this.secondaryButton.drawTooltip(MemberIndex.getClassInfo(this.container), mouseX, mouseY);
        this.doneButton.x = left + 105;
        this.doneButton.y = top;
        // The label is rebuilt from the current key code on every frame, so the prefixes added
        // below never pile up.
        this.doneButton.label = GameSettings2.getKeyName(this.stack.value);
        boolean conflict = false;
        // A key code of zero never counts as a conflict. The scan skips this entry by reference and
        // stops at the first other entry with the same key code.
        if (this.stack.value != 0) {
            for (final BlockType other : MemberIndex.getClassInfo(this.container).gameSettings.options) {
                if (other != this.stack && other.value == this.stack.value) {
                    conflict = true;
                    break;
                }
            }
        }
        // Editing takes priority over a conflict: a row being edited shows the edit markers even
        // when its key clashes.
        if (editing) {
            this.doneButton.label = ChatColor.ordinalOne + StringTable7.strings[1010] + ChatColor.ordinalTwo + this.doneButton.label + ChatColor.ordinalOne + StringTable7.strings[1011];
        }
        else if (conflict) {
            this.doneButton.label = ChatColor.ordinalThree + this.doneButton.label;
        }
        this.doneButton.drawTooltip(MemberIndex.getClassInfo(this.container), mouseX, mouseY);
    }
    
    @Override
    public final boolean hitTest(final int index, final int mouseX, final int mouseY, final int mouseEvent, final int relativeX) {
        // The key button is tested first, so when a point lies inside both buttons, only the
        // selection happens.
        if (this.doneButton.contains(MemberIndex.getClassInfo(this.container), mouseX, mouseY)) {
            MemberIndex.getContext(this.container).selectedKey = this.stack;
            return true;
        }
        if (this.secondaryButton.contains(MemberIndex.getClassInfo(this.container), mouseX, mouseY)) {
            MemberIndex.getClassInfo(this.container).gameSettings.setBindingAndRefresh(this.stack, this.stack.defaultValue);
            // Returning true after the reset tells the caller the click was handled.
            BlockType.commitAll();
            return true;
        }
        return false;
    }
    
    public OptionsButtonPanel(final MemberIndex container, final BlockType stack) {
        this.container = container;
        this.stack = stack;
        this.title = I18n.translate(stack.name);
        // The initial label is replaced by the key name in drawTile before the button is ever
        // drawn.
        this.doneButton = new ButtonWidget3(0, 0, 0, 75, 18, I18n.translate(stack.name));
        this.secondaryButton = new ButtonWidget3(0, 0, 0, 50, 18, I18n.translate(StringTable9.strings[430]));
    }
    
    /**
     * The third argument is ignored; this simply delegates to the two-argument constructor.
     */
    public OptionsButtonPanel(final MemberIndex container, final BlockType stack, final Object marker) {
        this(container, stack);
    }
    
    @Override
    public final void setOrigin(final int mouseX, final int mouseY) {
        // Passes the mouse position to both buttons, key button first.
        this.doneButton.drawScreen(mouseX, mouseY);
        this.secondaryButton.drawScreen(mouseX, mouseY);
    }
}
