package unnamed;

/**
 * Base of the service registries.
 */
public abstract class ServiceBase {
}
