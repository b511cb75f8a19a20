/*
 * Implements every list-iterator navigation and index query so that none returns, making any
 * traversal through this iterator fail on its first call.
 */
package unnamed;

// Every method throws a NullPointerException.
public final class EmptyListIterator2 extends AbstractListIterator {
	private SelectableListIterator selectableIterator;
	private ChunkUpdateThread thread;

	@Override
	public final Object next() {
		throw null;
	}

	@Override
	public final Object previous() {
		throw null;
	}

	@Override
	public final int nextIndex() {
		throw null;
	}

	@Override
	public final boolean hasNext() {
		throw null;
	}

	@Override
	public final int previousIndex() {
		throw null;
	}

	@Override
	public final boolean hasPrevious() {
		throw null;
	}
}
