package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sun.misc.Unsafe;

/** The controls screen's key list (MemberIndex), built as OptionsScreen10 builds it from the settings' bindings. */
public class ControlsListTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void bindingsOfOneCategorySitTogetherUnderOneHeader() throws Exception {
        GameClient game = HeadlessGame.create(tmp.newFolder(), 854, 480);
        game.fontRenderer = new UnicodeFontRenderer2() {
            @Override
            public int getStringWidth(String text) {
                return text.length();
            }
        };
        new RegistryLoader(new GsonRegistry(), "l0");
        game.gameSettings.options = new BlockType[] {
            new BlockType("jump", 57, "b", true), new BlockType("chat", 20, "a", true), new BlockType("drop", 16, "b", true)};
        // made without its constructor, as ListWidgetTest makes its screen: every screen loads the
        // game's language file, which the repository lacks; the list reads only the size
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        OptionsScreen10 screen = (OptionsScreen10) ((Unsafe) unsafeField.get(null)).allocateInstance(OptionsScreen10.class);
        screen.arrows = 427;
        screen.classInfo = 240;

        MemberIndex list = new MemberIndex(screen, game);

        // a header, then its bindings: "a" with one, "b" with two
        Class[] expected = {CategoryEntry.class, OptionsButtonPanel.class, CategoryEntry.class, OptionsButtonPanel.class, OptionsButtonPanel.class};
        for (int i = 0; i < expected.length; ++i) {
            assertEquals(expected[i], list.getSlot(i).getClass());
        }
    }
}
