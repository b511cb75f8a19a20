package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** A file that contains cached JSON data
 * <p>This uses a {@linkplain java.util.Map} to store
 * {@linkplain JsonPayload JSON payloads}. These can be
 * {@linkplain #put(JsonPayload) added}, and can be removed using
 * {@link #remove(Object)}.
 */
public class JsonFileCache
{
    /** Stored payloads, by key.
     */
    public Map entries = Maps.newHashMap();
    public boolean loaded;
    /** loaded under the name the pardon command reads. */
    public boolean enabled;

    private Gson gson;


    private File file;

    private static Logger logger = LogManager.getLogger();

    private static ParameterizedType listType;

    static {
        new ListType();
    }

    /** Remove every locked payload from the map
     */
    private void removeExpired() {
        // Keys are collected first and removed afterwards, so the map is not changed while its
        // values view is being iterated.
        ArrayList expiredValues = Lists.newArrayList();
        Collection entries = this.entries.values();

        for(Iterator itr = entries.iterator();itr.hasNext();) {
            JsonPayload current;
            if((current = (JsonPayload) itr.next()).isLocked()) {
                expiredValues.add(current.value);
            }
        }
        for(Iterator itr = expiredValues.iterator();itr.hasNext();) {
            Object current = itr.next();
            // The key is rebuilt from the payload's value, so it only matches if put stored it the
            // same way.
            this.entries.remove(keyOf(current));
        }
    }

    public final JsonPayload getEntry(Object src)
    {
        // Locked payloads are purged before the lookup, so getEntry never returns one.
        removeExpired();
        return (JsonPayload) entries.get(keyOf(src));
    }

    /** Key value used to store and access data in the {@linkplain java.util.Map}
     * @param src Source to convert
     */
    public String keyOf(Object src)
    {
        // Entries whose sources have equal strings share one key, and a null source throws.
        return src.toString();
    }


    /** Get an array of keys contained within the {@link Map}.
     */
    public String[] keys()
    {
        return (String[]) entries.keySet().toArray(new String[entries.size()]);
    }

    /** Put a new {@linkplain JsonPayload payload} into the file
     */
    public final void put(JsonPayload payload) {
        // Replaces any payload with the same key and saves at once; a failed save is only logged,
        // so the map and the file can differ.
        entries.put(keyOf(payload.value), payload);
        try {
            save();
        } catch (IOException e) {
            logger.warn(StringConstants.strings[505], e);
        }

    }

    public final void sendTo(Object src)
    {
        remove(src);
    }

    /** Remove a key from the file
     */

    public final void remove(Object src)
    {
        entries.remove(keyOf(src));
        try
        {
            save();
        } catch (IOException e) {
            logger.warn(StringConstants.strings[506], e);
        }
    }

    private void save() throws IOException
    {
        Collection entries = this.entries.values();
        // The whole file is rewritten with all values as one JSON array.
        String cached = gson.toJson(entries);
        BufferedWriter writer = null;
        try
        {
                writer = Files.newWriter(file, Charsets.UTF_8);
                writer.write(cached);
        } finally {
            IOUtils.closeQuietly(writer);
        }
    }

    public final boolean contains2(Object obj)
    {
        return entries.containsKey(keyOf(obj));
    }

    /** Purges locked payloads first, as getEntry does, so a true answer has an entry to fetch.
     */
    public final boolean hasEntry(Object obj)
    {
        removeExpired();
        return contains2(obj);
    }

    public final String[] getKeys()
    {
        return keys();
    }

    public final void add(JsonPayload payload)
    {
        put(payload);
    }

    public JsonPayload createEntry(JsonObject obj)
    {
        return new JsonPayload(null, obj);
    }

    public JsonFileCache(File file)
    {
        // Marks the cache loaded without reading the file, so entries start empty.
        loaded = true;
        enabled = loaded;
        this.file = file;
        GsonBuilder bld = new GsonBuilder().setPrettyPrinting();
        // Registered for JsonPayload and its subclasses, so save() serializes every entry through
        // this adapter.
        bld.registerTypeHierarchyAdapter(JsonPayload.class, new SettingsJsonAdapter2(this, null));
        gson = bld.create();
    }
}
