/*
 * Swing list model that serves its Vector's elements to list views by size and index.
 */
package unnamed;

import java.util.Vector;

import javax.swing.AbstractListModel;

public final class VectorListModel extends AbstractListModel {
	private Vector items = new Vector();

	public final int getSize() {
		return this.items.size();
	}

	public final Object getElementAt(int index) {
		return this.items.elementAt(index);
	}
}
