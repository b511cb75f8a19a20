/*
 * Draws a centred container screen with a background texture, two optional texture patches chosen
 * by the tag's state, a model drawn by SkullRenderer that faces the cursor, and two title strings.
 * The constructor wraps the two state sources and the tag in a HorseContainer for the superclass
 * and keeps them for drawing. renderButtons saves the cursor position before it delegates. The
 * background pass reads those saved values, so they come from the latest renderButtons call.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ContainerScreen extends ContainerScreen2
{   
    @Override
    public final void drawGuiContainerBackgroundLayer(float partialTicks, int cursorX, int cursorY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GameClient client = this.gameClient;
        client.textureManager.bindTexture(backgroundTexture);
        // Centres the panel, for example a width of 320 and an xSize of 176 give left = 72.
        int left = (this.width - this.xSize) / 2;
        int top = (this.height - this.ySize) / 2;
        this.drawTexturedRect(left, top, 0.0F, 0.0F, this.xSize, this.ySize);
        FlaggedTag flaggedTag;
        // flag 8 enables the extra 90x54 slot area
        if ((flaggedTag = this.tag).hasFlag(8))
        {
            // This 90x54 patch is read from the texture just below the main background, starting
            // at v = ySize.
            this.drawTexturedRect(left + 79, top + 17, 0.0F, this.ySize, 90, 54);
        }

        if (this.tag.isActive())
        {
            // This 18x18 patch sits below the 54-pixel strip, at v = ySize + 54.
            this.drawTexturedRect(left + 7, top + 35, 0.0F, this.ySize + 54, 18, 18);
        }

        // The last two offsets are measured from the model's anchor to the saved cursor, and top +
        // 75 - 50 is top + 25, so the model turns to follow the pointer.
        SkullRenderer.renderSkull(left + 51, top + 60, 17, left + 51 - this.mouseX, top + 75 - 50 - this.mouseY, this.tag);
    }

    private StateSource container;
    private StateSource playerInventory;
    private FlaggedTag tag;
    private float mouseX;
    private float mouseY;
    private static ResourceLocation backgroundTexture = new ResourceLocation(StringTable8.strings[32]);

    @Override
    public final void drawGuiContainerForegroundLayer(int cursorX, int cursorY)
    {
        // A custom name is drawn as it is. Otherwise the name is treated as a translation key. The
        // first source's title goes at the top and the second one's sits at ySize - 94, both in
        // the same colour.
        this.fontRenderer.drawString(this.playerInventory.hasCustomName() ? this.playerInventory.getName() : I18n.translate(this.playerInventory.getName()), 8, 6, 4210752);
        this.fontRenderer.drawString(this.container.hasCustomName() ? this.container.getName() : I18n.translate(this.container.getName()), 8, this.ySize - 96 + 2, 4210752);
    }

    public ContainerScreen(StateSource container, StateSource playerInventory, FlaggedTag tag)
    {
        super(new HorseContainer(container, playerInventory, tag));
        this.container = container;
        this.playerInventory = playerInventory;
        this.tag = tag;
        this.needsRedraw = false;
    }

    @Override
    public final void renderButtons(int cursorX, int cursorY, float partialTicks)
    {
        this.mouseX = (float)cursorX;
        this.mouseY = (float)cursorY;
        super.renderButtons(cursorX, cursorY, partialTicks);
    }

    private LevelColorRenderer renderer;
    private ValueResolver resolver;
}
