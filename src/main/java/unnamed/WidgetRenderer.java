package unnamed;

/**
 * The widgets' shared way to the client's fonts: getFont hands back the client that holds them.
 */
public final class WidgetRenderer {
    private static final WidgetRenderer INSTANCE = new WidgetRenderer();

    public static WidgetRenderer getInstance() {
        return INSTANCE;
    }

    public ClientMain getFont() {
        return ClientMain.getInstance();
    }
}
