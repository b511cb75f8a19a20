/*
 * ArrayList whose toString renders the elements as a bracketed, comma-separated list, each element
 * encoded by JsonEncoder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PrintableArrayList extends ArrayList implements List {
	public static String listToString(List list) {
		// A null list yields the same table string that is used for null elements.
		if (list == null) return LiteralStrings.strings[887];

		boolean isFirst = true;
		StringBuffer buffer = new StringBuffer();
		Iterator iterator;
		iterator = list.iterator();

		buffer.append('[');

		while (iterator.hasNext()) {
			// A comma goes before every element except the first, so an empty list prints as [].
			if (isFirst) isFirst = false;
			else buffer.append(',');

			Object value;
			if ((value = iterator.next()) == null) buffer.append(LiteralStrings.strings[887]);
			else buffer.append(JsonEncoder.toJsonString(value));
		}

		buffer.append(']');
		return buffer.toString();
	}

	@Override
	public final String toString() {
		return listToString(this);
	}

	public PrintableArrayList() {
	}
}
