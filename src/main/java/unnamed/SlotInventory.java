/*
 * Nine-slot tile entity inventory that stores item stacks, takes them out whole or in part, and
 * saves them to a tag and restores them from it, each entry keyed by its slot byte, along with an
 * optional custom name. Players can use it only while it is still the tile entity at its own
 * position and they are within 8 blocks of its centre.
 */
package unnamed;

import java.util.Random;

public class SlotInventory extends TileEntityBase implements StateSource {
	public ItemStack[] slots = new ItemStack[9];
	private Random rng = new Random();
	public String customName;
	private HangingEntity lootTable;
	private Torch torch;

	@Override
	public final void setState(int slot, ItemStack stack) {
		slots[slot] = stack;
		if (stack != null) {
			int count = stack.stackSize;
			SlotInventory self = this;
			// A stored stack larger than 64 is cut to 64 in place.
			if (count > 64) {
				SlotInventory self2 = this;
				stack.stackSize = 64;
			}
		}

		this.markDirty();
	}

	@Override
	public final boolean canPlace(int slot, ItemStack stack) {
		return true;
	}

	// Picks a non-empty slot with equal chance for each, or -1 if all slots are empty.
	public final int pickRandomFilledSlot() {
		int result = -1;
		int count = 1;

		for (int i = 0; i < this.slots.length; i++) {
			// The k-th filled slot found replaces the result with chance 1/k, so for three filled
			// slots each ends up chosen with chance 1/3.
			if (this.slots[i] != null && this.rng.nextInt(count++) == 0) {
				result = i;
			}
		}

		return result;
	}

	@Override
	public final ItemStack getStateByIndex(int slot) {
		return this.slots[slot];
	}

	@Override
	public final void reset() {
	}

	public final boolean isUsableByPlayer(Entity player) {
		return this.isUsableByPlayer((AbstractLivingEntity) player);
	}

	@Override
	public final boolean isUsableByPlayer(AbstractLivingEntity player) {
		if (this.world.getTileEntity(this.posX, this.posY, this.posZ) != this) {
			return false;
		} else {
			// 64 is 8 squared, so the limit is 8 blocks from the block centre.
			return player.getDistanceSq(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D) <= 64.0D;
		}
	}

	@Override
	public final ItemStack getStateOf(int slot) {
		if (this.slots[slot] != null) {
			ItemStack stack = this.slots[slot];
			// The slot is emptied and the whole stack handed back.
			this.slots[slot] = null;
			return stack;
		} else {
			return null;
		}
	}

	@Override
	public final ItemStack getStateAt(int slot, int count) {
		if (this.slots[slot] != null) {
			// A request for at least the whole stack takes it and empties the slot; a smaller one
			// takes count items off through split.
			if (this.slots[slot].stackSize <= count) {
				ItemStack stack = this.slots[slot];
				this.slots[slot] = null;
				this.markDirty();
				return stack;
			} else {
				ItemStack stack = this.slots[slot].split(count);
				if (this.slots[slot].stackSize == 0) {
					this.slots[slot] = null;
				}

				this.markDirty();
				return stack;
			}
		} else {
			return null;
		}
	}

	@Override
	public final void readFromTag(CompoundTag tag) {
		super.readFromTag(tag);
		ListTag list = tag.getList(LiteralStrings.strings[901], 10);
		SlotInventory self = this;
		// Slots are rebuilt empty, so stacks that are not in the tag are dropped.
		this.slots = new ItemStack[9];

		for (int i = 0; i < list.size(); ++i) {
			CompoundTag entry = list.getCompound(i);
			// Masking with 0xff reads the byte as 0 to 255, and any index past the nine slots is
			// skipped.
			int slot = entry.getByte(LiteralStrings.strings[902]) & 0xff;
			if (slot >= 0 && slot < this.slots.length) {
				this.slots[slot] = ItemStack.fromTag(entry);
			}
		}

		if (tag.hasKey(LiteralStrings.strings[896], 8)) {
			this.customName = tag.getString(LiteralStrings.strings[896]);
		}
	}

	@Override
	public final void tick() {
	}

	@Override
	public String getName() {
		// Without a custom name, a default string from the shared table is used.
		return this.isSolid() ? this.customName : LiteralStrings.strings[900];
	}

	@Override
	public final boolean isSolid() {
		if (this.customName != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final int getMode() {
		return 64;
	}

	@Override
	public final void writeToTag(CompoundTag tag) {
		super.writeToTag(tag);
		ListTag list = new ListTag();

		for (int i = 0; i < this.slots.length; ++i) {
			if (this.slots[i] != null) {
				CompoundTag entry = new CompoundTag();
				// Each filled slot is written with its index, so empty slots leave gaps that
				// reading restores.
				entry.setByte(LiteralStrings.strings[902], (byte)i);
				this.slots[i].saveToTag(entry);
				list.add(entry);
			}
		}

		tag.setTag(LiteralStrings.strings[901], list);
		if (this.isSolid()) {
			tag.setString(LiteralStrings.strings[896], this.customName);
		}

	}

	@Override
	public final int getHeight() {
		return 9;
	}
}
