package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The integrated server's End: its island gets the pillars, each with a crystal on top. */
public class EndIslandTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void islandGetsPillarsWithCrystalsOnTop() throws Exception {
        GameClient game = HeadlessGame.withSaves(tmp.getRoot());
        ServerWorld end = HeadlessGame.startServer(game, new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.primary)).worlds[2];
        for (int cx = -6; cx <= 6; cx++)
            for (int cz = -6; cz <= 6; cz++)
                end.sampleTile(cx << 4, 60, cz << 4);
        int crystals = 0;
        for (Object entity : end.pendingEntities) {
            if (entity instanceof HoppingMob) {
                HoppingMob crystal = (HoppingMob) entity;
                int x = MathHelper2.floorDouble(crystal.posX), y = MathHelper2.floorDouble(crystal.posY), z = MathHelper2.floorDouble(crystal.posZ);
                assertSame(Blocks.bedrock, end.sampleTile(x, y, z));
                assertSame(Blocks.obsidian, end.sampleTile(x, y - 1, z));
                crystals++;
            }
        }
        assertTrue(crystals > 0);
    }
}
