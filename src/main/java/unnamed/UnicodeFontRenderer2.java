/*
 * Draws text with OpenGL from a 16×16 glyph sheet, and from 256-glyph pages for other characters,
 * and measures, trims and word-wraps text that carries section-sign format codes. renderString
 * does the core work: it shapes the text if the unicode flag is set and works out the colour. It
 * then either replays a cached batch keyed by text, colour and shadow, or compiles a new batch in
 * passes of one texture each, with renderCharAt and its two glyph methods adding quads through the
 * shared Tessellator. getStringWidth, findWrapIndex and wrapFormattedText take their widths from
 * getCharWidth, which reads charWidths from loadFontData and packed nibbles from loadGlyphSizes.
 * Pen position, colour, style flags and pass counters are instance fields that each draw
 * overwrites, so a renderer carries only one draw at a time. handle clears the cache and page
 * locations and reloads both tables.
 */
package unnamed;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;
import com.ibm.icu.text.Bidi;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

public class UnicodeFontRenderer2 implements Handler {
   /**
    * Vertical step between wrapped lines and the y offset of strikethrough and underline bars. The
    * two final copies below read it once, at construction, so a later change here does not reach
    * them.
    */
   public int lineHeight = 9;
   /** The line height under the name that the stats list reads; nothing writes either. */
   public final int fontHeight = this.lineHeight;
   /** The same height, under the name that the wrapped text screen steps its lines by. */
   public final int tierOneListeners = this.lineHeight;
   /**
    * When set, renderString reorders text through shapeBidi, and drawStringAligned right-aligns
    * each line.
    */
   private boolean unicodeFlag;
   /**
    * When set, every glyph goes through the unicode pages, spaces advance by 4, and bold and
    * shadow offsets become 0.5 and 1.
    */
   private boolean bidiFlag;
   /**
    * -1 means quads take the red, blue and green fields; any other value is a format-code colour.
    * drawTrimmedString also uses it to pass its colour to drawSplitString.
    */
   private int textColor;
   /**
    * Pen position. While a batch compiles it starts at 0,0, so the batch does not depend on where
    * it is later drawn.
    */
   private float posX;
   private float posY;
   /**
    * Bits 16-23, 8-15 and 0-7 of the draw colour, stored in red, blue and green in that order and
    * handed to setColorRGBA in the same order.
    */
   private float red;
   private float blue;
   private float green;
   private float alpha;
   private ItemRenderEngine settings;
   private boolean randomStyle;
   private boolean boldStyle;
   private boolean strikethroughStyle;
   private boolean underlineStyle;
   private boolean italicStyle;
   /**
    * Texture of the first unfinished glyph in the current pass. Glyphs on any other texture only
    * advance the pen in that pass, and the test is by reference.
    */
   private ResourceLocation currentTexture;
   private ResourceLocation fontLocation;
   private ResourceLocation fontFile;
   /**
    * One byte per char: the high nibble is the first column and the low nibble the last column of
    * the glyph in its 16-pixel cell, and zero means there is no glyph.
    */
   private byte[] glyphSizes;
   /**
    * Advance width of each default sheet cell. It stays zero until loadFontData runs, because the
    * constructor does not call it.
    */
   private float[] charWidths;
   /**
    * Entries 0-15 are the sixteen format colours and 16-31 the same colours at a quarter
    * brightness, used for shadows.
    */
   public int[] colorCodes;
   public boolean enabled;
   /**
    * The reciprocal of the sheet's size factor. It sets the bold offset and the extra width bold
    * adds to glyphs from the default sheet.
    */
   private float scale;
   /**
    * Shared by all instances and filled lazily by getPageLocation, so one page always gives back
    * the same object.
    */
   private static ResourceLocation[] pageLocations;
   private AbstractTreeGenerator treeGenerator;
   private GameSettings2 fontSettings;
   public Random random;
   private ItemHolder2 glyphCache;
   /**
    * Display lists of the batch being compiled. It is null outside renderString's compile branch.
    */
   private List<ResourceRef2> displayLists;
   private long timestamp;
   private ReportState renderState;
   /**
    * Marks each character already emitted, so that later passes skip it.
    */
   private boolean[] charVisited;
   /**
    * How many characters are not yet emitted. -1 marks the final pass, which only draws
    * strikethrough and underline bars.
    */
   private int charsLeft;
   private int charIndex;

   /**
    * Walks forward, or backward when reverse is set, adding widths until the next character would
    * exceed maxWidth. That character is dropped: with a maxWidth of 10 and glyphs 6 wide, the
    * second glyph makes 12, so only one is kept.
    */
   public String trimStringToWidth(String text, int maxWidth, boolean reverse) {
      StringBuilder builder = new StringBuilder();
      float width = 0.0F;
      int start = reverse ? text.length() - 1 : 0;
      int step = reverse ? -1 : 1;
      // Set by a section sign; the next character is read as a code: l turns bold on, r turns it
      // off, and any other code is consumed without effect.
      int formatPending = 0;
      int boldOn = 0;

      for(int i = start; i >= 0 && i < text.length() && width < (float)maxWidth; i += step) {
         char ch = text.charAt(i);
         float charWidth = this.getCharWidth(ch);
         if (formatPending != 0) {
            formatPending = 0;
            if (ch == 'l' || ch == 'L') {
               boldOn = 1;
            } else if (ch == 'r' || ch == 'R') {
               boldOn = 0;
            }
         } else if (charWidth < 0.0F) {
            formatPending = 1;
         } else {
            width += charWidth;
            if (boldOn != 0) {
               // Bold adds one unit per visible glyph here, matching findWrapIndex.
               ++width;
            }
         }

         if (width > (float)maxWidth) {
            break;
         }

         if (reverse) {
            // Inserting at the front keeps the kept characters in their original order when
            // walking backward.
            builder.insert(0, ch);
         } else {
            builder.append(ch);
         }
      }

      return builder.toString();
   }

