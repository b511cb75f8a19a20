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
    /** Where the bed stands. */
    private int x, y, z;

    @Test
    public void sleepingPlayerPassesTheNight() throws Exception {
        RelayConnection server = HeadlessGame.startWorld(HeadlessGame.withSaves(this.folder.getRoot()), NamedEnumRegistry.secondary);
        ServerWorld world = server.worlds[0];
        ServerPlayer player = playerBesideABedAtNight(server, world);
        lieDown(player, world);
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
        ServerPlayer player = playerBesideABedAtNight(server, world);
        world.rainStrength = world.dayTimeFactor = 1.0F;
        lieDown(player, world);
        for (int tick = 0; tick < 20; ++tick) {
            player.updateEntity();
        }
        assertTrue(player.sleeping);
        server.stopServer();
    }

    /** The world's one player, beside a bed placed as a click does it, at nightfall. */
    private ServerPlayer playerBesideABedAtNight(RelayConnection server, ServerWorld world) {
        ServerPlayer player = new ServerPlayer(server, world, new GameProfile(null, "Player"), new InteractionManager(world));
        ConnectionHandler serverEnd = new ConnectionHandler(false);
        new EmbeddedChannel(serverEnd);
        server.playerList.addPlayer(serverEnd, player);
        this.x = MathHelper.floorDouble(player.posX);
        this.y = MathHelper.floorDouble(player.posY);
        this.z = MathHelper.floorDouble(player.posZ) + 1;
        player.rotationYaw = 0.0F;
        assertTrue(player.interactionManager.activateBlockOrUseItem(player, world, new ItemStack(GameItems.bed), x, y - 1, z, 1, 0.5F, 1.0F, 0.5F));
        world.worldInfo.setWorldTime(13000L);
        world.tick();
        return player;
    }

    /** Uses the bed beside the player, as a click on it does. */
    private void lieDown(ServerPlayer player, ServerWorld world) {
        player.interactionManager.activateBlockOrUseItem(player, world, null, x, y, z, 1, 0.5F, 0.5F, 0.5F);
    }
}
