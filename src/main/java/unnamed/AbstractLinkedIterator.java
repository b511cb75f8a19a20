/*
 * Base iterator type whose remove call always throws UnsupportedOperationException.
 */
package unnamed;

public abstract class AbstractLinkedIterator implements NodeIterator2 {
	private EnumOrdinalMap cursor;
	private TypeKey nextItem;

	public AbstractLinkedIterator() {
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