   /**
    * Throws if the resource manager has no such resource, which loadGlyphSizes and loadFontData
    * rely on to fail loudly.
    */
   public InputStream openResource(ResourceLocation location) {
      GameClient game = GameClient.getInstance();
      return game.resourceManager.getResource(location).getInputStream();
   }

   /**
    * Builds the colour table and loads glyphSizes. The sheet widths are left for loadFontData.
    */
   public UnicodeFontRenderer2(GameSettings2 gameSettings, ResourceLocation fontFile, ItemRenderEngine textureManager, boolean bidi) {
      this.charWidths = new float[256];
      this.random = new Random();
      this.glyphSizes = new byte[65536];
      this.colorCodes = new int[32];
      this.enabled = true;
      this.scale = 1.0F;
      this.glyphCache = new ItemHolder2();
      this.fontFile = fontFile;
      this.fontLocation = fontFile;
      this.bidiFlag = bidi;
      // Replaces the raw location with whatever PropertiesReader maps it to. loadFontData reads
      // from this remapped location.
      this.fontLocation = PropertiesReader.remapLocation(this.fontFile);

      for(int index = 0; index < 32; ++index) {
         GameClient.getInstance().profiler.label();
         // Bit 3 adds 85 to each channel, and bits 2, 1 and 0 add 170 to red, green and blue.
         // Index 12 (1100) gives 255,85,85, that is 0xFF5555, and index 15 gives white.
         int base = (index >> 3 & 1) * 85;
         int r = (index >> 2 & 1) * 170 + base;
         int g = (index >> 1 & 1) * 170 + base;
         int b = (index & 1) * 170 + base;
         // Index 6 (0110) would be 170,170,0; the extra 85 red makes it 0xFFAA00.
         if (index == 6) {
            r += 85;
         }

         // Anaglyph mode turns red into a weighted grey and blends red into green and blue.
         if (gameSettings.anaglyph) {
            int gray = (r * 30 + g * 59 + b * 11) / 100;
            int gAlt = (r * 30 + g * 70) / 100;
            int bAlt = (r * 30 + b * 70) / 100;
            r = gray;
            g = gAlt;
            b = bAlt;
         }

         // Shadow colours: white 255 becomes 63, 0x3F3F3F.
         if (index >= 16) {
            r /= 4;
            g /= 4;
            b /= 4;
         }

         this.colorCodes[index] = (r & 255) << 16 | (g & 255) << 8 | b & 255;
      }

      this.loadGlyphSizes();
   }

   /**
    * The shadow pass goes first, one unit down and right, so the main text is drawn over it. The
    * result is the larger end x of the two passes. This method does not check enabled.
    */
   public int drawStringShadowed(String text, float x, float y, int color, boolean shadow) {
      this.enableAlpha();
      this.resetStyles();
      int max;
      if (shadow) {
         int shadowWidth = this.renderString(text, x + 1.0F, y + 1.0F, color, true);
         max = Math.max(shadowWidth, this.renderString(text, x, y, color, false));
      } else {
         max = this.renderString(text, x, y, color, false);
      }

      return max;
   }

   public int drawCenteredStringWithShadow(String text, float x, float y, int color) {
      // Integer halving of the width, so odd widths shift the text half a unit to the right of
      // true centre.
      return this.drawStringShadowed(text, x - (float)(this.getStringWidth(text) / 2), y, color, true);
   }

   public boolean getBidiFlag() {
      return this.bidiFlag;
   }

   public String trimToWidth(String text, int maxWidth) {
      return this.trimStringToWidth(text, maxWidth, false);
   }

   public String trimToWidth(String text, int maxWidth, boolean reverse) {
      return this.trimStringToWidth(text, maxWidth, reverse);
   }

   public String trimStringToWidth(String text, int maxWidth) {
      return this.trimToWidth(text, maxWidth);
   }

   public int drawString(String text, float x, float y, int color, boolean shadow) {
      return this.drawStringShadowed(text, x, y, color, shadow);
   }

   // the same draw, under the name that the chat draws its lines by
   public int drawStyledString(String text, float x, float y, int color, boolean shadow) {
      return this.drawStringShadowed(text, x, y, color, shadow);
   }

   public int drawString(String text, float x, float y, int color) {
      // Only this and the other four-argument draws return 0 when the renderer is disabled.
      return !this.enabled ? 0 : this.drawStringShadowed(text, x, y, color, false);
   }

   /** Draws the text at a point, under the name that the debug version line is drawn by. */
   public final int addWithFormat(String text, int x, int y, int color) {
      return this.drawString(text, x, y, color);
   }

   public final int drawString(String text, int x, int y, int color) {
      return !this.enabled ? 0 : this.drawStringShadowed(text, (float)x, (float)y, color, false);
   }

