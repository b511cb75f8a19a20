package unnamed;

public final class BlockUpdater extends ChestBlock {
	private Transformer2	transformer = new SplashEffectSpawner();
	private PlaceholderResult placeholderResult;
	private StringDataPacket dataPacket;

	@Override
	public final void registerIcons(IconRegister register) {
		this.fallbackMaterial = register.getIcon(LiteralStrings.strings[358]);
		this.solidMaterial = register.getIcon(LiteralStrings.strings[359]);
		this.secondaryMaterial = register.getIcon(this.getTextureBase() + LiteralStrings.strings[360]);
		this.primaryMaterial = register.getIcon(this.getTextureBase() + LiteralStrings.strings[361]);
	}

	@Override
	public final Transformer2 getTileEntityByItem(ItemStack stack) {
		return this.transformer;
	}

	@Override
	public final TileEntityBase createTreeType(int meta) {
		return new LabelSource2();
	}

	@Override
	public final void ejectItemFromChest(World world, int x, int y, int z) {
		BlockCoordinates coords = new BlockCoordinates(world, x, y, z);
		SlotInventory inventory = (SlotInventory) coords.getTileEntity();
		if (inventory == null) return;
		int slot = inventory.pickRandomFilledSlot();
		if (slot < 0) {
			world.notifyBlockUpdate(1001, x, y, z, 0);
			return;
		}
		ItemStack stack = inventory.slots[slot];
		// The mask keeps facing in 0 to 7 for the offset tables.
		int facing = world.getColorIndex(x, y, z) & 7;
		StateSource target = StorageChest.findStateAt(world, x + DirectionOffsets.xOffsets[facing], y + DirectionOffsets.yOffsets[facing], z + DirectionOffsets.zOffsets[facing]);
		ItemStack result;
		if (target != null) {
			// Offers a single item through the opposite face; a null leftover means it was taken,
			// so one is subtracted from the copy's count and the slot clears at zero.
			ItemStack leftover = StorageChest.insertStack(target, stack.copy().split(1), DirectionOffsets.oppositeFace[facing]);
			if (leftover == null) {
				result = stack.copy();
				if (--result.stackSize == 0) {
					result = null;
				}
			} else {
				result = stack.copy();
			}
		} else {
			// With no neighbour the transformer handles the stack; a result with a count of 0 clears
			// the slot.
			result = this.transformer.transform(coords, stack);
			if ((result != null) && (result.stackSize == 0)) {
				result = null;
			}
		}
		// The slot is always rewritten, even with an unchanged copy.
		inventory.setState(slot, result);
	}
}
