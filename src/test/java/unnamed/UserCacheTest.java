package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.mojang.authlib.GameProfile;

/**
 * The server's cache of player profiles as its file holds them between starts.
 */
public class UserCacheTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aCutOffCacheFileStartsAnEmptyCache() throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), "[{\"name\":\"Pla".getBytes(StandardCharsets.UTF_8));
        assertTrue(new UserCache(null, file).byName.isEmpty());
    }

    @Test
    public void aRenamedProfileIsSavedUnderItsNewName() throws Exception {
        File file = tmp.newFile();
        UserCache cache = new UserCache(null, file);
        UUID id = UUID.randomUUID();
        cache.putProfile(new GameProfile(id, "Old"), null);
        cache.putProfile(new GameProfile(id, "New"), null);
        assertEquals("New", cache.findProfile("new").getName());

        UserCache reloaded = new UserCache(null, file);
        assertEquals(1, reloaded.byName.size());
        assertTrue(reloaded.byName.containsKey("new"));
    }
}
