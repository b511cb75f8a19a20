package unnamed;

/**
 * The hook that a mob tells when it takes a target and asks before it despawns. Nothing registers
 * a listener with it, so a post reaches no one and every query gives the default result.
 */
public final class MobEventHook {
    public static final int SET_ATTACK_TARGET = 0;
    public static final int DESPAWN_CHECK = 1;
    public static final int RESULT_DEFAULT = 0;
    public static final int RESULT_DENY = 1;
    private final Object[] results = {new Object(), new Object()};

    public Object resultOf(int result) {
        return results[result];
    }

    public void post(int event, Object... args) {
    }

    public Object query(int event, Object... args) {
        return resultOf(RESULT_DEFAULT);
    }
}
