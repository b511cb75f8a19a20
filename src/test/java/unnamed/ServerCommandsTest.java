package unnamed;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Queue;
import java.util.Random;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Commands of the integrated server run on its player by an operator: save-all leaves the usage
 * reports startable, clear filters by data value and counts the items, spreadplayers places on
 * the ground and tells the client, a teleport starts the fall afresh, spawnpoint with coordinates
 * sets the point of a player who has none, enchant and the enchanting table keep each
 * enchantment to its items, and an address ban by a player's name bans that player's address.
 */
public class ServerCommandsTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static RelayConnection server;
    private static ServerPlayer player;
    private static ConnectionHandler client;
    private CommandDispatcherTest.Sender op = new CommandDispatcherTest.Sender(4);

    @BeforeClass
    public static void startServer() throws Exception {
        server = HeadlessGame.startServer(HeadlessGame.withSaves(folder.getRoot()), new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.primary));
        ServerWorld world = server.worlds[0];
        player = new ServerPlayer(server, world, new GameProfile(UUID.randomUUID(), "Player"), new InteractionManager(world));
        // a connection with no channel keeps what it is to send
        client = new ConnectionHandler(false);
        new NetworkHandler(server, client, player);
        server.playerList.players.add(player);
    }

    @AfterClass
    public static void stopServer() {
        server.playerList.players.remove(player);
        server.stopServer();
    }

    private int run(String line) {
        return server.eventBus.countFor(this.op, line);
    }

    @Test
    public void saveAllLeavesTheReportsStartable() {
        server.snooper.start();
        assertEquals(1, run("/save-all"));
        server.snooper.start();
        assertTrue(server.snooper.running);
    }

    @Test
    public void clearRemovesTheStacksOfTheDataValueAndCountsTheirItems() {
        player.inventory.mainSlots[0] = new ItemStack(GameItems.dye, 3, 1);
        player.inventory.mainSlots[1] = new ItemStack(GameItems.dye, 5, 2);
        assertEquals(1, run("/" + new TargetCommand().getName3() + " Player " + Item.registry.nameOf(GameItems.dye) + " 1"));
        assertNull(player.inventory.mainSlots[0]);
        assertEquals(5, player.inventory.mainSlots[1].stackSize);
        assertEquals(3, ((CompositeMessage) this.op.messages.get(0)).args[1]);
    }

    @Test
    public void spreadPlayersPutsThePlayerOnTheGround() throws Exception {
        BlockPos spawn = server.worlds[0].getSpawnPoint();
        assertEquals(1, run("/" + new SpacingOptimizer().getName3() + " " + spawn.x + " " + spawn.z + " 0 8 false Player"));
        int x = MathHelper.floorDouble(player.posX), z = MathHelper.floorDouble(player.posZ);
        assertTrue(Math.abs(x - spawn.x) <= 8 && Math.abs(z - spawn.z) <= 8);
        assertNotSame(Blocks.air, server.worlds[0].sampleTile(x, (int) player.posY - 1, z));
        // and the client is told, as by a teleport
        Field pending = ConnectionHandler.class.getDeclaredField("pendingPackets");
        pending.setAccessible(true);
        Object[] last = (Object[]) ((Queue) pending.get(client)).stream().reduce((a, b) -> b).get();
        assertEquals(player.posX, ((SizedPositionData) last[0]).originX, 0.0);
        assertEquals(player.posZ, ((SizedPositionData) last[0]).originZ, 0.0);
    }

    /** A teleport ends the fall so far, as the client's landing before it answers is dropped. */
    @Test
    public void teleportStartsTheFallAfresh() {
        player.fallDistance = 1.13F;
        assertEquals(1, run("/" + new ScriptLoader().getCommandName() + " Player ~ ~3 ~"));
        assertEquals(0.0F, player.fallDistance, 0.0F);
    }

    @Test
    public void spawnPointWithCoordinatesSetsItForAPlayerWhoHasNone() {
        player.setSpawnPoint(null, false);
        assertEquals(1, run("/" + new CommandSpawnPoint().getName() + " Player 10 70 -20"));
        assertEquals(new BlockPos(10, 70, -20), player.spawnPoint);
    }

    @Test
    public void enchantmentsGoOnlyOnTheirItems() {
        player.inventory.mainSlots[0] = new ItemStack(GameItems.ironPickaxe);
        String enchant = "/" + new SetBlockCommand2().getName3() + " Player ";
        assertEquals(0, run(enchant + "0"));
        assertEquals(1, run(enchant + "32"));

        Random random = new Random(3);
        for (int i = 0; i < 50; ++i) {
            for (Object each : EnchantmentUtil.pickEnchantments(random, new ItemStack(GameItems.ironSword), 30)) {
                GuiRowToggle kind = ((Tile) each).type.rowToggle;
                assertTrue(kind == GuiRowToggle.standard || kind == GuiRowToggle.FOR_TYPE_21 || kind == GuiRowToggle.DAMAGEABLE);
            }
        }
    }

    @Test
    public void addressBanByAPlayersNameBansTheAddress() {
        ConnectionHandler connection = new ConnectionHandler(false);
        new EmbeddedChannel(connection);
        connection.remoteAddress = new InetSocketAddress("127.0.0.2", 25565);
        client.remoteAddress = new InetSocketAddress("127.0.0.1", 25565);
        ServerPlayer banned = new ServerPlayer(server, server.worlds[0], new GameProfile(UUID.randomUUID(), "Banned"), new InteractionManager(server.worlds[0]));
        new NetworkHandler(server, connection, banned);
        server.playerList.players.add(banned);
        LocalFileLoader bans = server.playerList.profileCache = new LocalFileLoader(new File(folder.getRoot(), "bans.json"));
        new PatternCommand().execute(this.op, new String[] {"Banned"});
        server.playerList.players.remove(banned);
        assertArrayEquals(new String[] {"127.0.0.2"}, bans.getKeys());
        // the reply that names the players it disconnected
        assertEquals(StringConstants3.stringTable[697], this.op.pattern(0));
    }
}
