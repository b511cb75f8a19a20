package unnamed;

/**
 * GameObjectType whose spawn info is always GameItems.tabIconItem.
 */
public final class ResourceTypeEntry extends GameObjectType
{
	@Override
	public final Item createSpawnInfo()
	{
		return GameItems.tabIconItem;
	}

	public ResourceTypeEntry(int id, String name)
	{
		super(id, name);
	}
}
