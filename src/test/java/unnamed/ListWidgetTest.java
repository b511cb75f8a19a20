package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sun.misc.Unsafe;

/**
 * Slot hit-testing and scroll bounds of the scrolling list, on the language list as its screen
 * sizes it (rows 18 high from y 32 to 61 above the bottom, scroll buttons 7 and 8).
 */
public class ListWidgetTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private OptionsMenuScreen screen;

    private ItemListPanel list(int count) throws Exception {
        GameClient game = HeadlessGame.create(tmp.newFolder(), 854, 480);
        // the languages a resource pack would list
        RegistryLoader languages = new RegistryLoader(new GsonRegistry(), "l0");
        for (int i = 0; i < count; ++i) {
            languages.entries.put("l" + i, new ResourceKey("l" + i, "r" + i, "n" + i, false));
        }
        // made without its constructor: every screen loads the game's language file, which the
        // repository lacks; the fields are the ones the constructor and initialize set
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        screen = (OptionsMenuScreen) ((Unsafe) unsafeField.get(null)).allocateInstance(OptionsMenuScreen.class);
        set("listGroup", game.gameSettings);
        set("settingsData", languages);
        screen.game = game;
        screen.width = 427;
        screen.height = 240;
        ItemListPanel list = new ItemListPanel(screen);
        list.setScrollButtonIds(7, 8);
        return list;
    }

    private void set(String name, Object value) throws Exception {
        Field field = OptionsMenuScreen.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(screen, value);
    }

    @Test
    public void slotUnderTheMouse() throws Exception {
        ItemListPanel list = list(3);
        int centre = screen.width / 2;
        assertEquals(0, list.getSlotIndexAt(centre, 36));
        assertEquals(2, list.getSlotIndexAt(centre, 36 + 2 * 18 + 5));
        assertEquals(-1, list.getSlotIndexAt(centre, 36 + 3 * 18));
        assertEquals(-1, list.getSlotIndexAt(centre, 35));
        assertEquals(-1, list.getSlotIndexAt(centre - 111, 36));
        assertEquals(-1, list.getSlotIndexAt(centre + 111, 36));
        assertEquals(0, list.getSlotIndexAt(centre + 110, 36));
    }

    @Test
    public void shortListIsCentredAndLongListStopsAtItsEnd() throws Exception {
        ItemListPanel list = list(3);
        // 3 rows (54) in a view of 179 - 32 - 4 = 143: half the spare room
        list.scrollBy(1000);
        assertEquals(-44F, list.scrollAmount, 0F);
        assertEquals(0, list.getSlotIndexAt(screen.width / 2, 36 + 44));
        list.clampScroll = false;
        list.scrollBy(1000);
        assertEquals(0F, list.scrollAmount, 0F);

        list = list(10);
        list.scrollBy(1000);
        assertEquals(10 * 18 - 143, list.scrollAmount, 0F);
        list.scrollBy(-1000);
        assertEquals(0F, list.scrollAmount, 0F);
    }

    @Test
    public void scrollButtonsMoveTwoThirdsOfARow() throws Exception {
        ItemListPanel list = list(20);
        ButtonWidget3 down = new ButtonWidget3(8, 0, 0, 20, 20, "");
        list.actionPerformed(down);
        list.actionPerformed(down);
        assertEquals(24F, list.scrollAmount, 0F);
        down.enabled = false;
        list.actionPerformed(down);
        assertEquals(24F, list.scrollAmount, 0F);
        list.actionPerformed(new ButtonWidget3(7, 0, 0, 20, 20, ""));
        assertEquals(12F, list.scrollAmount, 0F);
    }
}