   /**
    * Shapes Arabic letters, then reorders the text into visual order with ICU Bidi. If shaping
    * throws, the input comes back unchanged.
    */
   public String shapeBidi(String text) {
      try {
         ArabicShaping arabicShaping = new ArabicShaping(8);
         Bidi bidi = new Bidi(arabicShaping.shape(text), 127);
         bidi.setReorderingMode(0);
         return bidi.writeReordered(2);
      } catch (ArabicShapingException e) {
         return text;
      }
   }

   /**
    * Draws each wrapped line one lineHeight lower, in the colour held in textColor, not the colour
    * of a draw argument.
    */
   public void drawSplitString(String text, int x, int y, int wrapWidth, boolean shadow) {
      List list = this.listFormattedStrings(text, wrapWidth);

      String line;
      for(Iterator iterator = list.iterator(); iterator.hasNext(); y += this.lineHeight) {
         line = (String)iterator.next();
         this.drawStringAligned(line, x, y, wrapWidth, this.textColor, shadow);
      }

   }

   public void enableAlpha() {
      GL11.glEnable(GL11.GL_ALPHA_TEST);
   }

   public final int drawCenteredString(String text, int x, int y, int color) {
      // Unlike drawCenteredStringWithShadow, this computes the left edge in integers before
      // converting to float.
      return this.drawStringShadowed(text, (float)(x - this.getStringWidth(text) / 2), (float)y, color, true);
   }

   public void setBidiFlag(boolean flag) {
      this.bidiFlag = flag;
   }

   /**
    * The width for right alignment is measured on the shaped text, because renderString draws the
    * shaped form.
    */
   public int drawStringAligned(String text, int x, int y, int width, int color, boolean shadow) {
      if (this.unicodeFlag) {
         x = x + width - this.getStringWidth(this.shapeBidi(text));
      }

      return this.renderString(text, x, y, color, shadow);
   }

   public void resetStyles() {
      this.randomStyle = false;
      this.boldStyle = false;
      this.strikethroughStyle = false;
      this.underlineStyle = false;
      this.italicStyle = false;
   }

   // the plain draw, under the name that the map labels call
   public int renderString(String text, float x, float y, int color) {
      return this.drawString(text, x, y, color);
   }

