package unnamed;

/**
 * Base of the noise generators.
 */
public abstract class OctaveBase {
}
