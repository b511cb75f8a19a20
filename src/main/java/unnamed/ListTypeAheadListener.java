/*
 * Key listener for a ListSelectionDialog that moves the dialog's list selection as the user types.
 * The dialog is fixed at construction, and each typed key is matched against the list model's
 * entries.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ListModel;

public final class ListTypeAheadListener extends KeyAdapter {
	
	private ListSelectionDialog list;

	public ListTypeAheadListener(ListSelectionDialog dialog) {
		this.list = dialog;
	}

	// Selects the first list entry matching the typed character, beeps if none does.
	public final void keyTyped(KeyEvent event) {
		ListSelectionDialog dialog = this.list;
		char keyChar = event.getKeyChar();
		ListModel lm = dialog.list.getModel();
		// Only characters that can start a Java identifier are handled. Digits, spaces and
		// punctuation are ignored without a beep.
		if (Character.isJavaIdentifierStart(keyChar)) {
			for (int i = 0; i < lm.getSize(); i++) {
				// The typed character is upper-cased before matching. Each model element is cast
				// to String, so the model must hold only strings.
				if (TypeIconRenderer.startsWithChar((String) lm.getElementAt(i), Character.toUpperCase(keyChar))) {
					dialog.list.setSelectedIndex(i);
					dialog.list.ensureIndexIsVisible(i);
					return;
				}
			}
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
