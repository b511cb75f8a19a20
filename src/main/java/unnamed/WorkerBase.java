package unnamed;

/**
 * Base of the background workers.
 */
public abstract class WorkerBase {
}
