/*
 * A block type that passes its map colour up, sets blockPathway to a default, and reports weak
 * power 15 on every side and position.
 */
package unnamed;

public final class ShaderOptionItem extends MaterialBlock
{

	private FoliageBiome		configTable;

	@Override
	public final boolean canProvidePower()
	{

		return true;
	}

	@Override
	public final int getWeakPower(TileSampler access, int x, int y, int z, int side)
	{

		return 15;
	}

	public ShaderOptionItem(MapColor material)
	{

		super(material);
		this.blockPathway = GameObjectType.defaultItem;
	}
}
