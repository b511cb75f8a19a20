/*
 * Closing the window runs the shared ExitAction instance, passing no event.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseHandler2 extends WindowAdapter {
    public final void windowClosing(WindowEvent evt) {
        ExitAction.INSTANCE.actionPerformed(null);
    }
}
