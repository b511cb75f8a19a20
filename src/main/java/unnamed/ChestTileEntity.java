/*
 * A chest block entity that stores item stacks, links to adjacent chests of the same type, tracks
 * how many viewers have it open and animates a lid. tick and reset raise or lower the viewer count
 * and broadcast it as block event 1, which onEvent applies. onLoad refreshes neighbor links,
 * recounts viewers now and then, steps the lid angle and plays open and close sounds. The
 * inventory and custom name are saved to and restored from NBT tags.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class ChestTileEntity extends TileEntityBase implements StateSource {

	/**
	 * -1 means not yet resolved; getCachedBlockType fills it in from the block's power value, and
	 * hasChestAt compares neighbors against it.
	 */
	private int cachedBlockType;
	/**
	 * While true, updateNeighbors does nothing; clearCache and checkNeighborLink reset it to force
	 * a rescan.
	 */
	private boolean neighborsChecked;
	/**
	 * Kept between 0 and 1 and moved by 0.1 per onLoad call.
	 */
	public float lidAngle;
	public float prevLidAngle;
	public int viewerCount;
	private int tickCounter;
	/**
	 * Set by updateNeighbors, null where no chest of the same type is adjacent.
	 */
	public ChestTileEntity northChest, westChest, eastChest, southChest;
	private TaskWorker chestState;
	public String customName;
	/**
	 * readFromNbt replaces this with an array of getSize() entries.
	 */
	public ItemStack[] inventory = new ItemStack[36];
	private ZeroInputStream worldCopy;

	public ChestTileEntity() {
		cachedBlockType = -1;
	}

	public ChestTileEntity(int blockType) {
		cachedBlockType = blockType;
	}

	@Override
	public final int getSize() {
		return 27;
	}

	@Override
	public final boolean canPlace(int slot, ItemStack stack) {
		return true;
	}

	@Override
	public final void tick() {
		if (viewerCount < 0) {
			viewerCount = 0;
		}

		viewerCount++;
		world.dispatchBlockEvent(posX, posY, posZ, getChunk(), 1, viewerCount);
		world.forEachAdjacent(posX, posY, posZ, getChunk());
		world.forEachAdjacent(posX, posY - 1, posZ, getChunk());
	}

	@Override
	public final void reset() {
		if (getChunk() instanceof SpecialRenderer) {
			viewerCount--;
			world.dispatchBlockEvent(posX, posY, posZ, getChunk(), 1, viewerCount);
			world.forEachAdjacent(posX, posY, posZ, getChunk());
			world.forEachAdjacent(posX, posY - 1, posZ, getChunk());
		}
	}

	/**
	 * Chests link only when their power values match.
	 */
	private boolean hasChestAt(int x, int y, int z) {
		if (world == null) {
			return false;
		} else {
			Block block;
			return (block = world.sampleTile(x, y, z)) instanceof SpecialRenderer && ((SpecialRenderer)block).power == getCachedBlockType();
		}
	}

	/**
	 * Probes the four horizontal neighbors, then passes this chest to each one found, with a side
	 * code: 0 north, 1 east, 2 south, 3 west.
	 */
	public final void updateNeighbors() {
		if (!neighborsChecked) {
			neighborsChecked = true;
			northChest = null;
			eastChest = null;
			westChest = null;
			southChest = null;
			if (hasChestAt(posX - 1, posY, posZ)) {
				westChest = (ChestTileEntity)world.getTileSlice(posX - 1, posY, posZ);
			}

			if (hasChestAt(posX + 1, posY, posZ)) {
				eastChest = (ChestTileEntity)world.getTileSlice(posX + 1, posY, posZ);
			}

			if (hasChestAt(posX, posY, posZ - 1)) {
				northChest = (ChestTileEntity)world.getTileSlice(posX, posY, posZ - 1);
			}

			if (hasChestAt(posX, posY, posZ + 1)) {
				southChest = (ChestTileEntity)world.getTileSlice(posX, posY, posZ + 1);
			}

			if (northChest != null) {
				northChest.checkNeighborLink(this, 0);
			}
			if (southChest != null) {
				southChest.checkNeighborLink(this, 2);
			}
			if (eastChest != null) {
				eastChest.checkNeighborLink(this, 1);
			}
			if (westChest != null) {
				westChest.checkNeighborLink(this, 3);
			}
		}
	}

	/**
	 * side tells where the caller found this chest; for example, side 0 means this chest lies
	 * north of the caller, so this chest's southChest must be the caller. An invalid or mismatched
	 * caller clears the flag so the next updateNeighbors rescans.
	 */
	private void checkNeighborLink(ChestTileEntity neighbor, int side) {
		if (neighbor.invalid) {
			neighborsChecked = false;
		} else if (neighborsChecked) {
			switch(side) {
				case 0:
					if (southChest != neighbor) {
						neighborsChecked = false;
					}
					break;
				case 1:
					if (westChest != neighbor) {
						neighborsChecked = false;
					}
					break;
				case 2:
					if (northChest != neighbor) {
						neighborsChecked = false;
					}
					break;
				case 3:
					if (eastChest != neighbor) {
						neighborsChecked = false;
					}
			}
		}
	}

	@Override
	public final ItemStack getStateAt(int slot, int amount) {
		if (inventory[slot] != null) {
			ItemStack result;
			if (inventory[slot].stackSize <= amount) {
				result = inventory[slot];
				inventory[slot] = null;
				this.tick4();
				return result;
			} else {
				// If split leaves a count of 0, the slot is emptied.
				result = inventory[slot].split(amount);
				if (inventory[slot].stackSize == 0) {
					inventory[slot] = null;
				}

				this.tick4();
				return result;
			}
		} else {
			return null;
		}
	}

	@Override
	public final ItemStack getStateByIndex(int slot) {
		return inventory[slot];
	}

	@Override
	public final ItemStack getStateOf(int slot) {
		if (inventory[slot] != null) {
			ItemStack removed = inventory[slot];
			inventory[slot] = null;
			return removed;
		} else {
			return null;
		}
	}

	@Override
	public final void setState(int slot, ItemStack stack) {
		inventory[slot] = stack;
		if (stack != null && stack.stackSize > this.getMode()) {
			stack.stackSize = this.getMode();
		}

		this.tick4();
	}

	@Override
	public final String getName() {
		return this.isSolid() ? customName : StringTable7.strings[251];
	}

	@Override
	public final boolean isSolid() {
		return customName != null && customName.length() > 0;
	}

	@Override
	public final void readFromNbt(CompoundTag tag) {
		super.readFromNbt(tag);
		// The slot byte is masked with 255 and read as 0 to 255, and slots beyond the array are
		// dropped; earlier contents are discarded.
		ListTag items = tag.getList(LiteralStrings.strings[901], 10);
		ChestTileEntity self = this;
		inventory = new ItemStack[this.getSize()];
		if (tag.hasKeyOfType(LiteralStrings.strings[896], 8)) {
			customName = tag.getString(LiteralStrings.strings[896]);
		}

		for(int i = 0; i < items.size(); ++i) {
			CompoundTag entry;
			int slot;
			if ((slot = (entry = items.getCompound(i)).getByte(LiteralStrings.strings[902]) & 255) >= 0 && slot < inventory.length) {
				inventory[slot] = ItemStack.fromNbt(entry);
			}
		}

	}

	@Override
	public final void writeToNbt(CompoundTag tag) {
		super.writeToNbt(tag);
		ListTag items = new ListTag();

		for(int i = 0; i < inventory.length; ++i) {
			if (inventory[i] != null) {
				CompoundTag entry;
				(entry = new CompoundTag()).setByte(LiteralStrings.strings[902], (byte)i);
				inventory[i].writeToNbt(entry);
				items.add(entry);
			}
		}

		tag.setTag(LiteralStrings.strings[901], items);
		if (this.isSolid()) {
			tag.setString(LiteralStrings.strings[896], customName);
		}

	}

	@Override
	public final int getMode() {
		return 64;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onLoad() {
		super.onLoad();
		// Neighbors must be current before the sound placement below, which depends on them.
		this.updateNeighbors();
		tickCounter++;
		// Recounts once every 200 calls, offset by position: at (10,64,3) with tickCounter 123,
		// 123+77=200, so it runs.
		if (!world.disableSpawns && viewerCount != 0 && (tickCounter + posX + posY + posZ) % 200 == 0) {
			viewerCount = 0;
			World ownerWorld = world;
			Class viewerClass = AbstractLivingEntity.class;
			// The box reaches 5 blocks past the block's unit cube on each side.
			AABB area = AABB.create((float)posX - 5.0F, (float)posY - 5.0F, (float)posZ - 5.0F, (float)(posX + 1) + 5.0F, (float)(posY + 1) + 5.0F, (float)(posZ + 1) + 5.0F);
			Class searchClass = viewerClass;
			World worldAlias = ownerWorld;
			List nearby;

			// recount the viewers that still have this chest (or a pair containing it) open
			for (Iterator iterator = (nearby = ownerWorld.getEntitiesOfClassInBox(searchClass, area, (EntitySelector)null)).iterator(); iterator.hasNext();) {
				AbstractLivingEntity viewer = (AbstractLivingEntity)iterator.next();
				if (viewer.openContainer instanceof InventoryContainer7) {
					InventoryContainer7 container;
					StateSource shown;
					if ((shown = (container = (InventoryContainer7)viewer.openContainer).playerInventory) == this || shown instanceof ChestPairLink && (((ChestPairLink)shown).firstHalf == this || ((ChestPairLink)shown).secondHalf == this)) {
						++viewerCount;
					}
				}
			}
		}

		prevLidAngle = lidAngle;
		double soundZ;
		double soundX;
		// Plays only as the lid starts opening, and only from the chest with no north or west
		// neighbor, so a pair plays once; the sound moves 0.5 toward a south or east partner.
		if (viewerCount > 0 && lidAngle == 0.0F && northChest == null && westChest == null) {
			soundX = (double)posX + 0.5D;
			soundZ = (double)posZ + 0.5D;
			if (southChest != null) {
				soundZ += 0.5D;
			}

			if (eastChest != null) {
				soundX += 0.5D;
			}

			world.playSoundAt(soundX, (double)posY + 0.5D, soundZ, StringTable7.strings[252], 0.5F, world.random.nextFloat() * 0.1F + 0.9F);
		}

		// Closing from 0.5 gives 0.4, which crosses below 0.5 and plays the close sound.
		if (viewerCount == 0 && lidAngle > 0.0F || viewerCount > 0 && lidAngle < 1.0F) {
			float prevAngle = lidAngle;
			if (viewerCount > 0) {
				lidAngle += 0.1F;
			} else {
				lidAngle -= 0.1F;
			}

			if (lidAngle > 1.0F) {
				lidAngle = 1.0F;
			}

			if (lidAngle < 0.5F && prevAngle >= 0.5F && northChest == null && westChest == null) {
				double closeX = (double)posX + 0.5D;
				soundZ = (double)posZ + 0.5D;
				if (southChest != null) {
					soundZ += 0.5D;
				}

				if (eastChest != null) {
					closeX += 0.5D;
				}

				world.playSoundAt(closeX, (double)posY + 0.5D, soundZ, StringTable7.strings[253], 0.5F, world.random.nextFloat() * 0.1F + 0.9F);
			}

			if (lidAngle < 0.0F) {
				lidAngle = 0.0F;
			}
		}

	}

	@Override
	public final boolean matches(AbstractLivingEntity player) {
		// False once the world holds another tile here; otherwise true within squared distance 64
		// of the block center.
		return world.getTileSlice(posX, posY, posZ) != this ? false : player.distanceSqTo((double)posX + 0.5D, (double)posY + 0.5D, (double)posZ + 0.5D) <= 64.0D;
	}

	@Override
	public final boolean onEvent(int id, int value) {
		if (id == 1) {
			viewerCount = value;
			return true;
		} else {
			return super.onEvent(id, value);
		}
	}

	@Override
	public final void invalidate() {
		super.invalidate();
		this.clearCache();
		this.updateNeighbors();
	}

	@Override
	public final void clearCache() {
		super.clearCache();
		neighborsChecked = false;
	}

	/**
	 * Returns 0 without caching when no world is set or the block is not a SpecialRenderer, so a
	 * later call can still resolve it.
	 */
	public final int getCachedBlockType() {
		if (cachedBlockType == -1) {
			if (world == null) {
				return 0;
			}

			if (!(getChunk() instanceof SpecialRenderer)) {
				return 0;
			}

			cachedBlockType = ((SpecialRenderer)this.getChunk()).power;
		}

		return cachedBlockType;
	}
}
