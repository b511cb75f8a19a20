package unnamed;

/**
 * The three-headed boss under the name that the entity registry, the frame spawn and its render
 * layers use.
 */
public class FlockingCreature extends ThreeHeadedBoss {
	public FlockingCreature(final World world) {
		super(world);
	}

	public final void resetSpawnState() {
		this.initSpawnState();
	}

	public final int getFleeTicks() {
		return this.getInvulTime();
	}

	public final boolean isFleeing() {
		return this.isArmored();
	}
}
