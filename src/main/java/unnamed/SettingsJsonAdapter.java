/*
 * Gson adapter that converts between a JSON object and a RegistryEntry4 with five optional fields.
 * Deserializing checks each key in turn and fills only the fields present. It delegates the three
 * structured fields to the context and reads the other two as strings. Serializing writes back
 * only the non-null fields under the same keys, so absent keys and null fields correspond.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class SettingsJsonAdapter implements JsonDeserializer, JsonSerializer {
    
    private ResourceScanner primaryConfig;
    
    private LogEvent secondaryConfig;
    
    public final Object deserialize(JsonElement e, Type p, JsonDeserializationContext con) {
        JsonObject jo = JsonHelper.toJsonObject(e, LangStrings.strings[476]);
        RegistryEntry4 n = new RegistryEntry4();
        // Keys missing from the object leave the matching field at whatever value RegistryEntry4
        // starts with.
        if (jo.has(LangStrings.strings[477])) {
            TagCollection j = (TagCollection) con.deserialize(jo.get(LangStrings.strings[477]), TagCollection.class);
            n.type = j;
        }

        if (jo.has(LangStrings.strings[478])) {
            ProfileGrid p3 = (ProfileGrid) con.deserialize(jo.get(LangStrings.strings[478]), ProfileGrid.class);
            n.category = p3;
        }

        if (jo.has(LiteralStrings.strings[552])) {
            NamedValue3 n3 = (NamedValue3) con.deserialize(jo.get(LiteralStrings.strings[552]), NamedValue3.class);
            n.rarity = n3;
        }

        if (jo.has(LangStrings.strings[479])) {
            String s = JsonHelper.getRequiredString(jo, LangStrings.strings[479]);
            n.name = s;
        }

        if (jo.has(LangStrings.strings[480]))
            n.iconPath = jo.get(LangStrings.strings[480]).getAsString();
        return n;
    }
    
    public final JsonElement serialize(Object p, Type p2, JsonSerializationContext con) {
        RegistryEntry4 n;
        JsonObject n2 = new JsonObject();
        // Any object that isn't a RegistryEntry4 throws ClassCastException here.
        n = (RegistryEntry4)p;
        if (n.type != null) {
            String s;
            n2.add((s = LangStrings.strings[477]), con.serialize(n.type));
        }

        if (n.category != null) {
            String s;
            n2.add(s = LangStrings.strings[478], con.serialize(n.category));
        }

        if (n.rarity != null) {
            String s;
            n2.add(s = LiteralStrings.strings[552], con.serialize(n.rarity));
        }

        if (n.name != null) {
            String s;
            n2.addProperty(s = LangStrings.strings[479], n.name);
        }

        if (n.iconPath != null) {
            n2.addProperty(LangStrings.strings[480], n.iconPath);
        }

        return n2;
    }
}
