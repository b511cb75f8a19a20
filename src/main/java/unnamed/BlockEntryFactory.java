package unnamed;

/**
 * The dispenser behaviour registered for the block entry's item. The code gives it no behaviour
 * of its own, so it ejects the item as the plain spawner does.
 */
public final class BlockEntryFactory extends SplashEffectSpawner {
}
