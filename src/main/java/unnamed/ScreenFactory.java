package unnamed;

/**
 * The item renderer that WorldSettingsScreen.getInstance hands out; SlotListView draws its icons with it.
 */
public final class ScreenFactory extends DrawContext {
}
