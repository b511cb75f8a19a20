/*
 * Holds a concurrent map from strings to SerialMarker values, which the constructor creates empty;
 * no other field is set here.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class CodecCache {
   private DefaultPriorityProvider state;
   private SparseList options;
   private NamedMetric encoder;
   private ModelPartConfig decoder;
   private ConcurrentMap<String, SerialMarker> cache;

   public CodecCache() {
      cache = new ConcurrentHashMap<>();
   }
}
