package unnamed;

/**
 * The shared object that WorldSettingsScreen.getInstance hands out. The code calls no member of it.
 */
public final class ScreenFactory {
}
