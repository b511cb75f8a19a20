package unnamed;

/**
 * The ender eye item. Only its registration uses it; no code in the tree shows its use.
 */
public class ItemEnderEye extends Item {
}
