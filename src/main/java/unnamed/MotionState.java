/*
 * Mutable holder of flip, jump, speed and label values; reset does nothing.
 */
package unnamed;

public class MotionState {

	private SafeDescriber dataDir;

	private HumanoidModel2 chars;


	private ServerSelectionList selectionList;

	public boolean flipped;

	public boolean jumping;

	public float speed;
	public float label;

	public void reset() {
	}
}
