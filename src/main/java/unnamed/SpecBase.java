package unnamed;

/**
 * Base of the parsed specifications.
 */
public abstract class SpecBase {
}
