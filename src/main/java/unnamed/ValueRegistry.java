/*
 * Exposes a map, plus lists and counts of values for a CommandSender, with or without a key.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ValueRegistry {

   Map getMap();

   List getValues(CommandSender holder);

   List getValuesFor(CommandSender holder, String key);

   int countFor(CommandSender holder, String key);
}
