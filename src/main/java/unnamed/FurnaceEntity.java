/*
 * Runs a smelting inventory whose state is the slots array plus the burnTime, fuelBurnTime and
 * cookTime counters. On a world that is not remote, each onLoad call burns fuel down, lights a new
 * fuel item when canSmelt finds a recipe whose result fits slot 2, and after 200 consecutive
 * burning, smeltable calls turns one input into one result. readFromNbt and writeToNbt persist the
 * slots, counters and custom name. getSlotsForFace, canInsertItem and canUseSlot decide what each
 * face and slot accepts. furnaceItems must keep pointing at the same array as slots, which
 * readFromNbt restores after it reallocates.
 */
package unnamed;

/**
 * Three-slot smelter: slot 0 is the input, slot 1 the fuel, slot 2 the output. Stack sizes are
 * split, consumed and capped at 64.
 */
public class FurnaceEntity extends TileEntityBase
	implements SidedInventory {

	public ItemStack[] slots = new ItemStack[3];
	// the slots again, under the name that the server player reads their count by
	public ItemStack[] furnaceItems = this.slots;
	private static int[] fuelSlots;
	private static int[] emptySlots;
	private MipmapTexture owner;
	/**
	 * Full burn length of the fuel item last lit; it is not saved but is rebuilt from slot 1 on
	 * load.
	 */
	public int fuelBurnTime;
	private ItemArray recipeHolder;
	private static int[] sideSlots;
	/**
	 * Counts smelting progress from 0 up to 200, when one result is produced.
	 */
	public int cookTime;
	/**
	 * Remaining burn; a positive value means the smelter is lit.
	 */
	public int burnTime;
	private OctaveNoise2 inventoryHolder;
	/**
	 * Null or empty means getName falls back to table entry 562.
	 */
	public String customName;

	private boolean canSmelt() {
		if (slots[0] == null) {
			return false;
		}
		else {
			ItemStack stack;
			// A null replacement for the input means it has no recipe, so nothing can smelt.
			if ((stack = PathCostTable.getInstance().getReplacement(slots[0])) != null) {
				if (slots[2] != null) {
					if (!slots[2].isEqualTo(stack)) {
						return false;
					}

					// With output count 64 and a result stack limit of 64, smelting stops.
					if ((slots[2].stackSize >= 64 || slots[2].stackSize >= slots[2].getMaxStackSize()) && slots[2].stackSize >= stack.getMaxStackSize()) {
						return false;
					}
				}

				return true;
			}
			else {
				return false;
			}
		}
	}

	@Override
	public final ItemStack splitStack(int slot, int amount) {
		// When the slot holds no more than amount, the whole stack is handed over; for example, 3
		// items with amount 5 returns that stack and empties the slot.
		if (slots[slot] != null) {
			if (slots[slot].stackSize <= amount) {
				ItemStack stack = slots[slot];
				slots[slot] = null;
				return stack;
			}
			else {
				ItemStack stack = slots[slot].split(amount);
				// Clears the slot if the split leaves it at zero.
				if (slots[slot].stackSize == 0) {
					slots[slot] = null;
				}
				return stack;
			}
		}
		else {
			return null;
		}
	}

	@Override
	public final void setStack(int slot, ItemStack stack) {
		// The slot keeps the caller's own stack object, so the cap below also changes that object.
		slots[slot] = stack;
		// Keeps the stack size within the 64 reported by getInventoryStackLimit.
		if (stack != null && stack.stackSize > 64) {
			stack.stackSize = 64;
		}
	}

	private static int getItemBurnTime(ItemStack stack) {
		if (stack == null) {
			return 0;
		}
		else {
			Item item;
			// Block-backed items are checked first; a block that matches none of these three cases
			// falls through to the item checks.
			if ((item = stack.item) instanceof NavigatorWrapper && Block.fromItem(item) != ResourceTable.NO_BLOCK) {
				Block block;
				if ((block = Block.fromItem(item)) == ResourceTable.SPECIAL_BLOCK_A) {
					return 150;
				}

				if (block.material == Material3.SPECIAL_MATERIAL) {
					return 300;
				}

				if (block == ResourceTable.SPECIAL_BLOCK_B) {
					return 16000;
				}
			}

			EnchantedWeaponEffect effect;
			// These three type checks each give 200 when the item's string form equals table entry
			// 565.
			if (item instanceof EnchantedWeaponEffect && (effect = (EnchantedWeaponEffect)item).owner.toString().equals(StringConstants3.stringTable[565])) {
				return 200;
			}
			else {
				RangedWeaponItem item1;
				if (item instanceof RangedWeaponItem && (item1 = (RangedWeaponItem)item).inventory.toString().equals(StringConstants3.stringTable[565])) {
					return 200;
				}
				else {
					ItemPlacementRule rule;
					if (item instanceof ItemPlacementRule && (rule = (ItemPlacementRule)item).world.toString().equals(StringConstants3.stringTable[565])) {
						return 200;
					}
					else if (item == GameItems.ITEM_A) {
						return 100;
					}
					else if (item == GameItems.ITEM_B) {
						return 1600;
					}
					else if (item == GameItems.ITEM_C) {
						return 20000;
					}
					else if (item == Item.getById(ResourceTable.SPECIAL_ITEM_ID)) {
						return 100;
					}
					else {
						// Any item matched by none of the cases above burns for 0, which
						// isItemFuel treats as not fuel.
						return item == GameItems.ITEM_D ? 2400 : 0;
					}
				}
			}
		}
	}

	@Override
	public final boolean isUsableByPlayer(AbstractLivingEntity player) {
		// A tile that is no longer registered at its own position is refused before distance is
		// checked.
		if (world.getTileEntity(posX, posY, posZ) != this) {
			return false;
		}
		else {
			// A squared distance of 64 allows up to 8 blocks from the block's centre.
			return player.getDistanceSq((double)posX + 0.5D, (double)posY + 0.5D, (double)posZ + 0.5D) <= 64.0D;
		}
	}

	public final boolean isBurning() {
		return burnTime > 0;
	}

	@Override
	public final String getName() {
		return hasCustomName() ? customName : StringConstants3.stringTable[562];
	}

	@Override
	public final int getInventoryStackLimit() {
		return 64;
	}

	@Override
	public final int[] getSlotsForFace(int side) {
		// Face 0 gets slots 2 and 1, face 1 gets slot 0, and every other face gets slot 1.
		return side == 0 ? sideSlots : (side == 1 ? fuelSlots : emptySlots);
	}

	public static boolean isItemFuel(ItemStack stack) {
		return getItemBurnTime(stack) > 0;
	}

	@Override
	public final void readFromNbt(CompoundTag nbt) {
		super.readFromNbt(nbt);
		ListTag list = nbt.getList(LiteralStrings.strings[901], 10);
		// A fresh array drops items from a previous state, and furnaceItems is re-pointed so both
		// names still share it.
		slots = new ItemStack[slots.length];
		furnaceItems = slots;

		for (int i = 0; i < list.size(); i++) {
			CompoundTag tag;
			int slot;
			// Slot bytes outside 0 to 2 are skipped rather than thrown on.
			if ((slot = (tag = list.getCompound(i)).getByte(LiteralStrings.strings[902])) >= 0 && slot < slots.length) {
				slots[slot] = ItemStack.loadFromNbt(tag);
			}
		}

		burnTime = nbt.getShort(StringConstants3.stringTable[563]);
		cookTime = nbt.getShort(StringConstants3.stringTable[564]);
		// The saved state has no fuel length, so it is recomputed from the item now in the fuel
		// slot, or 0 if that slot is empty.
		fuelBurnTime = getItemBurnTime(slots[1]);
		if (nbt.hasTag(LiteralStrings.strings[896], 8)) {
			customName = nbt.getString(LiteralStrings.strings[896]);
		}
	}

	@Override
	public final boolean canInsertItem(int slot, ItemStack stack, int side) {
		// The only refusal is inserting an item other than ITEM_E into slot 1 from face 0.
		return side != 0 || slot != 1 || stack.item == GameItems.ITEM_E;
	}

	@Override
	public final void openInventory() {
	}

	@Override
	public final boolean hasCustomName() {
		return customName != null && customName.length() > 0;
	}

	@Override
	public final boolean canExtractItem(int slot, ItemStack stack) {
		return canUseSlot(slot, stack);
	}

	@Override
	public final boolean canUseSlot(int slot, ItemStack stack) {
		// Slot 2 is always refused, slot 1 only takes fuel, and any other slot takes anything.
		return slot != 2 && (slot != 1 || isItemFuel(stack));
	}

	@Override
	public final ItemStack removeStackFromSlot(int slot) {
		if (slots[slot] != null) {
			ItemStack stack = slots[slot];
			slots[slot] = null;
			return stack;
		}
		else {
			return null;
		}
	}

	@Override
	public final int getSizeInventory() {
		return slots.length;
	}

	@Override
	public final ItemStack getStackInSlot(int slot) {
		return slots[slot];
	}

	@Override
	public final void onLoad() {
		// Captured before the decrement, so the check near the end sees a change between lit and
		// unlit.
		boolean hasFuel = burnTime > 0;
		boolean updateTile = false;
		if (burnTime > 0) {
			--burnTime;
		}

		if (!world.isRemote) {
			// Work happens only while fuel is burning or when both the fuel and input slots hold
			// items.
			if (burnTime != 0 || slots[1] != null && slots[0] != null) {
				if (burnTime == 0 && canSmelt()) {
					// A non-fuel item in slot 1 gives 0, so nothing is consumed and the smelter
					// stays unlit.
					fuelBurnTime = burnTime = getItemBurnTime(slots[1]);
					if (burnTime > 0) {
						updateTile = true;
						if (slots[1] != null) {
							--slots[1].stackSize;
							if (slots[1].stackSize == 0) {
								Item item;
								Item parent = (item = slots[1].item).parent;
								// An emptied fuel stack is replaced by a single stack of its
								// parent item when there is one.
								slots[1] = parent != null ? new ItemStack(parent) : null;
							}
						}
					}
				}

				if (isBurning() && canSmelt()) {
					++cookTime;
					// For example, fuel worth 1600 stays lit for 1600 calls, enough for 8 results
					// at 200 calls each.
					if (cookTime == 200) {
						cookTime = 0;
						if (canSmelt()) {
							ItemStack stack1 = PathCostTable.getInstance().getReplacement(slots[0]);
							if (slots[2] == null) {
								// The result is copied so the recipe's stack is not shared with
								// the slot.
								slots[2] = stack1.copy();
							}
							else {
								Item item1;
								if ((item1 = slots[2].item) == stack1.item) {
									++slots[2].stackSize;
								}
							}

							--slots[0].stackSize;
							if (slots[0].stackSize <= 0) {
								slots[0] = null;
							}
						}

						updateTile = true;
					}
				}
				else {
					// Progress is lost whenever the smelter is unlit or the recipe no longer fits.
					cookTime = 0;
				}
			}

			// The lit state is pushed to the block only on a transition, not on every call.
			if (hasFuel != burnTime > 0) {
				updateTile = true;
				TorchBlock2.setLit(burnTime > 0, world, posX, posY, posZ);
			}
		}

		if (updateTile) {
			tick4();
		}
	}

	@Override
	public final void writeToNbt(CompoundTag nbt) {
		super.writeToNbt(nbt);
		// Counters are stored as shorts; the largest burn time here, 20000, fits within 32767.
		nbt.setShort(StringConstants3.stringTable[563], (short)burnTime);
		nbt.setShort(StringConstants3.stringTable[564], (short)cookTime);
		ListTag itemsTag = new ListTag();

		for (int i = 0; i < slots.length; ++i) {
			// Only occupied slots are written, each tagged with its index so readFromNbt can place
			// it back.
			if (slots[i] != null) {
				CompoundTag slotTag;
				(slotTag = new CompoundTag()).setByte(LiteralStrings.strings[902], (byte)i);
				slots[i].writeToNbt(slotTag);
				itemsTag.add(slotTag);
			}
		}

		nbt.setTag(LiteralStrings.strings[901], itemsTag);
		// An empty name is not written, matching hasCustomName.
		if (hasCustomName()) {
			nbt.setString(LiteralStrings.strings[896], customName);
		}

	}

	@Override
	public final void closeInventory() {
	}

	static {
		(fuelSlots = new int[1])[0] = 0;
		(emptySlots = new int[1])[0] = 1;
		(sideSlots = new int[2])[0] = 2;
		// sideSlots holds 2 and 1, fuelSlots holds 0 and emptySlots holds 1, which are the arrays
		// getSlotsForFace returns.
		sideSlots[1] = 1;
	}

}
