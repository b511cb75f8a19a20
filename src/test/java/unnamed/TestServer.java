package unnamed;

import java.io.File;
import java.net.Proxy;

/**
 * A test fixture: the server with its two start hooks left empty and a plain player list. The user cache's date pattern
 * is a placeholder of a missing string pool, so the fixture quotes it into a valid pattern.
 */
class TestServer extends MinecraftServer {
    static {
        StringTable8.strings[646] = "'" + StringTable8.strings[646] + "'";
    }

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
