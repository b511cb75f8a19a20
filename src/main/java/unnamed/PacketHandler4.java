package unnamed;

public final class PacketHandler4 implements DrawableHook {
	public PacketHandler4(ClientMain mainclass) {
	}

	@Override
	public final void draw(MessageConnection a) {

		// The connection is handed to handleConnection first; connectTo then uses the session's
		// player name.
		ClientMain.handleConnection(ClientMain.getInstance(), a);
		ClientMain.getInstance().connectTo(GameClient.getInstance().session.playerName,
			StructureTypeZ.resolveFileInfo(ClientMain.resolveAppName(ClientMain.getInstance())));

	}
}
