package unnamed;

/**
 * The empty map item. Only its registration uses it; no code in the tree shows its use.
 */
public class ItemEmptyMap extends Item {
}
