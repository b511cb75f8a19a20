/*
 * A material built from a map color that marks itself passable and reports itself as not
 * collidable, not pushable and not pickable.
 */
package unnamed;

public final class NoPhysicsEntity extends Material3
{
	private ModelPartInfo2 hitbox;
	private PathNavigator pathNavigator;

	@Override
	public final boolean isCollidable()
	{
		return false;
	}
	
	@Override
	public final boolean canBePushed()
	{
		return false;
	}

	public NoPhysicsEntity(MapColor color)
	{
		super(color);
		passable = true;
	}

	@Override
	public final boolean isPickable()
	{
		return false;
	}
}
