/*
 * A Gson adapter that converts NamedValue3 to and from a JSON object with one string property and
 * one integer property. serialize writes entry.name and entry.value under two table keys, and
 * deserialize reads the same two keys back through JsonHelper, so the keys in both methods must
 * stay in step.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class StateJsonAdapter implements JsonDeserializer, JsonSerializer {
	private SpriteSheetLoader typeAdapter;
	private OreFeature valueAdapter;

	public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
		// The cast assumes every object given is a NamedValue3; any other type throws
		// ClassCastException here.
		NamedValue3 entry = (NamedValue3) obj;
		JsonObject json = new JsonObject();
		json.addProperty(LiteralStrings.strings[813], entry.name);
		json.addProperty(StringTable4.strings[501], Integer.valueOf(entry.value));
		return json;
	}

	public final Object deserialize(JsonElement element, Type type,
			JsonDeserializationContext context) {
		JsonObject json = JsonHelper.toJsonObject(element, LiteralStrings.strings[552]);
		String name = JsonHelper.getRequiredString(json, LiteralStrings.strings[813]);
		int value = JsonHelper.getRequiredInt(json, StringTable4.strings[501]);
		return new NamedValue3(name, value);
	}
}
