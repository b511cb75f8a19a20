package unnamed;

import com.mojang.authlib.GameProfile;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.File;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Test fixture: the playing headless game and its integrated server on a new flat world, whose
 * player joins over an in-memory connection: the server's end with the channel to the client, the
 * channel to the server, and the client's play handler on the client's end.
 */
public abstract class PlayerJoinFixture {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    GameClient game;
    RelayConnection server;
    ServerWorld world;
    ConnectionHandler serverEnd;
    EmbeddedChannel toClient;
    ServerPlayer player;
    EmbeddedChannel toServer;
    ContextInfo handler;

    /** Starts the server and adds its player under that name; what the server sends waits in toClient. */
    void join(String name) throws Exception {
        File dir = this.folder.getRoot();
        this.game = ClientFixture.playing(dir);
        this.game.config = this.game.gameSettings;
        this.game.saveLoader = new WorldFormatConverter(new File(dir, StringConstants3.stringTable[799]));
        this.server = HeadlessGame.startServer(this.game, new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.secondary));
        this.world = this.server.worlds[0];
        this.serverEnd = new ConnectionHandler(false);
        this.toClient = new EmbeddedChannel(this.serverEnd);
        this.player = new ServerPlayer(this.server, this.world, new GameProfile(null, name), new InteractionManager(this.world));
        this.server.playerList.addPlayer(this.serverEnd, this.player);
        ConnectionHandler clientEnd = new ConnectionHandler(true);
        this.toServer = new EmbeddedChannel(clientEnd);
        this.handler = new ContextInfo(this.game, null, clientEnd);
    }
}