   /**
    * Returns the pen x after the text. The colour is adjusted before the cache lookup, so shadow
    * and plain draws of one string are cached apart.
    */
   public int renderString(String text, float x, float y, int color, boolean shadow) {
      if (text == null) {
         return 0;
      } else {
         if (this.unicodeFlag) {
            text = this.shapeBidi(text);
         }

         // If the top six bits of alpha are zero, alpha is forced to 0xFF, so a plain 0xRRGGBB
         // colour draws opaque instead of invisible.
         if ((color & -67108864) == 0) {
            color |= -16777216;
         }

         if (shadow) {
            // Drops the low two bits of each colour channel and shifts right by two, quartering
            // RGB and keeping alpha: 0xFFFFFFFF becomes 0xFF3F3F3F.
            color = (color & 16579836) >> 2 | color & -16777216;
         }

         this.red = (float)(color >> 16 & 255) / 255.0F;
         this.blue = (float)(color >> 8 & 255) / 255.0F;
         this.green = (float)(color & 255) / 255.0F;
         this.alpha = (float)(color >>> 24) / 255.0F;
         this.posX = x;
         this.posY = y;
         int colorArg = color;
         boolean shadowArg = shadow;
         String textArg = text;
         UnicodeFontRenderer2 self = this;
         // Fill the cache's shared lookup key with text, colour and shadow, then look up a compiled batch
         LookupKey stack;
         ItemHolder2 cache = this.glyphCache;
         LookupKey key = cache.stack;
         stack = key;
         key.name = textArg;
         String cachedName = stack.name;
         key = cache.stack;
         stack = key;
         key.index = colorArg;
         int cachedIndex = stack.index;
         key = cache.stack;
         stack = key;
         key.enabled = shadowArg;
         boolean cachedShadow = stack.enabled;
         // The lookup reuses the cache's own key object, which was just refilled with text, colour
         // and shadow.
         DisplayListBatch batch = (DisplayListBatch)cache.get(cache.stack);
         if (batch != null) {
            GL11.glPushMatrix();
            GL11.glTranslatef(self.posX, self.posY, 0.0F);
            batch.draw();
            GL11.glPopMatrix();
            // A cached batch was compiled from the origin, so it is drawn under a translate. Its
            // stored width then advances the pen exactly as a fresh compile would.
            float oldX = self.posX;
            float batchWidth = batch.scale;
            self.posX = oldX + batchWidth;
         } else {
            float oldX = self.posX;
            float oldY = self.posY;
            self.posX = 0.0F;
            self.posY = 0.0F;
            // Compile path: one pass per texture. Each pass replays the whole string from x = 0
            // but emits only glyphs on the texture picked by the first unfinished glyph. The loop
            // ends after the pass in which charsLeft goes from 0 to -1.
            self.displayLists = new ArrayList();
            self.charVisited = new boolean[textArg.length()];
            self.charsLeft = textArg.length();
            boolean hasRandom = false;

            while(self.charsLeft >= 0) {
               // Once every character is emitted, one more pass runs with -1. It emits no glyphs,
               // because the texture only gets picked for an unfinished character, but it does
               // draw the bar quads.
               if (self.charsLeft == 0) {
                  self.charsLeft = -1;
               }

               self.posX = 0.0F;
               self.currentTexture = null;
               self.textColor = -1;
               // Styles and colour reset each pass, so format codes are replayed the same way in
               // every pass.
               self.resetStyles();

               for(self.charIndex = 0; self.charIndex < textArg.length(); ++self.charIndex) {
                  char ch = textArg.charAt(self.charIndex);
                  if (ch == 167 && self.charIndex + 1 < textArg.length()) {
                     // The position of the code character in this table entry picks the action:
                     // below 16, including not found, is a colour; 16 to 20 turn on a style; 21
                     // resets everything.
                     int colorIndex = StringTable10.strings[888].indexOf(Character.toLowerCase(textArg.charAt(self.charIndex + 1)));
                     if (colorIndex < 16) {
                        self.randomStyle = false;
                        self.boldStyle = false;
                        self.strikethroughStyle = false;
                        self.underlineStyle = false;
                        self.italicStyle = false;
                        // A code that is not in the table resets the styles and falls back to
                        // index 15.
                        if (colorIndex < 0 || colorIndex > 15) {
                           colorIndex = 15;
                        }

                        if (shadowArg) {
                           colorIndex += 16;
                        }

                        int colorValue = self.colorCodes[colorIndex];
                        if (Config2.isCustomColors()) {
                           colorValue = CustomColors.getTextColor(colorIndex, colorValue);
                        }

                        self.textColor = colorValue;
                     } else if (colorIndex == 16) {
                        self.randomStyle = true;
                        hasRandom = true;
                     } else if (colorIndex == 17) {
                        self.boldStyle = true;
                     } else if (colorIndex == 18) {
                        self.strikethroughStyle = true;
                     } else if (colorIndex == 19) {
                        self.underlineStyle = true;
                     } else if (colorIndex == 20) {
                        self.italicStyle = true;
                     } else if (colorIndex == 21) {
                        self.randomStyle = false;
                        self.boldStyle = false;
                        self.strikethroughStyle = false;
                        self.underlineStyle = false;
                        self.italicStyle = false;
                        self.textColor = -1;
                     }

                     // Both the section sign and its code character count as done, since neither
                     // is drawn.
                     self.markCharDone();
                     ++self.charIndex;
                     self.markCharDone();
                  } else {
                     int glyphIndex = StringTable10.strings[886].indexOf(ch);
                     if (self.randomStyle && glyphIndex != -1) {
                        // Pick a random glyph with the same width
                        int j;
                        do {
                           j = self.random.nextInt(self.charWidths.length);
                        } while((int)self.charWidths[glyphIndex] != (int)self.charWidths[j]);

                        glyphIndex = j;
                     }

                     // Offset for the shadow nudge and the bold double-strike: scale for sheet
                     // glyphs outside bidi mode, otherwise 0.5.
                     float offset = glyphIndex != -1 && !self.bidiFlag ? self.scale : 0.5F;
                     // Only page glyphs, or all glyphs in bidi mode, move back toward the main
                     // text while the shadow is drawn. A 0.5 offset puts their shadow half a unit
                     // away instead of one.
                     boolean shadowed = (ch == 0 || glyphIndex == -1 || self.bidiFlag) && shadowArg;
                     if (shadowed) {
                        self.posX -= offset;
                        self.posY -= offset;
                     }

                     float advance = self.renderCharAt(glyphIndex, ch, self.italicStyle);
                     if (shadowed) {
                        self.posX += offset;
                        self.posY += offset;
                     }

                     // Bold draws the glyph a second time, offset to the right, and widens the
                     // advance by that offset.
                     if (self.boldStyle) {
                        self.posX += offset;
                        if (shadowed) {
                           self.posX -= offset;
                           self.posY -= offset;
                        }

                        self.renderCharAt(glyphIndex, ch, self.italicStyle);
                        self.posX -= offset;
                        if (shadowed) {
                           self.posX += offset;
                           self.posY += offset;
                        }

                        advance += offset;
                     }

                     // Bars are drawn only in the final pass, so each is emitted once. They go
                     // into their own display list, which has no texture.
                     if (self.charsLeft == -1 && (self.strikethroughStyle || self.underlineStyle)) {
                        if (!Tessellator.instance.drawing) {
                           int displayList = GL11.glGenLists(1);
                           self.displayLists.add(new ResourceRef2(displayList, (ResourceLocation)null));
                           GL11.glNewList(displayList, GL11.GL_COMPILE);
                           Tessellator tessellator = Tessellator.instance;
                           tessellator.startDrawing(GL11.GL_QUADS);
                        }

                        self.applyTextColor();
                        if (self.strikethroughStyle) {
                           // Strikethrough is a one-unit band just above half the line height.
                           // Underline is a one-unit band at lineHeight that starts one unit left
                           // of the glyph.
                           Tessellator.instance.addVertex((double)self.posX, (double)(self.posY + (float)(self.lineHeight / 2)), 0.0D);
                           Tessellator.instance.addVertex((double)(self.posX + advance), (double)(self.posY + (float)(self.lineHeight / 2)), 0.0D);
                           Tessellator.instance.addVertex((double)(self.posX + advance), (double)(self.posY + (float)(self.lineHeight / 2) - 1.0F), 0.0D);
                           Tessellator.instance.addVertex((double)self.posX, (double)(self.posY + (float)(self.lineHeight / 2) - 1.0F), 0.0D);
                        }

                        if (self.underlineStyle) {
                           Tessellator.instance.addVertex((double)(self.posX - 1.0F), (double)(self.posY + (float)self.lineHeight), 0.0D);
                           Tessellator.instance.addVertex((double)(self.posX + advance), (double)(self.posY + (float)self.lineHeight), 0.0D);
                           Tessellator.instance.addVertex((double)(self.posX + advance), (double)(self.posY + (float)self.lineHeight - 1.0F), 0.0D);
                           Tessellator.instance.addVertex((double)(self.posX - 1.0F), (double)(self.posY + (float)self.lineHeight - 1.0F), 0.0D);
                        }
                     }

                     self.posX += advance;
                  }
               }

               // Closes the list a pass or bar opened. A pass that opened nothing leaves the
               // Tessellator idle.
               if (Tessellator.instance.drawing) {
                  Tessellator.instance.draw();
                  GL11.glEndList();
               }
            }

            // The final pen x, measured from 0, is stored as the batch width that a cache hit
            // later adds.
            batch = new DisplayListBatch(self.displayLists, self.posX, 0L, hasRandom);
            // A new key is stored because the cache's shared key is refilled on every lookup.
            LookupKey newKey = new LookupKey(textArg, colorArg, shadowArg);
            self.glyphCache.put(newKey, batch);
            GL11.glPushMatrix();
            GL11.glTranslatef(oldX, oldY, 0.0F);
            batch.draw();
            GL11.glPopMatrix();
            self.displayLists = null;
            // Moves the pen from origin-relative back to the caller's x, so the return value is an
            // absolute end x.
            self.posX += oldX;
         }

         return (int)self.posX;
      }
   }

