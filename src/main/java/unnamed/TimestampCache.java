/*
 * Declares a static map from string keys to long values.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class TimestampCache {
   private static Map<String, Long> caseInsensitiveCache;

   static {
      new HashMap<>();
   }
}
