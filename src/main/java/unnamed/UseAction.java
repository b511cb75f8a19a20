package unnamed;

/**
 * What a player does to an entity in a use-entity packet.
 */
public enum UseAction {
    INTERACT,
    ATTACK
}
