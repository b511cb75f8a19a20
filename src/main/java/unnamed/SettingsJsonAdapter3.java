/*
 * Converts between TextStyle values and Gson JSON objects in both directions, acting as both a
 * Gson deserializer and a Gson serializer. Deserialization checks each optional key in a JSON
 * object and applies what it finds through TextStyle's static setters. The Gson context handles
 * the color and the hover value. Serialization reads the same fields through TextStyle's peek
 * methods and writes only the ones that are set. Both directions use the same string-table keys.
 * Click and hover events are nested objects that share one key for their type id and another key
 * for their value.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class SettingsJsonAdapter3 implements JsonDeserializer, JsonSerializer {
    private ReflectUtil cacheType;
    private EntitySprite settingsType;
    
    @Override
    public final Object deserialize(final JsonElement json, final Type typeofT, final JsonDeserializationContext context) {
        if (json.isJsonObject()) {
            final JsonObject object = json.getAsJsonObject();
            final TextStyle style = new TextStyle();
            if (object == null) {
                return null;
            }
            // getAsBoolean throws if the value under a flag key is an object or an array, so a
            // malformed flag fails the whole call instead of being skipped.
            if (object.has(StringTable8.strings[335])) {
                TextStyle.setBold(style, object.get(StringTable8.strings[335]).getAsBoolean());
            }
            if (object.has(StringTable8.strings[336])) {
                TextStyle.setItalic(style, object.get(StringTable8.strings[336]).getAsBoolean());
            }
            if (object.has(StringTable8.strings[337])) {
                TextStyle.setUnderlined(style, object.get(StringTable8.strings[337]).getAsBoolean());
            }
            if (object.has(StringTable8.strings[338])) {
                TextStyle.setStrikethrough(style, object.get(StringTable8.strings[338]).getAsBoolean());
            }
            if (object.has(StringTable8.strings[339])) {
                TextStyle.setObfuscated(style, object.get(StringTable8.strings[339]).getAsBoolean());
            }
            if (object.has(LiteralStrings.strings[313])) {
                // The color is parsed by whatever adapter the Gson context has registered for
                // ChatColor.
                TextStyle.setColor(style, context.deserialize(object.get(LiteralStrings.strings[313]), ChatColor.class));
            }
            if (object.has(StringTable8.strings[340])) {
                // getAsJsonObject casts the member, so a click entry that is present but not an
                // object throws ClassCastException.
                final JsonObject clickEventJSON = object.getAsJsonObject(StringTable8.strings[340]);
                if (clickEventJSON != null) {
                    final JsonPrimitive clickEventType = clickEventJSON.getAsJsonPrimitive(StringTable8.strings[341]);
                    final EntryType entryType = (clickEventType == null) ? null : EntryType.fromId(clickEventType.getAsString());
                    final JsonPrimitive clickEventName = clickEventJSON.getAsJsonPrimitive(LangStrings.strings[6]);
                    final String entryValue = (clickEventName == null) ? null : clickEventName.getAsString();
                    // The click event is kept only if its type id resolves, its value is present,
                    // and the resolved type is marked valid. Otherwise it is dropped without
                    // error. For example, a known type id with no value key sets no click event.
                    if (entryType != null && entryValue != null && entryType.valid) {
                        TextStyle.setClickEvent(style, new ClickEvent2(entryType, entryValue));
                    }
                }
            }
            if (object.has(StringTable8.strings[342])) {
                final JsonObject hoverEvent = object.getAsJsonObject(StringTable8.strings[342]);
                if (hoverEvent != null) {
                    final JsonPrimitive hoverEventType = hoverEvent.getAsJsonPrimitive(StringTable8.strings[341]);
                    final TypeHolder typeHolder = (hoverEventType == null) ? null : TypeHolder.fromId(hoverEventType.getAsString());
                    // The hover value is deserialized through the context even when the type id
                    // does not resolve.
                    final TagCollection value = context.deserialize(hoverEvent.get(LangStrings.strings[6]), TagCollection.class);
                    // The same keep-or-drop rule as for click events applies here, using the hover
                    // type's valid flag.
                    if (typeHolder != null && value != null && typeHolder.valid) {
                        TextStyle.setHoverEvent(style, new KeyValuePair(typeHolder, value));
                    }
                }
            }
            return style;
        }
        return null;
    }
    
    @Override
    public final JsonElement serialize(final Object src, final Type typeofSrc, final JsonSerializationContext context) {
        // The cast is unchecked, so any non-TextStyle argument throws ClassCastException. An empty
        // style produces null instead of an empty JSON object.
        final TextStyle style = (TextStyle)src;
        if (style.isEmpty()) {
            return null;
        }
        final JsonObject json = new JsonObject();
        // Each peek returns null for an unset field, and only set fields are written.
        if (TextStyle.peekBold(style) != null) {
            json.addProperty(StringTable8.strings[335], TextStyle.peekBold(style));
        }
        if (TextStyle.peekItalic(style) != null) {
            json.addProperty(StringTable8.strings[336], TextStyle.peekItalic(style));
        }
        if (TextStyle.peekUnderlined(style) != null) {
            json.addProperty(StringTable8.strings[337], TextStyle.peekUnderlined(style));
        }
        if (TextStyle.peekStrikethrough(style) != null) {
            json.addProperty(StringTable8.strings[338], TextStyle.peekStrikethrough(style));
        }
        if (TextStyle.peekObfuscated(style) != null) {
            json.addProperty(StringTable8.strings[339], TextStyle.peekObfuscated(style));
        }
        if (TextStyle.peekColor(style) != null) {
            json.add(LiteralStrings.strings[313], context.serialize(TextStyle.peekColor(style)));
        }
        if (TextStyle.peekClickEvent(style) != null) {
            final JsonObject entryJSON = new JsonObject();
            // The click event is written as the type's id plus its raw name string, under the same
            // two keys that deserialize reads.
            entryJSON.addProperty(StringTable8.strings[341], TextStyle.peekClickEvent(style).type.id);
            entryJSON.addProperty(LangStrings.strings[6], TextStyle.peekClickEvent(style).name);
            json.add(StringTable8.strings[340], entryJSON);
        }
        if (TextStyle.peekHoverEvent(style) != null) {
            final JsonObject keyJSON = new JsonObject();
            keyJSON.addProperty(StringTable8.strings[341], TextStyle.peekHoverEvent(style).key.id);
            // The hover value goes through the context, so its registered serializer decides the
            // nested JSON shape.
            keyJSON.add(LangStrings.strings[6], context.serialize(TextStyle.peekHoverEvent(style).value));
            json.add(StringTable8.strings[342], keyJSON);
        }
        return json;
    }
}
