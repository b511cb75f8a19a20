package unnamed;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import java.util.Random;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Commands of the integrated server run on its player by an operator: save-all leaves the usage
 * reports startable, clear filters by data value and counts the items, spreadplayers places on
 * the ground, and enchant and the enchanting table keep each enchantment to its items.
 */
public class ServerCommandsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private RelayConnection server;
    private ServerPlayer player;
    private CommandDispatcherTest.Sender op;

    @Before
    public void setUp() throws Exception {
        this.server = HeadlessGame.startServer(HeadlessGame.withSaves(this.folder.getRoot()), new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.primary));
        ServerWorld world = this.server.worlds[0];
        this.player = new ServerPlayer(this.server, world, new GameProfile(UUID.randomUUID(), "Player"), new InteractionManager(world));
        this.server.playerList.players.add(this.player);
        this.op = new CommandDispatcherTest.Sender(4);
    }

    @After
    public void tearDown() {
        this.server.playerList.players.remove(this.player);
        this.server.stopServer();
    }

    private int run(String line) {
        return this.server.eventBus.countFor(this.op, line);
    }

    @Test
    public void saveAllLeavesTheReportsStartable() {
        this.server.snooper.start();
        assertEquals(1, run("/save-all"));
        this.server.snooper.start();
        assertTrue(this.server.snooper.running);
    }

    @Test
    public void clearRemovesTheStacksOfTheDataValueAndCountsTheirItems() {
        this.player.inventory.mainSlots[0] = new ItemStack(GameItems.dye, 3, 1);
        this.player.inventory.mainSlots[1] = new ItemStack(GameItems.dye, 5, 2);
        assertEquals(1, run("/" + new TargetCommand().getName3() + " Player " + Item.registry.nameOf(GameItems.dye) + " 1"));
        assertNull(this.player.inventory.mainSlots[0]);
        assertEquals(5, this.player.inventory.mainSlots[1].stackSize);
        assertEquals(3, ((CompositeMessage) this.op.messages.get(0)).args[1]);
    }

    @Test
    public void spreadPlayersPutsThePlayerOnTheGround() {
        BlockPos spawn = this.server.worlds[0].getSpawnPoint();
        assertEquals(1, run("/" + new SpacingOptimizer().getName3() + " " + spawn.x + " " + spawn.z + " 0 8 false Player"));
        int x = MathHelper.floorDouble(this.player.posX), z = MathHelper.floorDouble(this.player.posZ);
        assertTrue(Math.abs(x - spawn.x) <= 8 && Math.abs(z - spawn.z) <= 8);
        assertNotSame(Blocks.air, this.server.worlds[0].sampleTile(x, (int) this.player.posY - 1, z));
    }

    @Test
    public void enchantmentsGoOnlyOnTheirItems() {
        this.player.inventory.mainSlots[0] = new ItemStack(GameItems.ironPickaxe);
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
}
