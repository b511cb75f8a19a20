package unnamed;

/**
 * The name under which some screens take GuiActionListener's confirm callback.
 */
public interface StateChangeListener extends GuiActionListener {
}
