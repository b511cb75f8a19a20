/*
 * Holds one private StatusWindow reference and declares no methods.
 */
package unnamed;

public final class ConfigHolder8 {

	private StatusWindow buffer;
}
