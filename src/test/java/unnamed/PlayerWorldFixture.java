package unnamed;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Test fixture: the entities' world of EntityWorld, made anew for each test, with a player in it. */
public abstract class PlayerWorldFixture {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    World world;
    AbstractLivingEntity player;

    @Before
    public void createWorld() throws Exception {
        world = EntityWorld.create(tmp.newFolder());
        player = new EntityWorld.Player(world);
    }
}
