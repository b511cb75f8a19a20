/*
 * Compares two objects cast to CacheConfig, so passing anything else fails with a
 * ClassCastException.
 */
package unnamed;

public final class KeyComparator {


	// Orders by maxAge descending, then by directory, then by simpleName.
	public final int compare(final Object first, final Object second) {
		final CacheConfig firstConfig = (CacheConfig)first;
		final CacheConfig secondConfig = (CacheConfig)second;
		if(firstConfig.maxAge != secondConfig.maxAge)
			return(secondConfig.maxAge - firstConfig.maxAge);
		// Directories are compared lexically only when DisplayConfig.openStream returns false for
		// the pair; otherwise simpleName decides.
		if(!(DisplayConfig.openStream(firstConfig.directory, secondConfig.directory)))
			return(firstConfig.directory.compareTo(secondConfig.directory));
		return(firstConfig.simpleName.compareTo(secondConfig.simpleName));
	}
}
