/*
 * A crop-like block whose empty and grown items are both empty and which has four icon stages;
 * breaking a fully grown block may drop an extra item.
 */
package unnamed;

public final class WeightedTickEntity extends VineBlock
{

	private ScreenState	spawner;
	private RegistryEntryCodec		random;
	private PropertyHolder world;
	private TypedBlock		biome;
	private ShaderParams[]		slots;

	@Override
	public final Item getEmptyState()
	{
		return GameItems.empty;
	}

	@Override
	public final Item getGrownState()
	{
		return GameItems.empty;
	}

	@Override
	public final void initStages(IconRegister iconRegistry)
	{
		slots = new ShaderParams[4];
		for(int i = 0; i < slots.length; ++i)
			slots[i] = iconRegistry.registerIcon(getIconBase() + StringTable13.strings[539] + i);
	}

	@Override
	public final void dropBlockAsItem(World world, int x, int y, int z, int state, float f, int fortune)
	{
		super.dropBlockAsItem(world, x, y, z, state, f, fortune);
		if(world.disableSpawns)
			return;
		// Only a state of 7 or above counts as grown, and then a 1-in-50 roll adds the extra drop.
		if(state < 7)
			return;

		if(world.random.nextInt(50) == 0)
			spawnItem(world, x, y, z, new ItemStack(GameItems.generateExtras));
	}

	@Override
	public final ShaderParams pickSlot(int sideToSlotManager, int side)
	{
		// Sides 0 to 5 map to slots by halving, 6 is treated as 5, and 7 and above use slot 3; for
		// example, side 4 gives slot 2.
		if(side < 7)
		{
			if(side == 6)
				side = 5;
			return slots[side >> 1];
		}
		else
			return slots[3];
	}
}
