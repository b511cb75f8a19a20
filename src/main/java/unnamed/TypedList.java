/*
 * List interface that routes the standard iterator, sublist and positional iterator methods to its
 * own cursor, slice and elementAt methods, and adds swap and range removal.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public interface TypedList extends Comparable, List, NodeCollection {
	@Override
	default public ListIterator listIterator() {
		return this.cursorStart();
	}

	SelectableListIterator cursorStart();

	@Override
	default public Iterator iterator() {
		return this.cursorEnd();
	}

	SelectableListIterator cursorEnd();

	@Override
	default public NodeIterator2 nodeIterator() {
		return this.cursorEnd();
	}

	TypedList slice(int lower_bound, int upper_bound);

	@Override
	default public List subList(int lower_bound, int upper_bound) {
		return this.slice(lower_bound, upper_bound);
	}

	@Override
	default public ListIterator listIterator(int i) {
		return this.elementAt(i);
	}

	SelectableListIterator elementAt(int i);

	void swap(int left, int right);

	void removeRange(int from, int to);
}
