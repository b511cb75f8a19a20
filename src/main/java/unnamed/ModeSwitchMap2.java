/*
 * Fills a table from SwitchMode ordinals to case numbers 1 to 3, each in its own try so that a
 * constant missing at run time leaves its slot 0 instead of failing class loading.
 */
package unnamed;

public final class ModeSwitchMap2 {
    private SnowLayerBlock owner;
    private ContextHolder2 cache;
    // Maps mode ordinals to switch case numbers
    public static int[] switchMap = new int[SwitchMode.values().length];

    static {
        try {
            switchMap[SwitchMode.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[SwitchMode.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[SwitchMode.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
