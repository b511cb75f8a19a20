/*
 * Turns a JSON object into a set of ResourceKey entries wrapped in a CollectionWrapper. Each
 * member name becomes a key, and its value must be an object with two required non-empty strings
 * and an optional boolean that defaults to false. Parsing stops with a JsonParseException at the
 * first empty string or at an entry the set already holds. An empty object yields an empty
 * wrapper.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetDeserializer extends AbstractUserCache {
   
   private ByteTag2 contextTool;

   @Override
   public final String getName() {
      return StringTable7.strings[534];
   }

   public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      JsonObject json = element.getAsJsonObject();
      HashSet set = Sets.newHashSet();
      Iterator iterator = json.entrySet().iterator();

      String key;
      String primary;
      String secondary;
      boolean flag;
      // The loop ends normally only through the return when the entries run out. Each pass checks
      // one entry, and the loop continues only while set.add accepts the new key.
      do {
         if (!iterator.hasNext()) {
            return new CollectionWrapper(set);
         }

         Map.Entry entry;
         key = (String)(entry = (Map.Entry)iterator.next()).getKey();
         JsonObject object = JsonHelper.toJsonObject((JsonElement)entry.getValue(), StringTable7.strings[534]);
         primary = JsonHelper.getRequiredString(object, StringTable7.strings[535]);
         secondary = JsonHelper.getRequiredString(object, LiteralStrings.strings[813]);
         flag = JsonHelper.getBooleanOrDefault(object, StringTable7.strings[536], false);
         // Both strings are read before either is checked, so an empty primary string is reported
         // first even when the secondary one is also empty.
         if (primary.isEmpty()) {
            throw new JsonParseException(StringTable7.strings[537] + key + StringTable7.strings[538]);
         }
         if (secondary.isEmpty()) {
            throw new JsonParseException(StringTable7.strings[537] + key + StringTable7.strings[539]);
         }
      } while (set.add(new ResourceKey(key, primary, secondary, flag)));

      // Adding failed: the entry is a duplicate
      throw new JsonParseException(StringTable7.strings[540] + key + StringTable7.strings[541]);
   }
}
