package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The crash report's detail on the server's worlds: the name of each world that is loaded.
 */
public final class WorldsDetailTask implements Callable {
	private MinecraftServer server;

	public WorldsDetailTask(MinecraftServer server) {
		this.server = server;
	}

	@Override
	public final Object call() {
		List names = new ArrayList();
		for (ServerWorld world : this.server.worlds) {
			if (world != null) {
				names.add(world.worldInfo.getName());
			}
		}
		return names.toString();
	}
}
