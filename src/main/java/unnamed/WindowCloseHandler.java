/*
 * Closing the window throws, since throw null raises a NullPointerException.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseHandler extends WindowAdapter {
	@Override
	public final void windowClosing(WindowEvent windowevent) {
		throw null;
	}
}
