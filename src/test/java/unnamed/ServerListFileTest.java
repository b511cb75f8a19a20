package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server list file that SettingsStore writes in the game folder and reads when the list opens:
 * each server's address, name and resource pack choice come back, and the servers given as start
 * arguments are not stored; a server moved down with its arrow is stored in its new place.
 */
public class ServerListFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void serversAndTheirResourcePackChoiceAreReadBack() throws Exception {
        ClientMain client = ClientFixture.create(this.folder.newFolder("game"));
        client.options = client.optionRegistry;
        client.options.argList.add(new String[] {"given", "localhost:1"});
        SettingsStore store = new SettingsStore(client.game);
        ResourceType[] types = {ResourceType.LOCAL, ResourceType.REMOTE, ResourceType.DEFAULT};
        for (ResourceType type : types) {
            ServerInfoEntry entry = new ServerInfoEntry(type.name(), "localhost:2");
            entry.type = type;
            store.entries.add(entry);
        }
        store.saveToFile();

        store = new SettingsStore(client.game);
        assertEquals(4, store.entries.size());
        assertTrue(store.getEntry(0).verified);
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i].name(), store.getEntry(i + 1).address);
            assertEquals("localhost:2", store.getEntry(i + 1).description);
            assertEquals(types[i], store.getEntry(i + 1).type);
        }
    }

    @Test
    public void serversGivenAsArgumentsAreListedWithoutAServerListFile() throws Exception {
        ClientMain client = ClientFixture.create(this.folder.newFolder("game"));
        client.options = client.optionRegistry;
        client.options.argList.add(new String[] {"given", "localhost:1"});
        SettingsStore store = new SettingsStore(client.game);
        assertEquals(1, store.entries.size());
        assertEquals("given", store.getEntry(0).address);
        assertTrue(store.getEntry(0).verified);
    }

    @Test
    public void aStoredServerIsReplacedInPlaceBesideArgumentServers() throws Exception {
        ClientMain client = ClientFixture.create(this.folder.newFolder("game"));
        client.options = client.optionRegistry;
        client.options.argList.add(new String[] {"given", "localhost:1"});
        SettingsStore store = new SettingsStore(client.game);
        store.entries.add(new ServerInfoEntry("first", "localhost:2"));
        store.entries.add(new ServerInfoEntry("second", "localhost:3"));
        store.saveToFile();

        ServerInfoEntry chosen = new ServerInfoEntry("first", "localhost:2");
        chosen.type = ResourceType.LOCAL;
        SettingsStore.replaceEntry(chosen);

        store = new SettingsStore(client.game);
        assertEquals(3, store.entries.size());
        assertTrue(store.getEntry(0).verified);
        assertEquals("first", store.getEntry(1).address);
        assertEquals(ResourceType.LOCAL, store.getEntry(1).type);
        assertEquals("second", store.getEntry(2).address);
    }

    @Test
    public void theFirstServerMovesDownWithItsArrow() throws Exception {
        ClientMain client = ClientFixture.create(this.folder.newFolder("game"));
        client.options = client.optionRegistry;
        SettingsStore store = new SettingsStore(client.game);
        store.entries.add(new ServerInfoEntry("first", "localhost:2"));
        store.entries.add(new ServerInfoEntry("second", "localhost:3"));
        store.saveToFile();
        client.game.textureManager = new ItemRenderEngine(client.game.resourceManager);
        client.fullscreen = client.optionRegistry;
        I18n.KIND_TABLE = new LanguageMap2();
        ChatScreen screen = new ChatScreen(null);
        // a list view shorter than its rows, so that moving a row can scroll it
        screen.initialize(client.game, 400, 120);

        // the lower half of the arrow column of the first row
        screen.listContainer.getSlot(0).hitTest(0, 0, 0, 20, 20);
        store = new SettingsStore(client.game);
        assertEquals("second", store.getEntry(0).address);
        assertEquals("first", store.getEntry(1).address);
        assertEquals(1, screen.listContainer.selectedIndex);
        assertEquals(36.0F, screen.listContainer.scrollAmount, 0.0F);
    }
}
