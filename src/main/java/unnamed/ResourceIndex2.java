package unnamed;

/**
 * A subsystem that ClientMain builds at startup without keeping it; the code calls none of its
 * members.
 */
public final class ResourceIndex2 {
}
