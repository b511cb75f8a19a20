/*
 * Swing dialog whose confirm stores the list's chosen string and closes it.
 */
package unnamed;

import javax.swing.JDialog;
import javax.swing.JList;

public final class ListSelectionDialog extends JDialog {

	public final void confirm() {
		// Null when nothing is selected; a non-String selection makes the cast throw.
		this.selectedValue = (String)this.list.getSelectedValue();
		this.dispose();
	}

	public String selectedValue;

	public JList list;
}
