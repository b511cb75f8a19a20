package unnamed;

/**
 * A subsystem that ClientMain builds at startup and keeps as fontCache; the code calls none of its
 * members.
 */
public final class WorldRecords2 {
}
