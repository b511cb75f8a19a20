/*
 * Draws and measures text from glyph atlases for a plain font and its bold, italic and bold-italic
 * styles, interpreting two-character format codes that begin with a section sign. The constructor
 * builds the style atlases and a 32-entry colour table whose second half holds darker shadow
 * colours. renderStringInternal is the one drawing path: every drawString, centred, label and
 * shadow variant ends there. getStringWidth repeats its style tracking so measured widths match
 * drawn advances, and trimming and wrapping measure with getStringWidth.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class GlyphFontRenderer extends FontAtlas {
   private ImageRaster italicHandle;
   /**
    * Glyph arrays hold 256 entries indexed by char code; a char outside the array is skipped when
    * drawing and measuring.
    */
   private RenderSettings[] italicGlyphs;
   private char lastChar;
   private SupportedBlock colorManager;
   private String fontName;
   private ImageRaster boldHandle;
   private BlockType2 baseFont;
   private RenderSettings[] boldGlyphs;
   /**
    * Entries 0 to 15 hold the colours chosen by format codes, entries 16 to 31 the same colours at
    * a quarter of their brightness for the shadow pass; each is 0xRRGGBB without alpha.
    */
   private int[] colorCodes;
   private ImageRaster boldItalicHandle;
   private RenderSettings[] boldItalicGlyphs;

   /**
    * The shadow pass goes first, one unit right and down, so the main pass draws over it. Both
    * passes use the color argument; the shadow pass darkens it.
    */
   public final float drawCenteredStringWithShadow(String text, float x, float y, int color) {
      this.renderStringInternal(text, x - this.getStringWidth(text) / 2 + 1.0D, y + 1.0D, color, true);
      return this.drawString(text, x - this.getStringWidth(text) / 2, y, color);
   }

   /**
    * Keeps characters from the start, or from the end when reverse is set, until the next one
    * would push the width past maxWidth. A section sign and the code after it are copied but not
    * measured; code l or L turns on bold, which adds one unit per later character, r or R turns it
    * off, and other codes leave it. Example: maxWidth 10 and letters 4 wide keep two letters,
    * since a third makes 12.
    */
   public final String trimStringToWidth(String text, double maxWidth, boolean reverse) {
      StringBuilder builder = new StringBuilder();
      float width = 0.0F;
      int start = reverse ? text.length() - 1 : 0;
      int step = reverse ? -1 : 1;
      boolean afterFormatChar = false;
      boolean bold = false;

      for (int index = start; index >= 0 && index < text.length() && width < (float)maxWidth; index += step) {
         char character = text.charAt(index);
         // Measuring one character alone always uses the plain glyphs, whatever style is active.
         double charWidth = (double)this.getStringWidth(String.valueOf(character));
         if (afterFormatChar) {
            afterFormatChar = false;
            if (character != 'l' && character != 'L') {
               if (character == 'r' || character == 'R') {
                  bold = false;
               }
            } else {
               bold = true;
            }
         } else if (character == '\u00a7') {
            afterFormatChar = true;
         } else {
            width = (float)((double)width + charWidth);
            if (bold) {
               width += 1.0F;
            }
         }

         if (width > (float)maxWidth) {
            break;
         }

         if (reverse) {
            // Inserting at the front keeps the original order while walking backwards.
            builder.insert(0, character);
         } else {
            builder.append(character);
         }
      }

      return builder.toString();
   }

   public final float drawCenteredString(String text, float x, float y, int color) {
      return this.drawString(text, x - this.getStringWidth(text) / 2, y, color);
   }

   public final float renderStringInternal(String text, double x, double y, int color, boolean shadow) {
      // The text starts one unit left of x.
      double left = x - 1.0D;
      if (text == null) {
         return 0.0F;
      }

      // This one value is swapped for plain 0xFFFFFF before the alpha check below.
      if (color == 553648127) {
         color = 16777215;
      }

      // If none of the top six bits is set, the colour counts as having no alpha and is made fully
      // opaque, e.g. 0xFF0000 becomes 0xFFFF0000.
      if ((color & -67108864) == 0) {
         color |= -16777216;
      }

      if (shadow) {
         // Shadow colours keep their alpha but each channel is quartered; masking with 0xFCFCFC
         // first clears the bits the shift would carry into the next channel, so white becomes
         // 0x3F3F3F.
         color = (color & 16579836) >> 2 | color & -16777216;
      }

      RenderSettings[] currentGlyphs = this.glyphs;
      float alpha = (float)(color >>> 24) / 255.0F;
      boolean bold = false;
      boolean italic = false;
      boolean strikethrough = false;
      boolean underline = false;
      // Drawing happens at half scale, so positions are doubled here and the returned end position
      // is halved again; y is also raised by three units.
      double drawX = left * 2.0D;
      double drawY = (y - 3.0D) * 2.0D;
      GL11.glPushMatrix();
      GL11.glScaled(0.5D, 0.5D, 0.5D);
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      GL11.glColor4f((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, alpha);
      int length = text.length();
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.atlas.getId());

      for (int index = 0; index < length; ++index) {
         char character = text.charAt(index);
         if (character == '\u00a7' && index < length) {
            // Defaults to 21, the reset case, so a section sign at the very end of the text, where
            // reading the next character throws, restores the argument colour and plain style.
            int formatIndex = 21;

            try {
               formatIndex = StringTable9.strings[888].indexOf(text.charAt(index + 1));
            } catch (Exception e) {
               e.printStackTrace();
            }

            // A code not found gives -1 and, after the clamp below, acts like colour index 15;
            // every colour code also clears all styles and returns to the plain atlas.
            if (formatIndex < 16) {
               bold = false;
               italic = false;
               underline = false;
               strikethrough = false;
               GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.atlas.getId());
               currentGlyphs = this.glyphs;
               if (formatIndex < 0 || formatIndex > 15) {
                  formatIndex = 15;
               }

               if (shadow) {
                  // The shadow pass takes the darkened copy of the same colour.
                  formatIndex += 16;
               }

               int colorCode = this.colorCodes[formatIndex];
               GL11.glColor4f((float)(colorCode >> 16 & 255) / 255.0F, (float)(colorCode >> 8 & 255) / 255.0F, (float)(colorCode & 255) / 255.0F, alpha);
            } else if (formatIndex != 16) {
               if (formatIndex == 17) {
                  bold = true;
                  if (italic) {
                     GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.boldItalicHandle.getId());
                     currentGlyphs = this.boldItalicGlyphs;
                  } else {
                     GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.boldHandle.getId());
                     currentGlyphs = this.boldGlyphs;
                  }
               } else if (formatIndex == 18) {
                  strikethrough = true;
               } else if (formatIndex == 19) {
                  underline = true;
               } else if (formatIndex == 20) {
                  italic = true;
                  if (bold) {
                     GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.boldItalicHandle.getId());
                     currentGlyphs = this.boldItalicGlyphs;
                  } else {
                     GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.italicHandle.getId());
                     currentGlyphs = this.italicGlyphs;
                  }
               } else if (formatIndex == 21) {
                  bold = false;
                  italic = false;
                  underline = false;
                  strikethrough = false;
                  GL11.glColor4f((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, alpha);
                  GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.atlas.getId());
                  currentGlyphs = this.glyphs;
               }
            }

            // Skips the code character so it is not drawn.
            ++index;
         } else if (character < currentGlyphs.length && character >= 0) {
            // Each glyph is a quad of two triangles whose size and atlas position come from its
            // entry; an exception while reading it is printed rather than ending the string.
            GL11.glBegin(GL11.GL_TRIANGLES);
            float glyphY = (float)drawY + 6.0F;
            float glyphX = (float)drawX;

            try {
               float glyphWidth = currentGlyphs[character].depth;
               float glyphHeight = currentGlyphs[character].height;
               // texture coordinates are normalised against the 1048 pixel atlas
               float textureX = currentGlyphs[character].width / 1048.0F;
               float textureY = currentGlyphs[character].quality / 1048.0F;
               float textureWidth = currentGlyphs[character].depth / 1048.0F;
               float textureHeight = currentGlyphs[character].height / 1048.0F;
               GL11.glTexCoord2f(textureX + textureWidth, textureY);
               GL11.glVertex2d(glyphX + glyphWidth, glyphY);
               GL11.glTexCoord2f(textureX, textureY);
               GL11.glVertex2d(glyphX, glyphY);
               GL11.glTexCoord2f(textureX, textureY + textureHeight);
               GL11.glVertex2d(glyphX, glyphY + glyphHeight);
               GL11.glTexCoord2f(textureX, textureY + textureHeight);
               GL11.glVertex2d(glyphX, glyphY + glyphHeight);
               GL11.glTexCoord2f(textureX + textureWidth, textureY + textureHeight);
               GL11.glVertex2d(glyphX + glyphWidth, glyphY + glyphHeight);
               GL11.glTexCoord2f(textureX + textureWidth, textureY);
               GL11.glVertex2d(glyphX + glyphWidth, glyphY);
            } catch (Exception e) {
               e.printStackTrace();
            }

            GL11.glEnd();
            if (strikethrough) {
               // Lines use the current colour, end eight units short of the glyph's full width,
               // and sit at half height for strikethrough or two units above the bottom for
               // underline.
               drawLine(drawX, drawY + currentGlyphs[character].height / 2, drawX + currentGlyphs[character].depth - 8.0D, drawY + currentGlyphs[character].height / 2, 1.0F);
            }

            if (underline) {
               drawLine(drawX, drawY + currentGlyphs[character].height - 2.0D, drawX + currentGlyphs[character].depth - 8.0D, drawY + currentGlyphs[character].height - 2.0D, 1.0F);
            }

            // Glyphs overlap by eight units, so the pen moves depth minus 8; getStringWidth uses
            // the same advance.
            drawX += (double)(currentGlyphs[character].depth - 8);
         }
      }

      GL11.glHint(GL11.GL_POLYGON_SMOOTH_HINT, GL11.GL_DONT_CARE);
      GL11.glPopMatrix();
      return (float)drawX / 2.0F;
   }

   public final String splitStringToWidth(String text, double maxWidth) {
      StringBuilder result = new StringBuilder();
      StringBuilder line = new StringBuilder();
      boolean afterFormatChar = false;
      char[] chars = text.toCharArray();
      int length = chars.length;

      for (int index = 0; index < length; ++index) {
         char character = chars[index];
         if (afterFormatChar) {
            line.append(character);
            afterFormatChar = false;
         } else if (character == '\u00a7') {
            line.append(character);
            afterFormatChar = true;
         } else {
            line.append(character);
            // Only non-format characters trigger the width check; a section sign and its code are
            // appended unmeasured, so a split never falls between them.
            int lineWidth = this.getStringWidth(line.toString());
            if ((double)lineWidth >= maxWidth) {
               String current = line.toString();
               String head;
               String tail;
               // Breaks at the last separator when the line holds one, moving the separator to the
               // next line in replaced form; otherwise only the character that crossed the limit
               // moves down.
               if (current.contains(LiteralStrings.strings[179])) {
                  head = current.substring(0, current.lastIndexOf(LiteralStrings.strings[179]));
                  tail = current.substring(current.lastIndexOf(LiteralStrings.strings[179]));
                  if (tail.startsWith(LiteralStrings.strings[179])) {
                     tail = tail.replaceFirst(LiteralStrings.strings[179], LiteralStrings.strings[139]);
                  }
               } else {
                  head = current.substring(0, current.length() - 1);
                  tail = current.substring(current.length() - 1);
               }

               result.append(head).append(StringConstants3.stringTable[1017]);
               // Takes the active format codes from the full line before it is cleared and carries
               // them into the next line, ahead of the tail.
               String colors = FormatCodes.getLastColors(line.toString());
               line.setLength(0);
               line.append(colors).append(tail);
            }
         }
      }

      result.append(line);
      // result is empty only when text has no characters, and then the input itself is returned.
      return result.length() == 0 ? text : result.toString();
   }

   public final String trimToWidth(String text, double maxWidth) {
      return this.splitStringToWidth(text, maxWidth);
   }

   // other names that callers use for drawing, measuring and wrapping
   public final float drawText(String text, float x, float y, int color) {
      return this.drawString(text, x, y, color);
   }

   public final float drawStringF(String text, float x, float y, int color) {
      return this.drawString(text, x, y, color);
   }

   public final float drawTextColor(String text, float x, float y, int color) {
      return this.drawString(text, x, y, color);
   }

   public final float drawCenteredLabel(String text, float x, float y, int color) {
      return this.drawCenteredString(text, x, y, color);
   }

   public final float drawLabel(String text, double x, double y, int color) {
      return this.drawString(text, x, y, color);
   }

   public final float drawStringAt(String text, double x, double y, int color) {
      return this.drawString(text, x, y, color);
   }

   public final int getWidth(String text) {
      return this.getStringWidth(text);
   }

   public final String wrapText(String text, float maxWidth) {
      return this.splitStringToWidth(text, maxWidth);
   }

   public final float drawString(String text, float x, float y, int color) {
      return this.renderStringInternal(text, (double)x, (double)y, color, false);
   }

   public final float drawString(String text, double x, double y, int color) {
      return this.renderStringInternal(text, x, y, color, false);
   }

   public final float drawString(String text, double x, double y, int color, boolean shadow) {
      return this.renderStringInternal(text, x, y, color, shadow);
   }

   public final float drawStringWithShadow(String text, double x, double y, int color) {
      float shadowWidth = this.renderStringInternal(text, x + 1.0D, y + 1.0D, color, true);
      // Returns the larger end position of the two passes; the shadow pass draws first so the main
      // text covers it.
      return Math.max(shadowWidth, this.renderStringInternal(text, x, y, color, false));
   }

   public GlyphFontRenderer(ResourceLocation font, float size) {
      super(font, size);
      this.boldGlyphs = new RenderSettings[256];
      this.italicGlyphs = new RenderSettings[256];
      this.boldItalicGlyphs = new RenderSettings[256];
      this.colorCodes = new int[32];
      String[] ignored = StringTable9.strings;

      try {
         // A NullPointerException from this load is swallowed so the colour table and atlases are
         // still built.
         GameClient.getInstance().serverInfo.load();
      } catch (NullPointerException e) {
      }

      for(int colorIndex = 0; colorIndex < 32; ++colorIndex) {
         // Bit 3 adds 85 to every channel; bits 2, 1 and 0 add 170 to the high, middle and low
         // byte. Index 6 (0110) also gets 85 more in the high byte and becomes 0xFFAA00; index 15
         // is 0xFFFFFF.
         int red = (colorIndex >> 3 & 1) * 85;
         int green = (colorIndex >> 2 & 1) * 170 + red;
         int blue = (colorIndex >> 1 & 1) * 170 + red;
         int value = (colorIndex & 1) * 170 + red;
         if (colorIndex == 6) {
            green += 85;
         }

         if (colorIndex >= 16) {
            // Shadow entries are a quarter of their colour by integer division: index 31 gives
            // 0x3F3F3F, and index 22 gives 0x2A2A00 because the extra 85 applies only to index 6.
            green /= 4;
            blue /= 4;
            value /= 4;
         }

         this.colorCodes[colorIndex] = (green & 255) << 16 | (blue & 255) << 8 | value & 255;
      }

      // The handle and glyph array from each call are the pair that drawing and measuring switch
      // to for that style.
      this.boldHandle = this.buildAtlas(this.font.deriveFont(1), this.antialias, this.fractionalMetrics, this.boldGlyphs);
      this.italicHandle = this.buildAtlas(this.font.deriveFont(2), this.antialias, this.fractionalMetrics, this.italicGlyphs);
      this.boldItalicHandle = this.buildAtlas(this.font.deriveFont(3), this.antialias, this.fractionalMetrics, this.boldItalicGlyphs);
   }

   private static void drawLine(double xStart, double yStart, double xEnd, double yEnd, float width) {
      // Texturing is off while the line is drawn so it takes the current colour rather than atlas
      // pixels, and back on for the next glyph.
      GL11.glDisable(GL11.GL_TEXTURE_2D);
      GL11.glLineWidth(1.0F);
      GL11.glBegin(GL11.GL_LINES);
      GL11.glVertex2d(xStart, yStart);
      GL11.glVertex2d(xEnd, yEnd);
      GL11.glEnd();
      GL11.glEnable(GL11.GL_TEXTURE_2D);
   }

   @Override
   public final int getStringWidth(String text) {
      if (text == null) {
         return 0;
      } else {
         int width = 0;
         RenderSettings[] currentGlyphs = this.glyphs;
         boolean bold = false;
         boolean italic = false;
         int length = text.length();

         for(int index = 0; index < length; ++index) {
            char character = text.charAt(index);
            if (character == '\u00a7' && index < length) {
               // Same code lookup as the renderer, but a trailing section sign gives -1 and so
               // resets the style; colours, strikethrough and underline never change the width.
               int formatIndex = index + 1 < length ? StringTable9.strings[888].indexOf(text.charAt(index + 1)) : -1;
               if (formatIndex < 16) {
                  bold = false;
                  italic = false;
                  currentGlyphs = this.glyphs;
               } else if (formatIndex == 17) {
                  bold = true;
                  currentGlyphs = italic ? this.boldItalicGlyphs : this.boldGlyphs;
               } else if (formatIndex == 20) {
                  italic = true;
                  currentGlyphs = bold ? this.boldItalicGlyphs : this.italicGlyphs;
               } else if (formatIndex == 21) {
                  bold = false;
                  italic = false;
                  currentGlyphs = this.glyphs;
               }

               ++index;
            } else if (character < currentGlyphs.length && character >= 0) {
               width += currentGlyphs[character].depth - 8;
            }
         }

         // The sum is in the doubled drawing units; halving with integer division gives caller
         // units, e.g. depths 20 and 21 give 12 + 13 = 25 and a width of 12.
         return width / 2;
      }
   }
}
