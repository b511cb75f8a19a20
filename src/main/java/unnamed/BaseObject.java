package unnamed;

/**
 * Base of the named objects; it declares nothing that its subclasses use.
 */
public abstract class BaseObject {
}
