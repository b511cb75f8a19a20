/*
 * Renders table cells with alternating background shades and a text colour looked up from each
 * row's entry priority.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public final class StatusCellRenderer extends DefaultTableCellRenderer {

    @Override
    public final Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if ((row % 2) == 0) {
            setBackground(Color.lightGray);
        } else {
            setBackground(Color.white);
        }

        // The table's model must be an EntryTableModel. Both colours are set before the super
        // call, which builds the returned component from them.
        BaseRecord entry = ((EntryTableModel) t.getModel()).getEntry(row);
        setForeground((Color) ColorVariant.getLookup().get(entry.priority));
        return super.getTableCellRendererComponent(t, value, isSelected, hasFocus, row, column);
    }
}
