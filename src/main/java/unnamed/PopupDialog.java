/*
 * An empty final Swing dialog that adds no behaviour.
 */
package unnamed;

import javax.swing.JDialog;

public final class PopupDialog extends JDialog {
}
