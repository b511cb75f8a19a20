/*
 * Holds a single static instance, created eagerly when the class initialises.
 */
package unnamed;

public final class InstanceHolder {
	private static InstanceHolder instance = new InstanceHolder();

	private DoubleValue cache;
}
