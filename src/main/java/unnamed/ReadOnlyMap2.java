/*
 * Presents a Map as read-only: queries pass through to the wrapped map, and every mutator throws
 * UnsupportedOperationException. The map is held rather than copied, so changes made through other
 * references to it show through this wrapper.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyMap2 implements Map {

    private Map delegate;

    /**
     * A null delegate is accepted here and then fails with NullPointerException on the first
     * query.
     */
    public ReadOnlyMap2(Map delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public Object get(Object key) {
        return delegate.get(key);
    }
    
    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void putAll(Map otherData) {
        throw new UnsupportedOperationException();
    }
    
    @Override 
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }
    @Override 
    public boolean containsValue(Object value) {
        return delegate.containsValue(value);
    }
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public int size() {
        return delegate.size();
    }
    
    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }
    
    @Override
    public Set keySet() {
        // Returns read-only live views of the wrapped map, not copies.
        return Collections.unmodifiableMap(delegate).keySet();
    }
    
    @Override
    public Collection values() {
        // Going through Collections.unmodifiableMap also blocks writes through these views, such
        // as iterator removal here or Entry.setValue in entrySet, which would otherwise bypass the
        // throwing mutators.
        return Collections.unmodifiableMap(delegate).values();
    }
    
    @Override
    public Set entrySet() {
        return Collections.unmodifiableMap(delegate).entrySet();
    }
}
