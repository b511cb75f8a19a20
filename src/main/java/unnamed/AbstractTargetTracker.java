/*
 * Marks a tracked marker block that a horizontally blocked mob meets while following a path, and
 * hides it once the mob has passed it. isActive fills tileX, surfaceY and tileY (and their copies
 * tileLevel, tracker) from nearby path points or, failing that, the block above the mob. onUpdate
 * then records the horizontal offset from the mob to that tile's centre. onRelease measures the
 * offset again, and if its direction has flipped, isDisplayed turns false until the next onUpdate.
 */
package unnamed;

public abstract class AbstractTargetTracker extends AbstractInputHandler {

	public AbstractTargetTracker(AbstractMob mob) {
		this.mob = mob;
	}

	@Override
	public void onUpdate() {
		this.behind = false;
		// Offset in the horizontal plane: tileY holds a Z coordinate here and is compared with
		// posZ, and 0.5 aims at the tile centre.
		this.offsetX = (float)(this.tileX + 0.5F - this.mob.posX);
		this.offsetY = (float)(this.tileY + 0.5F - this.mob.posZ);
	}

	@Override
	public boolean isDisplayed() {
		return !this.behind;
	}

	@Override
	public void onRelease() {
		float currentX = (float)(this.tileX + 0.5F - this.mob.posX);
		float currentY = (float)(this.tileY + 0.5F - this.mob.posZ);
		// Dot product
		if(this.offsetX * currentX + this.offsetY * currentY < 0.0F) {
			// A negative dot product means the mob now lies on the far side of the tile from where
			// onUpdate saw it, so it has passed through.
			this.behind = true;
		}
	}

	@Override
	public boolean isActive() {
		// Only a mob pushing against something horizontally can trigger this handler.
		if(!this.mob.collidedHorizontally) {
			return false;
		}
		AbstractMob owner;
		PathNavigator2 navigator = (owner = this.mob).navigator;
		PathNavigator2 pathNavigator = navigator;
		PathNavigator2 doorNavigator = navigator;
		VertexCursor path;
		if((path = pathNavigator.path) != null && !path.isAtEnd()) {
			PathNavigator2 current;
			if((current = doorNavigator).canPassDoors) {
				// Scans from the start of the path up to two points past the current index, capped
				// by the length; with index 3 and length 4, points 0 to 3 are checked.
				for(int i = 0; i < Math.min(path.index + 2, path.length); ++i) {
					int pointIndex = i;
					VertexCursor cursor = path;
					// Each path point
					PathPoint point = path.vertices[pointIndex];
					this.tileX = point.x;
					this.surfaceY = point.y + 1;
					this.tileY = point.z;
					// Check distance to point
					if(this.mob.distanceSqTo(this.tileX, this.mob.posY, this.tileY) <= 2.25) {
						// Find a candidate
						TrackedBlock found = this.candidate = findCandidate(this.tileX, this.surfaceY, this.tileY);
						this.tileLevel = this.surfaceY;
						this.tracker = this.candidate;
						// Stop when you find one
						if(found != null) {
							return true;
						}
					}
				}
				// No path point qualified, so the block one level above the mob's feet is tried.
				this.tileX = MathHelper2.floorDouble(this.mob.posX);
				this.surfaceY = MathHelper2.floorDouble(this.mob.posY + 1.0D);
				this.tileY = MathHelper2.floorDouble(this.mob.posZ);
				TrackedBlock fallback = this.candidate = findCandidate(this.tileX, this.surfaceY, this.tileY);
				this.tileLevel = this.surfaceY;
				this.tracker = this.candidate;
				if(fallback != null) {
					return true;
				}
			}
		}
		return false;
	}

	private TrackedBlock findCandidate(int x, int y, int z) {
		Block block;
		// Yields the block only when it is the marker instance itself, so the cast cannot fail;
		// any other block gives null.
		return (block = this.mob.world.getBlock(x, y, z)) != ResourceTable.marker ? null : (TrackedBlock)block;
	}

	public int tileX;

	public int surfaceY;

	public int tileY;

	public AbstractMob mob;

	public TrackedBlock candidate;

	// surfaceY and candidate under the names that the repeating goal reads, set with them
	public int tileLevel;

	public TrackedBlock tracker;

	private UuidStringListsData data;

	private ClientPacketHandler handler;

	private TickingAction ticker;

	private float offsetX;

	private float offsetY;

	private boolean behind;
}
