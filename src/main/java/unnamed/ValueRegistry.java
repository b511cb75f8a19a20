package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Lookups are keyed by a bounds holder, optionally narrowed by key.
 */
public interface ValueRegistry {

   Map getMap();

   List getValues(BoundsHolder holder);

   List getValuesFor(BoundsHolder holder, String key);

   int countFor(BoundsHolder holder, String key);
}
