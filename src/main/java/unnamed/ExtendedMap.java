/*
 * Adds four view methods to Map and routes values, keySet and entrySet to the node collection, key
 * view and entry view that an implementation supplies.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface ExtendedMap extends Sized, Map {
    @Override
    default Collection values() {
        return this.nodeCollection();
    }

    ObjectSet entryView();

    ObjectSet keyView();

    ObjectSet valueView();

    NodeCollection nodeCollection();

    @Override
    default Set keySet() {
        return this.keyView();
    }

    @Override
    default Set entrySet() {
        return this.entryView();
    }

}
