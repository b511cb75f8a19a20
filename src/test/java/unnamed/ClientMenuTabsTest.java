package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client menu: each tab button shows its layer, a dirty modules tab lists the modules again, and closing writes the options. */
public class ClientMenuTabsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tabButtonsShowTheirLayers() throws Exception {
        ClientMain client = ClientFixture.create(this.folder.newFolder("game"));
        ItemListScreen screen = new ItemListScreen();
        client.game.currentScreen = screen;
        Widget3 cards = screen.leftPanel;
        assertSame(cards, screen.activeLayer);

        screen.handleMousePressed(380, 34, 0);
        assertSame(screen.generalTab, screen.currentTab);
        assertTrue(screen.activeLayer instanceof ServerSelectionList);
        assertSame(client.optionRegistry.options, ((ServerSelectionList) screen.activeLayer).options);

        screen.handleMousePressed(380, 58, 0);
        assertSame(screen.hoveredLayer, screen.activeLayer);
        assertTrue(screen.activeLayer instanceof ShaderPackListPane);

        screen.defaultTab.dirty = true;
        screen.handleMousePressed(380, 10, 0);
        assertTrue(screen.activeLayer instanceof EntryListWidget);
        assertNotSame(cards, screen.activeLayer);
        assertFalse(screen.defaultTab.dirty);
    }

    @Test
    public void closingTheMenuWritesTheClientOptions() throws Exception {
        ClientMain client = ClientFixture.create(this.folder.newFolder("game"));
        client.chatLines.add(client.selectedLine = new ChatLine("default", false));
        ItemListScreen screen = new ItemListScreen();
        client.optionRegistry.musicVolume.setValue(40);
        screen.onClose();

        client.optionRegistry.musicVolume.setValue(10);
        client.configManager.loadConfigFile(client.configManager.keysFile);
        assertEquals(40, client.optionRegistry.musicVolume.getValue());
    }
}
