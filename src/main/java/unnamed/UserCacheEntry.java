/*
 * Stores a cached GameProfile with an integer level, and converts it to and from a JSON object.
 * readProfile and readJson share the id and name keys. A JSON object that lacks either key, or
 * whose id does not parse as a UUID, yields a null profile.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

public final class UserCacheEntry extends JsonPayload {
    public int expiryLevel;

    public UserCacheEntry(GameProfile profile, int expiryLevel) {
        super(profile);
        this.expiryLevel = expiryLevel;
    }

    /**
     * Returns null instead of throwing when a key is missing or the id text is not a valid UUID.
     */
    private static GameProfile readProfile(JsonObject obj) {
        if (obj.has(ConstantStrings.stringPool[875]) && obj.has(LiteralStrings.strings[813])) {
            String uuidStr = obj.get(ConstantStrings.stringPool[875]).getAsString();
            UUID id;
            try {
                id = UUID.fromString(uuidStr);
            } catch (Throwable e) {
                return null;
            }
            return new GameProfile(id, obj.get(LiteralStrings.strings[813]).getAsString());
        } else {
            return null;
        }
    }

    public UserCacheEntry(JsonObject json) {
        super(readProfile(json), json);
        // A missing level key defaults to 0.
        this.expiryLevel = json.has(LangStrings.strings[186]) ? json.get(LangStrings.strings[186]).getAsInt() : 0;
    }

    @Override
    public final void readJson(JsonObject json) {
        // Writes into the given object; a null profile adds nothing, not even the level.
        if (this.value != null) {
            String idKey = ConstantStrings.stringPool[875];
            String idVal;
            if (((GameProfile)this.value).getId() == null) {
                // A profile without a UUID gets a fixed placeholder id instead of failing on
                // toString.
                idVal = LiteralStrings.strings[139];
            } else {
                idVal = ((GameProfile)this.value).getId().toString();
            }
            json.addProperty(idKey, idVal);
            json.addProperty(LiteralStrings.strings[813], ((GameProfile)this.value).getName());
            // The superclass fields are written between the name and the level.
            super.readJson(json);
            json.addProperty(LangStrings.strings[186], this.expiryLevel);
        }
    }
}
