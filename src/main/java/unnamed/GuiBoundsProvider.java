/*
 * Supplies text lines and a placement rectangle for option buttons. The lines come from the
 * selected value of an OptionButton. The box sits 450 pixels in from the right edge, at least 10
 * from the left, and moves 100 pixels lower when n is at most 129.
 */
package unnamed;

import java.awt.Rectangle;

public final class GuiBoundsProvider implements LabelSource {
	private AnimatedToggleColor boundsSource;

	@Override
	public final boolean isEnabled() {
		return true;
	}

	@Override
	public final String[] getLines(ButtonWidget3 button, int n) {
		if (!(button instanceof OptionButton)) {
			return null;
		}
		return StringArrayReader.collectNumberedStrings(((OptionButton)button).selected.value);
	}

	@Override
	public final Rectangle getBounds(ScreenOverlay screen, int n) {
		int left = screen.width - 450;
		int top = 35;
		if (left < 10) {
			left = 10;
		}
		if (n <= 129) {
			top += 100;
		}
		// The width works out to 300 for any left.
		return new Rectangle(left, top, left + 150 + 150 - left, 94);
	}
}
