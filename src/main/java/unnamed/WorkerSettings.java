package unnamed;

import java.io.File;
import java.net.Proxy;

/**
 * The server under the name the world's biome-cache cleanup reads the clock by.
 */
public abstract class WorkerSettings extends MinecraftServer {
    public WorkerSettings(File worldDir, Proxy proxy) {
        super(worldDir, proxy);
    }

    public static long currentTimeMillis() {
        return MinecraftServer.getTime();
    }
}
