package unnamed;

public final class IntCache {
    private static Integer[] cache;
    private static int CACHE_SIZE = 65535;
    
    // Builds a table of boxed Integers; the table is not stored in the field
    static {
        // The loop fills indices 0 through 65534, each holding its own value boxed.
        Integer[] cache = new Integer[CACHE_SIZE];
        for (int i = 0; i < CACHE_SIZE; i++) {
            cache[i] = Integer.valueOf(i);
        }
    }
    
	private Anchor anchor;
	private GrowableBlock offset;
	private ThresholdRange bounds;
	private SeedPlacer alignment;
	private StateRecord source;
}
