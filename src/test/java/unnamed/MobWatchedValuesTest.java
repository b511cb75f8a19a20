package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The values that mobs register in their init hook and change later: the spider's climbing flag.
 */
public class MobWatchedValuesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
    }

    @Test
    public void spiderClimbingFlagKeepsTheOtherBits() {
        SpiderEntity spider = new SpiderEntity(world);
        assertEquals(0, spider.dataWatcher.getByte(16));
        spider.dataWatcher.setValue(16, (byte) 4);
        spider.setClimbing(true);
        assertEquals(5, spider.dataWatcher.getByte(16));
        spider.setClimbing(false);
        assertEquals(4, spider.dataWatcher.getByte(16));
    }
}
