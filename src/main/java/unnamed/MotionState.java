package unnamed;

public class MotionState {

	private SafeDescriber dataDir;

	private HumanoidModel2 chars;


	private ServerSelectionList selectionList;

	public boolean onGround;

	public boolean sneaking;

	public float speed;
	public float fallDistance;

	/**
	 * Empty body, so reset leaves every field unchanged.
	 */
	public void reset() {
	}
}