   /**
    * Counts each character once, even when a later pass reaches the same index again.
    */
   private void markCharDone() {
      if (!this.charVisited[this.charIndex]) {
         this.charVisited[this.charIndex] = true;
         --this.charsLeft;
      }

   }

   /** Hook that a screen hands a list title to when it lays its lists out; the renderer keeps none. */
   public void add(String text) {
   }

   /** Hook that a screen runs on its tick; the renderer keeps no per-tick state. */
   public void tick() {
   }

   /**
    * Sums glyph widths and skips each section sign with its code. Bold adds 1 in bidi mode,
    * otherwise scale, to every glyph of positive width.
    */
   public int getStringWidth(String text) {
      if (text == null) {
         return 0;
      } else {
         float width = 0.0F;
         int bold = 0;

         for(int index = 0; index < text.length(); ++index) {
            float w;
            if ((w = this.getCharWidth(text.charAt(index))) < 0.0F && index < text.length() - 1) {
               ++index;
               char charAt = text.charAt(index);
               if (charAt != 'l' && charAt != 'L') {
                  if (charAt == 'r' || charAt == 'R') {
                     bold = 0;
                  }
               } else {
                  bold = 1;
               }

               w = 0.0F;
            }

            width += w;
            if (bold != 0 && w > 0.0F) {
               width += this.bidiFlag ? 1.0F : this.scale;
            }
         }

         return (int)width;
      }
   }

   public void loadGlyphSizes() {
      // Fills all 65536 entries. read can return fewer bytes than asked, so the loop keeps reading
      // until the table is full or the stream ends. An IOException is rethrown unchecked.
      try (InputStream stream = this.openResource(new ResourceLocation(StringTable10.strings[885]))) {
         int offset = 0;
         int count;
         while(offset < this.glyphSizes.length && (count = stream.read(this.glyphSizes, offset, this.glyphSizes.length - offset)) > 0) {
            offset += count;
         }
      } catch (IOException e) {
         throw new RuntimeException(e);
      }
   }

   // the wrapped lines, under the name that the disconnect screen calls
   public final List addWithFormat(String text, int wrapWidth) {
      return this.listFormattedStrings(text, wrapWidth);
   }

   public List listFormattedStrings(String text, int wrapWidth) {
      // Splits on the same table entry that wrapFormattedText puts between lines, read as a
      // regular expression by split.
      return Arrays.asList(this.wrapFormattedText(text, wrapWidth).split(StringConstants3.stringTable[1017]));
   }

   /**
    * Returns where the first line should end: at a newline, at the last space before the overflow,
    * or at the overflowing character if there is no space. With glyphs 6 wide, a space of 4 and a
    * limit of 20, "ab cd" reaches 22 at c and returns 2.
    */
   public int findWrapIndex(String text, int maxWidth) {
      int length = text.length();
      float width = 0.0F;
      int lastSpace = -1;
      int bold = 0;

      int index;
      for(index = 0; index < length; ++index) {
         char ch = text.charAt(index);
         switch(ch) {
         case '\n':
            // This decrement and the increment after the switch cancel out, so index stays on the
            // newline. Setting lastSpace to index then makes the return value the newline's
            // position.
            --index;
            break;
         case ' ':
            // Falls through so the space adds its width like any other glyph.
            lastSpace = index;
         default:
            width += this.getCharWidth(ch);
            if (bold != 0) {
               ++width;
            }
            break;
         case '§':
            if (index < length - 1) {
               ++index;
               char charAt = text.charAt(index);
               if (charAt == 'l' || charAt == 'L') {
                  bold = 1;
               } else if (charAt == 'r' || charAt == 'R' || isHexChar(charAt)) {
                  bold = 0;
               }
            }
         }

         if (ch == '\n') {
            ++index;
            lastSpace = index;
            break;
         }

         if (width > (float)maxWidth) {
            break;
         }
      }

      // The space is used only when the text actually overflowed before its end.
      if (index != length && lastSpace != -1 && lastSpace < index) {
         return lastSpace;
      } else {
         return index;
      }
   }

