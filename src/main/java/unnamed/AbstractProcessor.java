package unnamed;

/**
 * Base of the task processor.
 */
public abstract class AbstractProcessor {
}
