/*
 * Holds a static limit, counter and Hashtable cache, plus two instance references.
 */
package unnamed;

import java.util.Hashtable;

public final class StaticRegistry {

	private static int limit = 5;
	private JsonMap jsonMap;
	private static Hashtable cache = new Hashtable();
	private LootTable3 lootTable;
	private static int counter;
}
