package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A mob's navigator finding its way over a stone floor at y 63, around a wall two blocks high,
 * and the wander task that sends it to a random spot.
 */
public class MobPathTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private World world;
    private SpiderEntity mob;

    private void stone(int x, int y, int z) {
        world.getChunkAt(x >> 4, z >> 4).setBlockState(x & 15, y, z & 15, WorldTestBlocks.stone, 0);
    }

    @Before
    public void setUp() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        for (int cx = -2; cx <= 1; cx++) {
            for (int cz = -2; cz <= 1; cz++) {
                world.chunkProvider2.getChunk(cx, cz);
            }
        }
        for (int x = -20; x < 20; x++) {
            for (int z = -20; z < 20; z++) {
                stone(x, 63, z);
            }
        }
        mob = new SpiderEntity(world);
        mob.setPosition(0.5, 64.0, 0.5);
        mob.onGround = true;
    }

    @Test
    public void walksAroundAWall() {
        for (int z = -2; z <= 2; z++) {
            stone(3, 64, z);
            stone(3, 65, z);
        }
        assertTrue(mob.navigator.moveTo(6.5, 64.0, 0.5, 1.0));
        VertexCursor path = mob.navigator.path;
        // the points are the corner of the mob's box
        int corner = MathHelper2.floorDouble(0.5 - mob.width / 2);
        assertEquals(corner, path.vertices[0].x);
        PathPoint end = path.last();
        assertEquals(corner + 6, end.x);
        assertEquals(64, end.y);
        assertEquals(corner, end.z);
        for (int i = 0; i < path.length; i++) {
            PathPoint p = path.vertices[i];
            assertFalse(p.x == 3 && Math.abs(p.z) <= 2);
            assertEquals(64, p.y);
        }
        assertTrue(path.length > 7);
    }

    @Test
    public void wanderingPicksASpotNearbyAndWalksThere() {
        WanderGoal wander = new WanderGoal(mob, 1.0);
        mob.random = new Random(3) {
            @Override
            public int nextInt(int bound) {
                return bound == 120 ? 0 : super.nextInt(bound);
            }
        };
        assertTrue(wander.isActive());
        wander.onUpdate();
        assertTrue(wander.isDisplayed());
        PathPoint end = mob.navigator.path.last();
        assertTrue(Math.abs(end.x) <= 11 && Math.abs(end.z) <= 11);
        mob.despawnTimer = 100;
        assertFalse(wander.isActive());
    }

    @Test
    public void noPathWhileInTheAir() {
        mob.onGround = false;
        assertFalse(mob.navigator.moveTo(6.5, 64.0, 0.5, 1.0));
        assertTrue(mob.navigator.isDone());
    }
}
