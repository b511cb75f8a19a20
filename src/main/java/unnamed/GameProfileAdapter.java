/*
 * Converts user-cache records to and from Gson JSON objects holding a profile name, an id and a
 * date under three string-table keys. serialize reads the record's profile and lastPlayed date,
 * formatting the date with the shared UserCache.dateFormat. deserialize reads the same keys with
 * that format and builds a new record bound to the cache given to the constructor. A non-object
 * element, a missing name or id key, or an id that UUID.fromString rejects yields null.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.UUID;

public final class GameProfileAdapter implements JsonDeserializer, JsonSerializer {
	/**
	 * Passed to each record that parseEntry builds.
	 */
	private UserCache userCache;


	public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
		ProfileRecord2 entry = (ProfileRecord2)source;
		JsonObject json;
		(json = new JsonObject()).addProperty(LiteralStrings.strings[813], entry.profile.getName());
		UUID id = entry.profile.getId();
		// A null id still writes the key, with a fixed table string as its value.
		json.addProperty(ConstantStrings.stringPool[875], id == null?LiteralStrings.strings[139]:id.toString());
		json.addProperty(StringTable6.strings[94], UserCache.dateFormat.format(entry.lastPlayed));
		return json;
	}

	private ProfileRecord2 parseEntry(JsonElement element) {
		if(element.isJsonObject()) {
			JsonObject json = element.getAsJsonObject();
			JsonElement nameElement = json.get(LiteralStrings.strings[813]);
			JsonElement uuidElement = json.get(ConstantStrings.stringPool[875]);
			JsonElement dateElement = json.get(StringTable6.strings[94]);
			if(nameElement != null && uuidElement != null) {
				String uuidString = uuidElement.getAsString();
				String name = nameElement.getAsString();
				Date date = null;
				if(dateElement != null) {
					try {
						// A date that fails to parse does not drop the entry. The entry is kept
						// with a null date, the same as when the date key is missing.
						date = UserCache.dateFormat.parse(dateElement.getAsString());
					} catch (ParseException e) {
						date = null;
					}
				}

				if(name != null && uuidString != null) {
					UUID uuid;
					try {
						// Any throwable from UUID.fromString, such as one for a malformed string,
						// drops the whole entry.
						uuid = UUID.fromString(uuidString);
					} catch (Throwable e) {
						return null;
					}

					return new ProfileRecord2(userCache, new GameProfile(uuid, name), date, null);
				} else {
					return null;
				}
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public GameProfileAdapter(UserCache userCache) {
		this.userCache = userCache;
	}

	// accessor form; the extra argument is ignored
	public GameProfileAdapter(UserCache userCache, Object marker) {
		this(userCache);
	}

	public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
		return parseEntry(element);
	}
}
