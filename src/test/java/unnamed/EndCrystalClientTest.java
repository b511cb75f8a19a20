package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The End's entities as the client's play handler gets them: the crystal (object type 51) joins
 * the client's world facing as sent, and the dragon's parts take the server's ids, so a hit on
 * one reaches it; and an all-air chunk of a batch, as around the island, is loaded, so the player
 * there moves.
 */
public class EndCrystalClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void crystalSpawnPacketMakesTheCrystal() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));
        new ServerInfoPacket(7, GameType.NORMAL, false, 1, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        HoppingMob sent = new HoppingMob(game.world);
        sent.setPosition(3.5D, 70.0D, -2.5D);
        sent.rotationYaw = 90.0F;
        new EntitySpawnPacket2(sent, 51).accept(handler);
        Entity crystal = game.world.getEntityById(sent.entityId);
        assertTrue(crystal instanceof HoppingMob);
        assertEquals(-2.5D, crystal.posZ, 1.0E-6D);
        assertEquals(90.0F, crystal.rotationYaw, 1.0E-6F);
        assertEquals(0.0F, crystal.rotationPitch, 1.0E-6F);
    }

    @Test
    public void dragonPartsTakeTheServerIds() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));
        new ServerInfoPacket(7, GameType.NORMAL, false, 1, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        SegmentedFlyingEntity sent = new SegmentedFlyingEntity(game.world);
        new HoppingMob(game.world);
        new EntitySpawnPacket(sent).accept(handler);
        Entity dragon = game.world.getEntityById(sent.entityId);
        assertEquals(sent.getParts()[0].entityId, dragon.getParts()[0].entityId);
    }

    @Test
    public void allAirChunkOfABatchIsLoaded() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));
        new ServerInfoPacket(7, GameType.NORMAL, false, 1, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        new DeflatedChunk(java.util.Collections.singletonList(new WorldChunk(game.world, 7, 0))).accept(handler);
        assertTrue(game.world.chunkExists(7, 0));
    }

    @Test
    public void pickPassesTheDragonsBodyForItsParts() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));
        new ServerInfoPacket(7, GameType.NORMAL, false, 1, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        SteeringPlayer player = game.player;
        new DeflatedChunk(java.util.Collections.singletonList(new WorldChunk(game.world, (int)Math.floor(player.posX / 16.0D), (int)Math.floor(player.posZ / 16.0D)))).accept(handler);
        SegmentedFlyingEntity sent = new SegmentedFlyingEntity(game.world);
        sent.setPosition(player.posX, player.posY, player.posZ);
        new EntitySpawnPacket(sent).accept(handler);
        assertFalse(game.pickEntity(null) instanceof SegmentedFlyingEntity);
    }
}
