/*
 * Disposes the window when a close is requested, releasing its native resources.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class WindowCloseHandler3 extends WindowAdapter {
   private ListSelectionDialog frame;

   public final void windowClosing(WindowEvent event) {
      event.getWindow().dispose();
   }
}
