/*
 * Reads typed values out of Gson trees and throws JsonSyntaxException, naming the key, when a
 * member is missing or has the wrong shape. Required getters first check has(key). OrDefault
 * getters return the supplied default only when the key is absent, so a member that is present but
 * mistyped still throws. Every getter hands the element to a to* converter. Each type error ends
 * with describeElement's short summary of the element that was found.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import org.apache.commons.lang3.StringUtils;

public final class JsonHelper {
   private RuntimeInfo delegate;

   /**
    * True only for a primitive holding a string; number and boolean primitives give false.
    */
   public static boolean isJsonString(JsonElement element) {
      return element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
   }

   /**
    * Accepts only numeric primitives, so a string such as "1.5" is rejected here even though
    * Gson's getAsFloat would parse it.
    */
   public static float toFloat(JsonElement element, String key) {
      if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
         return element.getAsFloat();
      } else {
         throw new JsonSyntaxException(StringTable8.strings[478] + key + StringTable8.strings[484] + describeElement(element));
      }
   }

   /**
    * has(key) is true for an explicit JSON null member, so {"n": null} skips the default and fails
    * in toInt.
    */
   public static int getIntOrDefault(JsonObject object, String key, int defaultValue) {
      return object.has(key) ? toInt(object.get(key), key) : defaultValue;
   }

   /**
    * Any primitive passes the check in toBoolean, so a string or number member is read as a
    * boolean instead of being rejected.
    */
   public static boolean getRequiredBoolean(JsonObject object, String key) {
      if (object.has(key)) {
         return toBoolean(object.get(key), key);
      } else {
         throw new JsonSyntaxException(StringTable8.strings[480] + key + StringTable8.strings[483]);
      }
   }

   /**
    * Null-safe through hasMember; a JSON null member exists but is not an array, so it gives
    * false.
    */
   public static boolean hasJsonArray(JsonObject object, String key) {
      if (hasMember(object, key) && object.get(key).isJsonArray()) {
         return true;
      } else {
         return false;
      }
   }

   public static JsonObject getJsonObjectOrDefault(JsonObject object, String key, JsonObject defaultValue) {
      return object.has(key) ? toJsonObject(object.get(key), key) : defaultValue;
   }

   public static boolean getBooleanOrDefault(JsonObject object, String key, boolean defaultValue) {
      return object.has(key) ? toBoolean(object.get(key), key) : defaultValue;
   }

   public static JsonObject toJsonObject(JsonElement element, String key) {
      if (element.isJsonObject()) {
         return element.getAsJsonObject();
      } else {
         throw new JsonSyntaxException(StringTable8.strings[478] + key + StringTable8.strings[488] + describeElement(element));
      }
   }

   public static int getRequiredInt(JsonObject object, String key) {
      if (object.has(key)) {
         return toInt(object.get(key), key);
      } else {
         throw new JsonSyntaxException(StringTable8.strings[480] + key + StringTable8.strings[487]);
      }
   }

   private static JsonArray toJsonArray(JsonElement element, String key) {
      if (element.isJsonArray()) {
         return element.getAsJsonArray();
      } else {
         throw new JsonSyntaxException(StringTable8.strings[478] + key + StringTable8.strings[490] + describeElement(element));
      }
   }

   public static JsonArray getJsonArrayOrDefault(JsonObject object, String key, JsonArray defaultValue) {
      return object.has(key) ? toJsonArray(object.get(key), key) : defaultValue;
   }

   public static JsonArray getRequiredJsonArray(JsonObject object, String key) {
      if (object.has(key)) {
         return toJsonArray(object.get(key), key);
      } else {
         throw new JsonSyntaxException(StringTable8.strings[480] + key + StringTable8.strings[491]);
      }
   }

   public static float getFloatOrDefault(JsonObject object, String key, float defaultValue) {
      return object.has(key) ? toFloat(object.get(key), key) : defaultValue;
   }

   /**
    * Any primitive is accepted, so a number or boolean comes back as its text, for example 5
    * becomes "5".
    */
   public static String toStringValue(JsonElement element, String key) {
      if (element.isJsonPrimitive()) {
         return element.getAsString();
      } else {
         throw new JsonSyntaxException(StringTable8.strings[478] + key + StringTable8.strings[479] + describeElement(element));
      }
   }

   /**
    * Guards callers that cast with getAsJsonPrimitive, which would fail on an object or array
    * member.
    */
   private static boolean hasPrimitive(JsonObject object, String key) {
      if (hasMember(object, key) && object.get(key).isJsonPrimitive()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Reads intValue of the stored number, so a fractional value such as 2.7 becomes 2 instead of
    * failing.
    */
   public static int toInt(JsonElement element, String key) {
      if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
         return element.getAsInt();
      } else {
         throw new JsonSyntaxException(StringTable8.strings[478] + key + StringTable8.strings[486] + describeElement(element));
      }
   }

   /**
    * For a non-boolean primitive, getAsBoolean parses the text and is true only for "true" in any
    * case, so the number 1 reads as false.
    */
   private static boolean toBoolean(JsonElement element, String key) {
      if (element.isJsonPrimitive()) {
         return element.getAsBoolean();
      } else {
         throw new JsonSyntaxException(StringTable8.strings[478] + key + StringTable8.strings[482] + describeElement(element));
      }
   }

   public static boolean isJsonStringMember(JsonObject object, String key) {
      if (hasPrimitive(object, key) && object.getAsJsonPrimitive(key).isString()) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Unlike JsonObject.has, this tolerates a null object, which counts as having no member.
    */
   private static boolean hasMember(JsonObject object, String key) {
      return object == null ? false : object.get(key) != null;
   }

   public static String getRequiredString(JsonObject object, String key) {
      if (object.has(key)) {
         return toStringValue(object.get(key), key);
      } else {
         throw new JsonSyntaxException(StringTable8.strings[480] + key + StringTable8.strings[481]);
      }
   }

   private static String describeElement(JsonElement element) {
      // Computed before the null check; String.valueOf(null) yields text, so this line does not
      // fail on a null element.
      String rawText = String.valueOf(element);
      // abbreviateMiddle caps the text at 10 characters by replacing its middle, so a 40-character
      // array dump shrinks to 10; shorter text is left whole.
      String abbreviated = StringUtils.abbreviateMiddle(rawText, LiteralStrings.strings[131], 10);
      // The checks run from null to JSON null, array, object, number and boolean, so each element
      // gets the first label that fits.
      if (element == null) {
         return StringTable8.strings[492];
      } else if (element.isJsonNull()) {
         return StringTable8.strings[493];
      } else if (element.isJsonArray()) {
         return StringTable8.strings[494] + abbreviated + LiteralStrings.strings[56];
      } else if (element.isJsonObject()) {
         return StringTable8.strings[495] + abbreviated + LiteralStrings.strings[56];
      } else {
         if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isNumber()) {
               return StringTable8.strings[496] + abbreviated + LiteralStrings.strings[56];
            }

            if (primitive.isBoolean()) {
               return StringTable8.strings[497] + abbreviated + LiteralStrings.strings[56];
            }
         }

         // String primitives reach this point and are shown as their abbreviated text with no
         // label.
         return abbreviated;
      }
   }

   public static float getRequiredFloat(JsonObject object, String key) {
      if (object.has(key)) {
         return toFloat(object.get(key), key);
      } else {
         throw new JsonSyntaxException(StringTable8.strings[480] + key + StringTable8.strings[485]);
      }
   }
}
