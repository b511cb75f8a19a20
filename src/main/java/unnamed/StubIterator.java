/*
 * Overrides next, remove and hasNext from AbstractLinkedIterator. Each of them executes throw
 * null, which raises a NullPointerException.
 */
package unnamed;

import java.util.Iterator;

public final class StubIterator extends AbstractLinkedIterator {

	private ChunkDataPacket sectionIterator;
	private ShaderLog chunkIterator;
	private Iterator delegate;

	@Override
	public final Object next() {
		throw null;
	}

	@Override
	public final void remove() {
		throw null;
	}

	@Override
	public final boolean hasNext() {
		throw null;
	}
}
