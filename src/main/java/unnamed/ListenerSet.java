package unnamed;

/**
 * The listener set that each biome creates; its holders only keep it.
 */
public final class ListenerSet {
}