   public int getWrappedHeight(String text, int maxWidth) {
      return this.lineHeight * this.listFormattedStrings(text, maxWidth).size();
   }

   /**
    * Page n holds chars n*256 to n*256+255. The built name goes through the same remapping as the
    * font sheet and is cached, so the texture comparisons in renderUnicodeChar hold.
    */
   public ResourceLocation getPageLocation(int page) {
      if (pageLocations[page] == null) {
         pageLocations[page] = new ResourceLocation(String.format(StringTable10.strings[887], page));
         pageLocations[page] = PropertiesReader.remapLocation(pageLocations[page]);
      }

      return pageLocations[page];
   }

   @Override
   public void handle(PackSource packSource) {
      // Cached batches hold quads from the old textures and widths, so they are dropped before
      // reloading.
      this.glyphCache.clear();
      this.fontLocation = PropertiesReader.remapLocation(this.fontFile);

      for(int i = 0; i < pageLocations.length; ++i) {
         pageLocations[i] = null;
      }

      // The sheet is loaded before the glyph table. Only this path fills charWidths.
      this.loadFontData();
      this.loadGlyphSizes();
   }

   public boolean getUnicodeFlag() {
      return this.unicodeFlag;
   }

   public void setUnicodeFlag(boolean flag) {
      this.unicodeFlag = flag;
   }

   private void applyTextColor() {
      if (this.textColor == -1) {
         // The alpha always comes from the draw colour, even when a format code sets the RGB.
         Tessellator.instance.setColorRGBA(this.red, this.blue, this.green, this.alpha);
      } else {
         Tessellator.instance.setColorRGBA((float)(this.textColor >> 16) / 255.0F, (float)(this.textColor >> 8 & 255) / 255.0F, (float)(this.textColor & 255) / 255.0F, this.alpha);
      }
   }

   /**
    * Collects the format codes that are still in effect at the end of the text. A colour code
    * replaces everything collected so far, while style codes and r are appended, each after a
    * table prefix.
    */
   static String getActiveFormatting(String text) {
      String result = LiteralStrings.strings[139];
      int pos = -1;
      int length = text.length();

      while((pos = text.indexOf(167, pos + 1)) != -1) {
         if (pos < length - 1) {
            char index = text.charAt(pos + 1);
            if (isHexChar(index)) {
               result = StringConstants3.stringTable[644] + index;
            } else if (index >= 'k' && index <= 'o' || index >= 'K' && index <= 'O' || index == 'r' || index == 'R') {
               result = result + StringConstants3.stringTable[644] + index;
            }
         }
      }

      return result;
   }

   public String trimTrailingSuffix(String text) {
      // Removes one character for each match of the line separator at the end.
      while(text != null && text.endsWith(StringConstants3.stringTable[1017])) {
         text = text.substring(0, text.length() - 1);
      }

      return text;
   }

   public int drawStringShadowedAt(String text, float x, float y, int color) {
      return this.drawStringShadowed(text, x, y, color, true);
   }

   public void drawWrappedString(String text, int x, int y, int wrapWidth, int color) {
      this.drawTrimmedString(text, x, y, wrapWidth, color);
   }

   public int getTextWidth(String text) {
      return this.getStringWidth(text);
   }

   public int width(String text) {
      return this.getStringWidth(text);
   }

   public boolean isUnicode() {
      return this.getUnicodeFlag();
   }

   public void setActive(boolean flag) {
      this.setUnicodeFlag(flag);
   }

   /**
    * Styles are reset and the colour is stored in textColor because drawSplitString draws from
    * that field. Trailing separators are trimmed first so they don't make empty last lines.
    */
   public void drawTrimmedString(String text, int x, int y, int wrapWidth, int color) {
      this.resetStyles();
      this.textColor = color;
      text = this.trimTrailingSuffix(text);
      this.drawSplitString(text, x, y, wrapWidth, false);
   }

   /**
    * The sheet is a 16×16 grid of cells. unit is the sheet width divided by 128: a 256-pixel sheet
    * gives unit 2 and scale 0.5. A non-negative float under the properties key overrides scale.
    */
   public void loadFontData() {
      BufferedImage image;
      try (InputStream stream = this.openResource(this.fontLocation)) {
         image = ImageIO.read(stream);
      } catch (IOException e) {
         throw new RuntimeException(e);
      }

      Properties properties = PropertiesReader.loadProperties(this.fontLocation);
      int width = image.getWidth();
      int height = image.getHeight();
      int cellWidth = width / 16;
      int cellHeight = height / 16;
      float unit;
      this.scale = 1.0F / DisplayConfig.limitFloat(unit = (float)width / 128.0F, 1.0F, 2.0F);
      float scaleOverride;
      if ((scaleOverride = PropertiesReader.getFloat(properties, StringTable10.strings[884], -1.0F)) >= 0.0F) {
         this.scale = scaleOverride;
      }

      int[] pixels = new int[width * height];
      image.getRGB(0, 0, width, height, pixels, 0, width);

      for(int code = 0; code < 256; ++code) {
         int col = code % 16;
         int row = code / 16;
         // Scan columns from the right until one has a visible pixel
         int glyphEnd;
         // glyphEnd ends as the rightmost column holding a pixel with alpha above 16, or -1 for an
         // empty cell.
         for(glyphEnd = cellWidth - 1; glyphEnd >= 0; --glyphEnd) {
            int pixelX = col * cellWidth + glyphEnd;
            int columnEmpty = 1;

            for(int py = 0; py < cellHeight && columnEmpty != 0; ++py) {
               int pixel = pixels[pixelX + (row * cellHeight + py) * width];
               int alphaBits = pixel >>> 24;
               if (alphaBits > 16) {
                  columnEmpty = 0;
               }
            }

            if (columnEmpty == 0) {
               break;
            }
         }

         // The space cell is blank, so its end column is set by hand: 2 with a unit of 1, or 3 for
         // a 256-pixel sheet.
         if (code == 32) {
            if (cellWidth <= 8) {
               glyphEnd = (int)(unit * 2.0F);
            } else {
               glyphEnd = (int)(1.5F * unit);
            }
         }

         // An end column of 4 with unit 1 gives 5/1 + 1 = 6, and an empty cell gives 1. Values
         // from the properties can then replace entries.
         this.charWidths[code] = (float)(glyphEnd + 1) / unit + 1.0F;
      }

      PropertiesReader.loadFloats(properties, this.charWidths);
   }

