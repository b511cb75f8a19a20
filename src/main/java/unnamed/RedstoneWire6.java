package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public final class RedstoneWire6 extends Block
{
	private ShaderParams south;
	private ShaderParams west;
	private ErrorWriter errorWriter;
	private GameObjectType objectType;
	private BlockClusterGenerator generator;
	private boolean canProvidePower = true;
	private ShaderParams north;
	private ShaderParams east;
	private CircleRenderer wireState;

	/**
	 * The positions whose neighbours are notified after a power change.
	 */
	private Set blocksNeedingUpdate = new HashSet();

	/**
	 * Returns the wire texture for the given name, or null if the name is unknown.
	 */
	public static ShaderParams setUnlocalizedName(String side)
	{
		return side.equals(ConstantStrings.stringPool[665]) ? ResourceTable.wireBlock.north : (side.equals(LangStrings.strings[518]) ? ResourceTable.wireBlock.east : (side.equals(ConstantStrings.stringPool[666]) ? ResourceTable.wireBlock.south : (side.equals(ConstantStrings.stringPool[667]) ? ResourceTable.wireBlock.west : null)));
	}

	@Override
	public final boolean isOpaqueCube()
	{
		return false;
	}

	/**
	 * Lets the block know when one of its neighbor changes. Doesn't know which neighbor changed (coordinates passed are
	 * their own) Args: x, y, z, neighbor block
	 */
	@Override
	public final void neighborChanged(World world, int x, int y, int z, Block neighborBlockId)
	{
		if (!world.disableSpawns)
		{
			// The wire stays only while supported from below; otherwise it drops as an item and is
			// removed.
			if (this.isSideSolid(world, x, y, z))
			{
				this.updateSurroundingWires(world, x, y, z);
			}
			else
			{
				this.dropItems(world, x, y, z, 0, 0);
				world.removeBlock(x, y, z);
			}

			super.neighborChanged(world, x, y, z, neighborBlockId);
		}
	}

	@Override
	public final int getMixedBrightness(TileSampler access, int x, int y, int z)
	{
		return 8388608;
	}

	/**
	 * Checks to see if its valid to put this block at the specified coordinates. Args: world, x, y, z
	 */
	@Override
	public final boolean isSideSolid(World world, int x, int y, int z)
	{
		// Placement needs a solid top below or a wireSupport block below.
		return World.hasSolidTopSurface(world, x, y - 1, z) || world.sampleTile(x, y - 1, z) == ResourceTable.wireSupport;
	}

	/**
	 * Called whenever the block is added into the world. Args: world, x, y, z
	 */
	@Override
	public final void onBlockPlacedBy(World world, int x, int y, int z)
	{
		super.onBlockPlacedBy(world, x, y, z);

		if (!world.disableSpawns)
		{
			// Power is recomputed before the neighbours are notified, so they see the new value.
			this.updateSurroundingWires(world, x, y, z);
			world.forEachAdjacent(x, y + 1, z, this);
			world.forEachAdjacent(x, y - 1, z, this);
			this.notifyWireNeighbors(world, x - 1, y, z);
			this.notifyWireNeighbors(world, x + 1, y, z);
			this.notifyWireNeighbors(world, x, y, z - 1);
			this.notifyWireNeighbors(world, x, y, z + 1);

			// Wires beside a solid block are reached one level up, and beside an open block one
			// level down.
			if (world.sampleTile(x - 1, y, z).isNormalCube())
			{
				this.notifyWireNeighbors(world, x - 1, y + 1, z);
			}
			else
			{
				this.notifyWireNeighbors(world, x - 1, y - 1, z);
			}

			if (world.sampleTile(x + 1, y, z).isNormalCube())
			{
				this.notifyWireNeighbors(world, x + 1, y + 1, z);
			}
			else
			{
				this.notifyWireNeighbors(world, x + 1, y - 1, z);
			}

			if (world.sampleTile(x, y, z - 1).isNormalCube())
			{
				this.notifyWireNeighbors(world, x, y + 1, z - 1);
			}
			else
			{
				this.notifyWireNeighbors(world, x, y - 1, z - 1);
			}

			if (world.sampleTile(x, y, z + 1).isNormalCube())
			{
				this.notifyWireNeighbors(world, x, y + 1, z + 1);
			}
			else
			{
				this.notifyWireNeighbors(world, x, y - 1, z + 1);
			}
		}
	}

	/**
	 * Registers the four side textures; the north one is also the block's default texture.
	 */
	@Override
	public final void registerIcons(IconRegister registry)
	{
		this.north = registry.register(this.getTextureName() + ConstantStrings.stringPool[661]);
		this.east = registry.register(this.getTextureName() + ConstantStrings.stringPool[662]);
		this.south = registry.register(this.getTextureName() + ConstantStrings.stringPool[663]);
		this.west = registry.register(this.getTextureName() + ConstantStrings.stringPool[664]);
		this.blockIcon = this.north;
	}

	private static boolean canConnectSideTo(TileSampler access, int x, int y, int z, int side)
	{
		// A sided power source connects only on the side equal to its meta & 3.
		return canWireConnectTo(access, x, y, z, side) ? true : (access.sampleTile(x, y, z) == ResourceTable.sidedPowerSource ? side == (access.getColorIndex(x, y, z) & 3) : false);
	}

	/**
	 * Gets the item dropped by this block.
	 */
	@Override
	public final Item getItemDrop(int meta, Random random, int fortune)
	{
		return GameItems.wireItem;
	}

	@Override
	public final Item getPickItem(World world, int x, int y, int z)
	{
		return GameItems.wireItem;
	}

	/**
	 * Recalculates the power of this wire and then notifies the neighbours of every changed position.
	 */
	private void updateSurroundingWires(World world, int x, int y, int z)
	{
		this.calculateWirePower(world, x, y, z, x, y, z);
		// Copy and clear before notifying, so positions added while neighbours react are not added
		// to the list being walked.
		ArrayList arraylist = new ArrayList(this.blocksNeedingUpdate);
		this.blocksNeedingUpdate.clear();

		for (int l = 0; l < arraylist.size(); ++l)
		{
			GridPosition chunkcoordinates = (GridPosition)arraylist.get(l);
			world.forEachAdjacent(chunkcoordinates.gridX, chunkcoordinates.gridY, chunkcoordinates.gridZ, this);
		}
	}

	/**
	 * Can this block provide power.
	 */
	@Override
	public final boolean canProvidePower()
	{
		return this.canProvidePower;
	}

	/**
	 * Gets the highest current power signal being fed into this block from another. Args: x, y, z, highest
	 */
	private int getMaxPowerFrom(World world, int x, int y, int z, int highest)
	{
		// Only wires of this same block add to the maximum; anything else leaves highest as given.
		if (world.sampleTile(x, y, z) != this)
		{
			return highest;
		}
		else
		{
			int i1 = world.getColorIndex(x, y, z);
			return i1 > highest ? i1 : highest;
		}
	}

	/**
	 * Can this block connect to the specified tile and side in order to create an angle in a wire.
	 */
	public static boolean canWireConnectTo(TileSampler access, int x, int y, int z, int side)
	{
		Block block = access.sampleTile(x, y, z);

		if (block == ResourceTable.wireBlock)
		{
			return true;
		}
		else if (ResourceTable.sidedBlock.isSameType(block))
		{
			int i1 = access.getColorIndex(x, y, z);
			// Connects only along the block's facing from meta & 3 or its opposite.
			return side == (i1 & 3) || side == DirectionTables.opposite[i1 & 3];
		}
		else
		{
			// Side -1 means no direction; any power provider connects then only if a side is
			// given.
			return !block.canProvidePower() ? false : side != -1;
		}
	}

	public RedstoneWire6()
	{
		super(Material3.needsUpdate);
		// The wire is 0.0625, one sixteenth, of a block high.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.0625F, 1.0F);
	}

	/**
	 * The wire has no collision box.
	 */
	@Override
	public final AABB getCollisionBox(World world, int x, int y, int z)
	{
		return null;
	}

	/**
	 * Display update that adds a particle tinted by the power level of the wire.
	 */
	@Override
	public final void displayTick(World world, int x, int y, int z, Random random)
	{
		int l = world.getColorIndex(x, y, z);

		if (l > 0)
		{
			// The particle sits within ±0.1 of the block centre, at the top of the wire.
			double d0 = (double)x + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
			double d1 = (double)((float)y + 0.0625F);
			double d2 = (double)z + 0.5D + ((double)random.nextFloat() - 0.5D) * 0.2D;
			// Colour example: power 15 gives 1.0, 0.2, 0.0, since f3 = -0.1 clamps to 0. Power 8
			// gives f1 about 0.72, with f2 and f3 both clamped to 0.
			float f = (float)l / 15.0F;
			float f1 = f * 0.6F + 0.4F;

			if (l == 0)
			{
				f1 = 0.0F;
			}

			float f2 = f * f * 0.7F - 0.5F;
			float f3 = f * f * 0.6F - 0.7F;

			if (f2 < 0.0F)
			{
				f2 = 0.0F;
			}

			if (f3 < 0.0F)
			{
				f3 = 0.0F;
			}

			world.notifyListeners(LiteralStrings.strings[392], d0, d1, d2, (double)f1, (double)f2, (double)f3);
		}
	}

	/**
	 * Returns the power given to the side, or 0 while this wire can't provide power.
	 */
	@Override
	public final int getLightValueAt(TileSampler access, int x, int y, int z, int side)
	{
		return !this.canProvidePower ? 0 : this.getCollisionOpacity(access, x, y, z, side);
	}

	/**
	 * Returns the power level this wire gives to the given side, or 0.
	 */
	@Override
	public final int getCollisionOpacity(TileSampler access, int x, int y, int z, int side)
	{
		if (!this.canProvidePower)
		{
			return 0;
		}
		else
		{
			int power = access.getColorIndex(x, y, z);

			if (power == 0)
			{
				return 0;
			}
			else if (side == 1)
			{
				return power;
			}
			else
			{
				// A link counts at the same level, or one level down when the neighbour is not a
				// normal cube.
				boolean connectWest = canConnectSideTo(access, x - 1, y, z, 1) || !access.sampleTile(x - 1, y, z).isNormalCube() && canConnectSideTo(access, x - 1, y - 1, z, -1);
				boolean connectEast = canConnectSideTo(access, x + 1, y, z, 3) || !access.sampleTile(x + 1, y, z).isNormalCube() && canConnectSideTo(access, x + 1, y - 1, z, -1);
				boolean connectNorth = canConnectSideTo(access, x, y, z - 1, 2) || !access.sampleTile(x, y, z - 1).isNormalCube() && canConnectSideTo(access, x, y - 1, z - 1, -1);
				boolean connectSouth = canConnectSideTo(access, x, y, z + 1, 0) || !access.sampleTile(x, y, z + 1).isNormalCube() && canConnectSideTo(access, x, y - 1, z + 1, -1);

				// Links one level up through a solid neighbour count only when nothing solid sits
				// on top of this wire.
				if (!access.sampleTile(x, y + 1, z).isNormalCube())
				{
					if (access.sampleTile(x - 1, y, z).isNormalCube() && canConnectSideTo(access, x - 1, y + 1, z, -1))
					{
						connectWest = true;
					}

					if (access.sampleTile(x + 1, y, z).isNormalCube() && canConnectSideTo(access, x + 1, y + 1, z, -1))
					{
						connectEast = true;
					}

					if (access.sampleTile(x, y, z - 1).isNormalCube() && canConnectSideTo(access, x, y + 1, z - 1, -1))
					{
						connectNorth = true;
					}

					if (access.sampleTile(x, y, z + 1).isNormalCube() && canConnectSideTo(access, x, y + 1, z + 1, -1))
					{
						connectSouth = true;
					}
				}

				// Power goes up on side 1. Sides 2 to 5 get it when the wire has no connections,
				// or only along the line the wire runs, e.g. side 2 needs a z - 1 link and no x
				// links. Side 0 always gets 0.
				return !connectNorth && !connectEast && !connectWest && !connectSouth && side >= 2 && side <= 5 ? power : (side == 2 && connectNorth && !connectWest && !connectEast ? power : (side == 3 && connectSouth && !connectWest && !connectEast ? power : (side == 4 && connectWest && !connectNorth && !connectSouth ? power : (side == 5 && connectEast && !connectNorth && !connectSouth ? power : 0))));
			}
		}
	}

	/**
	 * Updates the neighbours and the surrounding wires when the wire is removed.
	 */
	@Override
	public final void onBlockDestroyedBy(World world, int x, int y, int z, Block world2, int i)
	{
		// The parent break runs first, so the later updates see the wire already gone.
		super.onBlockDestroyedBy(world, x, y, z, world2, i);

		if (!world.disableSpawns)
		{
			world.forEachAdjacent(x, y + 1, z, this);
			world.forEachAdjacent(x, y - 1, z, this);
			world.forEachAdjacent(x + 1, y, z, this);
			world.forEachAdjacent(x - 1, y, z, this);
			world.forEachAdjacent(x, y, z + 1, this);
			world.forEachAdjacent(x, y, z - 1, this);
			this.updateSurroundingWires(world, x, y, z);
			this.notifyWireNeighbors(world, x - 1, y, z);
			this.notifyWireNeighbors(world, x + 1, y, z);
			this.notifyWireNeighbors(world, x, y, z - 1);
			this.notifyWireNeighbors(world, x, y, z + 1);

			if (world.sampleTile(x - 1, y, z).isNormalCube())
			{
				this.notifyWireNeighbors(world, x - 1, y + 1, z);
			}
			else
			{
				this.notifyWireNeighbors(world, x - 1, y - 1, z);
			}

			if (world.sampleTile(x + 1, y, z).isNormalCube())
			{
				this.notifyWireNeighbors(world, x + 1, y + 1, z);
			}
			else
			{
				this.notifyWireNeighbors(world, x + 1, y - 1, z);
			}

			if (world.sampleTile(x, y, z - 1).isNormalCube())
			{
				this.notifyWireNeighbors(world, x, y + 1, z - 1);
			}
			else
			{
				this.notifyWireNeighbors(world, x, y - 1, z - 1);
			}

			if (world.sampleTile(x, y, z + 1).isNormalCube())
			{
				this.notifyWireNeighbors(world, x, y + 1, z + 1);
			}
			else
			{
				this.notifyWireNeighbors(world, x, y - 1, z + 1);
			}
		}
	}

	/**
	 * Notifies the neighbours of the given position if a wire is there.
	 */
	private void notifyWireNeighbors(World world, int x, int y, int z)
	{
		if (world.sampleTile(x, y, z) == this)
		{
			world.forEachAdjacent(x, y, z, this);
			world.forEachAdjacent(x - 1, y, z, this);
			world.forEachAdjacent(x + 1, y, z, this);
			world.forEachAdjacent(x, y, z - 1, this);
			world.forEachAdjacent(x, y, z + 1, this);
			world.forEachAdjacent(x, y - 1, z, this);
			world.forEachAdjacent(x, y + 1, z, this);
		}
	}

	@Override
	public final boolean isFullCube()
	{
		return false;
	}

	@Override
	public final int getKind()
	{
		return 5;
	}

	/**
	 * Computes the new power of the wire at x, y, z coming from x1, y1, z1 and queues the changed positions.
	 */
	private void calculateWirePower(World world, int x, int y, int z, int x1, int y1, int z1)
	{
		int k1 = world.getColorIndex(x, y, z);
		int l1 = 0;
		l1 = this.getMaxPowerFrom(world, x1, y1, z1, l1);
		// While this flag is false, getLightValueAt and getCollisionOpacity of this block return
		// 0, so the neighbour reading in i2 leaves out power given out by this wire instance. It
		// must be set back to true before returning.
		this.canProvidePower = false;
		int i2 = world.getMaxNeighborLight(x, y, z);
		this.canProvidePower = true;

		// Outside input replaces the origin value only when it is at least that value minus one,
		// e.g. i2 = 6 beats l1 = 7 but i2 = 5 does not.
		if (i2 > 0 && i2 > l1 - 1)
		{
			l1 = i2;
		}

		int j2 = 0;

		// k2 walks the four horizontal neighbours: 0 is x - 1, 1 is x + 1, 2 is z - 1, 3 is z + 1.
		// The origin column x1, z1 is skipped so power does not flow back to where it came from.
		for (int k2 = 0; k2 < 4; ++k2)
		{
			int l2 = x;
			int i3 = z;

			if (k2 == 0)
			{
				l2 = x - 1;
			}

			if (k2 == 1)
			{
				++l2;
			}

			if (k2 == 2)
			{
				i3 = z - 1;
			}

			if (k2 == 3)
			{
				++i3;
			}

			if (l2 != x1 || i3 != z1)
			{
				j2 = this.getMaxPowerFrom(world, l2, y, i3, j2);
			}

			// Climbs to a wire on top of a solid neighbour only when the block above this wire is
			// not a normal cube, and only if this wire is not below the origin.
			if (world.sampleTile(l2, y, i3).isNormalCube() && !world.sampleTile(x, y + 1, z).isNormalCube())
			{
				if ((l2 != x1 || i3 != z1) && y >= y1)
				{
					j2 = this.getMaxPowerFrom(world, l2, y + 1, i3, j2);
				}
			}
			else if (!world.sampleTile(l2, y, i3).isNormalCube() && (l2 != x1 || i3 != z1) && y <= y1)
			{
				j2 = this.getMaxPowerFrom(world, l2, y - 1, i3, j2);
			}
		}

		// Power drops by one per wire: a neighbour at 15 gives 14. With no stronger neighbour, the
		// current value also drops by one, e.g. 7 becomes 6.
		if (j2 > l1)
		{
			l1 = j2 - 1;
		}
		else if (l1 > 0)
		{
			--l1;
		}
		else
		{
			l1 = 0;
		}

		// Outside input is the floor of the result; with i2 = 0 and l1 = 0 the value stays 0.
		if (i2 > l1 - 1)
		{
			l1 = i2;
		}

		// The world is written and positions are queued only on a real change, which ends the
		// recursion once values settle.
		if (k1 != l1)
		{
			world.setBlock(x, y, z, l1, 2);
			this.blocksNeedingUpdate.add(new GridPosition(x, y, z));
			this.blocksNeedingUpdate.add(new GridPosition(x - 1, y, z));
			this.blocksNeedingUpdate.add(new GridPosition(x + 1, y, z));
			this.blocksNeedingUpdate.add(new GridPosition(x, y - 1, z));
			this.blocksNeedingUpdate.add(new GridPosition(x, y + 1, z));
			this.blocksNeedingUpdate.add(new GridPosition(x, y, z - 1));
			this.blocksNeedingUpdate.add(new GridPosition(x, y, z + 1));
		}
	}
}
