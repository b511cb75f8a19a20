/*
 * A sortable list with three header buttons that pick a sort tab. onHeaderClick maps a header hit
 * to a button, steps that tab through its states, re-sorts entries with sorter and posts an event.
 * drawScreen draws the buttons and the selection marker from the same hoveredButton, selectedTab
 * and clickState fields. onMouseReleased draws a tooltip for the item column of a row, or for the
 * header under the pointer. Subclasses supply the header titles.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;

public abstract class ScrollableTabList extends ScrollableList {

    // the scroll button ids, under the name that the statistics screen sets them by
    public final void setSize(int upId, int downId) {
        this.setButtonIds(upId, downId);
    }

    public ScrollableTabList(MenuScreen5 screen) {
        super(screen.gameClient, screen.width, screen.height, 32, screen.height - 64, 20);
        client = screen;
        // -1 means no tab is selected.
        selectedTab = -1;
        this.enabled = false;
        markSelected(true, 20);
    }

    @Override
    public void drawScreen(int x, int y, Tessellator tessellator)
    {
        // The pressed look lasts only while the left button is held.
        if(!Mouse.isButtonDown(0))
        {
            hoveredButton = -1;
        }
        // The pressed button is drawn with last argument 0 and the others with 18; each sits 18
        // pixels left of its right edge at 115, 165 or 215.
        if(hoveredButton == 0)
        {
            MenuScreen5.drawTexturedQuad(client, (x + 115) - 18, y + 1, 0, 0);
        } else
        {
            MenuScreen5.drawTexturedQuad(client, (x + 115) - 18, y + 1, 0, 18);
        }
        if(hoveredButton == 1)
        {
            MenuScreen5.drawTexturedQuad(client, (x + 165) - 18, y + 1, 0, 0);
        } else
        {
            MenuScreen5.drawTexturedQuad(client, (x + 165) - 18, y + 1, 0, 18);
        }
        if(hoveredButton == 2)
        {
            MenuScreen5.drawTexturedQuad(client, (x + 215) - 18, y + 1, 0, 0);
        } else
        {
            MenuScreen5.drawTexturedQuad(client, (x + 215) - 18, y + 1, 0, 18);
        }
        if(selectedTab != -1)
        {
            // The marker's x matches the left edge of each header's click range: tab 0 uses 79,
            // tab 1 uses 129 and tab 2 uses 179. clickState 1 moves texV to 36.
            int texU = 79;
            int texV = 18;
            if(selectedTab == 1)
            {
                texU = 129;
            } else
            if(selectedTab == 2)
            {
                texU = 179;
            }
            if(clickState == 1)
            {
                texV = 36;
            }
            MenuScreen5.drawTexturedQuad(client, x + texU, y + 1, texV, 0);
        }
    }

    @Override
    public final int getSlotCount()
    {
        // entries is never assigned here, so it must be set before the list is drawn or clicked.
        return entries.size();
    }

    @Override
    public final boolean isSelected(int index)
    {
        // No row is ever drawn as selected.
        return false;
    }

    @Override
    public final void drawBackground()
    {
        client.renderBackground();
    }

    @Override
    public final void drawSlotOverlay(int index, boolean selected, int x, int y)
    {
    }

    @Override
    public final void onHeaderClick(int slotIndex)
    {
        hoveredButton = -1;
        // Each header range is 36 wide, so 90 hits button 0 and 120 hits none.
        if(slotIndex >= 79 && slotIndex < 115)
        {
            hoveredButton = 0;
        } else
        if(slotIndex >= 129 && slotIndex < 165)
        {
            hoveredButton = 1;
        } else
        if(slotIndex >= 179 && slotIndex < 215)
        {
            hoveredButton = 2;
        }
        if(hoveredButton >= 0)
        {
            // Clicking a new header selects it with clickState -1, a second click sets 1, and a
            // third clears it to -1 and 0.
            if(hoveredButton != selectedTab)
            {
                selectedTab = hoveredButton;
                clickState = -1;
            } else
            if(clickState == -1)
            {
                clickState = 1;
            } else
            {
                selectedTab = -1;
                clickState = 0;
            }
            // Re-sorting runs after every change, including a clear, so the comparator sees the
            // new tab and clickState.
            Collections.sort(entries, sorter);
            GameClient gameclient = client.gameClient;
            gameclient.eventLoop.post(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
        }
    }

    public abstract String getTabTitle(int i);

    @Override
    public final void onMouseReleased(int x, int y) {
        if (y >= top && y <= bottom) {
            // Example: width 320 gives center 52, so the item column spans 92 to 112.
            int center = width / 2 - 92 - 16;

            int slotIndex = getSlotIndexAt(x, y);

            if (slotIndex >= 0) {
                // Within a row, only the item column shows a tooltip; any other x returns without
                // drawing.
                if (x >= center + 40 && x <= center + 40 + 20) {
                    RegistryEntryBuilder slot = getEntry(slotIndex);
                    int mx = x;
                    int my = y;
                    if (slot != null) {
                        Item item = slot.item;
                        String str = LiteralStrings.strings[139] + I18n.translate(item.getName() + StringTable6.strings[224]);
                        str = str.trim();

                        if (str.length() > 0) {
                            int k2 = mx + 12;
                            int k3 = my - 12;
                            int k4 = MenuScreen5.getItemTooltipWidthFont(client).getStringWidth(str);
                            // The same color is passed for both gradient ends, so the 3-pixel
                            // padded box is a flat fill behind the text at pointer +12, -12.
                            ScreenDrawer.drawGradientRect(k2 - 3, k3 - 3, k2 + k4 + 3, k3 + 8 + 3, -1073741824, -1073741824);
                            MenuScreen5.getFontRenderer(client).drawString(str, (float) k2, (float) k3, -1);
                        }
                    }
                } else {
                    return;
                }
            } else {
                String st;
                // With no row under the pointer, the header hit zones are the 18-pixel spans drawn
                // in drawScreen.
                if (x >= center + 115 - 18 && x <= center + 115) {
                    st = getTabTitle(0);
                } else if (x >= center + 165 - 18 && x <= center + 165) {
                    st = getTabTitle(1);
                } else if (x >= center + 215 - 18 && x <= center + 215) {
                    st = getTabTitle(2);
                } else {
                    return;
                }
                String s5 = LiteralStrings.strings[139] + I18n.translate(st);
                s5 = s5.trim();
                if (s5.length() > 0) {
                    int k2 = x + 12;
                    int k3 = y - 12;
                    int k4 = MenuScreen5.getTabTooltipWidthFont(client).getStringWidth(s5);
                    ScreenDrawer.drawGradientRect(k2 - 3, k3 - 3, k2 + k4 + 3, k3 + 8 + 3, -1073741824, -1073741824);
                    MenuScreen5.getTabTooltipFont(client).drawString(s5, (float) k2, (float) k3, -1);
                }
            }
        }
    }

    public final void drawLabel(RegistryEntry3 pe, int x, int y, boolean c) {
        // The text is right-aligned to end at x, white when c is true and grey 0x909090 otherwise;
        // a null entry shows the placeholder string.
        if (pe != null) {
            String s = pe.format(MenuScreen5.getItemNames(client).translate(pe));
            MenuScreen5.drawString(MenuScreen5.getFontSelf(client), s, x - MenuScreen5.getFont(client).getStringWidth(s), y + 5, c ? 0xffffff : 0x909090);
            return;
        }
        String s = LiteralStrings.strings[183];
        MenuScreen5.drawString(MenuScreen5.getPlaceholderFont(client), s, x - MenuScreen5.getPlaceholderWidthFont(client).getStringWidth(s), y + 5, c ? 0xffffff : 0x909090);
    }

    private MenuScreen5 client;


    private UiLayout context;

    public List entries;

    public Comparator sorter;

    /**
     * Range -1 to 2.
     */
    public int selectedTab;

    /**
     * -1 after selecting, 1 after a second click, 0 once cleared.
     */
    public int clickState;

    /**
     * -1 means no header is pressed.
     */
    public int hoveredButton = -1;

    public final RegistryEntryBuilder getEntry(int index) {
        // The cast throws ClassCastException if entries holds another type.
        return (RegistryEntryBuilder) entries.get(index);
    }
}
