package unnamed;

import java.util.Random;

/**
 * The name ItemStack uses for the durability enchantment's roll; the enchantment itself is
 * RandomPlacementFeature.
 */
public final class DurabilityEnchantment {

    /**
     * Whether a point of damage is negated.
     */
    public static boolean negateDamage(ItemStack stack, int level, Random random) {
        return RandomPlacementFeature.passesRoll(stack, level, random);
    }
}
