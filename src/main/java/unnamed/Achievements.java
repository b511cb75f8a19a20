package unnamed;

/**
 * The achievement list under the name that the crafting result slot reads it by.
 */
public final class Achievements extends SoundEvents {
    // awarded for killing the three-headed boss; the code gives no entry for it
    public static TextComponent killBoss;
}
