package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Queue;
import java.util.concurrent.FutureTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Shift+Tab overlay's lists: a friend and a request from the assets link join the rows that
 * the lists draw and count (not their removal queues), on the game thread, and a request sent
 * again takes the place of the one shown.
 */
public class OverlayListsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void friendsAndRequestsAreListed() throws Exception {
        ClientMain client = ClientFixture.create(this.folder.newFolder("game"));
        client.logScheduler = new ResourceIndex();
        client.fullscreen = client.optionRegistry;
        MenuScreen4.setInstance(new MenuScreen4());
        MenuScreen4 overlay = MenuScreen4.getInstance();

        new PlayerRecord("Carol", "1.0", 0L, true).handle((NetworkClient) null);
        new NamedFlagPacket(false, "Dave").handle((NetworkClient) null);
        new NamedFlagPacket(false, "Dave").handle((NetworkClient) null);
        Field field = GameClient.class.getDeclaredField("scheduledTasks");
        field.setAccessible(true);
        for (FutureTask task; (task = ((Queue<FutureTask>) field.get(client.game)).poll()) != null; ) {
            task.run();
        }

        assertEquals(1, overlay.itemList.children.size());
        assertSame(client.logScheduler.entriesByName.get("Carol"), overlay.itemList.children.get(0).item);
        assertTrue(overlay.itemList.pendingRemovals.isEmpty());
        assertEquals(1, overlay.filterList.children.size());
        assertEquals("Dave", overlay.filterList.children.get(0).owner.name);
        assertFalse(overlay.filterList.children.get(0).owner.enabled);
        assertTrue(overlay.filterList.pendingRemovals.isEmpty());
    }
}
