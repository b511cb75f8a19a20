package unnamed;

/**
 * What a player does to an entity in a use-entity packet; the packet sends the ordinal as a byte.
 */
public enum EntityAction {
    INTERACT,
    ATTACK;

    public static int ordinalOf(EntityAction action) {
        return action.ordinal();
    }
}
