package unnamed;

/**
 * The boss bar: the name and health share of the boss last rendered, and how many more frames
 * the bar is shown for.
 */
public final class SystemInfo {
    public static String label;
    public static float scaleFactor;
    public static int limit;

    /**
     * Called each time the boss is rendered; shows its bar for the next 100 frames. The tint flag is not used by the bar.
     */
    public static void updateStatus(LivingEntity boss, boolean tint) {
        scaleFactor = boss.getHealth() / boss.getMaxHealth();
        limit = 100;
        label = boss.getDisplayName();
    }
}
