/*
 * JSON-file-backed cache of GameProfile entries. Entries are keyed by profile UUID string, and
 * keys() lists profile names.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public final class ProfileWhitelist extends JsonFileCache {
    private NumericStatsBase entries3;
    /**
     * Sized to entries.size(), then filled with each stored profile's name in map iteration order.
     */
    @Override
    public final String[] keys() {
        ProfileWhitelist self = this;
        String[] names = new String[entries.size()];
        int index = 0;
        ProfileWhitelist copy = this;
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            JsonPayload payload = (JsonGameProfile) iterator.next();
            JsonGameProfile payload1 = (JsonGameProfile) payload;
            names[index++] = ((GameProfile) payload.value).getName();
        }
        return names; }
    public ProfileWhitelist(File file) { super(file); }
    /**
     * Keys entries by the UUID string, so two profiles with the same id replace each other.
     */
    @Override
    public final String keyOf(Object key) { GameProfile profile; return (profile = (GameProfile) key).getId().toString(); }
    @Override
    public final JsonPayload createEntry(JsonObject object) { return new JsonGameProfile(object); }
}
