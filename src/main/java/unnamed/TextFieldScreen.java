/*
 * Container screen with a text box for renaming the item in slot 0, plus a level-cost label. When
 * slot 0 changes, the box is filled with the item's name, and each accepted keystroke sends the
 * new name both to the container and over the player's connection. It is also a slot listener on
 * its own container: hasWorld registers it and onTick removes it. Both methods also switch
 * keyboard repeat on or off. The background shows the field strip as active or inactive, and draws
 * an extra overlay when there is input but slot 2 is empty.
 */
package unnamed;

import java.util.List;

import org.apache.commons.io.Charsets;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class TextFieldScreen extends ContainerScreen2 implements BlockPlacementListener
{

    public TextFieldScreen(final Evaluator distributionTreeNode, final World world, final int n, final int n2, final int n3) {
        super(new ScreenContainer(distributionTreeNode, world, n, n2, n3, GameClient.getInstance().player));
        this.evaluator = distributionTreeNode;
        this.container3 = (ScreenContainer)super.container;
    }
    
    @Override
    public final void onTick() {
        super.onTick();
        Keyboard.enableRepeatEvents(false);
        super.container.remove(this);
    }
    
    @Override
    public final void hasWorld() {
        super.hasWorld();
        Keyboard.enableRepeatEvents(true);
        // Centres the xSize by ySize panel. The text box sits at offset (62, 24) inside it.
        final int left = (super.width - super.xSize) / 2;
        final int top = (super.height - super.ySize) / 2;
        (this.inputBox = new GuiTextField(super.fontRenderer, left + 62, top + 24, 103, 12)).enabledColor = -1;
        this.inputBox.disabledColor = -1;
        this.inputBox.drawsBackground = false;
        this.inputBox.setMaxStringLength(40);
        // Removing the screen before registering it means a second call to this method registers
        // it again rather than adding a second entry.
        super.container.remove(this);
        super.container.register(this);
    }
    
    @Override
    public final void drawGuiContainerForegroundLayer(final int n, final int n2) {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        super.fontRenderer.drawString(I18n.translate(StringTable7.strings[898]), 60, 6, 4210752);
        // With no level cost, no label is drawn. A cost of 40 or more without the player's
        // drawState flag switches the text and colour. If slot 2 is empty the label is hidden. If
        // slot 2 cannot be taken, the default text is drawn in the alternate colour.
        if (this.container3.levelCost > 0) {
            int left = 8453920;
            boolean b = true;
            String s = I18n.translate(StringTable7.strings[899], this.container3.levelCost);
            if (this.container3.levelCost >= 40 && !super.gameClient.player.frameCount2.drawState) {
                s = I18n.translate(StringTable7.strings[900]);
                left = 16736352;
            }
            else if (!this.container3.getSlot(2).hasStack()) {
                b = false;
            }
            else if (!this.container3.getSlot(2).canTake(this.evaluator.world)) {
                left = 16736352;
            }
            if (b) {
                // darker shade of the label colour, used for the shadow
                final int n3 = 0xFF000000 | (left & 0xFCFCFC) >> 2;
                int n4 = super.xSize - 8 - super.fontRenderer.getStringWidth(s);
                // A Unicode font gets two dark rectangles behind the label. Other fonts get three
                // offset copies of the label instead.
                if (super.fontRenderer.isUnicode()) {
                    drawRect(n4 - 3, 65.0f, super.xSize - 7, 77.0f, -16777216);
                    drawRect(n4 - 2, 66.0f, super.xSize - 8, 76.0f, -12895429);
                }
                else {
                    super.fontRenderer.drawString(s, n4, 68, n3);
                    super.fontRenderer.drawString(s, n4 + 1, 67, n3);
                    super.fontRenderer.drawString(s, n4 + 1, 68, n3);
                }
                super.fontRenderer.drawString(s, n4, 67, left);
            }
        }
        GL11.glEnable(GL11.GL_LIGHTING);
    }
    
    @Override
    public final void sendProgressBarUpdate(final SlotContainer flurryContainer, final int n, final int n2) {
    }
    
    @Override
    public final void sendContainerContents(final SlotContainer flurryContainer, final List list) {
        // Full-contents updates pass through the same path as a single change to slot 0.
        this.onSlotStackChanged(flurryContainer, 0, flurryContainer.getSlot(0).getStack());
    }
    
    @Override
    public final void sendSlotContents(final SlotContainer slotContainer, final int slotIndex, final ItemStack stack) {
        // Only slot 0 affects the box. An empty slot fills it with the default text and locks it.
        // A stack fills it with the item's name and sends that name immediately.
        if (slotIndex == 0) {
            this.inputBox.setText((stack == null) ? LiteralStrings.strings[139] : stack.getDisplayName());
            this.inputBox.editable = (stack != null);
            if (stack != null) {
                this.updateDraggedSlots();
            }
        }
    }
    
    @Override
    public final void renderButtons(final int n, final int n2, final float n3) {
        super.renderButtons(n, n2, n3);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_BLEND);
        this.inputBox.drawTextBox();
    }
    
    private void updateDraggedSlots() {
        final String text = this.inputBox.text;
        final TileState slot = this.container3.getSlot(0);
        String s;
        // an unchanged name is sent as the default text
        if (slot != null && slot.hasStack() && !slot.getStack().isEmpty() && text.equals(slot.getStack().getDisplayName())) {
            s = LiteralStrings.strings[139];
        }
        else {
            s = text;
        }
        this.container3.renameItem(s);
        // The name is sent as UTF-8 bytes, and the container is updated first.
        super.gameClient.player.connection.send(new ByteArrayTag(StringTable7.strings[901], s.getBytes(Charsets.UTF_8)));
    }
    
    @Override
    public final void onKeyTyped(final char c, final int n) {
        // The box gets the key first. Keys it does not handle pass to the container screen.
        if (this.inputBox.textboxKeyTyped(c, n)) {
            this.updateDraggedSlots();
        }
        else {
            super.onKeyTyped(c, n);
        }
    }
    
    @Override
    public final void handleMousePressed(final int n, final int n2, final int n3) {
        super.handleMousePressed(n, n2, n3);
        this.inputBox.mouseClicked(n, n2, n3);
    }
    
    @Override
    public final void drawGuiContainerBackgroundLayer(final float n, final int n2, final int n3) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        final GameClient instance = super.gameClient;
        instance.textureManager.bindTexture(TextFieldScreen.backgroundTexture3);
        final int left = (super.width - super.xSize) / 2;
        final int top = (super.height - super.ySize) / 2;
        this.drawTexturedRect(left, top, 0.0f, 0.0f, super.xSize, super.ySize);
        // The field strip is read from just below the panel in the texture. It is 16 pixels lower
        // when slot 0 is empty.
        this.drawTexturedRect(left + 59, top + 20, 0.0f, super.ySize + (this.container3.getSlot(0).hasStack() ? 0 : 16), 110, 16);
        // The overlay at texture column xSize appears when slot 0 or slot 1 holds a stack but slot
        // 2 is empty.
        if ((this.container3.getSlot(0).hasStack() || this.container3.getSlot(1).hasStack()) && !this.container3.getSlot(2).hasStack()) {
            this.drawTexturedRect(left + 99, top + 45, super.xSize, 0.0f, 28, 21);
        }
    }
    
    private static ResourceLocation backgroundTexture3;
    private ScreenContainer container3;
    private PositionedEntity textField;
    private GuiTextField inputBox;
    private Evaluator evaluator;
    private ScreenOverlay overlay;
    
    static {
        TextFieldScreen.backgroundTexture3 = new ResourceLocation(StringTable7.strings[902]);
    }
}
