package unnamed;

/**
 * Base of the parameter bundles; it declares nothing that its subclasses use.
 */
public class BundleBase {
}
