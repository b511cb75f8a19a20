package unnamed;

import static org.junit.Assert.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Water placed as the bucket places it, on a stone floor high above the spawn of a generated world
 * of the integrated server: it spreads seven blocks out in falling levels and stops, and drains
 * once its source is gone.
 */
public class FluidFlowTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static RelayConnection server;
    private static ServerWorld world;
    private static int x, z;
    private static final int Y = 201;

    @BeforeClass
    public static void start() throws Exception {
        GameClient game = HeadlessGame.withSaves(folder.getRoot());
        java.lang.reflect.Field display = DisplayConfig.class.getDeclaredField("settingsHolder");
        display.setAccessible(true);
        display.set(null, game.gameSettings);
        server = HeadlessGame.startServer(game, new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.primary));
        world = server.worlds[0];
        x = world.getSpawnPoint().x;
        z = world.getSpawnPoint().z;
        // two floors, one for each test
        for (int i = -10; i <= 10; i++) {
            for (int k = -10; k <= 10; k++) {
                world.setBlock(x + i, Y - 1, z + k, Blocks.stone);
                world.setBlock(x + i, Y - 1, z + 40 + k, Blocks.stone);
            }
        }
        ticks(60);
    }

    @AfterClass
    public static void stop() {
        server.stopServer();
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            world.tick();
        }
    }

    @Test
    public void waterSpreadsSevenBlocksInFallingLevelsAndStops() {
        world.setBlock(x, Y, z, Blocks.flowing_water);
        ticks(120);
        assertEquals(3, world.getColorIndex(x + 3, Y, z));
        assertEquals(7, world.getColorIndex(x - 7, Y, z));
        assertSame(Blocks.waterBlock, world.sampleTile(x - 7, Y, z));
        assertSame(Blocks.air, world.sampleTile(x + 8, Y, z));
    }

    @Test
    public void flowDrainsOnceItsSourceIsGone() {
        world.setBlock(x, Y, z + 40, Blocks.flowing_water);
        ticks(120);
        assertSame(Material3.water, world.sampleTile(x + 3, Y, z + 40).material);
        world.setBlock(x, Y, z + 40, Blocks.air);
        ticks(120);
        assertSame(Blocks.air, world.sampleTile(x + 3, Y, z + 40));
        assertSame(Blocks.air, world.sampleTile(x - 7, Y, z + 40));
    }
}
