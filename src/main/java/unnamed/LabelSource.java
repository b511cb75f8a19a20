/*
 * Declares the calls a label provider answers: whether it is enabled, a bounds rectangle per
 * index, and text lines per index.
 */
package unnamed;

import java.awt.Rectangle;

public interface LabelSource {
	public abstract boolean isEnabled();
	public abstract Rectangle getBounds(ScreenOverlay screen, int index);
	public abstract String[] getLines(ButtonWidget3 button, int index);
}
