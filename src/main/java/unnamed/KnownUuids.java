package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

final public class KnownUuids {

   /**
    * Built once at class load. A malformed string fails class initialization.
    */
   public static Set<UUID> uuids = Sets.newHashSet(new UUID[]{UUID.fromString(SharedStrings.strings[894]),
         UUID.fromString(SharedStrings.strings[895]),
         UUID.fromString(TextStrings.strings[152]),
         UUID.fromString(TextStrings.strings[153])});

}
