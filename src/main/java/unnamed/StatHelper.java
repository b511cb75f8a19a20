package unnamed;

/**
 * The name that the fishing hook reads the held item's enchantment levels by, and that the riding
 * player counts its long ride by.
 */
public final class StatHelper {
    /** The entry that a long minecart ride earns; the code names it but never builds it. */
    public static RegistryEntry3 ITEMS_USED;

    public static int getFortuneLevel(LivingEntity source) {
        return EnchantmentUtil.getFortuneLevel(source);
    }

    public static int getLootingLevel(LivingEntity source) {
        return EnchantmentUtil.getLootingLevel(source);
    }
}
