/*
 * A registry that stores each object twice: by integer id in store, and in the inherited name map
 * under a qualified name. Names without a colon are prefixed, so short and qualified names reach
 * the same entry. The name map is a BiMap, which lets nameOf look up names by object through its
 * inverse view.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NamedRegistry extends ObjectCache implements EntryIterable {
    
    private Map inverse;
    public ObjectIndexRegistry store = new ObjectIndexRegistry();
    private ChatSession entries2;
    private VertexCursor idSource;
    private ThresholdRange names;
    
    /**
     * The object is registered under both its id and its qualified name. Lookups by either key
     * depend on both calls.
     */
    public void register(int id, String name, Object object) {
        this.store.register(id, object);
        this.accept(qualify(name), object);
    }
    
    public Object lookup(String name) {
        return super.apply(qualify(name));
    }

    public Object getObject(String name) {
        return this.lookup(name);
    }

    public final Set getKeys() {
        return this.keys();
    }

    public final Set getNames() {
        return this.keys();
    }
    
    /**
     * Returns the stored qualified name, or null when the object has no name entry.
     */
    public final String nameOf(Object object) {
        return (String) this.inverse.get(object);
    }
    
    public final boolean containsName(String name) {
        return super.contains(qualify(name));
    }
    
    private static String qualify(String name) {
        // 58 is the ':' character. A name that lacks one gets a fixed prefix prepended.
        if (name.indexOf(58) == -1) {
            return LiteralStrings.strings[329] + name;
        }
        return name;
    }
    
    /**
     * The cast requires the inherited entries map to be a BiMap; newMap supplies HashBiMap
     * instances.
     */
    public NamedRegistry() {
        this.inverse = ((BiMap) this.entries).inverse();
    }
    
    public final int getIdFor(Object object) {
        return this.idOf(object);
    }

    // the id, under the name the stat counting asks a block's by
    public final int getBlockById(Object object) {
        return this.idOf(object);
    }

    public final int idOf(Object object) {
        return this.store.indexOf(object);
    }
    
    /**
     * The argument is treated as a name, so passing a non-String throws ClassCastException.
     */
    @Override
    public final boolean contains(Object o) {
        return this.containsName((String)o);
    }
    
    public Object getValue(int id) {
        return this.store.getAt(id);
    }
    
    @Override
    public Iterator iterator() {
        return this.store.iterator();
    }
    
    @Override
    public final Map newMap() {
        return HashBiMap.create();
    }
    
    @Override
    public Object apply(final Object x) {
        return this.lookup((String)x);
    }
    
}
