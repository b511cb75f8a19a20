/*
 * Keys a JSON-file-backed cache of game profiles by each profile's UUID string and rebuilds
 * entries from JSON as UserCacheEntry2. keys() returns the stored profiles' names rather than
 * their UUID keys.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Iterator;

public final class GameProfileList extends JsonFileCache
{
    public GameProfileList(final File file) {
        super(file);
    }
    
    @Override
    public final String keyOf(final Object instance) {
        return ((GameProfile)instance).getId().toString();
    }
    
    @Override
    public final ExpirableEntry createEntry(final JsonObject entityType) {
        return new UserCacheEntry2(entityType);
    }
    
    @Override
    public final String[] keys() {
        // The array is sized from entries, so each entry fills one slot, and an empty cache gives
        // an empty array.
        final String[] array = new String[this.entries.size()];
        int n = 0;
        final Iterator<UserCacheEntry2> iterator = this.entries.values().iterator();
        while (iterator.hasNext()) {
            array[n++] = ((GameProfile)iterator.next().value).getName();
        }
        return array;
    }
}
