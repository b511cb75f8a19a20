/*
 * Copies an entity's coordinates once at construction, so later entity movement does not update x,
 * y or z; onGround and extra start at false and 0.0.
 */
package unnamed;

public final class PositionState {
	public double x;
	public double y;
	public double z;
	public boolean onGround;
	private ByteDataPacket packet;
	public AbstractMob entity;
	private ClassNameTask nameTask;
	private MainMenuScreen menuScreen;
	public double extra;
	private StatusOverlay statusOverlay;

	public PositionState(AbstractMob entity) {
		this.entity = entity;
		this.x = entity.posX;
		this.y = entity.posY;
		this.z = entity.posZ;
	}
}
