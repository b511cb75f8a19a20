package unnamed;

public final class PacketHandler4 implements DrawableHook {
	public PacketHandler4(ClientMain mainclass) {
	}

	@Override
	public final void draw(MessageConnection a) {

		// The connection is handed to setPresenceClient first; sendPresence then uses the session's
		// player name.
		ClientMain.setPresenceClient(ClientMain.getInstance(), a);
		ClientMain.getInstance().sendPresence(GameClient.getInstance().session.playerName,
			MappingResolver.resolveFileInfo(ClientMain.getStatusText(ClientMain.getInstance())));

	}
}
