package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the players whose placeholder the client draws, and whether the status picker that sets
 * it is on.
 */
public class PlaceholderRenderer {
    public boolean enabled;
    public boolean initialized;
    public List<SkinnedClientPlayer> players = new ArrayList<>();

    public void attach(SkinnedClientPlayer player) {
        this.players.add(player);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void ensureInitialized() {
        this.initialized = true;
    }
}
