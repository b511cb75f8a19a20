package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Where a HUD module lands on the screen (LayoutElement.computePosition, which the HUD editor and
 * the chat module place by): its anchor cell, its size times its scale, and its padding.
 */
public class HudLayoutTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ClientMain client;
    private LayoutElement module;
    private MipLevelSize screen;

    @Before
    public void setUp() throws Exception {
        this.client = ClientFixture.create(this.folder.newFolder("game"));
        this.module = this.client.moduleManager.cpsDisplay;
        this.module.setOffset(100.0F, 20.0F);
        this.screen = new MipLevelSize(this.client.game, 640, 480);
    }

    private void assertPlaced(Anchor anchor, float x, float y) {
        this.module.setBaseAlignment(anchor);
        float[] at = this.module.computePosition(this.screen, false);
        assertEquals(anchor.name(), x, at[0], 0.001F);
        assertEquals(anchor.name(), y, at[1], 0.001F);
    }

    @Test
    public void eachAnchorPlacesTheModuleInItsCell() {
        int w = this.screen.width;
        int h = this.screen.height;
        assertPlaced(Anchor.TOP_LEFT, 2.0F, 2.0F);
        assertPlaced(Anchor.TOP_RIGHT, w - 100 - 2.0F, 2.0F);
        assertPlaced(Anchor.CENTER, w / 2 - 50.0F, h / 2 - 10.0F);
        assertPlaced(Anchor.BOTTOM_LEFT, 2.0F, h - 20 - 2.0F);
        // the bottom middle cell is split: the left half ends at the centre line, the right one starts there
        assertPlaced(Anchor.BOTTOM_CENTER_LEFT, w / 2 - 100.0F, h - 20 - 2.0F);
        assertPlaced(Anchor.BOTTOM_CENTER_RIGHT, w / 2, h - 20 - 2.0F);
    }

    @Test
    public void scaleGrowsTheModuleAndPaddingMovesItInScreenPixels() {
        int w = this.screen.width;
        int h = this.screen.height;
        // module scale 1.5 times the client-wide scale 2.0
        this.module.valueElement.setValue(1.5F);
        this.client.optionRegistry.primaryScale.setValue(2.0F);
        this.module.setBaseAlignment(Anchor.CENTER);
        float[] at = this.module.computePosition(this.screen, false);
        assertEquals((w / 2 - 150.0F) / 3.0F, at[0], 0.001F);
        assertEquals((h / 2 - 30.0F) / 3.0F, at[1], 0.001F);

        this.module.setPadding(6.0F, 3.0F);
        at = this.module.computePosition(this.screen, true);
        assertEquals((w / 2 - 150.0F + 6.0F) / 3.0F, at[0], 0.001F);
        assertEquals((h / 2 - 30.0F + 3.0F) / 3.0F, at[1], 0.001F);
    }
}
