package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * This table model is read only and doesn't permit modifications of the cells
 * via the JTable displaying the model.
 */
public final class ReadOnlyTableModel extends DefaultTableModel {

	/**
	 * @return false as this table model is read only
	 */
	@Override
	public final boolean isCellEditable(int row, int column) {
		// setValueAt on the model itself still changes cells.
		return false;
	}
}
