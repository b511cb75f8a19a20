/*
 * Adds nothing to ModelPigChild; its constructor only runs the superclass default.
 */
package unnamed;

public final class ModelPigChildAlt extends ModelPigChild {

	public ModelPigChildAlt() {
	}
}
