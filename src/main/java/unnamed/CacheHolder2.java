/*
 * Keeps a static page table of cache configs, which reset sets to null before telling the cache
 * registry to invalidate.
 */
package unnamed;

import java.util.Map;

public final class CacheHolder2
{
  private StateHolder stateHolder = null;
  private static Map cache = null;
  private static CacheConfig[][] pageTable = (CacheConfig[][])null;

  public static void reset(TextureAtlas atlas)
  {
    pageTable = (CacheConfig[][])null;
    CacheRegistry.invalidate();
  }
}
