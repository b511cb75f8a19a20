package unnamed;

/** Shared draw state that a list entry resets before drawing its buttons. */
public final class DrawState {
    public static float refresh;
}
