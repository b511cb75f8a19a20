/*
 * Shows the values of a BlockDamage map as a collection. Iteration walks the map through a
 * DamageNodeIterator, while size, clear and contains read or change that map directly.
 */
package unnamed;

import java.util.Iterator;

public final class MapValuesView extends BaseCollection {
	private BlockDamage map;
	@Override
	public final NodeIterator2 nodeIterator() {
		return new DamageNodeIterator(MapValuesView.this.map);
	}

	@Override
	public final Iterator iterator() {
		return this.nodeIterator();
	}

	@Override
	public final void clear() {
		this.map.clear();
	}

	@Override
	public final int size() {
		return this.map.entryCount;
	}

	public MapValuesView(BlockDamage map) {
		this.map = map;
	}
	@Override
	public final boolean contains(Object value) {
		return this.map.containsValue(value);
	}
}
