package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's handler for the play state: sends the client's packets through its connection and
 * holds the map storage that each client world takes. The play packets from the server are not
 * handled here: the code holds no packet-id table for the play state, so none reaches a handler.
 */
public class ClientNetHandler implements PacketVisitor {

	private GameClient client;
	private ScreenOverlay screen;
	public ConnectionHandler networkManager;
	public MapStorage chunkSource = new MapStorage((FileSystemAccess)null);
	public List events = new ArrayList();

	public ClientNetHandler(GameClient client, ScreenOverlay screen, ConnectionHandler networkManager) {
		this.client = client;
		this.screen = screen;
		this.networkManager = networkManager;
	}

	public final void dispatch(Packet packet) {
		this.networkManager.sendPacket(packet);
	}

	public final void send(Packet packet) {
		this.dispatch(packet);
	}

	public final void sendPacket(Packet packet) {
		this.dispatch(packet);
	}

	/**
	 * Static accessors for the private client field.
	 */
	public static GameClient applyState(ClientNetHandler handler, GameClient client) {
		return handler.client = client;
	}

	public static GameClient getClient(ClientNetHandler handler) {
		return handler.client;
	}

	@Override
	public final void visit(TagCollection reason) {
		this.client.setCurrentScreen(new TextListScreen(this.screen, LiteralStrings.strings[534], reason));
	}

	@Override
	public final void visitEmpty() {
	}

	@Override
	public final void visitPair(ConnectionState oldState, ConnectionState newState) {
	}
}
