package unnamed;

/**
 * An enchantment measured at a level against a kind of creature.
 */
public interface LayoutHelper {
   float measure(int index, CreatureAttribute renderer);
}
