package unnamed;

import java.util.HashMap;
import java.util.Locale;

/**
 * A map whose string keys are compared without regard to case: each key is stored, and looked
 * up, in lower case.
 */
public class CaseInsensitiveMap extends HashMap
{
    private static Object lower(Object key)
    {
        return key instanceof String ? ((String) key).toLowerCase(Locale.ROOT) : key;
    }

    @Override
    public Object put(Object key, Object value)
    {
        return super.put(lower(key), value);
    }

    @Override
    public Object get(Object key)
    {
        return super.get(lower(key));
    }

    @Override
    public boolean containsKey(Object key)
    {
        return super.containsKey(lower(key));
    }

    @Override
    public Object remove(Object key)
    {
        return super.remove(lower(key));
    }
}
