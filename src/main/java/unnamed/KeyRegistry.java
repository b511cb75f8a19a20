package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The TypeKey of each name, made on first request and kept. */
public class KeyRegistry {
    private static final Map<String, TypeKey> keys = new HashMap<>();

    public static synchronized TypeKey get(String name) {
        return keys.computeIfAbsent(name, TypeKey::new);
    }
}
