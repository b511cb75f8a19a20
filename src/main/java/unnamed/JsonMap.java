/*
 * Provides a LinkedHashMap that prints itself as a JSON object in insertion order. toString hands
 * the map to toJson, which writes each entry as an escaped, quoted key followed by a value
 * converted by JsonEncoder.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonMap extends LinkedHashMap implements Map {
   // Writes the map as a JSON object; keys are written as quoted, escaped strings.
   public static String toJson(Map map) {
      // A null map yields a fixed literal instead of braces.
      if(map == null) {
         return LiteralStrings.strings[887];
      } else {
         StringBuffer buffer = new StringBuffer();
         boolean first = true;
         Iterator iterator = map.entrySet().iterator();
         buffer.append('{');

         while(iterator.hasNext()) {
            // A comma goes before every entry except the first, so an empty map prints as {}.
            if(first) {
               first = false;
            } else {
               buffer.append(',');
            }

            Map.Entry entry = (Map.Entry)iterator.next();
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            buffer.append('\"');
            if(key == null) {
               buffer.append(LiteralStrings.strings[887]);
            } else {
               JsonEncoder.escape(key, buffer);
            }

            buffer.append('\"').append(':');
            buffer.append(JsonEncoder.toJsonString(value));
         }

         buffer.append('}');
         return buffer.toString();
      }
   }

   @Override
   public final String toString() {
      JsonMap self = this;
      return toJson(this);
   }
}
