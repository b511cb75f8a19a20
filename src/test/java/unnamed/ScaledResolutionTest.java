package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The GUI scale that screens build from the window size (MipLevelSize), as ChatPanel does. */
public class ScaledResolutionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MipLevelSize resolution(int width, int height, int guiScale, boolean unicode) throws Exception {
        GameClient game = HeadlessGame.create(tmp.newFolder(), width, height);
        game.gameSettings.guiScale = guiScale;
        if (unicode) {
            game.fontRenderer = new UnicodeFontRenderer2() {};
            game.fontRenderer.setUnicodeFlag(true);
        }
        return new MipLevelSize(game, game.width, game.height);
    }

    @Test
    public void autoScaleKeeps320By240() throws Exception {
        MipLevelSize size = resolution(1920, 1080, 0, false);
        assertEquals(4, size.scaleFactor);
        assertEquals(480, size.getWidth());
        assertEquals(270, size.getHeight());
    }

    @Test
    public void settingCapsTheScaleAndSidesRoundUp() throws Exception {
        MipLevelSize size = resolution(1921, 1081, 3, false);
        assertEquals(3, size.scaleFactor);
        assertEquals(641, size.width);
        assertEquals(361, size.height);
        assertEquals(1, resolution(639, 1080, 0, false).scaleFactor);
    }

    @Test
    public void unicodeFontDropsAnOddScale() throws Exception {
        assertEquals(3, resolution(1280, 720, 0, false).scaleFactor);
        assertEquals(2, resolution(1280, 720, 0, true).scaleFactor);
        assertEquals(4, resolution(1920, 1080, 0, true).scaleFactor);
    }
}
