/*
 * A final class that holds one private ListSelectionDialog reference.
 */
package unnamed;

public final class CacheHolder{
	private ListSelectionDialog cacheRef;
}
