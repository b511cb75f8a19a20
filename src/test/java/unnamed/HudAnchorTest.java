package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The HUD layout's anchor cells, as the layout overlay picks them under the cursor
 * (I18n.mapAnchor on the scaled screen), and the text alignment each cell gives its element.
 * The bottom middle halves flank the hotbar: LayoutElement ends the left one at the centre and
 * starts the right one there, so their text hugs the centre.
 */
public class HudAnchorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private void check(MipLevelSize screen, float x, float y, Anchor anchor, Alignment alignment) {
        assertEquals(anchor, I18n.mapAnchor(x, y, screen));
        assertEquals(anchor.name(), alignment, I18n.getTextAlignment(anchor));
    }

    @Test
    public void cellsAndTheirAlignment() throws Exception {
        GameClient game = HeadlessGame.create(tmp.newFolder(), 1280, 720);
        game.gameSettings.guiScale = 2;
        // 640 by 360: columns split at 213 and 426, rows at 120 and 240, the bottom middle at 319
        MipLevelSize screen = new MipLevelSize(game, game.width, game.height);
        check(screen, 10, 10, Anchor.TOP_LEFT, Alignment.LEFT);
        check(screen, 320, 10, Anchor.TOP_CENTER, Alignment.CENTER);
        check(screen, 630, 10, Anchor.TOP_RIGHT, Alignment.RIGHT);
        check(screen, 10, 200, Anchor.CENTER_LEFT, Alignment.LEFT);
        check(screen, 320, 120, Anchor.CENTER, Alignment.CENTER);
        check(screen, 630, 200, Anchor.CENTER_RIGHT, Alignment.RIGHT);
        check(screen, 10, 350, Anchor.BOTTOM_LEFT, Alignment.LEFT);
        check(screen, 319, 350, Anchor.BOTTOM_CENTER_LEFT, Alignment.RIGHT);
        check(screen, 320, 350, Anchor.BOTTOM_CENTER_RIGHT, Alignment.LEFT);
        check(screen, 426, 350, Anchor.BOTTOM_RIGHT, Alignment.RIGHT);
    }
}
