/*
 * Draws the first 256 character codes of a font into one 1048×1048 image and keeps, per code,
 * where the glyph sits and how big it is, so text can be measured from those records. The
 * constructor loads the font, then builds the atlas, which fills glyphs and raises maxHeight.
 * getHeight and getStringWidth read those results, so they give meaningful values only after
 * buildAtlas has run. Both halve their results.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;

public class FontAtlas {

	public ImageRaster atlas;
	private ClassLookup classLookup;
	public boolean fractionalMetrics;
	public boolean antialias;
	private ReportedException label;
	private StructureRoomPiece3 structure;
	public int cursor;
	public RenderSettings[] glyphs = new RenderSettings[256];
	public Font font;
	/**
	 * Starts below any real glyph height so the first glyph always raises it.
	 */
	private int maxHeight = -1;
	/** The font under the name that the status screen spaces its lines by; set beside font. */
	public Font size;

	public final int getHeight() {
		// For example, a tallest glyph of 24 gives (24 - 8) / 2 = 8.
		return (this.maxHeight - 8) / 2;
	}

	// the same height, under the name that the layout editor lifts a label above its element by
	public final int getMaxCount() {
		return this.getHeight();
	}

	public FontAtlas(ResourceLocation location, float fontSize) {
		this.cursor = 0;

		Font loadedFont;
		try {
			InputStream stream;
			// With a resource manager the font comes through it; otherwise the resource loader
			// opens the stream directly.
			if (GameClient.getInstance() != null && GameClient.getInstance().resourceManager != null) {
				stream = GameClient.getInstance().resourceManager.getResource(location).getInputStream();
			} else {
				ResourceLoader4 loader = GameClient.getInstance().resourceLoader;
				stream = loader.openStream(location);
			}

			// The try-with-resources closes the stream once the font is created.
			try (InputStream inputStream = stream) {
				// Style 0 is Font.TRUETYPE_FONT, and deriveFont(float) sets the point size.
				loadedFont = Font.createFont(0, inputStream).deriveFont(fontSize);
			}
		} catch (Exception e) {
			// Any failure in opening or parsing falls back to a plain named font, with the size
			// cut to an int.
			loadedFont = new Font(LiteralStrings.strings[480], 0, (int)fontSize);
		}

		this.font = loadedFont;
		this.size = loadedFont;
		this.antialias = true;
		this.fractionalMetrics = true;
		this.atlas = this.buildAtlas(this.font, this.antialias, this.fractionalMetrics, this.glyphs);
	}

	public int getStringWidth(String text) {
		int width = 0;
		char[] chars;
		// Codes of 256 and above have no glyph and add nothing.
		int length = (chars = text.toCharArray()).length;

		for (int i = 0; i < length; ++i) {
			char c = chars[i];
			if (c < this.glyphs.length && c >= 0) {
				// Subtracting 8 removes the padding added in buildAtlas; two glyphs of depth 20
				// give (12 + 12) / 2 = 12.
				width += this.glyphs[c].depth - 8;
			}
		}

		return width / 2;
	}

	public final ImageRaster buildAtlas(Font font, boolean antialias, boolean fractional, RenderSettings[] glyphArray) {
		RenderSettings[] targetGlyphs = glyphArray;
		boolean useFractional = fractional;
		boolean useAntialias = antialias;
		Font atlasFont = font;
		FontAtlas fontAtlas = this;
		// Type 2 is BufferedImage.TYPE_INT_ARGB, so the background can be transparent.
		BufferedImage image = new BufferedImage(1048, 1048, 2);
		Graphics2D graphics2D = (Graphics2D)image.getGraphics();
		graphics2D.setFont(atlasFont);
		graphics2D.setColor(new Color(255, 255, 255, 0));
		graphics2D.fillRect(0, 0, 1048, 1048);
		graphics2D.setColor(Color.WHITE);
		graphics2D.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, useFractional ? RenderingHints.VALUE_FRACTIONALMETRICS_ON : RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
		graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, useAntialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, useAntialias ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
		FontMetrics fontMetrics = graphics2D.getFontMetrics();
		int rowHeight = 0;
		int x = 0;
		int y = 1;

		for (int code = 0; code < targetGlyphs.length; ++code) {
			char ch = (char)code;
			RenderSettings glyph = new RenderSettings(fontAtlas);
			Rectangle2D bounds = fontMetrics.getStringBounds(String.valueOf(ch), graphics2D);
			// Each cell is 8 pixels wider than the glyph's bounds, and the glyph is drawn 2 pixels
			// into it.
			glyph.depth = bounds.getBounds().width + 8;
			glyph.height = bounds.getBounds().height;
			// When the cell would reach the image edge, the glyph wraps to a new row that starts
			// below the tallest glyph of the row before.
			if (x + glyph.depth >= 1048) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}

			if (glyph.height > rowHeight) {
				rowHeight = glyph.height;
			}

			// width and quality hold the cell's x and y in the image, not sizes.
			glyph.width = x;
			glyph.quality = y;
			if (glyph.height > fontAtlas.maxHeight) {
				fontAtlas.maxHeight = glyph.height;
			}

			targetGlyphs[code] = glyph;
			// Drawing at y plus the ascent puts the top of the glyph box at the cell's y.
			graphics2D.drawString(String.valueOf(ch), x + 2, y + fontMetrics.getAscent());
			x += glyph.depth;
		}

		BufferedImage finishedImage = image;

		try {
			return new ImageRaster(finishedImage);
		} catch (Exception e) {
			Exception caught = e;
			e.printStackTrace();
			// On failure the stack trace is printed and no raster is returned.
			return null;
		}
	}
}
