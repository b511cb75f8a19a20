package unnamed;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A splash potion thrown on the integrated server is tracked and its copy made on the client. */
public class ThrownPotionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void thrownPotionReachesTheClient() throws Exception {
        File dir = this.folder.getRoot();
        GameClient game = ClientFixture.playing(dir);
        game.config = game.gameSettings;
        game.saveLoader = new WorldFormatConverter(new File(dir, StringConstants3.stringTable[799]));
        RelayConnection server = HeadlessGame.startServer(game, new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.secondary));
        ServerWorld world = server.worlds[0];
        ConnectionHandler serverEnd = new ConnectionHandler(false);
        EmbeddedChannel toClient = new EmbeddedChannel(serverEnd);
        ServerPlayer player = new ServerPlayer(server, world, new GameProfile(null, "Player"), new InteractionManager(world));
        server.playerList.addPlayer(serverEnd, player);
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));

        player.interactionManager.tryUseItem(player, world, new ItemStack(Item.getItemById(373), 1, 16386));
        // the player's own chunk sent, as its tick sends a populated one, then the entities tracked in it
        player.pendingChunks.remove(new IntPair2(player.chunkX, player.chunkZ));
        world.entityTracker.sendChunkEntities(player, world.getChunk(player.chunkX, player.chunkZ));
        Entity thrown = null;
        for (TrackerEntry entry : (java.util.Set<TrackerEntry>) world.entityTracker.entries) {
            thrown = entry.entity instanceof AreaEffectCloud ? entry.entity : thrown;
        }
        // the throw's sound aside, which needs the sound system
        for (Object packet; (packet = toClient.readOutbound()) != null; ) {
            if (!(packet instanceof NamedSoundPacket)) {
                ((Packet) packet).accept(handler);
            }
        }
        assertNotNull(thrown);
        Entity copy = game.world.getEntityById(thrown.entityId);
        assertTrue(copy instanceof AreaEffectCloud);
        assertEquals(16386, ((AreaEffectCloud) copy).getColor());
        server.stopServer();
    }
}
