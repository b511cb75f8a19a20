package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The server's crystal, as its tracker sends it (object type 51), joins the client's world. */
public class EndCrystalClientTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void crystalSpawnPacketMakesTheCrystal() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));
        new ServerInfoPacket(7, GameType.NORMAL, false, 1, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        HoppingMob sent = new HoppingMob(game.world);
        sent.setPosition(3.5D, 70.0D, -2.5D);
        new EntitySpawnPacket2(sent, 51).accept(handler);
        Entity crystal = game.world.getEntityById(sent.entityId);
        assertTrue(crystal instanceof HoppingMob);
        assertEquals(-2.5D, crystal.posZ, 1.0E-6D);
    }
}
