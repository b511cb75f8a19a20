package unnamed;

/**
 * The bed outcomes under the names the bed block reads them by: lying down worked, mobs nearby
 * refused it, or the world's phase did not allow it yet.
 */
public final class WireState {
    public static final Evaluator2 CONNECTED = Evaluator2.tileEntities;
    public static final Evaluator2 BLOCKED = Evaluator2.notSafe;
    public static final Evaluator2 OPEN = Evaluator2.notPossibleNow;
}
