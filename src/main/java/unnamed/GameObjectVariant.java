/*
 * A GameObjectType subtype that always returns the shared default item as its spawn info.
 */
package unnamed;

public final class GameObjectVariant extends GameObjectType
{
	public GameObjectVariant(int i, String s)
	{
		super(i, s);
	}

	@Override
	public final Item createSpawnInfo()
	{
		return GameItems.defaultItem;
	}
}
