/*
 * Block logic for a flat part with a direction. Placement stores a two-bit facing in the metadata.
 * Input is read from the cell the facing selects, and output goes out of one side only.
 * onNeighborBlockChange drops the block if the block below is not solid, and otherwise calls
 * updateWire. updateWire schedules an update when isSource and the input disagree, and updateTick
 * then swaps in the block from getPoweredBlock or getUnpoweredBlock. Subclasses provide those two
 * blocks and getPowerForSide, which sets the delay of each scheduled update.
 */
package unnamed;

import java.util.Random;

public abstract class WireBlock extends BaseWidget {
	private HudBarModule material2;
	private Particle soundType;
	public boolean isSource;
	// the block's own icon, under the name its top face reads; set when the icons are registered
	public ShaderParams sideIcon;
	private StatusWindow blockState;
	private EntityRenderState shape;

	/**
	 * Returning true here makes updateWire and updateTick skip all their work. This class always
	 * returns false.
	 */
	public boolean canConnectTo(TileSampler access, int x, int y, int z, int meta) {
		return false;
	}

	@Override
	public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
		// Facing comes from the placer's yaw, turned around by half a circle
		int facing = ((MathUtil.floor(placer.rotationYaw * 4.0F / 360.0F + 0.5) & 3) + 2) % 4;
		// Example with yaw 90: floor(1.5) is 1, and (1 + 2) % 4 gives 3. With yaw -90: floor(-0.5)
		// is -1, -1 & 3 is 3, and (3 + 2) % 4 gives 1. The & 3 keeps negative yaw in the range
		// 0..3.
		world.setMetadata(x, y, z, facing, 3);
		boolean powered;
		// If input is already present at placement, an update is sent at once instead of waiting
		// for a neighbor change.
		if(powered = this.hasInputPower(world, x, y, z, facing)) {
			world.notifyBlockUpdate(x, y, z, this, 1);
		}

	}

	@Override
	public final void onNeighborChange(World world, int x, int y, int z, int meta) {
		// Only source blocks alert the blocks around all six neighbors before the superclass
		// handling runs.
		if(this.isSource) {
			world.notifyNeighbors(x + 1, y, z, this);
			world.notifyNeighbors(x - 1, y, z, this);
			world.notifyNeighbors(x, y, z + 1, this);
			world.notifyNeighbors(x, y, z - 1, this);
			world.notifyNeighbors(x, y - 1, z, this);
			world.notifyNeighbors(x, y + 1, z, this);
		}

		super.onNeighborChange(world, x, y, z, meta);
	}

	@Override
	public final boolean canProvidePower() {
		return true;
	}

	public boolean hasInputPower(World world, int x, int y, int z, int meta) {
		if(this.getWirePower(world, x, y, z, meta) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * meta is ignored here, so only isSource decides.
	 */
	public boolean isPowerSource(int meta) {
		return this.isSource;
	}

	@Override
	public final int getStrongPower(TileSampler access, int x, int y, int z, int side) {
		// Strong power is reported as the same value as weak power.
		return this.getWeakPower(access, x, y, z, side);
	}

	public abstract WireBlock getPoweredBlock();

	public int getPowerLevel(TileSampler access, int x, int y, int z) {
		return 15;
	}

	public void updateWire(World world, int x, int y, int z) {
		int meta = world.getColorIndex(x, y, z);
		if(!this.canConnectTo((TileSampler) world, x, y, z, meta)) {
			boolean hasInput = this.hasInputPower(world, x, y, z, meta);
			// Acts only when isSource and hasInput differ: a source with no input, or a non-source
			// with input.
			if(this.isSource && !hasInput || !this.isSource && hasInput) {
				if(!world.isBlockEqual(x, y, z, this)) {
					// The priority is -3 when canFeedFrom holds, -2 for a source, and -1
					// otherwise. The delay comes from getPowerForSide(meta).
					byte priority = -1;
					if(canFeedFrom(world, x, y, z, meta)) {
						priority = -3;
					} else if(this.isSource) {
						priority = -2;
					}

					world.scheduleBlockUpdate(x, y, z, this, this.getPowerForSide(meta), priority);
				}
			}
		}

	}

	/**
	 * A redstoneBlock gives its color index. Other providers give the value for the requested
	 * side, and non-providers give 0.
	 */
	private int getNeighborPower(TileSampler access, int x, int y, int z, int side) {
		Block block = access.sampleTile(x, y, z);
		if(this.isPowerProvider(block)) {
			if(block == Blocks.redstoneBlock) {
				return access.getColorIndex(x, y, z);
			} else {
				return access.getColorIndexAt(x, y, z, side);
			}
		} else {
			return 0;
		}
	}

	/**
	 * Matches any block that the repeater's or the off torch's isWireState accepts.
	 */
	public static boolean isRedstoneComponent(Block block) {
		return Blocks.redstoneRepeater.isWireState(block) || Blocks.redstoneTorchOff.isWireState(block);
	}

	@Override
	public final boolean shouldRenderSide(TileSampler access, int x, int y, int z, int side) {
		// Only sides 0 and 1 are not rendered.
		return side != 0 && side != 1;
	}

	@Override
	public void updateTick(World world, int x, int y, int z, Random random) {
		int meta = world.getColorIndex(x, y, z);
		if(!this.canConnectTo((TileSampler) world, x, y, z, meta)) {
			boolean hasInput = this.hasInputPower(world, x, y, z, meta);
			// A source with no input becomes getPoweredBlock. A non-source becomes
			// getUnpoweredBlock and, if it has no input, schedules a further update at priority
			// -1. A source that still has input is left as it is.
			if(this.isSource && !hasInput) {
				world.setBlock(x, y, z, this.getPoweredBlock(), meta, 2);
			} else if(!this.isSource) {
				world.setBlock(x, y, z, this.getUnpoweredBlock(), meta, 2);
				if(!hasInput) {
					world.scheduleBlockUpdate(x, y, z, this.getUnpoweredBlock(), this.getPowerForSide(meta), -1);
				}
			}
		}

	}

	public abstract int getPowerForSide(int meta);

	public final boolean isWireState(Block block) {
		// True only for the two blocks this kind switches between.
		return block != this.getUnpoweredBlock() && block != this.getPoweredBlock()?false:true;
	}

	@Override
	public final boolean isConnectable(Block block) {
		return this.isWireState(block);
	}

	public abstract WireBlock getUnpoweredBlock();

	public boolean isPowerProvider(Block block) {
		// Any normal cube counts as a provider for getNeighborPower.
		return block.isNormalCube();
	}

	// set by the comparator; every kind of this block gives power (canProvidePower above)
	public boolean providesPower;

	@Override
	public void registerIcons(IconRegister register) {
		super.registerIcons(register);
		// Must run after super.registerIcons, which sets blockIcon.
		this.sideIcon = this.blockIcon;
	}

	public WireBlock(boolean isSource) {
		super(Material3.circuits);
		this.isSource = isSource;
		// The block is flat: one eighth of a block high.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
	}

	@Override
	public ShaderParams getIcon(int side, int meta) {
		Block block;
		// Side 0 borrows a redstone wire icon chosen by isSource. Side 1 uses sideIcon, and every
		// other side uses wireSideBlock's side-1 icon.
		if(side == 0) {
			block = this.isSource?Blocks.redstoneWireOn:Blocks.redstoneWireOff;
			return block.getIcon(side, 0);
		} else {
			return side == 1?this.sideIcon:Blocks.wireSideBlock.getIcon(1, 0);
		}
	}

	@Override
	public final boolean canPlaceBlockAt(World world, int x, int y, int z) {
		// The block can be placed only on a solid side of the block below; only then does super
		// decide.
		return !World.isSolidSide(world, x, y - 1, z)?false:super.canPlaceBlockAt(world, x, y, z);
	}

	public final void notifyWireNeighbors(World world, int x, int y, int z) {
		int meta = world.getColorIndex(x, y, z);
		// Each facing alerts one cell and sends an event code: facing 1 goes to x+1 with code 4, 3
		// to x-1 with 5, 2 to z+1 with 2, and 0 to z-1 with 3.
		int facing = meta & 3;
		if(facing == 1) {
			world.notifyNeighbor(x + 1, y, z, this);
			world.notifyBlockEvent(x + 1, y, z, this, 4);
		}

		if(facing == 3) {
			world.notifyNeighbor(x - 1, y, z, this);
			world.notifyBlockEvent(x - 1, y, z, this, 5);
		}

		if(facing == 2) {
			world.notifyNeighbor(x, y, z + 1, this);
			world.notifyBlockEvent(x, y, z + 1, this, 2);
		}

		if(facing == 0) {
			world.notifyNeighbor(x, y, z - 1, this);
			world.notifyBlockEvent(x, y, z - 1, this, 3);
		}

	}

	@Override
	public final boolean isFullCube() {
		return false;
	}

	@Override
	public final boolean isSideSolid(World world, int x, int y, int z) {
		return !World.isSolidSide(world, x, y - 1, z)?false:super.isSideSolid(world, x, y, z);
	}

	@Override
	public final boolean isIndirectlyPowered() {
		return false;
	}

	public final int getMaxNeighborPower(TileSampler access, int x, int y, int z, int meta) {
		// Facings 0 and 2 read the two x neighbors, and facings 1 and 3 read the two z neighbors,
		// taking the larger value. Since meta & 3 is always 0..3, the default case is never
		// reached.
		switch(meta & 3) {
		case 0:
		case 2:
			return Math.max(this.getNeighborPower(access, x - 1, y, z, 4), this.getNeighborPower(access, x + 1, y, z, 5));
		case 1:
		case 3:
			return Math.max(this.getNeighborPower(access, x, y, z + 1, 3), this.getNeighborPower(access, x, y, z - 1, 2));
		default:
			return 0;
		}
	}

	@Override
	public final int getWeakPower(TileSampler access, int x, int y, int z, int side) {
		int meta = access.getColorIndex(x, y, z);
		if(!this.isPowerSource(meta)) {
			return 0;
		} else {
			int facing = meta & 3;
			// Output leaves through one side only: facing 0 through side 3, 1 through 4, 2 through
			// 2, and 3 through 5. For example, meta 5 gives facing 1, so side 4 gets getPowerLevel
			// and every other side gets 0.
			return facing == 0 && side == 3?this.getPowerLevel(access, x, y, z):(facing == 1 && side == 4?this.getPowerLevel(access, x, y, z):(facing == 2 && side == 2?this.getPowerLevel(access, x, y, z):(facing == 3 && side == 5?this.getPowerLevel(access, x, y, z):0)));
		}
	}

	public int getWirePower(World world, int x, int y, int z, int meta) {
		int facing = meta & 3;
		// The input cell is offset by the facing's DirectionTables entries. canFeedFrom subtracts
		// the same entries to look at the opposite cell.
		int inputX = x + DirectionTables.dz[facing];
		int inputZ = z + DirectionTables.dx[facing];
		int power;
		// At 15 or more, the check for a redstoneBlock is skipped.
		if((power = world.getPowerLevel(inputX, y, inputZ, DirectionTables.sideByFacing[facing])) >= 15) {
			return power;
		} else {
			Block block = world.sampleTile(inputX, y, inputZ);
			// A redstoneBlock at the input counts its color index. For example, power 7 next to an
			// index of 12 gives 12.
			int wirePower = block == Blocks.redstoneBlock?world.getColorIndex(inputX, y, inputZ):0;
			return Math.max(power, wirePower);
		}
	}

	// True when the block behind is a redstone component whose facing differs from this one
	public static boolean canFeedFrom(World world, int x, int y, int z, int meta) {
		int facing = meta & 3;
		if(!isRedstoneComponent(world.sampleTile(x - DirectionTables.dz[facing], y, z - DirectionTables.dx[facing]))) {
			return false;
		} else {
			int behindMeta;
			// A component behind that has the same facing as this block does not count.
			if(((behindMeta = world.getColorIndex(x - DirectionTables.dz[facing], y, z - DirectionTables.dx[facing])) & 3) == facing) {
				return false;
			} else {
				return true;
			}
		}
	}

	@Override
	public int getTickRate() {
		return 36;
	}

	@Override
	public final void onNeighborBlockChange(World world, int x, int y, int z, Block neighbor) {
		// The item is dropped with the current metadata, read before removeBlock clears it. After
		// removal, the blocks around all six neighbors are alerted.
		if(!World.isSolidSide(world, x, y - 1, z)) {
			this.dropBlockAsItem(world, x, y, z, world.getColorIndex(x, y, z), 0);
			world.removeBlock(x, y, z);
			world.notifyNeighbors(x + 1, y, z, this);
			world.notifyNeighbors(x - 1, y, z, this);
			world.notifyNeighbors(x, y, z + 1, this);
			world.notifyNeighbors(x, y, z - 1, this);
			world.notifyNeighbors(x, y - 1, z, this);
			world.notifyNeighbors(x, y + 1, z, this);
		} else {
			this.updateWire(world, x, y, z);
		}

	}

	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		// A new block alerts the cell it faces through notifyWireNeighbors.
		this.notifyWireNeighbors(world, x, y, z);
	}
}
