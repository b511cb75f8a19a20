/*
 * JTree whose tooltip lookup catches any exception thrown by the default lookup and returns a
 * fixed string instead.
 */
package unnamed;

import java.awt.event.MouseEvent;

import javax.swing.JTree;

public final class SafeToolTipTree extends JTree {

    public final String getToolTipText(MouseEvent e) {
        try {
            return super.getToolTipText(e);
        } catch (Exception ex) {
            return LiteralStrings.strings[139];
        }
    }
}
