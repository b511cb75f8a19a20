/*
 * Properties that also keep the order in which keys were first put, so keySet and keys list keys
 * in that order rather than hash-table order.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

public final class OrderedProperties extends Properties
{
    private Set<Object> insertionOrder;

    public OrderedProperties()
    {
        this.insertionOrder = new LinkedHashSet<Object>();
    }

    @Override
    public final synchronized Object put(final Object key, final Object entry)
    {
        // The LinkedHashSet ignores a key it already holds, so putting an existing key again keeps
        // its first position.
        this.insertionOrder.add(key);
        return super.put(key, entry);
    }

    @Override
    public final Set<Object> keySet()
    {
        final Set<Object> keys = super.keySet();
        // retainAll drops keys that are no longer in the base table, for example after remove,
        // before the order is exposed.
        this.insertionOrder.retainAll(keys);
        return Collections.unmodifiableSet((Set<?>) this.insertionOrder);
    }

    @Override
    public final synchronized Enumeration<Object> keys()
    {
        return Collections.enumeration(this.keySet());
    }
}