   private static boolean isHexChar(char c) {
      return c >= '0' && c <= '9' || c >= 'a' && c <= 'f' || c >= 'A' && c <= 'F';
   }

   /**
    * A space draws no quad but is marked done here, because neither glyph method runs for it.
    */
   public float renderCharAt(int index, char ch, boolean italic) {
      if (ch == ' ') {
         this.markCharDone();
         return !this.bidiFlag ? this.charWidths[ch] : 4.0F;
      } else {
         int indexOf;
         // The choice depends on ch alone, so a random replacement index is drawn from the sheet
         // only when the original char is on the sheet.
         return (indexOf = StringTable10.strings[886].indexOf(ch)) != -1 && !this.bidiFlag ? this.renderDefaultChar(index, italic) : this.renderUnicodeChar(ch, italic);
      }
   }

   public String wrapFormattedText(String text, int maxWidth) {
      int wrapIndex = this.findWrapIndex(text, maxWidth);
      // When the whole text fits, findWrapIndex returns its length, and the recursion stops.
      if (text.length() <= wrapIndex) {
         return text;
      } else {
         String line = text.substring(0, wrapIndex);
         char charAt = text.charAt(wrapIndex);
         // A space or newline at the break is dropped, so the next line does not start with it.
         boolean skip = charAt == ' ' || charAt == '\n';
         // Active codes are put in front of the rest, so colour and style carry over to the next
         // line.
         String rest = getActiveFormatting(line) + text.substring(wrapIndex + (skip ? 1 : 0));
         return line + StringConstants3.stringTable[1017] + this.wrapFormattedText(rest, maxWidth);
      }
   }

   public float renderUnicodeChar(char ch, boolean italic) {
      // A char with no glyph is marked done and has no width, so it never stops the passes from
      // ending.
      if (this.glyphSizes[ch] == 0) {
         this.markCharDone();
         return 0.0F;
      } else {
         ResourceLocation page = this.getPageLocation(ch / 256);
         // The byte is sign-extended before the shift, and masking with 15 below recovers the
         // nibble.
         int packedStart = this.glyphSizes[ch] >>> 4;
         int packedEnd = this.glyphSizes[ch] & 15;
         float left = (float)(packedStart & 15);
         float right = (float)(packedEnd + 1);
         // The first unfinished glyph of a pass fixes its texture and opens a display list, unless
         // one is already open.
         if (this.currentTexture == null && !this.charVisited[this.charIndex]) {
            this.currentTexture = page;
            if (!Tessellator.instance.drawing) {
               int displayList = GL11.glGenLists(1);
               this.displayLists.add(new ResourceRef2(displayList, this.currentTexture));
               GL11.glNewList(displayList, GL11.GL_COMPILE);
               Tessellator tessellator = Tessellator.instance;
               tessellator.startDrawing(GL11.GL_QUADS);
            }
         }

         if (this.currentTexture == page) {
            // Each page cell is 16×16 texels in a 256-texel page: u is the column × 16 plus the
            // glyph's first column, and v is the row × 16.
            float u = (float)((ch % 16 << 4) + (int)left);
            float v = (float)(((ch & 255) / 16 << 4) + 0);
            float glyphW = right - left - 0.02F;
            float italicOffset = italic ? 1.0F : 0.0F;
            this.applyTextColor();
            Tessellator.instance.setTextureUV((double)(u / 256.0F), (double)(v / 256.0F));
            Tessellator.instance.addVertex((double)(this.posX + italicOffset), (double)this.posY, 0.0D);
            Tessellator.instance.setTextureUV((double)(u / 256.0F), (double)((v + 15.98F) / 256.0F));
            // Page glyphs are drawn at half their texel size, 8 units high and glyphW/2 wide. The
            // italic offset shears the top right and the bottom left.
            Tessellator.instance.addVertex((double)(this.posX - italicOffset), (double)(this.posY + 7.99F), 0.0D);
            Tessellator.instance.setTextureUV((double)((u + glyphW) / 256.0F), (double)((v + 15.98F) / 256.0F));
            Tessellator.instance.addVertex((double)(this.posX + glyphW / 2.0F - italicOffset), (double)(this.posY + 7.99F), 0.0D);
            Tessellator.instance.setTextureUV((double)((u + glyphW) / 256.0F), (double)(v / 256.0F));
            Tessellator.instance.addVertex((double)(this.posX + glyphW / 2.0F + italicOffset), (double)this.posY, 0.0D);
            this.markCharDone();
         }

         // Advance is half the glyph's texel width plus one: columns 2 to 13 give 12/2 + 1 = 7.
         return (right - left) / 2.0F + 1.0F;
      }
   }

