package unnamed;

public final class PickaxeItem extends GameObjectType
{
	/**
	 * Instantiates a new type.
	 *
	 * @param id   The type's ID
	 * @param name The type's name.
	 */
	public PickaxeItem(final int id, final String name)
	{
		super(id, name);
	}

	/**
	 * @return The item of this type.
	 */
	@Override public final Item createSpawnInfo()
	{
		// Every instance returns the same shared item, whatever its id.
		return GameItems.pickaxe;
	}
}
