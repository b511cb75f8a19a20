package unnamed;

/**
 * Whether the status screen's key (ContainerScreen3.keyTyped) may close it. The code sets the state
 * nowhere, so it stays off and only the parent handler closes the screen.
 */
public final class InputState {
    public static boolean active;

    public static boolean isActive() {
        return active;
    }
}
