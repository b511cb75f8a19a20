package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A pumpkin set on two snow blocks builds a snow golem, and on an iron T a player-made iron golem; the blocks are gone. */
public class GolemBuildTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pumpkinOnSnowOrIronBuildsAGolem() throws Exception {
        GameBootstrap.bootstrap();
        World world = EntityWorld.create(tmp.newFolder());
        world.setBlock(4, 4, 4, Blocks.snowBlock);
        world.setBlock(4, 5, 4, Blocks.snowBlock);
        world.setBlock(4, 6, 4, Blocks.pumpkin);
        assertTrue(world.pendingEntities.get(0) instanceof HostileEntity2);
        assertSame(Blocks.air, world.getBlock(4, 5, 4));
        assertSame(Blocks.air, world.getBlock(4, 6, 4));

        world.setBlock(10, 4, 10, Blocks.ironBlock);
        world.setBlock(10, 5, 9, Blocks.ironBlock);
        world.setBlock(10, 5, 10, Blocks.ironBlock);
        world.setBlock(10, 5, 11, Blocks.ironBlock);
        world.setBlock(10, 6, 10, Blocks.pumpkin);
        SpiderEntity golem = (SpiderEntity) world.pendingEntities.get(1);
        assertEquals(1, golem.dataWatcher.getByte(16));
        assertSame(Blocks.air, world.getBlock(10, 5, 11));
        assertSame(Blocks.air, world.getBlock(10, 4, 10));
    }
}
