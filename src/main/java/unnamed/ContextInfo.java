package unnamed;

/**
 * The client's play-state handler under the name that most of its callers use.
 */
public class ContextInfo extends ClientNetHandler {

	public ContextInfo(GameClient client, ScreenOverlay screen, ConnectionHandler networkManager) {
		super(client, screen, networkManager);
	}
}
