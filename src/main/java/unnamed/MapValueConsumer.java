/*
 * Consumer that writes each value it receives into a given HashMap under one fixed key, so that
 * map can be filled from a callback.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Consumer;

public final class MapValueConsumer implements Consumer
{

    @Override
    public final void accept(final Object o) {
        // Input that is not a Long throws ClassCastException. A null input passes the cast and is
        // stored as null.
        final Long n = (Long)o;
        // Each call replaces the key's previous value.
        this.targetMap.put(this.targetKey, n);
    }

    public MapValueConsumer(final ConnectionHandler3 connectionHandler3, final HashMap targetMap, final String targetKey) {
        this.targetMap = targetMap;
        this.targetKey = targetKey;
    }

    private HashMap targetMap;

    private String targetKey;
}
