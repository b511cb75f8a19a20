/*
 * Player inventory container with a 2x2 crafting grid. Slots are added in a fixed order that the
 * index ranges in transferStackInSlot depend on: result 0, grid 1–4, armor 5–8, main rows 9–35,
 * hotbar 36–44. Each inventory change recomputes the result from the grid through the recipe
 * registry, and clearDragItem drops the grid items and empties the result.
 */
package unnamed;

import java.util.List;

public class PlayerContainer extends SlotContainer
{
	private ItemContainer2 craftMatrix = new ItemContainer2(this, 2, 2);
	private StateSource resultInventory = new SingleStackStateSource();
	private StringPairTag playerInventoryRef;
	private AbstractLivingEntity owner;
	private boolean isRemote;

	public PlayerContainer(Evaluator inventory, boolean isLocalWorld, AbstractLivingEntity player)
	{
		this.owner = player;
		this.addSlot(new InventoryHopper(inventory.world, this.craftMatrix, this.resultInventory, 0, 144, 36));

		int i;
		int j;
		for(i = 0; i < 2; ++i)
		{
			for(j = 0; j < 2; ++j)
			{
				// The grid index is j + 2i, so row 1, column 0 is grid slot 2, drawn at x 88, y
				// 44.
				this.addSlot(new TileState(this.craftMatrix, j + (i << 1), 88 + j * 18, 26 + i * 18));
			}
		}

		for(i = 0; i < 4; ++i)
		{
			final int armorIndex = i;

			// Armor slot i maps to inventory index mainSlots.length + 3 - i, so i 0 takes the
			// highest index; with 36 main slots that is 39.
			this.addSlot(new TypedSlot(this, inventory, inventory.mainSlots.length + 4 - 1 - i, 8, 8 + i * 18, armorIndex));
		}

		for(i = 0; i < 3; ++i)
		{
			for(j = 0; j < 9; ++j)
			{
				// Main rows start at inventory index 9, leaving indices 0–8 for the hotbar added
				// next; row 2, column 4 is index 31.
				this.addSlot(new TileState(inventory, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for(i = 0; i < 9; ++i)
		{
			this.addSlot(new TileState(inventory, i, 8 + i * 18, 142));
		}

		// Fills the result slot at build time, so a grid that already holds items shows its
		// output.
		this.onInventoryChanged(this.craftMatrix);
	}

	@Override
	public final boolean canAccept(ItemStack stack, TileState slot)
	{
		// Any slot backed by the result inventory refuses stacks here.
		return slot.container != this.resultInventory && super.canAccept(stack, slot) ? true : false;
	}

	@Override
	public final void clearDragItem(AbstractLivingEntity player)
	{
		super.clearDragItem(player);

		// Drops each non-null stack in the four grid slots through the player.
		for(int index = 0; index < 4; ++index)
		{
			ItemStack result;
			if((result = this.craftMatrix.getStateOf(index)) != null)
			{
				player.dropPlayerItem(result);
			}
		}

		this.resultInventory.setState(0, (ItemStack)null);
	}

	@Override
	public final void onInventoryChanged(StateSource inventory)
	{
		// Ignores which inventory changed and always re-reads the craft grid.
		this.resultInventory.setState(0, RecipeRegistry2.getInstance().findMatchingRecipe(this.craftMatrix, this.owner.world));
	}

	@Override
	public final ItemStack transferStackInSlot(AbstractLivingEntity player, int slotIndex)
	{
		ItemStack original = null;
		TileState slot;
		if((slot = (TileState)this.slots.get(slotIndex)) != null && slot.hasStack())
		{
			ItemStack stack;
			original = (stack = slot.getStack()).copy();
			if(slotIndex == 0)
			{
				// The result goes into slots 9–44 with the reverse flag set; onCraftedFrom then
				// receives the moved stack and its copy.
				if(!this.mergeItemStack(stack, 9, 45, true))
				{
					return null;
				}

				slot.onCraftedFrom(stack, original);
			}
			else if(slotIndex > 0 && slotIndex < 5)
			{
				if(!this.mergeItemStack(stack, 9, 45, false))
				{
					return null;
				}
			}
			else if(slotIndex >= 5 && slotIndex < 9)
			{
				if(!this.mergeItemStack(stack, 9, 45, false))
				{
					return null;
				}
			}
			else if(original.item instanceof BlockStateColor && !((TileState)this.slots.get(5 + ((BlockStateColor)original.item).slot)).hasStack())
			{
				// Reached from main or hotbar slots when the item is a BlockStateColor whose
				// target slot 5 + slot is empty; a slot value of 2 merges only into index 7.
				if(!this.mergeItemStack(stack, 5 + ((BlockStateColor)original.item).slot, 5 + ((BlockStateColor)original.item).slot + 1, false))
				{
					return null;
				}
			}
			else if(slotIndex >= 9 && slotIndex < 36)
			{
				// Main-row items move to the hotbar.
				if(!this.mergeItemStack(stack, 36, 45, false))
				{
					return null;
				}
			}
			else if(slotIndex >= 36 && slotIndex < 45)
			{
				// Hotbar items move to the main rows.
				if(!this.mergeItemStack(stack, 9, 36, false))
				{
					return null;
				}
			}
			else if(!this.mergeItemStack(stack, 9, 45, false))
			{
				return null;
			}

			// Count 0 empties the slot; an unchanged count means nothing moved, so null is
			// returned.
			if(stack.stackSize == 0)
			{
				slot.setStack((ItemStack)null);
			}
			else
			{
				slot.onSlotChanged();
			}

			if(stack.stackSize == original.stackSize)
			{
				return null;
			}

			// Runs only when some items moved, passing the stack that remains.
			slot.setStackFor(player, stack);
		}

		return original;
	}

	@Override
	public final boolean canInteractWith(AbstractLivingEntity player)
	{
		return true;
	}
}
