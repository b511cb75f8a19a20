/*
 * Implements a four-slot brewing stand block entity, with potions in slots 0 to 2 and an
 * ingredient in slot 3. Each onLoad call drives a countdown: it starts brewing when canBrew finds
 * a potion the ingredient would change, decrements brewTime, and at zero rewrites the damage of
 * each affected potion through applyItemBit and consumes or replaces the ingredient. It aborts
 * early if brewing becomes impossible or the ingredient item changes. Slot contents, brewTime and
 * the optional custom name round-trip through writeToNbt and readFromNbt, and a bit mask of filled
 * potion slots is pushed to the block's metadata whenever it changes.
 */
package unnamed;

import java.util.List;

public class BrewingStand extends TileEntityBase implements SidedInventory
{
	private static int[] ingredientSlots;
	private static int[] potionSlots;
	/**
	 * Remaining countdown, set to 400 when brewing starts and decremented once per onLoad call; 0
	 * means idle.
	 */
	public int brewTime;
	// Slots 0-2 hold potions, slot 3 holds the ingredient.
	public ItemStack[] slots;
	public String customName;
	/**
	 * Ingredient item recorded when brewing starts; a different item in slot 3 mid-countdown
	 * aborts the brew.
	 */
	private Item lastIngredient;
	private BasicModel model;
	/**
	 * Last potion-slot mask sent to the world, so metadata is only rewritten when the mask
	 * changes.
	 */
	private int lastSlotMask;
	
	public BrewingStand()
	{
		super();
		this.slots = new ItemStack[4];
	}
	
	@Override
	public final int getSizeInventory()
	{
		return this.slots.length;
	}
	
	@Override
	public final void openInventory()
	{
	}
	
	@Override
	public final int[] getSlotsForFace(final int side)
	{
		// Side 1 exposes only the ingredient slot {3}; every other side exposes potion slots {0,
		// 1, 2}.
		return (side == 1) ? BrewingStand.ingredientSlots : BrewingStand.potionSlots;
	}
	
	@Override
	public final ItemStack decrStackSize(final int index, final int count)
	{
		// The count argument is ignored, so the whole stack is removed, the same as
		// removeStackFromSlot.
		if (index >= 0 && index < this.slots.length)
		{
			final ItemStack stack = this.slots[index];
			this.slots[index] = null;
			return stack;
		}
		return null;
	}
	
