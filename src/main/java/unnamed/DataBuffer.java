package unnamed;

/**
 * The block marker's model. The code gives it no parts, so it is a blank placeholder that draws
 * nothing.
 */
public final class DataBuffer extends LayoutNode {
}
