package unnamed;

import java.util.Iterator;

/**
 * Iterator over the keys of a damage map, which its key set view hands out; remove takes the
 * current key out of the map.
 */
public final class ArrayIterator implements NodeIterator2 {
	private final Iterator keys;

	public ArrayIterator(BlockDamage map) {
		this.keys = map.keySet().iterator();
	}

	@Override
	public final boolean hasNext() {
		return this.keys.hasNext();
	}

	@Override
	public final Object next() {
		return this.keys.next();
	}

	@Override
	public final void remove() {
		this.keys.remove();
	}
}
