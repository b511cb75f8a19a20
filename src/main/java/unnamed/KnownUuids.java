/*
 * A fixed set of four UUIDs parsed from string tables when the class loads; a malformed entry
 * makes class initialisation fail.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

final public class KnownUuids {

   public static Set<UUID> uuids = Sets.newHashSet(new UUID[]{UUID.fromString(StringTable9.strings[894]),
         UUID.fromString(StringTable9.strings[895]),
         UUID.fromString(StringConstants.strings[152]),
         UUID.fromString(StringConstants.strings[153])});

}
