/*
 * A mob base type that takes no fall damage, never despawns, reports a tracking range of 120 and
 * returns the same string-table entry as its display name, subtitle and description. mobTick and
 * dropFewItems each forward to an overridable method whose default calls the superclass version.
 */
package unnamed;

public abstract class AbstractRenderLayer extends AbstractPathMob implements Renderable {

	private NamedObject colorTint;
	private SnowLayerBlock3 pivotPoint;
	private RenderState renderState;

	@Override
	public final void fall(final float distance) {
	}

	@Override
	public final String getDisplayName() {
		return StringTable4.strings[890];
	}

	@Override
	public final int getTrackingRange() {
		return 120;
	}

	public AbstractRenderLayer(final World world) {
		super(world);
	}

	@Override
	public void mobTick() {
		// A subclass that overrides updateTargetPath replaces the whole tick, and the superclass
		// tick then runs only if the override calls it.
		updateTargetPath();
	}

	public void updateTargetPath() {
		super.mobTick();
	}

	@Override
	public String getSubtitle() {
		return StringTable4.strings[890];
	}

	@Override
	public String getDescription() {
		return StringTable4.strings[890];
	}

	@Override
	public final boolean canDespawn() {
		return false;
	}

	// the drop, under the name that a subclass overrides
	@Override
	public void dropFewItems(boolean recentlyHit, int lootingLevel) {
		spawnParticles(recentlyHit, lootingLevel);
	}

	public void spawnParticles(boolean recentlyHit, int lootingLevel) {
		super.dropFewItems(recentlyHit, lootingLevel);
	}
}
