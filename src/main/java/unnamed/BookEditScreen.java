/*
 * Displays a book item as a 192-pixel textured page and, when editable, lets the player type page
 * text, add pages, and sign the book with a title before sending the item stack to the server. The
 * constructor works on the result of copy() of the stack's page list. hasWorld builds the buttons,
 * and updateButtons switches their visibility between page mode and signing mode. Key presses and
 * button clicks change currentPage, the page list or the title and set pagesDirty. renderButtons
 * draws from that same state each frame, and sendBookToServer writes it back into the stack and
 * sends it as a packet.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class BookEditScreen extends ScreenOverlay {

   private SlimeEntity bookPages;
   /**
    * When false, only Done and the page arrows are created and all keyboard editing is ignored.
    */
   private boolean editable;
   private AtlasNode renderer;
   private int lineWidth;
   private static ResourceLocation bookStrings = new ResourceLocation(StringTable4.strings[882]);
   /**
    * Incremented once per updateScreen call; renderButtons divides it by 6, so the cursor form
    * switches every six updates (0-5 highlight, 6-11 dim).
    */
   private int updateCounter;
   /**
    * Kept at least 1 even for an empty or absent page list, which is why every page read checks
    * bounds against pages itself.
    */
   private int pageCount = 1;
   private int scrollOffset;
   /**
    * True while the title-entry view is shown; button 3 turns it on and button 4 turns it off.
    */
   private boolean signing;
   private AbstractLivingEntity player;
   private ItemStack bookTag;
   private DrawableButton prevPageButton;
   private DrawableButton nextPageButton;
   private ButtonWidget3 cancelButton;
   private ButtonWidget3 finalizeButton;
   private ButtonWidget3 doneButton;
   private ButtonWidget3 signButton;
   /**
    * Stays null only for a read-only book whose stack has no page list.
    */
   private ListTag pages;
   /**
    * Title typed in signing mode, capped at 16 characters by onKeyTyped.
    */
   private String currentText;
   private static Logger logger = LogManager.getLogger();
   private int currentPage;
   /**
    * Set by any page or title change; sendBookToServer sends nothing while it is false.
    */
   private boolean pagesDirty;


   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.gameClient.textureManager.bindTexture(bookStrings);
      // Centers the 192-wide book texture; a width of 480 gives left = 144.
      int left = (this.width - 192) / 2;
      this.drawTexturedRect((float)left, 2.0F, 0.0F, 0.0F, 192, 192);
      String text;
      if(this.signing) {
         text = this.currentText;
         if(this.editable) {
            // blinking cursor
            if(this.updateCounter / 6 % 2 == 0) {
               text = text + LiteralStrings.strings[139] + FormatCodes.highlight + LiteralStrings.strings[85];
            } else {
               text = text + LiteralStrings.strings[139] + FormatCodes.dim + LiteralStrings.strings[85];
            }
         }

         String title = I18n.translate(StringTable4.strings[879]);
         int textWidth = this.fontRenderer.getStringWidth(title);
         // Centers text in the 116-pixel area starting at left + 36: a 60-pixel title with left
         // 144 is drawn at x = 144 + 36 + 28 = 208.
         this.fontRenderer.drawString(title, left + 36 + (116 - textWidth) / 2, 34, 0);
         textWidth = this.fontRenderer.getStringWidth(text);
         this.fontRenderer.drawString(text, left + 36 + (116 - textWidth) / 2, 50, 0);
         text = I18n.translate(ConstantStrings.stringPool[365], new Object[]{this.player.getLabel()});
         textWidth = this.fontRenderer.getStringWidth(text);
         this.fontRenderer.drawString(FormatCodes.hint + text, left + 36 + (116 - textWidth) / 2, 60, 0);
         text = I18n.translate(StringTable4.strings[880]);
         this.fontRenderer.drawTrimmedString(text, left + 36, 82, 116, 0);
      } else {
         text = I18n.translate(StringTable4.strings[881], new Object[]{Integer.valueOf(this.currentPage + 1), Integer.valueOf(this.pageCount)});
         String pageText = LiteralStrings.strings[139];
         // The bounds check keeps a null list or an out-of-range index from failing; the page then
         // shows LiteralStrings.strings[139].
         if(this.pages != null && this.currentPage >= 0 && this.currentPage < this.pages.size()) {
            pageText = this.pages.getString(this.currentPage);
         }

         if(this.editable) {
            // With the unicode font the cursor suffix is appended without alternating highlight
            // and dim formatting.
            if(this.fontRenderer.getUnicodeFlag()) {
               pageText = pageText + LiteralStrings.strings[85];
            } else if(this.updateCounter / 6 % 2 == 0) {
               pageText = pageText + LiteralStrings.strings[139] + FormatCodes.highlight + LiteralStrings.strings[85];
            } else {
               pageText = pageText + LiteralStrings.strings[139] + FormatCodes.dim + LiteralStrings.strings[85];
            }
         }

         int textWidth = this.fontRenderer.getStringWidth(text);
         // Right-aligns the page counter so that it ends 44 pixels before the book's right edge.
         this.fontRenderer.drawString(text, left - textWidth + 192 - 44, 18, 0);
         this.fontRenderer.drawTrimmedString(pageText, left + 36, 34, 116, 0);
      }

      super.renderButtons(mouseX, mouseY, partialTicks);
   }

   @Override
   public final void hasWorld() {
      // Clearing first means repeated calls rebuild the buttons instead of adding duplicates.
      this.buttons.clear();
      Keyboard.enableRepeatEvents(true);
      if(this.editable) {
         // Sign and finalize share one position, as do Done and Cancel; updateButtons shows only
         // one of each pair, depending on signing.
         this.buttons.add(this.signButton = new ButtonWidget3(3, this.width / 2 - 100, 196, 98, 20, I18n.translate(StringTable4.strings[874])));
         this.buttons.add(this.doneButton = new ButtonWidget3(0, this.width / 2 + 2, 196, 98, 20, I18n.translate(LiteralStrings.strings[45])));
         this.buttons.add(this.finalizeButton = new ButtonWidget3(5, this.width / 2 - 100, 196, 98, 20, I18n.translate(StringTable4.strings[875])));
         this.buttons.add(this.cancelButton = new ButtonWidget3(4, this.width / 2 + 2, 196, 98, 20, I18n.translate(LiteralStrings.strings[585])));
      } else {
         this.buttons.add(this.doneButton = new ButtonWidget3(0, this.width / 2 - 100, 196, 200, 20, I18n.translate(LiteralStrings.strings[45])));
      }

      int left = (this.width - 192) / 2;
      this.buttons.add(this.nextPageButton = new DrawableButton(1, left + 120, 156, true));
      this.buttons.add(this.prevPageButton = new DrawableButton(2, left + 38, 156, false));
      // Must come after the adds because updateButtons writes to these button fields.
      this.updateButtons();
   }

   @Override
   public final void onTick() {
      // Undoes the key-repeat setting turned on in hasWorld.
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   public final void updateScreen() {
      super.updateScreen();
      ++this.updateCounter;
   }

   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      if(button.enabled) {
         // Done closes the screen and then sends the unsigned book; sendBookToServer decides
         // whether anything is actually sent.
         if(button.buttonId == 0) {
            this.gameClient.setCurrentScreen((ScreenOverlay)null);
            this.sendBookToServer(false);
         } else if(button.buttonId == 3 && this.editable) {
            this.signing = true;
         } else if(button.buttonId == 1) {
            if(this.currentPage < this.pageCount - 1) {
               ++this.currentPage;
            } else if(this.editable) {
               // append an empty page, up to 50 pages
               if(this.pages != null && this.pages.size() < 50) {
                  this.pages.add(new StringTag3(LiteralStrings.strings[139]));
                  ++this.pageCount;
                  this.pagesDirty = true;
               }

               // Advances only if a page was added, so with 50 pages already present the view
               // stays on the last page.
               if(this.currentPage < this.pageCount - 1) {
                  ++this.currentPage;
               }
            }
         } else if(button.buttonId == 2) {
            if(this.currentPage > 0) {
               --this.currentPage;
            }
         } else if(button.buttonId == 5 && this.signing) {
            // Handled only while signing; updateButtons enables this button only when the trimmed
            // title is non-empty.
            this.sendBookToServer(true);
            this.gameClient.setCurrentScreen((ScreenOverlay)null);
         } else if(button.buttonId == 4 && this.signing) {
            this.signing = false;
         }

         // Runs after each handled click so that arrow visibility follows the new page index and
         // mode.
         this.updateButtons();
      }

   }

   private void sendBookToServer(boolean sign) {
      // Nothing is sent for a read-only book or when no page or title change has been made.
      if(this.editable && this.pagesDirty) {
         if(this.pages != null) {
            // drop trailing empty pages
            while(this.pages.size() > 1) {
               // At least one page is kept: ["a", "", ""] shrinks to ["a"], while a single empty
               // page stays.
               String lastPage = this.pages.getString(this.pages.size() - 1);
               if(lastPage.length() != 0) {
                  break;
               }

               this.pages.remove(this.pages.size() - 1);
            }

            // Puts the page list into the existing compound when there is one, otherwise through
            // the stack's own setTag.
            if(this.bookTag.hasTagCompound()) {
               CompoundTag compound = this.bookTag.tagCompound;
               compound.setTag(StringTable4.strings[873], this.pages);
            } else {
               this.bookTag.setTag(StringTable4.strings[873], this.pages);
            }

            String channel = StringTable4.strings[876];
            // Signing switches to the second channel name, stores the author label and trimmed
            // title, and changes the item to the written book.
            if(sign) {
               channel = StringTable4.strings[877];
               this.bookTag.setTag(ConstantStrings.stringPool[364], new StringTag3(this.player.getLabel()));
               this.bookTag.setTag(ConstantStrings.stringPool[363], new StringTag3(this.currentText.trim()));
               this.bookTag.item = GameItems.writtenBook;
            }

            // The buffer is released in finally, so it is freed whether serialization or sending
            // throws; failures are only logged.
            ByteBuf buffer = Unpooled.buffer();

            try {
               (new ForwardingByteBuf(buffer)).writeItemStack(this.bookTag);
               this.gameClient.netHandler.sendPacket(new ByteArrayTag(channel, buffer));
            } catch (Exception exception) {
               logger.error(StringTable4.strings[878], exception);
            } finally {
               buffer.release();
            }

         }
      }
   }

   @Override
   public final void onKeyTyped(char typedChar, int keyCode) {
      super.onKeyTyped(typedChar, keyCode);
      if(this.editable) {
         if(this.signing) {
            switch(keyCode) {
            // Key code 14 is LWJGL's backspace; it removes the last character of the title.
            case 14:
               if(!this.currentText.isEmpty()) {
                  this.currentText = this.currentText.substring(0, this.currentText.length() - 1);
                  this.updateButtons();
               }

               return;
            // Return and numpad enter (28, 156) sign the book and close the screen, but only when
            // the title is non-empty.
            case 28:
            case 156:
               if(!this.currentText.isEmpty()) {
                  this.sendBookToServer(true);
                  this.gameClient.setCurrentScreen((ScreenOverlay)null);
               }

               return;
            default:
               // Only printable characters are added, and only while the title has fewer than 16,
               // so it never exceeds 16.
               if(this.currentText.length() < 16 && TextSanitizer.isPrintableChar(typedChar)) {
                  this.currentText = this.currentText + typedChar;
                  this.updateButtons();
                  this.pagesDirty = true;
               }

               return;
            }
         } else {
            switch(typedChar) {
            // Character 22 is the control code produced by Ctrl+V; the clipboard goes through
            // appendText and is held to the same size limits.
            case 22:
               this.appendText(ScreenOverlay.getClipboardText());
               return;
            default:
               switch(keyCode) {
               case 14:
                  // Backspace removes one character from the page; an empty page is left as it is.
                  String pageText = this.getCurrentPageText();
                  if(pageText.length() > 0) {
                     this.setPageText(pageText.substring(0, pageText.length() - 1));
                  }

                  return;
               case 28:
               case 156:
                  // Enter appends StringConstants3.stringTable[1017], held to the same limits as
                  // typed text.
                  this.appendText(StringConstants3.stringTable[1017]);
                  return;
               default:
                  if(TextSanitizer.isPrintableChar(typedChar)) {
                     this.appendText(Character.toString(typedChar));
                  }

                  return;
               }
            }
         }
      }
   }

   private void updateButtons() {
      // Next stays visible on the last page of an editable book because clicking it there appends
      // a page.
      this.nextPageButton.visible = !this.signing && (this.currentPage < this.pageCount - 1 || this.editable);
      this.prevPageButton.visible = !this.signing && this.currentPage > 0;
      this.doneButton.visible = !this.editable || !this.signing;
      // Guarded because the sign, cancel and finalize buttons exist only for editable books.
      if(this.editable) {
         this.signButton.visible = !this.signing;
         this.cancelButton.visible = this.signing;
         this.finalizeButton.visible = this.signing;
         this.finalizeButton.enabled = this.currentText.trim().length() > 0;
      }

   }

   private void appendText(String text) {
      String pageText = this.getCurrentPageText();
      String newText = pageText + text;
      // Measures the wrapped height at width 118 with the cursor suffix included, so text is
      // accepted only if the cursor would still fit.
      int height = this.fontRenderer.getWrappedHeight(newText + LiteralStrings.strings[139] + FormatCodes.highlight + LiteralStrings.strings[85], 118);
      // The whole addition is rejected if it would overflow, so a paste is never cut down to fit.
      if(height <= 118 && newText.length() < 256) {
         this.setPageText(newText);
      }

   }

   public BookEditScreen(AbstractLivingEntity player, ItemStack stack, boolean editable) {
      this.currentText = LiteralStrings.strings[139];
      this.player = player;
      this.bookTag = stack;
      this.editable = editable;
      // The list read with type argument 8 is replaced by its copy(), and edits act on that result
      // until sendBookToServer writes it back.
      if(stack.hasTagCompound()) {
         this.pages = stack.tagCompound.getList(StringTable4.strings[873], 8);
         if(this.pages != null) {
            this.pages = (ListTag)this.pages.copy();
            this.pageCount = this.pages.size();
            // An empty list still counts as one page, so the counter never shows page 1 of 0.
            if(this.pageCount <= 0) {
               this.pageCount = 1;
            }
         }
      }

      // An editable book without a page list starts with one page holding
      // LiteralStrings.strings[139]; a read-only one keeps pages null.
      if(this.pages == null && editable) {
         this.pages = new ListTag();
         this.pages.add(new StringTag3(LiteralStrings.strings[139]));
         this.pageCount = 1;
      }

   }

   private String getCurrentPageText() {
      // A null list or out-of-range index falls back to LiteralStrings.strings[139] instead of
      // throwing.
      return this.pages != null && this.currentPage >= 0 && this.currentPage < this.pages.size()?this.pages.getString(this.currentPage):LiteralStrings.strings[139];
   }

   private void setPageText(String text) {
      // Writes are dropped when the index is invalid, and pagesDirty is set only when a write
      // happens.
      if(this.pages != null && this.currentPage >= 0 && this.currentPage < this.pages.size()) {
         this.pages.set(this.currentPage, new StringTag3(text));
         this.pagesDirty = true;
      }

   }

   public static ResourceLocation getBookStrings() {
      return bookStrings;
   }
}
