/*
 * Converts IndexedValueSpan to and from JSON through Gson. serialize always writes the start
 * index, writes end and step only when they are not -1, and writes the values as an array of
 * objects or bare numbers. parseList reads the same layout back, defaults start to 1 and end and
 * step to -1, checks ranges with Validate, and drops array items that are neither primitives nor
 * objects.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.commons.lang3.Validate;

public final class SizedListAdapter extends AbstractUserCache implements JsonSerializer {
   private PanelWidget entries;

   public final JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
      IndexedValueSpan span = (IndexedValueSpan)value;
      JsonObject json;
      (json = new JsonObject()).addProperty(StringTable6.strings[955], span.startIndex);
      // -1 marks an absent end, and leaving the key out makes parseList restore -1.
      if(span.endIndex != -1) {
         json.addProperty(LiteralStrings.strings[175], span.endIndex);
      }

      if(span.step != -1) {
         json.addProperty(LiteralStrings.strings[176], span.step);
      }

      // An empty values list writes no array key, and parseList then returns an empty list.
      if(span.size() > 0) {
         JsonArray array = new JsonArray();

         for(int index = 0; index < span.size(); ++index) {
            // set pairs are written as objects, unset ones as a bare number
            if(!((IntPair)span.values.get(index)).isUnset()) {
               JsonObject entry;
               (entry = new JsonObject()).addProperty(LangStrings.strings[541], span.getEndValue(index));
               entry.addProperty(StringTable6.strings[238], span.getStartValue(index));
               array.add(entry);
            } else {
               // A bare number reads back through the single-argument IntPair constructor.
               array.add(new JsonPrimitive(span.getEndValue(index)));
            }
         }

         json.add(StringTable6.strings[957], array);
      }

      return json;
   }

   public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
      return this.parseList(element);
   }

   private IndexedValueSpan parseList(JsonElement element) {
      ArrayList values = Lists.newArrayList();
      JsonObject json = JsonHelper.toJsonObject(element, StringTable6.strings[954]);
      int start = JsonHelper.getIntOrDefault(json, StringTable6.strings[955], 1);
      // Only a non-default start is checked, so an explicit 0 or a negative value throws while a
      // missing key gives 1.
      if(start != 1) {
         Validate.inclusiveBetween(1, 2147483647, start, StringTable6.strings[956], new Object[0]);
      }

      if(json.has(StringTable6.strings[957])) {
         try {
            JsonArray array = JsonHelper.getRequiredJsonArray(json, StringTable6.strings[957]);

            for(int index = 0; index < array.size(); ++index) {
               IntPair pair;
               JsonElement item;
               if((item = array.get(index)).isJsonPrimitive()) {
                  pair = new IntPair(JsonHelper.toInt(item, StringTable6.strings[960] + index + LiteralStrings.strings[826]));
               } else if(item.isJsonObject()) {
                  JsonObject itemJson = JsonHelper.toJsonObject(item, StringTable6.strings[960] + index + LiteralStrings.strings[826]);
                  // A missing second key yields -1 without a check, but a present one must be at
                  // least 1.
                  int second = JsonHelper.getIntOrDefault(itemJson, StringTable6.strings[238], -1);
                  if(itemJson.has(StringTable6.strings[238])) {
                     Validate.inclusiveBetween(1, 2147483647, second, StringTable6.strings[961], new Object[0]);
                  }

                  int first = JsonHelper.getRequiredInt(itemJson, LangStrings.strings[541]);
                  // The first value may be 0, unlike the other fields, which must be at least 1.
                  Validate.inclusiveBetween(0, 2147483647, first, StringTable6.strings[962], new Object[0]);
                  pair = new IntPair(first, second);
               } else {
                  // Nulls and nested arrays are skipped, so later pairs land at lower indices than
                  // they had in the JSON.
                  pair = null;
               }

               if(pair != null) {
                  values.add(pair);
               }
            }
         } catch (ClassCastException e) {
            // Any ClassCastException while reading the array is rethrown as a JsonParseException
            // that includes the raw array value.
            throw new JsonParseException(StringTable6.strings[958] + json.get(StringTable6.strings[957]), e);
         }
      }

      int end = JsonHelper.getIntOrDefault(json, LiteralStrings.strings[175], -1);
      int step = JsonHelper.getIntOrDefault(json, LiteralStrings.strings[176], -1);
      if(end != -1) {
         Validate.inclusiveBetween(1, 2147483647, end, StringTable6.strings[278], new Object[0]);
      }

      if(step != -1) {
         Validate.inclusiveBetween(1, 2147483647, step, StringTable6.strings[959], new Object[0]);
      }

      // The constructor arguments come in the order values, end, step, start.
      return new IndexedValueSpan(values, end, step, start);
   }

   @Override
   public final String getName() {
      return ConstantStrings.stringPool[468];
   }
}
