package unnamed;

/**
 * The attribute that the squid's base-value hook sets to 10: when that hook runs only maxHealth
 * and movementSpeed exist on a mob, and 10 is a health, as the other mobs set theirs.
 */
public final class DataPacket2 {
   public static final Measurable attackDamage = AttributeRegistry.maxHealth;
}
