/*
 * Converts a RegistryEntry4 to and from a JSON object with up to five optional keys taken from the
 * shared string tables. Deserializing sets a field only when its key is present, so absent keys
 * keep the entry's defaults. Serializing writes only non-null fields under the same keys, so an
 * entry survives a round trip. Three fields are nested objects that the Gson context handles; the
 * other two are strings.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class ModelJsonAdapter implements JsonDeserializer, JsonSerializer {

    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        // JsonHelper turns the element into an object and is given a table string as its label.
        JsonObject object = JsonHelper.toJsonObject(element, LangStrings.strings[476]);
        RegistryEntry4 recipe = new RegistryEntry4();
        if (object.has(LangStrings.strings[477])) {
            recipe.type = (TagCollection)context.deserialize(object.get(LangStrings.strings[477]), TagCollection.class);
        }

        if (object.has(LangStrings.strings[478])) {
            recipe.category = (ProfileGrid)context.deserialize(object.get(LangStrings.strings[478]), ProfileGrid.class);
        }

        if (object.has(LiteralStrings.strings[552])) {
            recipe.rarity = (NamedValue3)context.deserialize(object.get(LiteralStrings.strings[552]), NamedValue3.class);
        }

        if (object.has(LangStrings.strings[479])) {
            recipe.name = JsonHelper.getRequiredString(object, LangStrings.strings[479]);
        }

        if (object.has(LangStrings.strings[480])) {
            // Unlike name above, this reads the raw value with Gson's getAsString, which throws
            // for a JSON object.
            recipe.iconPath = object.get(LangStrings.strings[480]).getAsString();
        }

        return recipe;
    }

    public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
        // Gson passes the source as Object, so anything but a RegistryEntry4 fails this cast.
        RegistryEntry4 entry = (RegistryEntry4)source;
        JsonObject object = new JsonObject();
        if (entry.type != null) {
            object.add(LangStrings.strings[477], context.serialize(entry.type));
        }

        if (entry.category != null) {
            object.add(LangStrings.strings[478], context.serialize(entry.category));
        }

        if (entry.rarity != null) {
            object.add(LiteralStrings.strings[552], context.serialize(entry.rarity));
        }

        if (entry.name != null) {
            object.addProperty(LangStrings.strings[479], entry.name);
        }

        if (entry.iconPath != null) {
            object.addProperty(LangStrings.strings[480], entry.iconPath);
        }

        return object;
    }
}
