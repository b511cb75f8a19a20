/*
 * Converts a ProfileGrid to and from JSON with Gson, using the same table keys in both directions.
 * serialize writes the grid's two integers and, when profiles exist, an array of objects holding
 * an id string and a name. deserialize reads the two required integers, builds the grid, and fills
 * its profiles from that array when it is present and non-empty. A profile with a null id is
 * written with a fixed placeholder string, which deserialize later passes to UUID.fromString.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.util.UUID;

public final class ProfileArrayAdapter implements JsonDeserializer,
        JsonSerializer {
    private LowerCaseEnumAdapterFactory intAdapter;
    private TextWrapException stringAdapter;
    private PairedEntryRegistry profileAdapter;

    public final JsonElement serialize(Object source, Type type, JsonSerializationContext context) {
        ProfileGrid grid = (ProfileGrid) source;
        JsonObject json = new JsonObject();
        json.addProperty(LangStrings.strings[568], grid.gridX);
        json.addProperty(ConstantStrings.stringPool[859], grid.gridY);
        // A null or empty profiles array writes no array key at all, so the output has only the
        // two integers.
        if (grid.profiles != null && grid.profiles.length > 0) {
            JsonArray profileArray = new JsonArray();

            for (int i = 0; i < grid.profiles.length; ++i) {
                JsonObject profileJson = new JsonObject();
                UUID id = grid.profiles[i].getId();
                profileJson.addProperty(LiteralStrings.strings[347],
                        id == null ? LiteralStrings.strings[139]
                                : id.toString());
                profileJson.addProperty(LiteralStrings.strings[813],
                        grid.profiles[i].getName());
                profileArray.add(profileJson);
            }

            json.add(ConstantStrings.stringPool[860], profileArray);
        }

        return json;
    }

    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        JsonObject json = JsonHelper.toJsonObject(element,
                LangStrings.strings[478]);
        ProfileGrid grid = new ProfileGrid(
                JsonHelper.getRequiredInt(json, LangStrings.strings[568]),
                JsonHelper.getRequiredInt(json, ConstantStrings.stringPool[859]));
        if (JsonHelper.hasJsonArray(json, ConstantStrings.stringPool[860])) {
            JsonArray profileArray = JsonHelper.getRequiredJsonArray(json,
                    ConstantStrings.stringPool[860]);
            // An empty array is skipped, so deserialize treats an empty list and a missing key
            // alike and leaves grid.profiles as the constructor set it.
            if (profileArray.size() > 0) {
                GameProfile[] profiles = new GameProfile[profileArray.size()];

                for (int i = 0; i < profiles.length; ++i) {
                    // The second argument is built from the index i, so each element gets its own
                    // context string.
                    JsonObject profileJson = JsonHelper.toJsonObject(
                            profileArray.get(i),
                            ConstantStrings.stringPool[861]
                                    + i
                                    + LiteralStrings.strings[826]);
                    String id = JsonHelper.getRequiredString(profileJson,
                            LiteralStrings.strings[347]);
                    // UUID.fromString throws IllegalArgumentException on a malformed id, and
                    // nothing here catches it.
                    profiles[i] = new GameProfile(UUID.fromString(id), JsonHelper.getRequiredString(profileJson, LiteralStrings.strings[813]));
                }

                grid.profiles = profiles;
            }
        }

        return grid;
    }
}
