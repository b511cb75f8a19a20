package unnamed;

import java.util.Iterator;

/**
 * Iterator over the values of a damage map, which its values view hands out.
 */
public final class DamageNodeIterator extends AbstractLinkedIterator {
	private final Iterator values;

	public DamageNodeIterator(BlockDamage map) {
		this.values = map.values().iterator();
	}

	@Override
	public final boolean hasNext() {
		return this.values.hasNext();
	}

	@Override
	public final Object next() {
		return this.values.next();
	}
}
