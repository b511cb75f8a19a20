package unnamed;

import java.util.Random;

/**
 * The enchantment that makes an item last longer: each point of damage may be negated.
 */
public final class DurabilityEnchantment extends BlockType2 {

    public DurabilityEnchantment(int id, int weight) {
        super(id, weight, GuiRowToggle.DEFAULT);
    }

    /**
     * Whether a point of damage is negated: the roll that RandomPlacementFeature, the first-commit
     * form of this enchantment, makes.
     */
    public static boolean negateDamage(ItemStack stack, int level, Random random) {
        return RandomPlacementFeature.passesRoll(stack, level, random);
    }
}