   public float renderDefaultChar(int index, boolean italic) {
      if (this.currentTexture == null && !this.charVisited[this.charIndex]) {
         this.currentTexture = this.fontLocation;
         if (!Tessellator.instance.drawing) {
            int displayList = GL11.glGenLists(1);
            this.displayLists.add(new ResourceRef2(displayList, this.fontLocation));
            GL11.glNewList(displayList, GL11.GL_COMPILE);
            Tessellator tessellator = Tessellator.instance;
            tessellator.startDrawing(GL11.GL_QUADS);
         }
      }

      if (this.currentTexture == this.fontLocation) {
         // Sheet cells are 8 texels in a 128-texel sheet, so index 65 maps to u = 8 and v = 32.
         // The quad is 7.99 high and 6.99 wide.
         float u = (float)(index % 16 << 3);
         float v = (float)(index / 16 << 3);
         float italicOffset = italic ? 1.0F : 0.0F;
         this.applyTextColor();
         Tessellator.instance.setTextureUV((double)(u / 128.0F), (double)(v / 128.0F));
         Tessellator.instance.addVertex((double)(this.posX + italicOffset), (double)this.posY, 0.0D);
         Tessellator.instance.setTextureUV((double)(u / 128.0F), (double)((v + 7.99F) / 128.0F));
         Tessellator.instance.addVertex((double)(this.posX - italicOffset), (double)(this.posY + 7.99F), 0.0D);
         Tessellator.instance.setTextureUV((double)((u + 7.99F - 1.0F) / 128.0F), (double)((v + 7.99F) / 128.0F));
         Tessellator.instance.addVertex((double)(this.posX + 7.99F - 1.0F - italicOffset), (double)(this.posY + 7.99F), 0.0D);
         Tessellator.instance.setTextureUV((double)((u + 7.99F - 1.0F) / 128.0F), (double)(v / 128.0F));
         Tessellator.instance.addVertex((double)(this.posX + 7.99F - 1.0F + italicOffset), (double)this.posY, 0.0D);
         this.markCharDone();
      }

      // The width is returned even when this pass skipped the glyph, so the pen advances the same
      // way in every pass.
      return this.charWidths[index];
   }

   /**
    * Returns -1 for a section sign, which callers read as "next character is a code". For a page
    * glyph it returns half the columns, by integer division, plus one: byte 0x2D gives (14 - 2)/2
    * + 1 = 7.
    */
   public float getCharWidth(char ch) {
      if (ch == 167) {
         return -1.0F;
      } else if (ch == ' ') {
         return this.charWidths[32];
      } else {
         int indexOf = StringTable10.strings[886].indexOf(ch);
         if (ch > 0 && indexOf != -1 && !this.bidiFlag) {
            return this.charWidths[indexOf];
         } else if (this.glyphSizes[ch] != 0) {
            int start = this.glyphSizes[ch] >>> 4;
            int end = this.glyphSizes[ch] & 15;
            int startCol = start & 15;
            ++end;
            return (float)((end - startCol) / 2 + 1);
         } else {
            return 0.0F;
         }
      }
   }

   /**
    * Leaves every array null, so this instance cannot measure or draw until they are set.
    */
   protected UnicodeFontRenderer2() {
   }

   public int drawStringWithShadow(String text, float x, float y, int color) {
      return this.drawStringShadowedAt(text, x, y, color);
   }

   public String wrapFormattedStringToWidth(String text, int maxWidth) {
      return this.wrapFormattedText(text, maxWidth);
   }

   public int sizeStringToWidth(String text, int maxWidth) {
      return this.findWrapIndex(text, maxWidth);
   }

   public ResourceLocation getUnicodePageLocation(int page) {
      return this.getPageLocation(page);
   }

   public void renderSplitString(String text, int x, int y, int wrapWidth, boolean shadow) {
      this.drawSplitString(text, x, y, wrapWidth, shadow);
   }

   public List<String> listFormattedStringToWidth(String text, int wrapWidth) {
      return this.listFormattedStrings(text, wrapWidth);
   }

   public List<String> wrapText(String text, int wrapWidth) {
      return this.listFormattedStrings(text, wrapWidth);
   }

   public List<String> splitStringWidth(String text, int wrapWidth) {
      return this.listFormattedStrings(text, wrapWidth);
   }

   public String bidiReorder(String text) {
      return this.shapeBidi(text);
   }

   public void loadGlyphData() {
      this.loadGlyphSizes();
   }

   public void loadFontTexture() {
      this.loadFontData();
   }

   public void drawSplitString(String text, int x, int y, int wrapWidth, int color) {
      this.drawWrappedString(text, x, y, wrapWidth, color);
   }

   public float renderChar(int index, char ch, boolean italic) {
      return this.renderCharAt(index, ch, italic);
   }

   public InputStream getResourceInputStream(ResourceLocation location) {
      return this.openResource(location);
   }

   public int splitStringHeight(String text, int maxWidth) {
      return this.getWrappedHeight(text, maxWidth);
   }

   public float renderGlyphQuad(int index, boolean italic) {
      return this.renderDefaultChar(index, italic);
   }

   public String trimStringNewline(String text) {
      return this.trimTrailingSuffix(text);
   }

   static {
      // 256 slots, one per possible high byte of a char.
      pageLocations = new ResourceLocation[256];
   }
}
