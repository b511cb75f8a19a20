/*
 * Measures, trims and reorders text for drawing, and locates glyph textures and font resources.
 * Glyph-page texture locations are built lazily, one per page number, remapped once, and then
 * reused from a static cache that all instances share. Right-to-left text is run through ICU
 * Arabic shaping and then Bidi reordering. Width scanning treats § as a formatting marker: it
 * reports a width of -1 for that character, and when sizing a line it also consumes the code
 * character that follows.
 */
package unnamed;

import com.ibm.icu.text.ArabicShaping;
import com.ibm.icu.text.ArabicShapingException;
import com.ibm.icu.text.Bidi;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import lombok.SneakyThrows;

import org.lwjgl.opengl.GL11;

// Text renderer handling § formatting codes, Unicode glyph pages and bidirectional text.
public final class UnicodeFontRenderer extends UnicodeFontRenderer2 {
    private float[] charWidths;
    private boolean unicodeFlag;
    private boolean bidiFlag;
    private int textColor;
    private float posX;
    private ItemRenderEngine renderEngine;
    private boolean randomStyle;
    private boolean boldStyle;
    private boolean italicStyle;
    private byte[] glyphWidth;
    private GameSettings gameSettings;
    private float posY;
    private ResourceLocation fontTextureLocation;
    private float red;
    private float green;
    private int[] colorCodes;
    private boolean underlineStyle;
    private boolean strikethroughStyle;
    private Random fontRandom;
    private float blue;
    private int fontHeight;
    private ResourceLocation defaultFontLocation;
    private float alpha;
    private boolean enabled;
    private float shadowOffset;
    /**
     * Holds one slot per page, so page numbers must lie in 0 to 255. Because the array is static,
     * every renderer shares it, and each slot stays null until that page is first requested.
     */
    private static ResourceLocation[] unicodePageLocations = new ResourceLocation[256];
    private Tessellator tessellator;

    @Override
    public final int drawStringWithShadow(String text, float x, float y, int color) {
        throw null;
    }

    @Override
    public final void resetStyles() {
        throw null;
    }

