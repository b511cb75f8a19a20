/*
 * Container screen that shows one page entry at a time from the list that the pages handler
 * returns, with arrow buttons to move the shown index. Each page change first updates the
 * container with the new index, then sends that index to the server in a custom payload. The
 * background pass draws the panel and, for a full entry, an extra overlay. The foreground pass
 * draws the title and the inventory label. The button pass draws the entry's stacks and their
 * tooltips. Button enablement is recomputed in getChunk from the list size and the current index.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class PageTurnScreen extends ContainerScreen2 {
    private static ResourceLocation backgroundTexture;
    private GuiTexturedWidget nextButton;
    private GuiTexturedWidget prevButton;
    private String title;
    public PacketHandler3 pages;
    /**
     * Index of the entry on display, starting at 0 and changed only by the two arrow buttons.
     */
    private int NodeKind;
    private FlagKind flags;
    private static Logger logger;

    @Override
    public final void packFlags(int mouseX, int mouseY) {
        // Centred title: with xSize 176 and a string width of 40, x is 88 - 20 = 68.
        this.fontRenderer.drawString(this.title, this.xSize / 2 - this.fontRenderer.getStringWidth(this.title) / 2, 6, 0x404040);
        // Sits 94 pixels above the bottom edge, so with ySize 166 it lands at y 72.
        this.fontRenderer.drawString(I18n.translate(ConstantStrings.stringPool[689]), 8, this.ySize - 96 + 2, 0x404040);
    }

    @Override
    public final void hasWorld() {
        super.hasWorld();
        // Screen offsets that centre the panel, reused for button placement.
        int k = (this.width - this.xSize) / 2;
        int l = (this.height - this.ySize) / 2;
        this.GameWorld.add(this.nextButton = new GuiTexturedWidget(1, k + 120 + 27, l + 24 - 1, true));
        this.GameWorld.add(this.prevButton = new GuiTexturedWidget(2, k + 36 - 19, l + 24 - 1, false));
        // Both arrows start disabled until getChunk sees a list.
        this.nextButton.enabled = false;
        this.prevButton.enabled = false;
    }

    @Override
    public final void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.gameClient.textureManager.bindTexture(backgroundTexture);
        int i = (this.width - this.xSize) / 2;
        int j = (this.height - this.ySize) / 2;
        this.drawTexturedRect(i, j, 0.0f, 0.0f, this.xSize, this.ySize);
        EntryList3 list = this.pages.fetchResult();
        // The list can be null or empty before data arrives, and then only the plain panel is
        // drawn.
        if (list != null && !list.isEmpty()) {
            PageNode node = (PageNode)list.get(this.NodeKind);
            if (node.full()) {
                this.gameClient.textureManager.bindTexture(backgroundTexture);
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                GL11.glDisable(GL11.GL_LIGHTING);
                // The same 28x21 region at u 212 is drawn at two heights over the panel when the
                // shown entry is full.
                this.drawTexturedRect(this.guiLeft + 83, this.guiTop + 21, 212.0f, 0.0f, 28, 21);
                this.drawTexturedRect(this.guiLeft + 83, this.guiTop + 51, 212.0f, 0.0f, 28, 21);
            }
        }
    }

    @Override
    public final void getChunk() {
        super.getChunk();
        EntryList3 list = this.pages.fetchResult();
        if (list != null) {
            // With 3 entries and index 2, next is disabled; prev is enabled whenever the index is
            // above 0. A null list leaves both states unchanged.
            this.nextButton.enabled = this.NodeKind < list.size() - 1;
            this.prevButton.enabled = this.NodeKind > 0;
        }
    }

    @Override
    public final void onButtonAdded(ButtonWidget3 button) {
        // Only the two arrow buttons trigger an update and a packet; any other button does nothing
        // here.
        boolean flag = false;
        if (button == this.nextButton) {
            ++this.NodeKind;
            flag = true;
        } else if (button == this.prevButton) {
            --this.NodeKind;
            flag = true;
        }
        if (flag) {
            ((InventoryContainer5)this.container).isValidDragButton(this.NodeKind);
            // send the selected page index as a custom payload
            ByteBuf bytebuf = Unpooled.buffer();
            // A send failure is only logged, and the local index stays changed; the finally block
            // releases the buffer on both paths.
            try {
                bytebuf.writeInt(this.NodeKind);
                this.gameClient.netHandler.send(new ByteArrayTag(StringTable9.strings[114], bytebuf));
            }
            catch (Exception exception) {
                logger.error(StringTable9.strings[115], exception);
            }
            finally {
                bytebuf.release();
            }
        }
    }

    static {
        logger = LogManager.getLogger();
        backgroundTexture = new ResourceLocation(StringTable9.strings[116]);
    }

    /**
     * Exposes the shared background texture that the static block sets.
     */
    public static ResourceLocation updateDraggedSlots() {
        return backgroundTexture;
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
        super.renderButtons(mouseX, mouseY, partialTicks);
        EntryList3 list = this.pages.fetchResult();
        if (list != null && !list.isEmpty()) {
            int left = (this.width - this.xSize) / 2;
            int top = (this.height - this.ySize) / 2;
            // The entry at the current index supplies all three stacks drawn below.
            PageNode node = (PageNode)list.get(this.NodeKind);
            ItemStack leftStack = node.left;
            ItemStack middleStack = node.middle;
            ItemStack rightStack = node.right;
            GL11.glPushMatrix();
            RenderState.renderWithLighting();
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glEnable(GL11.GL_COLOR_MATERIAL);
            GL11.glEnable(GL11.GL_LIGHTING);
            // Items render at z 100 above the panel, and the level returns to 0 once they are
            // drawn.
            drawContext.zLevel = 100.0f;
            drawContext.renderItemInGui(this.fontRenderer, this.gameClient.textureManager, leftStack, left + 36, top + 24);
            drawContext.renderItemWithOverlay(this.fontRenderer, this.gameClient.textureManager, leftStack, left + 36, top + 24);
            if (middleStack != null) {
                drawContext.renderItemInGui(this.fontRenderer, this.gameClient.textureManager, middleStack, left + 62, top + 24);
                drawContext.renderItemWithOverlay(this.fontRenderer, this.gameClient.textureManager, middleStack, left + 62, top + 24);
            }
            drawContext.renderItemInGui(this.fontRenderer, this.gameClient.textureManager, rightStack, left + 120, top + 24);
            drawContext.renderItemWithOverlay(this.fontRenderer, this.gameClient.textureManager, rightStack, left + 120, top + 24);
            drawContext.zLevel = 0.0f;
            GL11.glDisable(GL11.GL_LIGHTING);
            // Hit boxes are 16x16 at the same offsets used for drawing, and only the first match
            // shows a tooltip; the middle box counts only when a middle stack exists.
            if (this.isPointInRegion(36, 24, 16, 16, mouseX, mouseY)) {
                this.drawItemTooltip(leftStack, mouseX, mouseY);
            } else if (middleStack != null && this.isPointInRegion(62, 24, 16, 16, mouseX, mouseY)) {
                this.drawItemTooltip(middleStack, mouseX, mouseY);
            } else if (this.isPointInRegion(120, 24, 16, 16, mouseX, mouseY)) {
                this.drawItemTooltip(rightStack, mouseX, mouseY);
            }
            // Restores the matrix and turns lighting and depth testing back on for the rendering
            // that follows.
            GL11.glPopMatrix();
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            RenderState.enableLighting();
        }
    }

    public PageTurnScreen(Evaluator playerInventory, PacketHandler3 pages, World world, String title) {
        // The container gets the same pages handler that the screen reads from.
        super(new InventoryContainer5(playerInventory, pages, world));
        this.pages = pages;
        // A null or empty title falls back to a translated default.
        this.title = title != null && title.length() > 0 ? title : I18n.translate(StringTable9.strings[113]);
    }
}
