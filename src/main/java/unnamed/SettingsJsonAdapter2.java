/*
 * Gson adapter for settings entries. deserialize builds an entry from a JSON object through the
 * JsonFileCache given at construction, and serialize has the entry fill a fresh JsonObject.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class SettingsJsonAdapter2 implements JsonDeserializer, JsonSerializer {

	public SettingsJsonAdapter2(JsonFileCache source, Object unused) {
		this(source);
	}

	public SettingsJsonAdapter2(JsonFileCache source) {
		this.settingsSource = source;
	}

	@Override
	public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
		JsonElement jsonElement = element;
		SettingsJsonAdapter2 adapter = this;
		if (jsonElement.isJsonObject()) {
			JsonObject jsonObject = jsonElement.getAsJsonObject();
			return adapter.settingsSource.createEntry(jsonObject);
		} else {
			return null;
		}
	}

	@Override
	public final JsonElement serialize(Object obj, Type type, JsonSerializationContext ctx) {
		// The cast throws ClassCastException for any object that is not a JsonPayload.
		JsonPayload entry = (JsonPayload)obj;
		JsonObject jsonobject = new JsonObject();
		entry.readJson(jsonobject);
		return jsonobject;
	}

	private PositionPacket2 settingsCodec;
	private RenderSyncManager settingsCache;
	private JsonFileCache settingsSource;

}
