package unnamed;

/**
 * The client's listener on the rich-presence connection. It keeps the client it was made for;
 * the presence itself is sent by ClientMain.updatePresence.
 */
public final class PresenceListener implements DrawableHook {
	private final ClientMain client;

	public PresenceListener(final ClientMain client) {
		this.client = client;
	}

	/**
	 * Shows the current state as soon as the connection is ready, as a world change would.
	 */
	@Override
	public void onReady(final MessageConnection connection) {
		this.client.updatePresence(null);
	}
}
