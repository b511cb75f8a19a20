/*
 * Defines a thin block that gives power while it is active. Subclasses map metadata to a level
 * (getConnectionFlag), a level back to metadata (getSideMeta), and the live level read from the
 * world (getStateConnection). An entity touching an inactive block starts updateState. While
 * active, updateState re-schedules itself every tickRate ticks. When a change is written, the
 * neighbours of the block and of the block below are told. Power is only given upward, on side 1.
 */
package unnamed;

import java.util.Random;

public abstract class AbstractConnectingBlock extends Block {

	public abstract int getConnectionFlag(final int meta);

	private void setBlockBoundsForState(final int state) {
		// Any level above zero picks the lower box (0.03125 high) and zero picks 0.0625.
		final int n = (this.getConnectionFlag(state) > 0) ? 1 : 0;
		if (n != 0) {
			this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 0.9375f, 0.03125f, 0.9375f);
		} else {
			this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 0.9375f, 0.0625f, 0.9375f);
		}
	}

	/**
	 * Both the block's own neighbours and those of the block beneath are notified, so power
	 * changes reach the block it stands on.
	 */
	private void notifyNeighbors(final World world, final int x, final int y, final int z) {
		world.forEachAdjacent(x, y, z, this);
		world.forEachAdjacent(x, y - 1, z, this);
	}

	/**
	 * Metadata is only written when the new level differs from oldFlag. For example, oldFlag 0 and
	 * a live level of 15 writes getSideMeta(15), notifies neighbours, plays the 0.6 pitch and
	 * schedules a re-check. The 0.5 pitch plays when the level falls to zero.
	 */
	private void updateState(final World world, final int x, final int y, final int z, final int oldFlag) {
		final int stateConnection = this.getStateConnection(world, x, y, z);
		final int state = (oldFlag > 0) ? 1 : 0;
		final int active = (stateConnection > 0) ? 1 : 0;
		if (oldFlag != stateConnection) {
			world.setBlock(x, y, z, this.getSideMeta(stateConnection), 2);
			this.notifyNeighbors(world, x, y, z);
			world.markBlocksDirty(x, y, z, x, y, z);
		}
		if (active == 0 && state != 0) {
			world.playSoundAt(x + 0.5, y + 0.1, z + 0.5, StringTable4.strings[367], 0.3f, 0.5f);
		} else if (active != 0 && state == 0) {
			world.playSoundAt(x + 0.5, y + 0.1, z + 0.5, StringTable4.strings[367], 0.3f, 0.6f);
		}
		if (active != 0) {
			// re-check again after the tick rate while still active
			world.notifyNeighborBlock(x, y, z, this, this.tickRate(world));
		}
	}

	private String name;

	/**
	 * Initial bounds use the flag that getConnectionFlag gives for getSideMeta(15).
	 */
	public AbstractConnectingBlock(final String name, final Material3 material2) {
		super(material2);
		this.name = name;
		this.blockPathway = GameObjectType.defaultType;
		this.flipY = true;
		this.setBlockBoundsForState(this.getSideMeta(15));
	}

	public abstract int getStateConnection(final World world, final int x, final int y, final int z);

	@Override
	public final boolean canProvidePower() {
		return true;
	}

	@Override
	public final boolean canPlaceAt(final TileSampler tileSampler, final int x, final int y, final int z) {
		return true;
	}

	@Override
	public final void checkForDrop(final World world, final int x, final int y, final int z, final Block block) {
		// The block counts as unsupported only when the block below is neither solid nor
		// connectable.
		final int unsupported = (!World.isSolidBlock(world, x, y - 1, z) && !FenceBlock2.isConnectableBlock(world.sampleTile(x, y - 1, z))) ? 1 : 0;
		if (unsupported != 0) {
			this.drawFaceBox(world, x, y, z, world.getColorIndex(x, y, z), 0);
			world.canSeeSky2(x, y, z);
		}
	}

	@Override
	public final int getTileMeta(final TileSampler tileSampler, final int x, final int y, final int z, final int side) {
		final int colorIndex = tileSampler.getColorIndex(x, y, z);
		// The metadata's flag is returned directly, whatever the side.
		return this.getConnectionFlag(colorIndex);
	}

	@Override
	public final int tickRate(final World world) {
		return 20;
	}

	public static AABB createPostBox(final int x, final int y, final int z) {
		// The box is inset 0.125 on each horizontal side and is 0.25 high. For x = 3 it spans
		// 3.125 to 3.875.
		return AABB.create(x + 0.125f, y, z + 0.125f, x + 1 - 0.125f, y + 0.25, z + 1 - 0.125f);
	}

	public final AABB getBoundingBoxAt(final int x, final int y, final int z) {
		return createPostBox(x, y, z);
	}

	@Override
	public final boolean hasTileEntity6() {
		return false;
	}

	@Override
	public final int getRenderType() {
		return 1;
	}

	@Override
	public final AABB getOffsetBoundingBox(final World world, final int x, final int y, final int z) {
		return null;
	}

	@Override
	public final void onBlockDestroyedBy(final World world, final int x, final int y, final int z, final Block block, final int meta) {
		// Neighbours only need telling when the removed block was giving power.
		if (this.getConnectionFlag(meta) > 0) {
			this.notifyNeighbors(world, x, y, z);
		}
		super.onBlockDestroyedBy(world, x, y, z, block, meta);
	}

	@Override
	public final void onBlockAdded() {
		this.setBlockBounds(0.0f, 0.375f, 0.0f, 1.0f, 0.625f, 1.0f);
	}

	@Override
	public final void tickRandom(final World world, final int x, final int y, final int z, final Random random) {
		// Only active blocks act here, by re-checking whether they should stay on.
		if (!world.disableSpawns) {
			final int colorIndex = world.getColorIndex(x, y, z);
			final int flag = this.getConnectionFlag(colorIndex);
			if (flag > 0) {
				this.updateState(world, x, y, z, flag);
			}
		}
	}

	@Override
	public final int getWeakPower(final TileSampler tileSampler, final int x, final int y, final int z, final int side) {
		// Any side other than 1 gives 0.
		if (side == 1) {
			final int colorIndex = tileSampler.getColorIndex(x, y, z);
			return this.getConnectionFlag(colorIndex);
		}
		return 0;
	}

	public abstract int getSideMeta(final int state);

	@Override
	public final boolean isOpaque() {
		return false;
	}

	@Override
	public final boolean isSideSolid(final World world, final int x, final int y, final int z) {
		return World.isSolidBlock(world, x, y - 1, z) || FenceBlock2.isConnectableBlock(world.sampleTile(x, y - 1, z));
	}

	@Override
	public final void onNeighborChange(final TileSampler tileSampler, final int x, final int y, final int z) {
		final int colorIndex = tileSampler.getColorIndex(x, y, z);
		// Bounds follow the stored metadata, so they shrink while active.
		this.setBlockBoundsForState(colorIndex);
	}

	@Override
	public final void onEntityCollidedWithBlock(final World world, final int x, final int y, final int z, final Entity entity) {
		if (!world.disableSpawns) {
			final int colorIndex = world.getColorIndex(x, y, z);
			final int flag = this.getConnectionFlag(colorIndex);
			// Only an inactive block reacts to contact. An active one is kept up by the re-checks
			// that updateState schedules.
			if (flag == 0) {
				this.updateState(world, x, y, z, flag);
			}
		}
	}

	@Override
	public final void registerIcons(final IconRegister iconRegister) {
		this.blockIcon = iconRegister.registerIcon(this.name);
	}
}
