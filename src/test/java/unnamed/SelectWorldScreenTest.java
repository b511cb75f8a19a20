package unnamed;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The world list: a world the integrated server has saved is listed, and a click on its entry in
 * the list selects it for the play, rename, delete and re-create buttons.
 */
public class SelectWorldScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void clickOnASavedWorldSelectsIt() throws Exception {
        File dir = this.folder.getRoot();
        GameClient game = ClientFixture.playing(dir);
        game.config = game.gameSettings;
        game.saveLoader = new WorldFormatConverter(new File(dir, StringConstants3.stringTable[799]));
        HeadlessGame.startServer(game, new StatusEffectData(42L, GameType.SELF, true, false, NamedEnumRegistry.secondary)).stopServer();
        I18n.KIND_TABLE = new LanguageMap2();
        SelectWorldScreen screen = new SelectWorldScreen(null);
        screen.initialize(game, 427, 240);
        assertEquals(1, SelectWorldScreen.getWorldList(screen).size());
        assertEquals(-1, SelectWorldScreen.getSelectedIndex(screen));
        assertFalse(SelectWorldScreen.getPlayButton(screen).enabled);

        new ScrollableListView(screen).drawSlotOverlay(0, false, 213, 104);
        assertEquals(0, SelectWorldScreen.getSelectedIndex(screen));
        assertTrue(SelectWorldScreen.getPlayButton(screen).enabled);
        assertTrue(SelectWorldScreen.getRenameButton(screen).enabled);
        assertTrue(SelectWorldScreen.getDeleteButton(screen).enabled);
        assertTrue(SelectWorldScreen.getRecreateButton(screen).enabled);
    }
}
