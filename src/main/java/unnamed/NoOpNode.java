/*
 * Final subclass of WorkerThread3 that adds and overrides nothing.
 */
package unnamed;

public final class NoOpNode extends WorkerThread3 {
}
