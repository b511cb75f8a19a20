package unnamed;

import java.util.UUID;

/**
 * A player known by id, with the name shown for it.
 */
public final class NamedUuid {
    public final UUID uuid;
    public final String name;

    public NamedUuid(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }
}
