package unnamed;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/**
 * Test fixture: a generated world of the integrated server, started once for the test class that
 * extends it, and its spawn's x and z, high above which the tests build.
 */
public abstract class ServerWorldFixture {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    static RelayConnection server;
    static ServerWorld world;
    static int x, z;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HeadlessGame.startWorld(HeadlessGame.withSaves(folder.getRoot()), NamedEnumRegistry.primary);
        world = server.worlds[0];
        x = world.getSpawnPoint().x;
        z = world.getSpawnPoint().z;
    }

    @AfterClass
    public static void stopServer() {
        server.stopServer();
    }
}
