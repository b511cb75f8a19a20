package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

import sun.misc.Unsafe;

/** The controls screen's key list (MemberIndex), built as OptionsScreen10 builds it from the settings' bindings. */
public class ControlsListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The headless game with a font that measures a string by its length, and a language list. */
    private static GameClient game(File dir) throws Exception {
        GameClient game = HeadlessGame.create(dir, 854, 480);
        game.fontRenderer = new UnicodeFontRenderer2() {
            @Override
            public int getStringWidth(String text) {
                return text.length();
            }
        };
        new RegistryLoader(new GsonRegistry(), "l0");
        return game;
    }

    /**
     * The controls screen of the game's settings, made without its constructor, as ListWidgetTest
     * makes its screen: every screen loads the game's language file, which the repository lacks;
     * the list reads only the size.
     */
    private static OptionsScreen10 screen(GameClient game) throws Exception {
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        OptionsScreen10 screen = (OptionsScreen10) ((Unsafe) unsafeField.get(null)).allocateInstance(OptionsScreen10.class);
        Field controller = OptionsScreen10.class.getDeclaredField("controller");
        controller.setAccessible(true);
        controller.set(screen, game.gameSettings);
        screen.arrows = 427;
        screen.classInfo = 240;
        return screen;
    }

    @Test
    public void bindingsOfOneCategorySitTogetherUnderOneHeader() throws Exception {
        GameClient game = game(tmp.newFolder());
        game.gameSettings.options = new BlockType[] {
            new BlockType("jump", 57, "b", true), new BlockType("chat", 20, "a", true), new BlockType("drop", 16, "b", true)};
        MemberIndex list = new MemberIndex(screen(game), game);

        // a header, then its bindings: "a" with one, "b" with two
        Class[] expected = {CategoryEntry.class, OptionsButtonPanel.class, CategoryEntry.class, OptionsButtonPanel.class, OptionsButtonPanel.class};
        for (int i = 0; i < expected.length; ++i) {
            assertEquals(expected[i], list.getSlot(i).getClass());
        }
    }

    /** The inventory key is listed with the game's own bindings; picked and given I, the options file keeps it. */
    @Test
    public void theInventoryKeyIsListedAndRebound() throws Exception {
        File dir = tmp.newFolder();
        GameClient game = game(dir);
        OptionsScreen10 screen = screen(game);
        MemberIndex list = new MemberIndex(screen, game);

        // a click on a row's key button picks its binding; the buttons sit at 0, 0 until drawn
        for (int i = 0; i < list.getSlotCount() && screen.selectedKey != game.gameSettings.keyInventory; ++i) {
            list.getSlot(i).hitTest(i, 0, 0, 0, 0);
        }
        screen.onKeyTyped('i', Keyboard.KEY_I);

        assertEquals(Keyboard.KEY_I, new GameSettings2(game, dir).keyInventory.keyCode);
    }
}
