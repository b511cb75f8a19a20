package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public final class LazyMapCache extends ObjectCache {
   public Map cache;
   private LivingEntity owner;

   public final Map getCache() {
      // Every call replaces the field with a new empty map, so earlier entries are dropped.
      this.cache = Maps.newHashMap();
      return this.cache;
   }

   public final boolean containsKey(ResourceLocation location) {
      return this.contains(location);
   }

   // the store, under the name that the sound loader registers an event by
   public final void put(ResourceLocation location, Object value) {
      this.accept(location, value);
   }

   // the lookup, under the name that the sound values call
   public final Object getSound(ResourceLocation location) {
      return this.get(location);
   }
}
