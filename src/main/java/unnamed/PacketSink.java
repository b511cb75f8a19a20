package unnamed;

/**
 * BlockPlacementListener, the watcher of a container, under the name that the server player and
 * some containers use.
 */
public interface PacketSink extends BlockPlacementListener {
}
