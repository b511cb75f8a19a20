package unnamed;

/**
 * The overlay that the connection status screen (ContainerScreen3) hides when it closes, under the
 * name that screen reaches it by. The code shows no such overlay, so dismissing it is a hook that
 * does nothing until an overlay overrides it.
 */
public class ScreenManager {
    public static ScreenManager overlay = new ScreenManager();

    public void dismiss() {
    }
}
