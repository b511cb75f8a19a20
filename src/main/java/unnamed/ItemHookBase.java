package unnamed;

/**
 * Declares no members; it marks the creatures of the world, such as animals and villagers.
 */
public interface ItemHookBase {
}
