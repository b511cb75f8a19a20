/*
 * Declares a ScreenDrawer subclass that only holds state: font renderer, entry and item-list
 * references, layout and scroll positions, row metrics, selection, and visibility, hover and
 * centering flags.
 */
package unnamed;

import java.util.ArrayList;

public final class MenuWidget extends ScreenDrawer {
   private UnicodeFontRenderer2 fontRenderer;
   private EnumConstantEntry entry;
   private ItemListWidget itemList;
   private ArrayList lines;
   private int leftPos;
   private int rightPos;
   private int totalHeight;
   private int rowHeight;
   private int scrollTop;
   private int selectedSlot;
   private int maxRows;
   private int mouseY;
   private int headerHeight;
   private boolean visible;
   private boolean hovered;
   private boolean centered;
}