	/**
	 * Returns true as soon as one potion in slots 0 to 2 passes the same tests that onLoad uses to
	 * rewrite its damage; slots holding other items are skipped.
	 */
	private boolean canBrew()
	{
		// An ingredient count of 0 or less in slot 3 means nothing to brew.
		if (this.slots[3] == null || this.slots[3].stackSize <= 0)
		{
			return false;
		}
		final ItemStack stack = this.slots[3];
		final ItemStack ingredient = stack;
		if (!ingredient.item.isValidIngredient(stack))
		{
			return false;
		}
		boolean result = false;
		for (int potionIndex = 0; potionIndex < 3; ++potionIndex)
		{
			if (this.slots[potionIndex] != null)
			{
				final ItemStack potion;
				if ((potion = this.slots[potionIndex]).item == GameItems.potionItem)
				{
					final ItemStack potionStack;
					// The potion's value is read from its damage field and written back to the
					// same field when brewing finishes.
					final int potionMeta = (potionStack = this.slots[potionIndex]).damage;
					final int newMeta = applyItemBit(potionMeta, ingredient);
					if (!EnchantmentTooltip.isHandSlot(potionMeta) && EnchantmentTooltip.isHandSlot(newMeta))
					{
						result = true;
						break;
					}
					final List list = GameItems.potionItem.getVariants(potionMeta);
					final List list2 = GameItems.potionItem.getVariants(newMeta);
					// A potion qualifies when its variant list would change (or its damage is 0 or
					// less), the new list is non-null unless the old one was null, and the damage
					// value actually differs.
					if ((potionMeta <= 0 || list != list2) && (list == null || (!list.equals(list2) && list2 != null)) && potionMeta != newMeta)
					{
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}
	
	@Override
	public final boolean hasCustomName()
	{
		if (this.customName != null && this.customName.length() > 0)
		{
			return true;
		}
		return false;
	}
	
	@Override
	public final void writeToNbt(final CompoundTag compound)
	{
		super.writeToNbt(compound);
		compound.setShort(StringTable9.strings[456], (short)this.brewTime);
		final ListTag itemList = new ListTag();
		for (int slotId = 0; slotId < this.slots.length; ++slotId)
		{
			if (this.slots[slotId] != null)
			{
				final CompoundTag tag;
				(tag = new CompoundTag()).setByte(LiteralStrings.strings[902], (byte)slotId);
				this.slots[slotId].writeToNbt(tag);
				itemList.add(tag);
			}
		}
		compound.setTag(LiteralStrings.strings[901], itemList);
		if (this.hasCustomName())
		{
			compound.setString(LiteralStrings.strings[896], this.customName);
		}
	}
	
	@Override
	public final int getInventoryStackLimit()
	{
		return 64;
	}
	
	@Override
	public final ItemStack getStackInSlot(final int index)
	{
		if (index >= 0 && index < this.slots.length)
		{
			return this.slots[index];
		}
		return null;
	}

	public final ItemStack getSlot(final int index)
	{
		return this.getStackInSlot(index);
	}
	
	@Override
	public final void setInventorySlotContents(final int index, final ItemStack stack)
	{
		if (index >= 0 && index < this.slots.length)
		{
			this.slots[index] = stack;
		}
	}
	
	@Override
	public final void readFromNbt(final CompoundTag compound)
	{
		super.readFromNbt(compound);
		final ListTag itemList = compound.getTagList(LiteralStrings.strings[901], 10);
		// A fresh array is allocated so slots missing from the saved list end up empty, and saved
		// indices outside 0 to 3 are dropped.
		this.slots = new ItemStack[this.slots.length];
		for (int i = 0; i < itemList.size(); ++i)
		{
			final CompoundTag tag = itemList.getCompound(i);
			byte slot;
			if ((slot = tag.getByte(LiteralStrings.strings[902])) >= 0 && slot < this.slots.length)
			{
				this.slots[slot] = ItemStack.loadFromNbt(tag);
			}
		}
		this.brewTime = compound.getShort(StringTable9.strings[456]);
		// customName is only overwritten when the key holds type 8; otherwise the current value is
		// kept.
		if (compound.hasKey(LiteralStrings.strings[896], 8))
		{
			this.customName = compound.getString(LiteralStrings.strings[896]);
		}
	}
	
	@Override
	public final boolean isItemValidForSlot(final int index, final ItemStack stack)
	{
		return this.acceptsItem(index, stack);
	}
	
	@Override
	public final boolean canInsertItem(final int index, final ItemStack stack, final int side)
	{
		return true;
	}
	
	@Override
	public final ItemStack removeStackFromSlot(final int index)
	{
		if (index >= 0 && index < this.slots.length)
		{
			final ItemStack stack = this.slots[index];
			this.slots[index] = null;
			return stack;
		}
		return null;
	}
	
	@Override
	public final boolean isUsableByPlayer(final AbstractLivingEntity player)
	{
		// The player must be within 8 blocks of the block centre (64 is 8 squared), and this
		// object must still be the tile entity at its position.
		if (this.world.getTileEntity(this.posX, this.posY, this.posZ) == this && player.getDistanceSq(this.posX + 0.5, this.posY + 0.5, this.posZ + 0.5) <= 64.0)
		{
			return true;
		}
		return false;
	}
	
	@Override
	public final String getName()
	{
		if (this.hasCustomName())
		{
			return this.customName;
		}
		return StringTable9.strings[455];
	}
	
	@Override
	public final void closeInventory()
	{
	}
	
	@Override
	public final void onLoad()
	{
		// Once brewTime is set to 400 on some call, the 400th call after it brings it to 0 and
		// completes the brew.
		if (this.brewTime > 0)
		{
			--this.brewTime;
			if (this.brewTime == 0)
			{
				if (this.canBrew())
				{
					final ItemStack stack;
					final ItemStack ingredient = stack = this.slots[3];
					for (int potionIndex = 0; potionIndex < 3; ++potionIndex)
					{
						if (this.slots[potionIndex] == null)
						{
							continue;
						}
						final ItemStack potion;
						if ((potion = this.slots[potionIndex]).item != GameItems.potionItem)
						{
							continue;
						}
						final ItemStack potionStack;
						final int potionMeta = (potionStack = this.slots[potionIndex]).damage;
						final int newMeta = applyItemBit(potionMeta, ingredient);
						final List list = GameItems.potionItem.getVariants(potionMeta);
						final List list2 = GameItems.potionItem.getVariants(newMeta);
						// These are the same acceptance tests as canBrew, applied per potion so
						// that only potions that change are rewritten.
						if ((potionMeta <= 0 || list != list2) && (list == null || (!list.equals(list2) && list2 != null)))
						{
							if (potionMeta == newMeta)
							{
								continue;
							}
							this.slots[potionIndex].setItemDamage(newMeta);
						}
						else if (!EnchantmentTooltip.isHandSlot(potionMeta) && EnchantmentTooltip.isHandSlot(newMeta))
						{
							this.slots[potionIndex].setItemDamage(newMeta);
						}
					}
					// An ingredient with a parent item is replaced by it instead of being used up.
					if (stack.item.hasParent())
					{
						// The parent replaces the whole ingredient stack, whatever its count.
						this.slots[3] = new ItemStack(stack.item.parent);
					}
					else
					{
						final ItemStack[] slots = this.slots;
						final int n = 3;
						final ItemStack ingredientStack = slots[n];
						// One ingredient is used; at 0 or below the slot is cleared.
						--ingredientStack.stackSize;
						if (this.slots[3].stackSize <= 0)
						{
							this.slots[3] = null;
						}
					}
				}
				this.tick4();
			}
			else if (!this.canBrew())
			{
				this.brewTime = 0;
				this.tick4();
			}
			else if (this.lastIngredient != this.slots[3].item)
			{
				this.brewTime = 0;
				this.tick4();
			}
		}
		else if (this.canBrew())
		{
			// This is reached only when idle, so a new brew starts on the call after a finish or
			// abort at the earliest.
			this.brewTime = 400;
			this.lastIngredient = this.slots[3].item;
		}
		final BrewingStand brewingStand = this;
		// One bit per filled potion slot.
		int meta = 0;
		for (int slotId = 0; slotId < 3; ++slotId)
		{
			if (brewingStand.slots[slotId] != null)
			{
				meta |= 1 << slotId;
			}
		}
		final int newMask = meta;
		if (meta != this.lastSlotMask)
		{
			this.lastSlotMask = newMask;
			this.world.setBlockMetadataWithNotify(this.posX, this.posY, this.posZ, newMask, 2);
		}
		super.onLoad();
	}
	
	/**
	 * Returns the value unchanged for a null or non-ingredient stack; otherwise it combines the
	 * value with the item's brew bits through evaluateFormula.
	 */
	private static int applyItemBit(int value, final ItemStack itemStack)
	{
		if (itemStack != null && itemStack.item.isValidIngredient(itemStack))
		{
			value = FlagFormulaEvaluator.evaluateFormula(value, itemStack.item.getBrewBits(itemStack));
		}
		return value;
	}
	
	@Override
	public final boolean acceptsItem(final int slot, final ItemStack itemStack)
	{
		// Slot 3 takes only valid ingredients, and any other index takes potions or bottles; the
		// stack is dereferenced, so it must be non-null.
		if (slot == 3)
		{
			return itemStack.item.isValidIngredient(itemStack);
		}
		return itemStack.item == GameItems.potionItem || itemStack.item == GameItems.bottleItem;
	}
	
	static
	{
		// Arrays returned by getSlotsForFace, shared by every instance.
		BrewingStand.ingredientSlots = new int[] { 3 };
		BrewingStand.potionSlots = new int[] { 0, 1, 2 };
	}
}
