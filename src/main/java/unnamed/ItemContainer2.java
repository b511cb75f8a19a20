package unnamed;

public final class ItemContainer2 implements StateSource
{
	private int width;
	private SlotContainer owner;
	public ItemStack[] slots;
	private StringListTag lockState;

	@Override
	public final ItemStack getStateByIndex(int arg0) 
	{
		// Indices at or past the end give null instead of throwing.
		if (arg0 >= slots.length)
		{
			return null;
		}
		return slots[arg0];
	}

	@Override
	public final String getName() 
	{
		return StringTable9.strings[249];
	}

	@Override
	public final boolean isSolid()
	{
		return false;
	}

	@Override
	public final void tick4() 
	{
	}

	@Override
	public final void tick() 
	{
	}

	@Override
	public final int getHeight() 
	{
		return slots.length;
	}

	@Override
	public final int getMode() 
	{
		return 64;
	}

	/*
	 * Takes the whole stack out of the slot without notifying the owner.
	 */
	@Override
	public final ItemStack getStateOf(int arg0) 
	{
		if (slots[arg0] != null)
		{
			ItemStack stack = slots[arg0];
			slots[arg0] = null;
			return stack;
		}
		return null;
	}

	@Override
	public final void setState(int arg0, ItemStack arg1)
	{
		slots[arg0] = arg1;
		// Every direct write notifies the owner, including writes of null.
		this.owner.onInventoryChanged(this);
	}

	public ItemContainer2(SlotContainer arg0, int arg1, int arg2) 
	{
		// Flat row-major grid with arg1 columns, so 3 by 2 gives 6 cells.
		this.slots = new ItemStack[arg1 * arg2];
		this.owner = arg0;
		this.width = arg1;
	}

	@Override
	public final ItemStack getStateAt(int arg0, int arg1)
	{
		if (slots[arg0] != null)
		{
			ItemStack stack;
			// If the slot holds no more than arg1 the whole stack leaves and the slot empties.
			if (slots[arg0].stackSize <= arg1)
			{
				ItemStack stack2;
				stack2 = slots[arg0];
				slots[arg0] = (ItemStack)null;
				owner.onInventoryChanged(this);
				return stack2;
			}
			else
			{
				stack = slots[arg0].split(arg1);
				// A split that leaves zero behind must clear the slot so no empty stack stays
				// stored.
				if (slots[arg0].stackSize == 0)
				{
					slots[arg0] = null;
				}
				owner.onInventoryChanged(this);
				return stack;
			}
		}
		return null;
	}
	
	public final ItemStack getSlot(int arg0, int arg1) 
	{
		// Only the column is range-checked; a row past the end gets null from getStateByIndex.
		// With width 3, (2, 1) reads cell 5.
		if (arg0 >= 0 && arg0 < width)
		{
			return getStateByIndex(arg0 + arg1 * width);
		}
		return (ItemStack)null;
	}

	@Override
	public final void reset() 
	{
	}

	@Override
	public final boolean canPlace(int arg0, ItemStack arg1)
	{
		return true;
	}

	@Override
	public final boolean matches(Entity arg0) 
	{
		return true;
	}
}
