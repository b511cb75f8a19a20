/*
 * A Swing table model with six columns whose headers come from string tables. The static block
 * builds the header array, an empty row array and a date-time format. It also loads a key class
 * for the placeholder. getColumnClass loads column classes by name on first request and caches
 * them in static fields.
 */
package unnamed;

import java.text.DateFormat;

import javax.swing.table.AbstractTableModel;

public final class StatusTableModel extends AbstractTableModel
{
    private static Class cachedDefaultColumnClass;
    private static Class cachedKeyClass;
    private static DateFormat dateFormat;
    private static Class cachedColumn2Class;
    private static String[] columnNames;
    private static TypeKey placeholder;
    private static PackInfo[] emptyRows;

    static {
	// Each cached class is loaded only when its field is still null, so later lookups reuse it.
	placeholder = TypeKey.fromClass((cachedKeyClass == null) ? (cachedKeyClass = loadClass(StringTable4.strings[20])) : cachedKeyClass);
	new Placeholder2();
	columnNames = new String[]{
	    LiteralStrings.strings[547],
	    StringTable4.strings[21],
	    StringTable4.strings[22],
	    StringTable4.strings[23],
	    StringTable4.strings[24],
	    StringTable4.strings[25]
	};
	emptyRows = new PackInfo[0];
	// Constants 3 and 2 are DateFormat.SHORT for the date and MEDIUM for the time.
	dateFormat = DateFormat.getDateTimeInstance(3, 2);
    }

    private static Class loadClass(String name)
    {
	try
	{
	    return Class.forName(name);
	}
	catch (ClassNotFoundException cnfe)
	{
	    // A missing class surfaces as an unchecked NoClassDefFoundError that keeps the original
	    // exception as its cause.
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
	}
    }

    public final String getColumnName(int column)
    {
	// Indexes outside 0 to 5 throw ArrayIndexOutOfBoundsException.
	return columnNames[column];
    }

    public final int getColumnCount()
    {
	return columnNames.length;
    }

    public final Object getValueAt(int rowIndex, int columnIndex)
    {
	throw null;
    }

    public final int getRowCount()
    {
	throw null;
    }

    public final Class getColumnClass(int columnIndex)
    {
	// Column 2 has its own class; all other columns share the default one.
	if (columnIndex == 2)
	{
	    return (cachedColumn2Class == null) ? (cachedColumn2Class = loadClass(StringTable4.strings[15])) : cachedColumn2Class;
	}
	return (cachedDefaultColumnClass == null) ? (cachedDefaultColumnClass = loadClass(StringTable4.strings[16])) : cachedDefaultColumnClass;
    }
}
