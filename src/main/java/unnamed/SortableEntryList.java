/*
 * A scrolling list of the screen's path nodes in 18-pixel rows, keeping only nodes that are both
 * active and valid. Each row draws the name in a colour built from the node's values, and a
 * 16-pixel icon near the right edge shows and toggles its solid flag. Hovering sets the screen's
 * label text, and clicks set the screen's selected entry first, so later steps act on it.
 */
package unnamed;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class SortableEntryList
  extends ScrollableList
{
  private ModelException fontRenderer;
  private ServerSelectScreen screen;
  /**
   * Filtered copy made in the constructor, so indices here differ from those in selectedList.
   */
  private ArrayList<PathNode> entries;
  
  @Override
  public final int getSlotCount()
  {
    return this.entries.size();
  }
  
  @Override
  public final int contentHeight()
  {
    // Must agree with the row height of 18 passed to the superclass.
    return this.entries.size() * 18;
  }
  
  @Override
  public final void drawSlotOverlay(int paramInt1, boolean paramBoolean, int paramInt2, int paramInt3)
  {
    // Clicking any part of a row selects it before the toggle or prompt handling.
    this.screen.setSelectedEntry(this.entries.get(paramInt1));
    int i = this.screen.width / 2 - 92 - 16;
    // A click in the icon column flips solid and refreshes the source list, then returns so the
    // prompt does not open.
    if ((this.mouseX >= i + 215 - 16 - 3) && (this.mouseX <= i + 215 + 3))
    {
      this.screen.selectedEntry.solid = (!this.screen.selectedEntry.solid);
      this.screen.selectedList.refresh();
      return;
    }
    if (paramBoolean)
    {
      // Advances the LWJGL mouse event queue before the prompt opens.
      Mouse.next();
      this.screen.openPrompt(this.screen.selectedEntry);
      return;
    }
  }
  
  @Override
  public final boolean isSelected(int paramInt)
  {
    return this.entries.get(paramInt).equals(this.screen.selectedEntry);
  }
  
  @Override
  public final void drawBackground() {
    this.screen.refreshFonts();
  }
  
  @Override
  public final void drawSlot(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Tessellator paramTessellator, int paramInt5, int paramInt6) {
    PathNode localPathNode = this.entries.get(paramInt1);
    
    // Packs an opaque ARGB colour: radius, weight and scale (0 to 1) become red, green and blue
    // bytes; 1.0, 0.5, 0 gives red 255, green 127, blue 0.
    ServerSelectScreen.drawCenteredString(this.screen.fontRenderer, (localPathNode.explicitSet ? ChatColor.primaryColor + StringTable6.strings[87] + ChatColor.secondaryColor : "") + localPathNode.name, this.screen.width / 2, paramInt3 + 3, -16777216 + ((int)(localPathNode.radius * 255.0F) << 16) + ((int)(localPathNode.weight * 255.0F) << 8) + (int)(localPathNode.scale * 255.0F));
    // The hover box runs from 3 pixels left of the row to 218 pixels right of it, over the row's
    // height.
    if ((this.mouseX >= paramInt2 - 3) && (this.mouseY >= paramInt3) && (this.mouseX <= paramInt2 + 215 + 3) && (this.mouseY <= paramInt3 + this.slotHeight))
    {
      String str;
      // Same column as the click toggle: x + 196 to x + 218, around the icon drawn at x + 198.
      if ((this.mouseX >= paramInt2 + 215 - 16 - 3) && (this.mouseX <= paramInt2 + 215 + 3))
      {
        str = localPathNode.solid ? Resources.decode(StringTable6.strings[88]) : Resources.decode(StringTable6.strings[89]);
      }
      else
      {
        str = StringTable4.strings[62] + localPathNode.getBlockZ() + StringTable6.strings[90] + localPathNode.getBlockX();
        // The third coordinate is shown only when blockY is positive.
        if (localPathNode.blockY > 0) {
          str = str + StringTable6.strings[91] + localPathNode.blockY;
        }
      }
      ServerSelectScreen.setEntryLabel(this.screen, str);
    }
    
    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    GlFramebufferHelper.bindTexture(LangStrings.strings[62]);
    // The texture's u offset of 72 or 90 picks the icon for solid or not solid.
    ScreenDrawer.drawTexturedRect(paramInt2 + 198, paramInt3 - 2, localPathNode.solid ? 72 : 90, 216.0F, 16, 16);
  }
  
  public final void sortBy(int mode, boolean ascending) {
    this.sortEntries(mode, ascending);
  }

  // Sort modes: 1 = order of the source list, 3 = natural order, 2 = by collator, 4 = by hue
  public final void sortEntries(int paramInt, boolean paramBoolean) {
    // Direction factor passed to the comparators: +1 keeps ascending order and -1 reverses it. Any
    // mode other than 1 to 4 leaves the list unchanged.
    int i = paramBoolean ? 1 : -1;
    if (paramInt == 1) {
      ArrayList localArrayList = this.screen.selectedList.getEntries();
      Collections.sort(this.entries, new IndexComparator(this, localArrayList, i));
    }
    else if (paramInt == 3) {
      if (paramBoolean) {
        Collections.sort(this.entries);
      } else {
        Collections.sort(this.entries, Collections.reverseOrder());
      }
    }
    else if (paramInt == 2) {
      Collator localCollator = ButtonFactory.getCollator();
      Collections.sort(this.entries, new CollatorComparator2(this, localCollator, i));
    }
    else if (paramInt == 4) {
      Collections.sort(this.entries, new HueComparator(this, i));
    }
  }
  
  // the scroll button ids and the drawing, under the names that the screen calls
  public final void setPadding(int upId, int downId) {
    this.setButtonIds(upId, downId);
  }

  public final void scrollBy(int mouseX, int mouseY) {
    this.render(mouseX, mouseY);
  }

  public SortableEntryList(ServerSelectScreen paramServerSelectScreen) {
    super(paramServerSelectScreen.model.client, paramServerSelectScreen.width, paramServerSelectScreen.leftFoot, 54, paramServerSelectScreen.leftFoot - 65 + 4, 18);
    this.screen = paramServerSelectScreen;
    this.entries = new ArrayList();
    // Mode 1 sorting still uses the unfiltered list's order as its reference.
    for (PathNode localPathNode : this.screen.selectedList.getEntries()) {
      if ((localPathNode.active) && (localPathNode.valid)) {
        this.entries.add(localPathNode);
      }
    }
  }
}
