package unnamed;

/**
 * Base of the log layouts; it declares nothing that its subclasses use.
 */
public abstract class BaseLayout {
}
