package unnamed;

import javax.swing.JTable;

/**
 * The table of log records in the status window; its model is an EntryTableModel.
 */
public final class EntryTable extends JTable {
}
