/*
 * Draws a label string whose color depends on whether the pointer is over it. In compact mode the
 * text is wrapped and each wrapped line is drawn with a shadow on its own row; otherwise the whole
 * string is drawn in one call at the label position.
 */
package unnamed;

public final class TextLabel extends Widget2 {
	private String text;
	private int offset;
	private ResourceProvider font;
	private AnimatedToggleColor palette;
	private MatchOptions layout;
	private boolean compact = false;

	@Override
	public final void layout(float mouseX, float mouseY, boolean hovered) {
		if (compact) {
			// Wraps at a line width of 50 with whitespace kept, then splits the formatted result
			// back into lines.
			TextFormatter formatter = WordWrapper.fromSequence(text).setLineWidth(Integer.valueOf(50));
			formatter.trimWhitespace = false;
			String[] lines = formatter.format().split(StringConstants3.stringTable[1017]);
			// Rows are drawn half a font height apart, starting above the label position
			int row = -3;
			for (String line : lines) {
				// With a font size of 10, row -3 puts the first line at posY - 5 - 15 = posY - 20,
				// and each later line sits 5 units lower.
				ClientMain.getInstance().fontRenderer.drawStringWithShadow(
						line,
						(double) posX,
						(double) (posY - ClientMain.getInstance().fontRenderer.font.getSize() / 2.0F + row
								* ClientMain.getInstance().fontRenderer.font.getSize() / 2.0F),
						palette.getColor(contains(mouseX, mouseY) && hovered).getRGB());
				row++;
			}
			return;
		}

		ClientMain.getInstance().drawHandler.drawString(text, (double) posX, (double) posY,
				palette.getColor(contains(mouseX, mouseY) && hovered).getRGB());
	}

	public TextLabel(String s) {
		text = s;
		palette = new AnimatedToggleColor(-1879048193, -806424850);
	}

	public TextLabel(String s, int i) {
		this(s);
		// The int argument only selects compact mode; its value is not stored.
		compact = true;
	}
}
