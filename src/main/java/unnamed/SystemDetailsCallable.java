/*
 * Builds a text line for a server: the player list's data directory, its max player count and its
 * players, joined by two fixed separators. The player list is read again at each call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SystemDetailsCallable implements Callable
{
	private MinecraftServer server;

	public SystemDetailsCallable(MinecraftServer server) {
		this.server = server;
	}

	@Override
	public final Object call() {
		SystemDetailsCallable callable = this;

		PlayerList playerList;

		return MinecraftServer.getPlayerList(callable.server).getDataDirectory() + StringTable11.strings[320] + (playerList = MinecraftServer.getPlayerList(callable.server)).maxPlayers + StringTable8.strings[374] + MinecraftServer.getPlayerList(callable.server).players;
	}
}
