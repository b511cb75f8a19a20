package unnamed;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import io.netty.channel.embedded.EmbeddedChannel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Sleeping through the night on the integrated server: the one player of a world lies down in a
 * bed placed and used as a click does it, the world's all-asleep check holds once the sleep timer
 * has run, and the next tick moves the time to the morning and wakes the player.
 */
public class BedSleepTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void sleepingPlayerPassesTheNight() throws Exception {
        RelayConnection server = HeadlessGame.startWorld(HeadlessGame.withSaves(this.folder.getRoot()), NamedEnumRegistry.secondary);
        ServerWorld world = server.worlds[0];
        ServerPlayer player = new ServerPlayer(server, world, new GameProfile(null, "Player"), new InteractionManager(world));
        ConnectionHandler serverEnd = new ConnectionHandler(false);
        new EmbeddedChannel(serverEnd);
        server.playerList.addPlayer(serverEnd, player);
        int x = MathHelper.floorDouble(player.posX);
        int y = MathHelper.floorDouble(player.posY);
        int z = MathHelper.floorDouble(player.posZ) + 1;
        player.rotationYaw = 0.0F;
        assertTrue(player.interactionManager.activateBlockOrUseItem(player, world, new ItemStack(GameItems.bed), x, y - 1, z, 1, 0.5F, 1.0F, 0.5F));
        world.worldInfo.setWorldTime(13000L);
        world.tick();
        player.interactionManager.activateBlockOrUseItem(player, world, null, x, y, z, 1, 0.5F, 0.5F, 0.5F);
        assertTrue(player.sleeping);

        for (int tick = 0; tick < 100; ++tick) {
            player.updateEntity();
        }
        assertTrue(world.areAllPlayersAsleep());
        world.tick();
        // the next morning, and the tick's own step after it
        assertEquals(24001L, world.worldInfo.getWorldTime());
        assertFalse(player.sleeping);
        server.stopServer();
    }

    @Test
    public void rainDoesNotWakeTheSleeper() throws Exception {
        RelayConnection server = HeadlessGame.startWorld(HeadlessGame.withSaves(this.folder.getRoot()), NamedEnumRegistry.secondary);
        ServerWorld world = server.worlds[0];
        ServerPlayer player = new ServerPlayer(server, world, new GameProfile(null, "Player"), new InteractionManager(world));
        ConnectionHandler serverEnd = new ConnectionHandler(false);
        new EmbeddedChannel(serverEnd);
        server.playerList.addPlayer(serverEnd, player);
        int x = MathHelper.floorDouble(player.posX);
        int y = MathHelper.floorDouble(player.posY);
        int z = MathHelper.floorDouble(player.posZ) + 1;
        player.rotationYaw = 0.0F;
        assertTrue(player.interactionManager.activateBlockOrUseItem(player, world, new ItemStack(GameItems.bed), x, y - 1, z, 1, 0.5F, 1.0F, 0.5F));
        world.worldInfo.setWorldTime(13000L);
        world.tick();
        world.rainStrength = world.dayTimeFactor = 1.0F;
        player.interactionManager.activateBlockOrUseItem(player, world, null, x, y, z, 1, 0.5F, 0.5F, 0.5F);
        for (int tick = 0; tick < 20; ++tick) {
            player.updateEntity();
        }
        assertTrue(player.sleeping);
        server.stopServer();
    }
}
