package unnamed;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server list file that SettingsStore writes in the game folder and reads when the list opens:
 * each server's address, name and resource pack choice come back, and the servers given as start
 * arguments are not stored.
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
}
