package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public final class LazyMapCache extends ObjectCache {
   private ResourceTypeEntry entries;
   public Map cache;
   private LivingEntity owner;

   public final Map getCache() {
      // Every call replaces the field with a new empty map, so earlier entries are dropped.
      this.cache = Maps.newHashMap();
      return this.cache;
   }
}
