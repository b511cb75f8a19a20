package unnamed;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The server's play handler broadcasts a player's chat line with the player's name as the sender. */
public class ServerChatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void chatLineNamesItsSender() throws Exception {
        File dir = this.folder.getRoot();
        GameClient game = ClientFixture.playing(dir);
        game.config = game.gameSettings;
        game.saveLoader = new WorldFormatConverter(new File(dir, StringConstants3.stringTable[799]));
        RelayConnection server = HeadlessGame.startServer(game, new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.secondary));
        ServerWorld world = server.worlds[0];
        ConnectionHandler serverEnd = new ConnectionHandler(false);
        EmbeddedChannel toClient = new EmbeddedChannel(serverEnd);
        server.playerList.addPlayer(serverEnd, new ServerPlayer(server, world, new GameProfile(null, "Named"), new InteractionManager(world)));
        while (toClient.readOutbound() != null) {
        }

        new LiteralText("hello").accept(serverEnd.packetListener);
        CompositeMessage line = (CompositeMessage) ((ChatMessagePacket) toClient.readOutbound()).message;
        assertEquals(StringConstants.strings[316], line.pattern);
        assertEquals("Named", ((TagCollection) line.args[0]).getText());
        assertEquals("hello", line.args[1]);
        server.stopServer();
    }
}
