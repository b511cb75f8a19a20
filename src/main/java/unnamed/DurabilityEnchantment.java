package unnamed;

import java.util.Random;

/**
 * The enchantment that makes an item last longer: each point of damage may be negated, more often
 * the higher the level.
 */
public final class DurabilityEnchantment extends BlockType2 {

    public DurabilityEnchantment(int id, int weight) {
        super(id, weight, GuiRowToggle.DEFAULT);
    }

    /**
     * A point of damage is negated with chance level / (level + 1), so level 1 saves half.
     */
    public static boolean negateDamage(ItemStack stack, int level, Random random) {
        return random.nextInt(level + 1) > 0;
    }
}
