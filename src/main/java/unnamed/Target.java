package unnamed;

import java.util.Collection;
import java.util.UUID;

/**
 * An entity's instance of an attribute: its base value, its modifiers and the value they give.
 * RegistryBase holds the same instances as EntityRegistry.
 */
public interface Target extends EntityRegistry {
    Measurable getAttribute();

    double getY();

    void setX(double value);

    double getX();

    Collection getEntities();

    PlayerProfile3 getModifier(UUID uuid);

    void register(PlayerProfile3 modifier);

    void unregister(PlayerProfile3 modifier);

    void clear();

    @Override
    default Measurable measure() {
        return this.getAttribute();
    }

    @Override
    default PlayerProfile3 findEntity(UUID uuid) {
        return this.getModifier(uuid);
    }
}
