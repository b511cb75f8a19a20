package unnamed;

/**
 * The name some files use for Config2; the helpers are inherited from it.
 */
public class ClientConfig extends Config2 {
}
