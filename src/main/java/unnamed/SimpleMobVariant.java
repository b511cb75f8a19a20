/*
 * A Material3 built from a map color that turns on pushable, sets mobility to 1, and reports
 * itself as not solid, rideable and not swimming.
 */
package unnamed;

public final class SimpleMobVariant extends Material3 {

	private NamedTag pathfinder;
	private ComposedPiece navigator;
	private BrewingStand jumpController;
	private HoeItem moveController;
	private ResourceUrlHandler sensing;

	public SimpleMobVariant(MapColor mapColor) {
		super(mapColor);
		this.pushable = true;
		this.mobility = 1;
	}

	@Override
	public final boolean isSolid() {
		return false;
	}

	@Override
	public final boolean isRideable() {
		return true;
	}

	@Override
	public final boolean isSwimming() {
		return false;
	}
}
