/*
 * Handles a window-closing event by throwing, since throw null raises a NullPointerException.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseListener extends WindowAdapter {

	public final void windowClosing(WindowEvent event) {
		throw null;
	}
}
