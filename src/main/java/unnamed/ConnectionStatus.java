package unnamed;

import java.util.List;

/**
 * The client's connection status: whether it is active, its entries and the current one, as the
 * status screen and the client options read them.
 */
public class ConnectionStatus {
    public boolean active;
    public List<StatusEntry> entries;
    public StatusEntry current;
}
