/*
 * A map-backed key-to-value lookup that implements Transformer: accept writes, while apply and get
 * read. The constructor builds the map through createBacking, which calls newMap, so a subclass
 * that overrides newMap chooses the map type. That override runs before the subclass's own fields
 * are set. Writing a key that is already present overwrites it silently except for a debug log
 * line.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ObjectCache implements Transformer
{
    public Map entries;
    private static Logger LOGGER;

    public ObjectCache()
    {
        this.entries = createBacking();
    }

    /**
     * Stores the value under the key; replacing an existing key is logged at debug level.
     */
    @Override
    public final void accept(Object key, Object value)
    {
        if(this.entries.containsKey(key))
        {
            LOGGER.debug(StringTable8.strings[249]  + key + StringTable8.strings[250] );
        }

        this.entries.put(key, value);
    }

    @Override
    public Object apply(Object key)
    {
        // For the default HashMap this returns null both for an absent key and for a key stored
        // with a null value.
        return this.entries.get(key);
    }

    public Map createBacking()
    {
        return this.newMap();
    }

    /**
     * The backing map, under the name that the registries override.
     */
    public Map newMap()
    {
        return Maps.newHashMap();
    }

    public final Set keys()
    {
        // A read-only view, so callers can't remove keys through it, though it still shows keys
        // added later by accept.
        return Collections.unmodifiableSet(this.entries.keySet());
    }

    public boolean contains(Object key)
    {
        return this.entries.containsKey(key);
    }

    public final Object get(Object key)
    {
        return this.apply(key);
    }

    static
    {
        LOGGER = LogManager.getLogger();
    }
}
