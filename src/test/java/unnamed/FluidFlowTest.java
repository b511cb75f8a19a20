package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Water placed as the bucket places it, on a stone floor high above the spawn of a generated world
 * of the integrated server: it spreads seven blocks out in falling levels and stops, and drains
 * once its source is gone.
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
}
