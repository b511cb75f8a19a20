/*
 * Scrollable list of pack entries, filled on a background thread and redrawn every frame. The
 * constructor forces the width to 370 and starts the loader. The loader scans a pack folder, adds
 * unseen file names to the client's shared chatLines list, wraps every entry in that list in a
 * ReorderableEntry, sorts them and swaps the result into the volatile pages field. render stacks
 * the entries, then a hoverable text link and an open-folder button, rebuilding contentHeight as
 * it goes. mouseClicked tests the button, then the entries, then the link and then the scrollbar,
 * using the contentHeight left by the last render.
 */
package unnamed;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ShaderPackListPane extends ScrollPane {
   private HudElement openFolderButton;
   private ResourceLocation iconLocation;
   /**
    * Packed color shared by the folder button, every entry and the naming screen.
    */
   private int buttonColor = -12418828;
   /**
    * The loader thread replaces this list as a whole, and volatile makes the new reference visible
    * to the drawing thread; render reads it once per frame into a local.
    */
   public volatile List<ReorderableEntry> pages = new ArrayList<>();

   @Override
   public final void onDrawBackground(LayoutElement layout) {}

   public ShaderPackListPane(float scaleFactor, int x, int y, int width, int height) {
      // The width argument is ignored and 370 is used; the button starts 120 from that right edge,
      // just below the pane.
      super(scaleFactor, x, y, 370, height);
      this.iconLocation = new ResourceLocation(StringConstants2.strings[288]);
      this.openFolderButton = new HudElement(ClientMain.getInstance().settingsStore, null, StringConstants2.strings[289], this.posX + 370 - 120, this.posY + height + 4, 110, 28, this.buttonColor, scaleFactor);
      // The load is asynchronous, so pages stays empty until the thread assigns it.
      this.loadShaderPacks();
   }

   @Override
   public final void render(int mouseX, int mouseY, float partialTicks) {
      CircleRenderer.drawCircle(this.posX, this.posY, this.posX + this.width, this.posY + this.height + 2, 8.0D, OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade19 : ColorPalette.paletteShade26);
      // beginScroll and endScroll bracket all content drawing, including the link and the button.
      this.beginScroll(mouseX, mouseY);
      // contentHeight is rebuilt from a 15-pixel base each frame; mouseClicked relies on the value
      // left here.
      this.contentHeight = 15;

      List<ReorderableEntry> currentPages = this.pages;
      for(int index = 0; index < currentPages.size(); ++index) {
         ReorderableEntry packEntry = currentPages.get(index);
         // Row i is placed at posY + 4 + i*18, so the third entry (i = 2) starts 40 pixels below
         // the top, and it receives the current scroll offset before drawing.
         packEntry.render(this.posX + 4, this.posY + 4 + index * 18, this.width - 12, 18);
         packEntry.scrollOffset = this.scrollOffset2;
         packEntry.drawText(mouseX, mouseY, partialTicks);
         this.contentHeight += packEntry.height;
      }

      // Link hit box: 86 pixels wide and ending 6 from the right edge, running from 10 above to 3
      // below the current content end. It is shifted by the scroll offset and multiplied by scale
      // to compare with the mouse.
      boolean isHovered = (float)mouseX > (float)(this.posX + this.width - 92) * this.scale && (float)mouseX < (float)(this.posX + this.width - 6) * this.scale && (float)mouseY > (float)(this.posY + this.contentHeight - 10 + this.scrollOffset2) * this.scale && (float)mouseY < (float)(this.posY + this.contentHeight + 3 + this.scrollOffset2) * this.scale;
      // Sets the GL color state that tints the icon drawn next: green when hovered, dim grey
      // otherwise.
      GL11.glColor4f(isHovered ? 0.0F : 0.25F, isHovered ? 0.8F : 0.25F, isHovered ? 0.0F : 0.25F, 0.65F);
      CircleRenderer.drawIcon(this.iconLocation, 3.5F, this.posX + this.width - 15, (float)(this.posY + this.contentHeight) - 6.5F);
      String label = (isHovered ? StringConstants2.strings[290] : LiteralStrings.strings[139]) + StringConstants2.strings[291];
      // Right-aligned so the text ends 17 pixels from the right edge, just left of the icon.
      ClientMain.getInstance().textRenderer.drawString(label, this.posX + this.width - 17 - ClientMain.getInstance().textRenderer.getWidth(label), (float)(this.posY + this.contentHeight) - 7.5F, isHovered ? 2130738944 : (OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade24 : ColorPalette.paletteShade32));
      // Moves the content end below the link, where the button is placed; mouseClicked sees this
      // larger value.
      this.contentHeight += 10;
      this.openFolderButton.scrollOffset = this.scrollOffset2;
      this.openFolderButton.render(this.posX + this.width - 130, this.posY + this.contentHeight, 125, 20);
      this.openFolderButton.drawText(mouseX, mouseY, partialTicks);
      this.endScroll(mouseX, mouseY);
   }

   @Override
   public final void mouseClicked(int mouseX, int mouseY, int button) {
      // The button takes priority, and each branch returns or falls through to the later tests in
      // a fixed order.
      if (this.openFolderButton.isHovered(mouseX, mouseY)) {
         GameClient.getInstance().eventLoop.post(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));

         try {
            // Desktop.open throws IllegalArgumentException for a missing directory and IOException
            // when nothing can open it; both are only printed.
            Desktop.getDesktop().open(ClientMain.getInstance().game.gameDir);
            return;
         } catch (IllegalArgumentException | IOException exception) {
            exception.printStackTrace();
            return;
         }
      } else {
         // The first hovered entry consumes the click, so the link and scrollbar are not tested.
         for (ReorderableEntry packEntry : this.pages) {
            if (packEntry.isHovered(mouseX, mouseY)) {
               packEntry.drawTextColor(mouseX, mouseY, button);
               return;
            }
         }

         // render added 10 after testing the link, so its box of 10 above to 3 below becomes 20 to
         // 7 above the final contentHeight here; both describe the same area.
         boolean isHovered = (float)mouseX > (float)(this.posX + this.width - 92) * this.scale && (float)mouseX < (float)(this.posX + this.width - 6) * this.scale && (float)mouseY > (float)(this.posY + this.contentHeight - 20 + this.scrollOffset2) * this.scale && (float)mouseY < (float)(this.posY + this.contentHeight - 7 + this.scrollOffset2) * this.scale;
         // No button check and no return, so a link click also reaches the scrollbar tests.
         if (isHovered) {
            GameClient.getInstance().eventLoop.post(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            GameClient.getInstance().setCurrentScreen(new ShaderPackNameGui(ItemListScreen.alignToAnchor, this, this.buttonColor, this.scale));
         }

         // scrollbar thumb and track hit tests
         double height1 = this.height - 10;
         // With height 210, height1 is 200; contentHeight 400 gives percent 50 and a thumb length
         // of 100, and an offset of -40 gives scrollPosition -20.
         double percent = height1 / this.contentHeight * 100.0D;
         double thickPercent = height1 / 100.0D * percent;
         double scrollPosition = (double)this.scrollOffset2 / 100.0D * percent;
         // Thumb box: the 6-pixel column from 9 to 3 in from the right edge, between the thumb's
         // scrolled ends.
         boolean isDragging = (float)mouseX > (float)(this.posX + this.width - 9) * this.scale && (float)mouseX < (float)(this.posX + this.width - 3) * this.scale && (double)mouseY > ((double)(this.posY + 11) - scrollPosition) * this.scale && (double)mouseY < ((double)(this.posY + 8) + thickPercent - scrollPosition) * this.scale;
         boolean overScrollbar = (float)mouseX > (float)(this.posX + this.width - 9) * this.scale && (float)mouseX < (float)(this.posX + this.width - 3) * this.scale && (float)mouseY > (float)(this.posY + 11) * this.scale && (double)mouseY < ((double)(this.posY + 6) + height1 - 3.0D) * this.scale;
         // && binds tighter than ||, so a press on the thumb starts a drag with any button, while
         // the track needs button 0.
         if (button == 0 && overScrollbar || isDragging) {
            this.dragging = true;
         }

      }
   }

   @Override
   public final boolean acceptsElement(LayoutElement layout) {
      return true;
   }

   public final void loadShaderPacks() {
      (new Thread(() -> {
         List<ReorderableEntry> loaded = new ArrayList<>();
         File packDir;
         // The path includes the client's version string; if the folder is absent, the scan is
         // skipped but the existing chatLines are still listed.
         if ((packDir = new File(GameClient.getInstance().gameDir + File.separator + StringConstants3.stringTable[142] + File.separator + StringConstants3.stringTable[143] + StringConstants3.stringTable[134] + LiteralStrings.strings[183] + ClientMain.getInstance().appVersion + File.separator + StringConstants3.stringTable[144])).exists()) {
            File[] files = packDir.listFiles();
            int count = files.length;

            for(int index = 0; index < count; ++index) {
               File packFile;
               if ((packFile = files[index]).getName().endsWith(StringConstants3.stringTable[150])) {
                  ChatLine existing = null;

                  // The loop does not stop at a match, so existing ends up as the last matching
                  // entry.
                  for (ChatLine known : ClientMain.getInstance().chatLines) {
                     if (packFile.getName().equals(known.getText() + StringConstants3.stringTable[150])) {
                        existing = known;
                     }
                  }

                  if (existing == null) {
                     // The name is stored with the suffix removed, so later scans match it against
                     // known text plus suffix and add no duplicate.
                     ClientMain.getInstance().chatLines.add(new ChatLine(packFile.getName().replace(StringConstants3.stringTable[150], LiteralStrings.strings[139]), false));
                  }
               }
            }
         }

         // Each entry in the shared list gets a row, including ones whose files were not found in
         // this scan.
         for (ChatLine pack : ClientMain.getInstance().chatLines) {
            ReorderableEntry packEntry = new ReorderableEntry(this, this.buttonColor, pack, this.scale);
            loaded.add(packEntry);
         }

         // Sorts by ascending entry index. An entry whose text matches one fixed name sorts
         // before all others.
         loaded.sort((first, second) -> {
            boolean firstFixed = first.entry.getText().equalsIgnoreCase(LiteralStrings.strings[802]);
            boolean secondFixed = second.entry.getText().equalsIgnoreCase(LiteralStrings.strings[802]);
            if (firstFixed != secondFixed) {
               return firstFixed ? -1 : 1;
            } else {
               // Equal indexes compare as 0, and List.sort is stable, so ties keep their chatLines
               // order.
               if (first.entry.index < second.entry.index) {
                  return -1;
               }
               if (first.entry.index > second.entry.index) {
                  return 1;
               }

            }
            return 0;
         });
         // A single reference swap; readers keep the old list until their next read of the field.
         this.pages = loaded;
      })).start();
   }
}
