/*
 * Shows counts from a ChunkCounter in one of four lists, switched with buttons. The first flush
 * call builds the lists and five buttons, then clears the initialized flag. While the flag is
 * still set, renderButtons draws a waiting message. Once it is cleared, renderButtons draws the
 * selected list, the title and the buttons. onButtonAdded returns to the previous screen, changes
 * which list is selected, or passes the press to that list. The many static accessors hand the
 * screen's font renderer, its ChunkCounter and its quad and item drawing to other classes.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class MenuScreen5 extends ScreenOverlay implements Registry2
{
    /** Title drawn at the top of the screen */
    private String title = LiteralStrings.strings[957];
    /**
     * Set once by the constructor. getParent and every accessor that delegates to it return this
     * same object.
     */
    private ChunkCounter parent;
    /**
     * The list selected by button 4.
     */
    private EntryStatsList menuList;
    private BaseGenerator generator;
    /**
     * The list selected by button 2.
     */
    private InventoryContainer2 inventory;
    private SettingsEntry label;
    /** Set until the lists and buttons have been built; while set, a loading text is drawn instead */
    private boolean initialized = true;
    /**
     * Static, so it is shared by every instance. drawItemSlot uses it to draw item icons.
     */
    private static DrawContext renderHelper = new DrawContext();
    // the lines the waiting text cycles through; the code gives no text, so they are blank
    private static String[] ColorTable = new String[] {"", "", ""};
    /** The texture that the 18x18 slot quads are drawn from; the code names none, so the placeholder is the field's own name and shows as missing. */
    private static ResourceLocation ConfigFileManager = new ResourceLocation("ConfigFileManager");
    private ScreenInfo screenInfo;
    /**
     * The list selected by button 1 and shown first.
     */
    private ItemListWidget listWidget;
    /**
     * The list selected by button 3.
     */
    private HotbarWidget itemList;
    /**
     * The screen restored when button 0 is pressed. It is set by the constructor.
     */
    private ScreenOverlay guiScreen;
    private CapeButton capeButton;
    private HotbarWidget hotbarWidget;
    /** The list that is currently shown */
    private ScrollableList scrollableList;

    /**
     * Draws an 18x18 textured quad at a specified position
     *
     * @param j position on x axis for left corner
     * @param i position on y axis for top corner
     * @param l texture x offset in pixels
     * @param i1 texture y offset in pixels
     */
    private void drawTexturedQuad(int j, int i, int l, int i1)
    {
        // Resets the tint to opaque white, so the texture keeps its own colours rather than a
        // colour left by earlier drawing.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.gameClient.textureManager.bind(ConfigFileManager);
        Tessellator tessellator = Tessellator.ItemRenderer;
        tessellator.startDrawingQuads(GL11.GL_QUADS);
        // The factor 0.0078125 is 1/128 and turns pixel offsets into texture coordinates. For
        // example, l = 18 gives u from 18/128 = 0.140625 to 36/128 = 0.28125.
        float f = 0.0078125F;
        // Vertices go bottom-left, bottom-right, top-right, top-left, with screen y growing
        // downward. So i + 18 is the lower edge and takes v at i1 + 18.
        tessellator.addVertexWithUV(j, i + 18, this.zLevel, (float)l * f, (float)(i1 + 18) * f);
        tessellator.addVertexWithUV(j + 18, i + 18, this.zLevel, (float)(l + 18) * f, (float)(i1 + 18) * f);
        tessellator.addVertexWithUV(j + 18, i, this.zLevel, (float)(l + 18) * f, (float)i1 * f);
        tessellator.addVertexWithUV(j, i, this.zLevel, (float)l * f, (float)i1 * f);
        tessellator.draw();
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public final void flush()
    {
        // Everything is built only on the first call. Later calls do nothing because the flag is
        // cleared at the end.
        if (this.initialized)
        {
            this.listWidget = new ItemListWidget(this);
            this.listWidget.setSize(1, 1);
            this.itemList = new HotbarWidget(this);
            this.itemList.setSize(1, 1);
            this.inventory = new InventoryContainer2(this);
            this.inventory.setSize(1, 1);
            this.menuList = new EntryStatsList(this);
            this.menuList.setSize(1, 1);
            // Until another button is pressed, the list for button 1 is shown.
            this.scrollableList = this.listWidget;
            // Button 0 sits right of centre on the bottom row. Buttons 1 to 4 form a row of
            // 80-pixel buttons from width/2 - 160 to width/2 + 160, 52 pixels above the bottom.
            // With width 400 they start at x = 40, 120, 200 and 280.
            this.buttons.add(new ButtonWidget3(0, this.width / 2 + 4, this.height - 28, 150, 20, I18n.translate(LiteralStrings.strings[45])));
            this.buttons.add(new ButtonWidget3(1, this.width / 2 - 160, this.height - 52, 80, 20, I18n.translate(LiteralStrings.strings[959])));
            ButtonWidget3 button2 = new ButtonWidget3(2, this.width / 2 - 80, this.height - 52, 80, 20, I18n.translate(LiteralStrings.strings[960]));
            this.buttons.add(button2);
            ButtonWidget3 button3 = new ButtonWidget3(3, this.width / 2, this.height - 52, 80, 20, I18n.translate(LiteralStrings.strings[961]));
            this.buttons.add(button3);
            ButtonWidget3 button4 = new ButtonWidget3(4, this.width / 2 + 80, this.height - 52, 80, 20, I18n.translate(LiteralStrings.strings[962]));
            this.buttons.add(button4);

            // A list with no slots gets its switch button disabled, so onButtonAdded ignores that
            // button. Button 1 is never disabled here.
            if (this.inventory.getSlotCount() == 0)
            {
                button2.enabled = false;
            }

            if (this.itemList.getSlotCount() == 0)
            {
                button3.enabled = false;
            }

            if (this.menuList.getSlotCount() == 0)
            {
                button4.enabled = false;
            }

            // Cleared only after every list and button exists, so from here on scrollableList is
            // non-null for renderButtons and onButtonAdded.
            this.initialized = false;
        }
    }

    /**
     * Handles a button press: goes back to the previous screen, switches the shown list, or passes the press on to
     * the shown list.
     */
    @Override
    public final void onButtonAdded(ButtonWidget3 button)
    {
        // Disabled buttons are ignored entirely, including the switch buttons turned off in flush.
        if (button.enabled)
        {
            if (button.buttonId == 0)
            {
                this.gameClient.setCurrentScreen(this.guiScreen);
            }
            else
            {
                // Button ids map to lists as 1 to listWidget, 2 to inventory, 3 to itemList and 4
                // to menuList. Each id matches only one branch, whatever the order of the checks.
                if (button.buttonId == 1)
                {
                    this.scrollableList = this.listWidget;
                }
                else if (button.buttonId == 3)
                {
                    this.scrollableList = this.itemList;
                }
                else if (button.buttonId == 2)
                {
                    this.scrollableList = this.inventory;
                }
                else if (button.buttonId == 4)
                {
                    this.scrollableList = this.menuList;
                }
                else
                {
                    // Any id other than 0 to 4 goes to whichever list is selected at the moment.
                    this.scrollableList.actionPerformed(button);
                }
            }
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks)
    {
        if (this.initialized)
        {
            this.renderBackground();
            // The colour 16777215 is 0xFFFFFF, which is white.
            this.drawCenteredString(this.fontRenderer, I18n.translate(LiteralStrings.strings[46]), this.width / 2, this.height / 2, 16777215);
            // The second line changes every 150 ms, cycling through ColorTable. At 1000 ms with 3
            // entries the index is 1000 / 150 = 6, and 6 % 3 = 0. It sits 2 * lineHeight pixels
            // below centre.
            this.drawCenteredString(this.fontRenderer, ColorTable[(int)(GameClient.getTimeMillis() / 150L % (long)ColorTable.length)], this.width / 2, this.height / 2 + (this.fontRenderer.lineHeight << 1), 16777215);
        }
        else
        {
            // The list is drawn first, so the title and the inherited button drawing land on top
            // of it.
            this.scrollableList.drawScreen(mouseX, mouseY);
            this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 20, 16777215);
            super.renderButtons(mouseX, mouseY, partialTicks);
        }
    }

    /**
     * Returns the screen's fontRenderer so other classes can reach it. Every numbered and named
     * font accessor in this class returns this same object.
     */
    public static UnicodeFontRenderer2 getFontRenderer(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer2(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    /**
     * Sets the title and sends a request through the client's handler.
     */
    @Override
    public final void hasWorld()
    {
        // Replaces the field's initial title, so the heading shown depends on whether this method
        // has run.
        this.title = I18n.translate(LiteralStrings.strings[958]);
        // Sends a ClientStatusPacket carrying REQUEST_STATS through the client's net handler.
        // Nothing here waits for a reply.
        this.gameClient.netHandler.send(new ClientStatusPacket(ScreenInfo.REQUEST_STATS));
    }

    public static UnicodeFontRenderer2 getFontRenderer3(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    /**
     * Returns true once the lists and buttons have been built.
     */
    @Override
    public final boolean isPauseAllowed()
    {
        // Ends up as the negation of initialized: false while the lists are unbuilt, true
        // afterward.
        boolean loadWorlds = false;

        if (!this.initialized)
        {
            loadWorlds = true;
        }

        return loadWorlds;
    }

    public static UnicodeFontRenderer2 getFontRenderer4(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer5(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer6(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer7(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    /**
     * drawSlotTexture and the static drawTexturedQuad both end in the private instance
     * drawTexturedQuad, which gives other classes a way to call it.
     */
    public static void drawSlotTexture(MenuScreen5 screen, int x, int y, int u, int v)
    {
        screen.drawTexturedQuad(x, y, u, v);
    }

    public static void drawTexturedQuad(MenuScreen5 screen, int x, int y, int u, int v)
    {
        drawSlotTexture(screen, x, y, u, v);
    }

    public static UnicodeFontRenderer2 getFontRenderer8(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer9(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer10(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    /**
     * Draws a slot background with the icon of the given item on top of it.
     */
    public static void drawItemSlot(MenuScreen5 screen, int x, int y, Item slotItem)
    {
        // The slot background is drawn 1 pixel in and the item 2 pixels in. For x = 10 and y = 20,
        // the background sits at (11, 21) and the icon at (12, 22).
        Item item = slotItem;
        int top = y;
        int left = x;
        // Texture offset (0, 0) selects the top-left 18x18 region as the slot background.
        screen.drawTexturedQuad(left + 1, top + 1, 0, 0);
        // Normal rescaling and lighting are switched on only around the item render and switched
        // off again right after.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        RenderState.renderWithLighting();
        // Wraps the item in a new ItemStack(item, 1, 0) just for this draw.
        renderHelper.renderItemIntoGui(screen.gameClient.textureManager, new ItemStack(item, 1, 0), left + 2, top + 2);
        RenderState.disableLighting();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
    }

    // other names that the lists use for the accessors
    public static UnicodeFontRenderer2 getFont(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontSelf(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getItemTooltipWidthFont(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getTabTooltipWidthFont(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getTabTooltipFont(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getPlaceholderWidthFont(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getPlaceholderFont(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getPrimaryFont(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getSecondaryFont(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getTextFont(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getPrimaryMetrics(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getSecondaryMetrics(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getContentMetrics(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getRowMetrics(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getTextMeasurer(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    /**
     * Delegates to getParent, like getItemNames, getLabelFormatter, tableFor, lookupFor,
     * getCounter and getStats below. All return the ChunkCounter given to the constructor.
     */
    public static ChunkCounter getCounts(MenuScreen5 screen)
    {
        return getParent(screen);
    }

    /**
     * drawItemIcon and drawItemSprite are plain aliases that forward unchanged to drawItemSlot.
     */
    public static void drawItemIcon(MenuScreen5 screen, int x, int y, Item item)
    {
        drawItemSlot(screen, x, y, item);
    }

    public static void drawItemSprite(MenuScreen5 screen, int x, int y, Item item)
    {
        drawItemSlot(screen, x, y, item);
    }

    public static ChunkCounter getParent(MenuScreen5 screen)
    {
        return screen.parent;
    }

    // the counts, under the names that the lists and their sort call
    public static ChunkCounter getItemNames(MenuScreen5 screen)
    {
        return getParent(screen);
    }

    public static ChunkCounter getLabelFormatter(MenuScreen5 screen)
    {
        return getParent(screen);
    }

    public static ChunkCounter tableFor(MenuScreen5 screen)
    {
        return getParent(screen);
    }

    public static ChunkCounter lookupFor(MenuScreen5 screen)
    {
        return getParent(screen);
    }

    public static ChunkCounter getCounter(MenuScreen5 screen)
    {
        return getParent(screen);
    }

    public static ChunkCounter getStats(MenuScreen5 screen)
    {
        return getParent(screen);
    }

    /**
     * getFontRenderer11 to getFontRenderer18 return the same fontRenderer as every other font
     * accessor.
     */
    public static UnicodeFontRenderer2 getFontRenderer11(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer12(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer13(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer14(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer15(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer16(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer17(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    public static UnicodeFontRenderer2 getFontRenderer18(MenuScreen5 screen)
    {
        return screen.fontRenderer;
    }

    /**
     * Stores only the previous screen and the counts. The lists and buttons wait for flush, and
     * the new title waits for hasWorld.
     */
    public MenuScreen5(ScreenOverlay previousScreen, ChunkCounter stats)
    {
        this.guiScreen = previousScreen;
        this.parent = stats;
    }
}