    /**
     * Accepts 0-9 and a-f in either case. Together with r/R and l/L, these are the code characters
     * that sizeStringToWidth checks for after a §.
     */
    private static boolean isHexChar(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    @Override
    public final String trimStringToWidth(String text, int width) {
        throw null;
    }

    @Override
    public final String wrapFormattedStringToWidth(String text, int width) {
        throw null;
    }

    @Override
    public final int drawString(String text, float x, float y, int color, boolean dropShadow) {
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        throw null;
    }

    @Override
    public final int renderString(String text, float x, float y, int color, boolean dropShadow) {
        // Null text returns 0 at once instead of failing on the string.
        if (text == null) {
            return 0;
        }
        throw null;
    }

    @Override
    public final int sizeStringToWidth(String text, int maxWidth) {
        int length = text.length();
        float width = 0.0F;
        int index = 0;
        int newlineIndex = -1;
        int lastSpace = 0;
        for (; index < length; index++) {
            char ch;
            switch (ch = text.charAt(index)) {
                case '\n':
                    index--;
                    break;
                case ' ':
                    {
                        int spaceIndex = index;
                    }
                default:
                    throw null;
                case '\u00a7':
                    // A formatting code consumes the following character
                    if (index < length - 1) {
                        // Skipping the code character keeps it out of the measured line; for
                        // example, in "§aHi" this step moves index from 0 to 1, and the loop then
                        // continues with 'H' at 2.
                        index++;
                        char code;
                        if ((code = text.charAt(index)) != 'l' && code != 'L') {
                            if (code != 'r' && code != 'R' && !isHexChar(code)) {
                                break;
                            }
                            int bold = 0;
                            break;
                        }
                        int bold = 1;
                    }
                    break;
            }
            // The decrement in the '\n' case and this increment cancel out. For a newline at
            // position 5, both index and newlineIndex end at 5, and 5 is returned, which is the
            // length of the text before the newline.
            if (ch == '\n') {
                index++;
                newlineIndex = index;
                break;
            }
            if (width > maxWidth) {
                break;
            }
        }
        if (index != length && newlineIndex != -1 && newlineIndex < index) {
            return newlineIndex;
        }
        return index;
    }

    @Override
    public final ResourceLocation getUnicodePageLocation(int page) {
        // On the first request for a page, the location is built from a format string and the page
        // number, then replaced by its remapped form. Later calls return that cached object.
        if (unicodePageLocations[page] == null) {
            unicodePageLocations[page] = new ResourceLocation(
                    String.format(StringTable11.strings[887], page));
            unicodePageLocations[page] =
                    PropertiesReader.remapLocation(unicodePageLocations[page]);
        }
        return unicodePageLocations[page];
    }

    @Override
    public final void enableAlpha() {
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    @Override
    public final void renderSplitString(String text, int x, int y, int wrapWidth, boolean dropShadow) {
        throw null;
    }

    @Override
    public final String trimToWidth(String text, int width, boolean reverse) {
        StringBuilder builder = new StringBuilder();
        float currentWidth = 0.0F;
        // With reverse set, the scan starts at the last character and steps -1; otherwise it
        // starts at 0 and steps +1.
        int start = reverse ? text.length() - 1 : 0;
        int step = reverse ? -1 : 1;
        int formatting = 0;
        int bold = 0;
        int index = start;
        // For empty text the start is -1 or 0, and both fail this bound check, so an empty string
        // is returned.
        if (index >= 0 && index < text.length() && currentWidth < width) {
            text.charAt(index);
            throw null;
        }
        return builder.toString();
    }

    @Override
    public final List<String> listFormattedStringToWidth(String text, int width) {
        throw null;
    }

    @Override
    public final String bidiReorder(String text) {
        try {
            // The text is shaped first and the shaped result is reordered. If shaping throws
            // ArabicShapingException, the original text is returned unchanged, without reordering.
            Bidi bidi = new Bidi(new ArabicShaping(8).shape(text), 127);
            bidi.setReorderingMode(0);
            return bidi.writeReordered(2);
        } catch (ArabicShapingException e) {
            return text;
        }
    }

    @Override
    public final float getCharWidth(char ch) {
        // A negative result marks the formatting character instead of giving it a real width.
        if (ch == '\u00a7') {
            return -1.0F;
        }
        if (ch == ' ') {
            throw null;
        }
        // The character is looked up by its position in a string table entry. The '\0' character
        // is excluded by the check below even when it is found.
        int charIndex = StringTable11.strings[886].indexOf(ch);
        if (ch > '\0' && charIndex != -1) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void setUnicodeFlag(boolean unicode) {
        throw null;
    }

    @Override
    public final void loadGlyphData() {
        try {
            if (false) {
                throw (IOException) null;
            }
            new ResourceLocation(StringTable11.strings[885]);
            throw null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void loadFontTexture() {
        try {
            if (false) {
                throw (IOException) null;
            }
            throw null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void drawSplitString(String text, int x, int y, int wrapWidth, int color) {
        throw null;
    }

    @Override
    public final void setBidiFlag(boolean bidi) {
        throw null;
    }

    @Override
    public final float renderChar(int index, char ch, boolean italic) {
        if (ch == ' ') {
            throw null;
        }
        if (ch == ' ') {
            return 4.0F;
        }
        if (StringTable11.strings[886].indexOf(ch) != -1) {
            throw null;
        }
        throw null;
    }

    @Override
    public final boolean getBidiFlag() {
        throw null;
    }

    @Override
    public final int getStringWidth(String text) {
        // Null text measures as 0 instead of throwing.
        if (text == null) {
            return 0;
        }
        float width = 0.0F;
        int bold = 0;
        int index = 0;
        if (index < text.length()) {
            text.charAt(index);
            throw null;
        }
        return (int) width;
    }

    @Override
    public final boolean getUnicodeFlag() {
        throw null;
    }

    @Override
    @SneakyThrows
    public final InputStream getResourceInputStream(ResourceLocation location) {
        // @SneakyThrows lets checked exceptions from getResource or getInputStream propagate
        // without a throws clause. The caller receives an open stream and is responsible for
        // closing it.
        return GameClient.getInstance().resourceManager
                .getResource(location).getInputStream();
    }

    @Override
    public final float renderUnicodeChar(char ch, boolean italic) {
        throw null;
    }

    @Override
    public final void handle(PackSource resourceManager) {
        throw null;
    }

    @Override
    public final int drawStringAligned(String text, int x, int y, int width, int color, boolean dropShadow) {
        throw null;
    }

    @Override
    public final int splitStringHeight(String text, int width) {
        throw null;
    }

    @Override
    public final float renderGlyphQuad(int index, boolean italic) {
        // Texture coordinates of the glyph cell in the 16x16 atlas
        float texU = index % 16 << 3;
        float texV = index / 16 << 3;
        // Italic glyphs get a skew of 1 unit and upright glyphs 0.
        float skew = italic ? 1.0F : 0.0F;
        throw null;
    }

    @Override
    public final String trimStringNewline(String text) {
        // Drops trailing suffix characters one at a time
        for (; text != null && text.endsWith(StringConstants3.stringTable[1017]); text = text.substring(0,
                text.length() - 1)) {}
        return text;
    }
}
