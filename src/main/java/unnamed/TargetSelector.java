/*
 * Declares a check on a part, target and delta, plus a World accessor.
 */
package unnamed;

public interface TargetSelector {
	boolean canSelect(EntityPart part, MenuItem target, float delta);

	World getRegistry();
}
