/*
 * Specializes JsonFileCache for GameProfile values stored in a file. keyOf keys each profile by
 * its UUID string, createEntry wraps each JSON object read back as a UserCacheEntry, and keys
 * lists the player names of the stored entries.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public final class ProfileCacheFile extends JsonFileCache {
    private RelayConnection profileFormat;

    @Override
    public final String[] keys() {
        // The array is sized from entries first and filled in the map's iteration order; it holds
        // names, not the UUID strings keyOf produces.
        String[] names = new String[this.entries.size()];
        int i = 0;
        Iterator iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            UserCacheEntry entry = (UserCacheEntry)iterator.next();
            names[i++] = ((GameProfile)entry.value).getName();
        }
        return names;
    }

    @Override
    public final String keyOf(Object value) {
        GameProfile profile = (GameProfile)value;
        return profile.getId().toString();
    }

    @Override
    public final JsonPayload createEntry(JsonObject object) {
        return new UserCacheEntry(object);
    }

    public ProfileCacheFile(File file) {
        super(file);
    }
}
