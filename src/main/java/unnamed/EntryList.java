package unnamed;

import java.util.ArrayList;

/**
 * One of the server world's two queues of pending block events: the world adds to one while it
 * runs and clears the other. The world passes null to the constructor, which keeps nothing of it.
 */
public final class EntryList extends ArrayList {
    public EntryList(Object unused) {
    }
}
