package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** A splash potion thrown on the integrated server is tracked and its copy made on the client. */
public class ThrownPotionTest extends PlayerJoinFixture {
    @Test
    public void thrownPotionReachesTheClient() throws Exception {
        join("Player");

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
