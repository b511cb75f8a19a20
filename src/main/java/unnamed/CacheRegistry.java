package unnamed;

/**
 * The registry that CacheHolder2 invalidates when it drops its page table. The code names no
 * state of it, so invalidating has nothing to clear.
 */
public final class CacheRegistry {
    public static void invalidate() {
    }
}
