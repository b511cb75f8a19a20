package unnamed;

/** The tick that a display list chunk runs when it moves while it is being built; the code gives it no work. */
public final class Random7 {
    public static void tick() {
    }
}
