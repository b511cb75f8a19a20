package unnamed;

/**
 * Single-method callback that passes a boolean state together with an int value.
 */
public interface GuiActionListener {
	public void onStateChanged(boolean state, int value);

	// The name that the copy-link confirm screen calls.
	default void onConfirm(boolean state, int value) {
		onStateChanged(state, value);
	}
}
