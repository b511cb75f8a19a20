/*
 * Gives each new child thread its own shallow HashMap copy of the parent's map, or null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ChildMapThreadLocal extends InheritableThreadLocal {

	@Override
	public final Object childValue(Object obj) {
		Map map;
		if ((map = (Map)obj) == null) {
			return null;
		} else {
			return new HashMap(map);
		}
	}
}
