/*
 * Shows a sorted, scrollable list of language entries on a text entry screen, one 18-pixel row
 * each, colouring each label by the entry's flags and drawing an icon for its visibility. The
 * constructor filters the entries against two settings flags and sorts the names with a collator;
 * drawSlot then looks each stored name up again. Clicking the icon area, or double-clicking
 * elsewhere, records the name in the screen's lastText and calls toggleOption, and isSelected
 * compares rows against that same lastText.
 */
package unnamed;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class LanguageListPanel extends ScrollableList {
    private ScrollableListView listView;
    private ArrayList<String> itemNames;
    private ShortBufferHolder buffer;
    private ResourceScanner scanner;
    private TextEntryScreen screen;
    private ChunkStorageQueue chunkQueue;
    private OptionsFile settings;
    private TimeStep timeStep;

    // the scroll button ids and the drawing, under the names that the screen calls
    public final void setSlotRange(int upId, int downId) {
        this.setButtonIds(upId, downId);
    }

    public final void setSize(int mouseX, int mouseY) {
        this.render(mouseX, mouseY);
    }

    public LanguageListPanel(TextEntryScreen screen) {
        // The list spans the screen from y 32 down to height minus 37, with 18-pixel slots;
        // getContentHeight relies on the same 18, so 5 names give 90.
        super(screen.listener.mappingSource, screen.width, screen.height, 32, screen.height - 41 + 4, 18);
        this.screen = screen;
        this.settings = this.screen.listener;
        this.itemNames = new ArrayList<>();
        LanguageEntry[] entries;
        int count = (entries = LanguageEntry.values()).length;

        for(int i = 0; i < count; ++i) {
            LanguageEntry entry;
            // An entry is listed only if enabledFlag is set and either flagA meets settings.flag4
            // or flagB meets settings.flag3; an entry with both flags needs just one matching
            // setting.
            if ((entry = entries[i]).enabledFlag && (entry.flagA && this.settings.flag4 || entry.flagB && this.settings.flag3)) {
                this.itemNames.add(entry.name);
            }
        }

        for (Object pack : ShaderPackRegistry.packs) {
        }

        Collator collator = ButtonFactory.getCollator();
        // Sorting happens once here, so the row indices used by drawSlot, elementClicked and
        // isSelected follow this sorted order.
        Collections.sort(this.itemNames, new CollatorComparator(this, collator));
    }

    @Override
    public final void drawBackground() {
        this.screen.renderBackground();
    }

    @Override
    public final int getSize() {
        return this.itemNames.size();
    }

    @Override
    public final void drawSlot(int index, int x, int y, int slotHeightIn, Tessellator tessellator, int mouseXIn, int mouseYIn) {
        String name;
        boolean red = false;
        boolean green = false;
        boolean visible = true;
        LanguageEntry entry;
        // Names missing from the entries are looked up as packs, which draw uncoloured; a name
        // found in neither keeps red and green off and the icon in its visible state.
        if ((entry = LanguageEntry.findByName(name = this.itemNames.get(index))) != null) {
            red = entry.flagA;
            green = entry.flagB;
            visible = entry.flagC;
        } else {
            ModelPartInfo2 pack;
            if ((pack = ShaderPackRegistry.findPack(name)) != null) {
                red = false;
                green = false;
                visible = pack.visible;
            }
        }

        int redValue = red ? 255 : 0;
        int greenValue = green ? 255 : 0;
        // -16777216 sets the alpha byte to full, and the flags add full red and green: flagA alone
        // gives opaque red, flagB alone green, both yellow, neither black.
        TextEntryScreen.drawString(this.screen.fontRenderer, buildLabel(name), this.screen.width / 2, y + 3, -16777216 + (redValue << 16) + (greenValue << 8));
        if (this.mouseX >= x - 3 && this.mouseY >= y && this.mouseX <= x + 215 + 3 && this.mouseY <= y + this.slotHeight) {
            String hint;
            // The row's last 22 pixels, x + 196 to x + 218, are the icon's hit area, matching the
            // test in elementClicked.
            if (this.mouseX >= x + 215 - 16 - 3 && this.mouseX <= x + 215 + 3) {
                hint = visible ? ButtonFactory.localized(StringTable10.strings[61]) : ButtonFactory.localized(StringTable10.strings[62]);
            } else {
                hint = visible ? ButtonFactory.localized(StringTable10.strings[63]) : ButtonFactory.localized(StringTable10.strings[64]);
            }

            TextEntryScreen.setInputText(this.screen, hint);
        }

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlFramebufferHelper.log(LangStrings.strings[62]);
        // The icon's texture column is 72 when visible and 90 otherwise, at row 216.
        ScreenDrawer.drawTexturedRect(x + 198, y - 2, visible ? 72 : 90, 216.0F, 16, 16);
    }

    @Override
    public final int getContentHeight() {
        return this.itemNames.size() * 18;
    }

    public static String buildLabel(String name) {
        name = Resources.decode(StringTable6.strings[223] + name + StringTable6.strings[224]);
        name = name.replaceAll(StringTable10.strings[59], LiteralStrings.strings[139]);
        name = name.replaceAll(StringTable10.strings[60], LiteralStrings.strings[139]);
        return name;
    }

    @Override
    public final void elementClicked(int index, boolean doubleClick, int mouseXIn, int mouseYIn) {
        String name = this.itemNames.get(index);
        // lastText is set before toggleOption so the toggle and later isSelected calls see the
        // clicked name.
        this.screen.lastText = name;
        // left is width / 2 - 108, so the icon zone runs from width / 2 + 88 to width / 2 + 110.
        int left = this.screen.width / 2 - 92 - 16;
        if (this.mouseX >= left + 215 - 16 - 3 && this.mouseX <= left + 215 + 3) {
            this.screen.toggleOption();
        } else if (doubleClick) {
            // Mouse.next consumes the next queued mouse event before the toggle.
            Mouse.next();
            this.screen.toggleOption();
        }
    }

    @Override
    public final boolean isSelected(int index) {
        return this.itemNames.get(index).equals(this.screen.lastText);
    }
}
