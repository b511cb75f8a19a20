package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Water placed as the bucket places it, on a stone floor high above the spawn of a generated world
 * of the integrated server: it spreads seven blocks out in falling levels and stops, and drains
 * once its source is gone. Lava in the nether's world spreads one level a block every 10 ticks.
 */
public class FluidFlowTest extends ServerWorldFixture {
    private static final int Y = 201;

    @BeforeClass
    public static void start() throws Exception {
        // two floors, one for each test
        for (int i = -10; i <= 10; i++) {
            for (int k = -10; k <= 10; k++) {
                world.setBlock(x + i, Y - 1, z + k, Blocks.stone);
                world.setBlock(x + i, Y - 1, z + 40 + k, Blocks.stone);
            }
        }
        ticks(60);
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

    @Test
    public void netherLavaSpreadsOneLevelABlockEveryTenTicks() {
        ServerWorld nether = server.worlds[1];
        // a closed stone tube along x
        for (int i = -6; i <= 6; i++) {
            for (int k = -1; k <= 1; k++) {
                for (int j = 99; j <= 101; j++) {
                    nether.setBlock(x + i, j, z + k, j == 100 && k == 0 && i * i < 36 ? Blocks.air : Blocks.stone);
                }
            }
        }
        nether.setBlock(x, 100, z, Blocks.flowing_lava);
        // the overworld's tick keeps the time, and no player keeps the nether's chunks loaded
        for (int i = 0; i < 35; i++) {
            world.tick();
            nether.tickUpdates(false);
        }
        assertEquals(1, nether.getColorIndex(x + 1, 100, z));
        assertEquals(3, nether.getColorIndex(x - 3, 100, z));
        assertSame(Material3.lava, nether.sampleTile(x - 3, 100, z).material);
    }
}
