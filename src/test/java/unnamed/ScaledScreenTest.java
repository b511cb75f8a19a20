package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sun.misc.Unsafe;

/** A client screen on the scaled base (OptionsScreen8) runs its own set-up when it opens. */
public class ScaledScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void openingAScaledScreenLaysOutItsButtons() throws Exception {
        GameClient game = ClientFixture.create(tmp.newFolder()).game;
        // made without its constructor, as ListWidgetTest makes its screen: every screen loads the
        // game's language file, which the repository lacks; the fields are the ones it sets
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        OptionsScreen8 screen = (OptionsScreen8) ((Unsafe) unsafeField.get(null)).allocateInstance(OptionsScreen8.class);
        screen.buttons = new ArrayList<>();
        GradientButton left = new GradientButton("left");
        for (String name : new String[] {"leftButton", "rightButton", "backButton"}) {
            Field field = OptionsScreen8.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(screen, name.equals("leftButton") ? left : new GradientButton(name));
        }

        screen.initialize(game, 320, 240);

        // the lower button, 150 wide, 64 below the top of the centred block
        assertTrue(left.contains(screen.scaledMouseX / 2.0F, screen.scaledMouseY / 2.0F + 20.0F));
    }
}
