/*
 * Reacts to a window closing by throwing null, which raises a NullPointerException.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseListener2 extends WindowAdapter{
    public final void windowClosing(final WindowEvent event)
    {
        throw null;
    }
}
