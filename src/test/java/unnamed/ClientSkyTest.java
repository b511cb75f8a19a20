package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The client's world, joined as the login packet makes it, refreshes its sky-light subtraction at
 * its tick: at midnight it is the server's 11 and the day test answers false.
 */
public class ClientSkyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void clientSkyDarkensAtMidnight() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        ContextInfo handler = new ContextInfo(game, null, new ConnectionHandler(true));
        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary).accept(handler);
        game.world.setWorldTime(18000L);
        game.world.tick();
        assertEquals(11, game.world.skyLightLevel);
        assertFalse(game.world.isDaytime());
    }
}
