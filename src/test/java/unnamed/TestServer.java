package unnamed;

import java.io.File;
import java.net.Proxy;

/** A test fixture: the server with its two start hooks left empty and a plain player list. */
class TestServer extends MinecraftServer {
    TestServer(File worldDir) {
        super(worldDir, Proxy.NO_PROXY);
        this.playerList = new PlayerList(this) {
        };
    }

    public String loadWorldSettings(GameType gameMode, boolean showErrors) {
        return null;
    }

    public boolean initServer() {
        return true;
    }
}
