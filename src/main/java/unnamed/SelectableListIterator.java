/*
 * Joins ListIterator and NodeIterator2 into one type without adding members.
 */
package unnamed;

import java.util.ListIterator;

public interface SelectableListIterator extends ListIterator, NodeIterator2
{
}
