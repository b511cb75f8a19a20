/*
 * Linked iterator whose next and hasNext each throw NullPointerException, through throw null, on
 * every call.
 */
package unnamed;

public final class ResultIterator extends AbstractLinkedIterator {

	private NodeIterator2 buffer;
	private ErrorDetail header;

	private ThrowableEntity2 tokenSource;
	private AbstractSlotContainer pageIterator;
	
	@Override
	public final Object next() {
		throw null;
	}

	@Override
	public final boolean hasNext() {
		throw null;
	}
}
