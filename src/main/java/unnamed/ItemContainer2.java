/*
 * Holds item stacks in a flat array sized columns times rows, read either by flat index or by
 * column and row. Placements through setState, and removals through getStateAt, report to the
 * owning SlotContainer through onInventoryChanged. getStateOf empties a slot without that report.
 * The other StateSource methods return fixed values or do nothing.
 */
package unnamed;

public final class ItemContainer2 implements StateSource
{
	private int width;
	private SlotContainer owner;
	public ItemStack[] slots;
	private StringListTag lockState;

	@Override
	public final ItemStack getStateByIndex(int index) 
	{
		// Indexes past the last slot give null instead of throwing, and getSlot depends on this
		// for rows beyond the grid.
		if (index >= slots.length)
		{
			return null;
		}
		return slots[index];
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
	public final ItemStack getStateOf(int index) 
	{
		if (slots[index] != null)
		{
			ItemStack stack = slots[index];
			slots[index] = null;
			return stack;
		}
		return null;
	}

	@Override
	public final void setState(int index, ItemStack stack)
	{
		slots[index] = stack;
		// The owner is told after the slot is written, even when the stored stack is null.
		this.owner.onInventoryChanged(this);
	}

	public ItemContainer2(SlotContainer owner, int columns, int rows) 
	{
		// Flat row-major grid, columns wide, so 3 by 2 gives 6 cells.
		this.slots = new ItemStack[columns * rows];
		this.owner = owner;
		this.width = columns;
	}

	@Override
	public final ItemStack getStateAt(int index, int count)
	{
		if (slots[index] != null)
		{
			ItemStack stack;
			// If the slot holds no more than count the whole stack leaves and the slot empties.
			if (slots[index].stackSize <= count)
			{
				ItemStack stack2;
				stack2 = slots[index];
				slots[index] = (ItemStack)null;
				// Both branches notify the owner only after the slot has been updated. An empty
				// slot returns null without any notification.
				owner.onInventoryChanged(this);
				return stack2;
			}
			else
			{
				// The returned part comes from split, and the slot is cleared below only if its
				// stackSize then reads zero.
				stack = slots[index].split(count);
				if (slots[index].stackSize == 0)
				{
					slots[index] = null;
				}
				owner.onInventoryChanged(this);
				return stack;
			}
		}
		return null;
	}
	
	public final ItemStack getSlot(int column, int row) 
	{
		// Only the column is bounds-checked here. With width 3, column 2 and row 1 map to index 5,
		// and a row past the grid lands at or beyond the array length, so getStateByIndex returns
		// null.
		if (column >= 0 && column < width)
		{
			return getStateByIndex(column + row * width);
		}
		return (ItemStack)null;
	}

	@Override
	public final void reset() 
	{
	}

	@Override
	public final boolean canPlace(int index, ItemStack stack)
	{
		return true;
	}

	@Override
	public final boolean matches(Entity entity) 
	{
		return true;
	}
}
