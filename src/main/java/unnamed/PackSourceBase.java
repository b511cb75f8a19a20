package unnamed;

/**
 * Base of the resource pack finders.
 */
public abstract class PackSourceBase {
}
