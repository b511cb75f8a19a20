package unnamed;

import java.util.Random;

/**
 * An enabled (lit) instance glows and turns back into the unlit one once its cell is unpowered; a
 * disabled one places flagTile where its cell is powered. disableSpawns suppresses both.
 */
public final class FlagTileLayer extends Block {

	private boolean enabled;

	public FlagTileLayer(final boolean enabled) {
		super(Material3.defaultMaterial);
		this.enabled = enabled;

		if (enabled) {
			this.setLightLevel(1.0F);
		}
	}

	@Override
	public final void neighborChanged(final World abstractWorld, final int x, final int y, final int z) {
		if (!abstractWorld.disableSpawns) {
			if (this.enabled && !abstractWorld.isBlockPowered(x, y, z)) {
				// The swap to the unlit block happens in updateTick after a delay of 4, not here.
				abstractWorld.scheduleUpdate(x, y, z, this, 4);
			} else if (!this.enabled && abstractWorld.isBlockPowered(x, y, z)) {
				abstractWorld.setBlock(x, y, z, ResourceTable.flagTile, 0, 2);
			}
		}

	}

	/**
	 * Keep this identical to the four-argument overload above.
	 */
	@Override
	public final void neighborChanged(final World abstractWorld, final int x, final int y, final int z, final Block neighborBlock) {
		if (!abstractWorld.disableSpawns) {
			if (this.enabled && !abstractWorld.isBlockPowered(x, y, z)) {
				abstractWorld.scheduleUpdate(x, y, z, this, 4);
			} else if (!this.enabled && abstractWorld.isBlockPowered(x, y, z)) {
				abstractWorld.setBlock(x, y, z, ResourceTable.flagTile, 0, 2);
			}
		}

	}

	@Override
	public final ItemStack createTileData(final int paramInt) {
		// Every pickup, drop and pick result is air.
		return new ItemStack(ResourceTable.air);
	}

	@Override
	public final Item getItemDrop(final int metadata, final Random random, final int fortune) {
		return Item.fromBlock(ResourceTable.air);
	}

	@Override
	public final Item getPickedItem(final World world, final int x, final int y, final int z) {
		return Item.fromBlock(ResourceTable.air);
	}

	@Override
	public final void updateTick(final World abstractWorld, final int x, final int y, final int z, final Random random) {
		if (!abstractWorld.disableSpawns) {
			if (this.enabled && !abstractWorld.isBlockPowered(x, y, z)) {
				abstractWorld.setBlock(x, y, z, ResourceTable.redstoneLamp, 0, 2);
			}
		}
	}

}
