package unnamed;

/**
 * Data that a mob hands on from its first spawn to the mobs spawned with it.
 */
public interface SpawnData {
}
