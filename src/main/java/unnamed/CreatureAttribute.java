package unnamed;

/**
 * The kind of creature, which some enchantments and status effects act on.
 */
public enum CreatureAttribute {
    UNDEFINED,
    UNDEAD,
    ARTHROPOD;
}
