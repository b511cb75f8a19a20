package unnamed;

/**
 * Base of the layout size table, which holds only its own constants.
 */
public abstract class LayoutBase {
}
