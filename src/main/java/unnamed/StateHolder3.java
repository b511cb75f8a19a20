/*
 * Extends BaseConfig with two private fields and no methods.
 */
package unnamed;

public final class StateHolder3 extends BaseConfig {

	private VideoSettings settings;


	private String label;
}
