package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A right click in the air with a book runs the book's use on the client too, which opens its
 * screen: a book and quill to be written, a written book to be read.
 */
public class BookUseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static boolean editable(ScreenOverlay screen) throws Exception {
        Field field = BookEditScreen.class.getDeclaredField("editable");
        field.setAccessible(true);
        return field.getBoolean(screen);
    }

    @Test
    public void useInTheAirOpensTheBooksScreen() throws Exception {
        GameClient game = ClientFixture.playing(this.folder.getRoot());
        I18n.KIND_TABLE = new LanguageMap2();
        new ServerInfoPacket(7, GameType.NORMAL, false, 0, Difficulty.EASY, 8, NamedEnumRegistry.primary)
                .accept(new ContextInfo(game, null, new ConnectionHandler(true)));
        game.player.inventory.mainSlots[0] = new ItemStack(GameItems.writableBook);
        game.connection.sendUse(-1, -1, -1, 255, 0.0F, 0.0F, 0.0F);
        assertTrue(game.currentScreen instanceof BookEditScreen);
        assertTrue(editable(game.currentScreen));

        game.player.inventory.mainSlots[0] = new ItemStack(GameItems.writtenBook);
        game.connection.sendUse(-1, -1, -1, 255, 0.0F, 0.0F, 0.0F);
        assertFalse(editable(game.currentScreen));
    }
}
