package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The search for an existing portal that travel between dimensions runs before it builds one: it
 * reports none where there is only air and ground, and puts the entity into a portal that stands
 * near it.
 */
public class PortalSearchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void searchFindsThePortalAndNoneInAir() throws Exception {
        GameClient game = HeadlessGame.withSaves(this.folder.getRoot());
        RelayConnection server = HeadlessGame.startServer(game, new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.secondary));
        ServerWorld world = server.worlds[0];
        RowBoat entity = new RowBoat(world);
        entity.setPosition(0.5D, 4.0D, 0.5D);
        assertFalse(world.caveCarver.placeInExistingPortal(entity, 0.0F));

        for (int x = 20; x <= 21; ++x) {
            for (int y = 4; y <= 6; ++y) {
                world.setBlockWithMeta(x, y, 10, Blocks.portal, 0, 2);
            }
        }
        assertTrue(world.caveCarver.placeInExistingPortal(entity, 0.0F));
        // between the portal's two columns, on its lowest block, and no more than half a step out of its plane
        assertEquals(21.0D, entity.posX, 0.0D);
        assertEquals(4.5D, entity.posY, 0.0D);
        assertEquals(10.5D, entity.posZ, 0.5D);
        server.stopServer();
    }
}
