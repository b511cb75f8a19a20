/*
 * Mouse listener that calls confirm on the dialog it was given whenever a click event reports a
 * click count of exactly two.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class DoubleClickListener extends MouseAdapter
{
    private ListSelectionDialog dialog;
    
    public DoubleClickListener(final ListSelectionDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void mouseClicked(final MouseEvent e) {
        if (e.getClickCount() == 2) {
            dialog.confirm();
        }
    }
}
