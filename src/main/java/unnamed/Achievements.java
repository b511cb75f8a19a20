package unnamed;

/**
 * The achievement list under the name that the crafting result slot reads it by.
 */
public final class Achievements extends SoundEvents {
    // awarded for killing the three-headed boss; the code gives no entry for it
    public static TextComponent killBoss;
    // awarded on the trips between dimensions and for a gift picked up by a mob; the code gives no
    // entries for them
    public static TextComponent leaveEnd;
    public static TextComponent enterEnd;
    public static TextComponent enterNether;
    public static TextComponent giftReceived;
}
