/*
 * Registry that returns a fallback when the superclass has no value. Whatever is registered under
 * the key given to the constructor becomes the result of getValue and lookup whenever the
 * superclass lookup gives null.
 */
package unnamed;

public final class DefaultValueMap extends NamedRegistry {


    private String key;


    private SpawnEntry fallbackEntry;


    private Object defaultValue;


    private TableModelBridge tableBridge;


    @Override
    public final void register(int id, String key, Object value) {
        // If that key is registered twice, the later value wins. Before it is registered, the
        // fallback is null.
        if (this.key.equals(key)) this.defaultValue = value;
        super.register(id, key, value);
    }


    @Override
    public final Object getValue(int id) {
        Object value = null;
        if ((value = super.getValue(id)) == null) return this.defaultValue;
        return value;
    }


    @Override
    public final Object lookup(String key) {
        Object value = null;
        if ((value = super.lookup(key)) == null) return this.defaultValue;
        return value;
    }


    public DefaultValueMap(String key) {
        this.key = key;
    }


    @Override
    public final Object apply(Object key) {
        // Any key that is not a String throws ClassCastException here.
        String s = (String) key;
        return this.lookup(s);
    }
}
