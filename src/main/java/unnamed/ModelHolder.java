/*
 * Holds a single private StatusWindow reference and has no methods.
 */
package unnamed;

public final class ModelHolder {
	private StatusWindow model;
}
