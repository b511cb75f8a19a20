package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The customization levels (Priorities) under the names some options use, and the profile ids
 * that may see the restricted options. The code names no such id, so the set starts empty.
 */
public final class Constants2 {
    public static final Priorities NONE = Priorities.NONE;
    public static final Priorities LOW = Priorities.LOW;
    public static final Priorities HIGH = Priorities.HIGH;
    public static Priorities chars;
    public static Priorities value;
    public static final Set<UUID> allowedIds = new HashSet<>();
}
