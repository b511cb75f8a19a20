package unnamed;

/**
 * Marks an item whose dropped form the item renderer draws with alpha blending. The code names no
 * item class that carries it.
 */
public interface BlendedItem {
}
