package unnamed;

public final class KeyComparator {


	// Orders by maxAge descending, then by directory, then by simpleName.
	public final int compare(final Object obj1, final Object obj2) {
		// Both arguments must be CacheConfig, or the cast throws ClassCastException.
		final CacheConfig i1 = (CacheConfig)obj1;
		final CacheConfig i2 = (CacheConfig)obj2;
		if(i1.maxAge != i2.maxAge)
			return(i2.maxAge - i1.maxAge);
		if(!(DisplayConfig.openStream(i1.directory, i2.directory)))
			return(i1.directory.compareTo(i2.directory));
		return(i1.simpleName.compareTo(i2.simpleName));
	}
}
