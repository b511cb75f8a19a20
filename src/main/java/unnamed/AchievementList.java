package unnamed;

/**
 * The achievement list under the name that the player's attack reads it by.
 */
public final class AchievementList extends SoundEvents {
    // awarded for a hit of 18 or more; the code gives no entry for it
    public static TextComponent heavyHit;
}
