/*
 * A Swing table model that shows a list of records, one row per record and one column per record
 * field. Rows come from a lazily built copy of the backing list: getVisibleEntries builds the copy
 * on first use, and rebuildVisibleEntries replaces it and notifies any listening table.
 * getRowCount, getValueAt and getEntry all read that copy, never the backing list directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public final class EntryTableModel extends AbstractTableModel {
    public Tag3 entryFactory = new NoOpMarker();
    private List entries = new ArrayList();
    /**
     * Copy of entries that the table reads. Null means it has not been built yet, and
     * getVisibleEntries fills it on first access.
     */
    private List visibleEntries;
    public int maxEntries = 5000;
    /**
     * Nine headers, one for each case in getValueAt. getColumnCount takes its count from this
     * array, so a new column needs both a header here and a matching case there.
     */
    private String[] columnNames = new String[]{
            StringTable9.strings[24], StringTable9.strings[25],
            StringTable9.strings[26], LiteralStrings.strings[442],
            StringTable4.strings[24], StringTable4.strings[23],
            StringTable4.strings[25], ConstantStrings.stringPool[320],
            StringTable9.strings[27]
    };

    public final List getVisibleEntries() {
        if (this.visibleEntries == null) {
            rebuildVisibleEntries();
        }

        return this.visibleEntries;
    }

    public final int getRowCount() {
        return getVisibleEntries().size();
    }

    public final int getEntryCount() {
        return this.entries.size();
    }

    public final String getColumnName(int column) {
        return this.columnNames[column];
    }

    public final Object getValueAt(int row, int column) {
        BaseRecord entry;
        // A null record yields a fixed placeholder string instead of field values.
        if ((entry = getEntry(row)) == null) {
            return StringTable9.strings[28];
        } else {
            int requestedColumn = column;
            BaseRecord record = entry;
            String date = new Date(entry.timestamp).toString();
            switch (column) {
                // The readable date is followed by the raw millisecond timestamp, joined by fixed
                // separator strings.
                case 0:
                    return (new StringBuffer())
                            .append(date).append(LiteralStrings.strings[484])
                            .append(entry.timestamp).append(LiteralStrings.strings[56])
                            .toString();
                case 1:
                    return entry.name;
                case 2:
                    return new Long(entry.size);
                case 3:
                    return entry.type;
                case 4:
                    return entry.author;
                case 5:
                    return entry.label;
                case 6:
                    return entry.checksum;
                case 7:
                    return entry.location;
                case 8:
                    return entry.status;
                default:
                    throw (new IllegalArgumentException((new StringBuffer())
                            .append(StringTable9.strings[29])
                            .append(requestedColumn)
                            .append(StringTable9.strings[30])
                            .toString()));
            }
        }
    }

    public final int getColumnCount() {
        return this.columnNames.length;
    }

    public final synchronized void rebuildVisibleEntries() {
        EntryTableModel model = this;
        ArrayList copy;
        ArrayList result = copy = new ArrayList();
        Iterator iterator = model.entries.iterator();

        // copies every entry into the new list
        for (; iterator.hasNext(); copy.add((BaseRecord) iterator.next())) {
        }

        // The finished list is stored before listeners are notified, so a table that calls
        // getRowCount during the event already sees the new size.
        model.visibleEntries = result;
        model.fireTableDataChanged();
    }

    public final BaseRecord getEntry(int row) {
        List visible = getVisibleEntries();
        int size;
        // Rows past the end are clamped to the last visible entry. For example, with three entries
        // a request for row 7 returns the entry at index 2.
        return (BaseRecord) ((size = visible.size()) > row ? visible.get(row)
                : visible.get(size - 1));
    }
}
