/*
 * A wall-mounted hook block that keeps its state in metadata: the low two bits hold the facing,
 * bit 4 marks a completed connection and bit 8 marks power. Placement, neighbor checks and bounds
 * all map facings to the same neighbors: facing 0 to z-1, 1 to x+1, 2 to z+1 and 3 to x-1.
 * updateConnections is the core. It walks along the facing looking for a matching hook, then
 * rewrites both ends and every line block between them. Destruction, scheduled ticks and
 * updateWirePower all funnel into it, and notifyNeighbors spreads changes to the block the hook is
 * attached to.
 */
package unnamed;

import java.util.Random;

public final class PowerWireBlock extends Block
{
	private Material2 particleSource;
	private InventoryScreen wireShape;
	private MessagePanel connectRules;


	@Override
	public final int getRenderType()
	{
		return 29;
	}


	@Override
	public final int getLightValueAt(TileSampler world, int x, int y, int z, int side)
	{
		int colorIndex;
		// Light is emitted only when the power bit is set and the queried side matches the facing.
		// For example, meta 10 (8|2) queried on side 2 gives 15, while the same meta on side 3
		// gives 0.
		if (((colorIndex = world.getColorIndex(x, y, z)) & 8) != 8)
		{
			return 0;
		}
		else
		{
			int facing;
			if ((facing = colorIndex & 3) == 2 && side == 2)
			{
				return 15;
			}
			else if (facing == 0 && side == 3)
			{
				return 15;
			}
			else if (facing == 1 && side == 4)
			{
				return 15;
			}
			else if (facing == 3 && side == 5)
			{
				return 15;
			}
			else
			{
				return 0;
			}
		}
	}


	@Override
	public final void neighborChanged(World world, int x, int y, int z, Block neighborBlock)
	{
		if (neighborBlock != this)
		{
			int cz = z;
			int cy = y;
			int cx = x;
			World cw = world;
			PowerWireBlock self = this;
			boolean supported;
			// First the block drops if no horizontal neighbor is a normal cube at all. Only after
			// that does it check the one neighbor its facing needs.
			if (!isSideSolid(cw, cx, cy, cz))
			{
				self.dropBlockAsItem(cw, cx, cy, cz, cw.getColorIndex(cx, cy, cz), 0);
				cw.canSeeSky2(cx, cy, cz);
				supported = false;
			}
			else
			{
				supported = true;
			}
			if (supported)
			{
				int colorIndex;
				int dir = (colorIndex = world.getColorIndex(x, y, z)) & 3;
				// Each facing needs the neighbor behind it, e.g. facing 3 needs x-1 to be a normal
				// cube; a hook that survived the general check can still break here.
				boolean broken = !world.sampleTile(x - 1, y, z).isNormalCube() && dir == 3;
				if (!world.sampleTile(x + 1, y, z).isNormalCube() && dir == 1)
				{
					broken = true;
				}
				if (!world.sampleTile(x, y, z - 1).isNormalCube() && dir == 0)
				{
					broken = true;
				}
				if (!world.sampleTile(x, y, z + 1).isNormalCube() && dir == 2)
				{
					broken = true;
				}
				if (broken)
				{
					dropBlockAsItem(world, x, y, z, colorIndex, 0);
					world.canSeeSky2(x, y, z);
				}
			}
		}
	}


	@Override
	public final boolean canPlaceOnSide(World world, int x, int y, int z, int side)
	{
		// Side-to-neighbor mapping mirrors quantityDropped, so a side accepted here yields a
		// facing whose support check passes.
		return side == 2 && world.sampleTile(x, y, z + 1).isNormalCube()
			|| side == 3 && world.sampleTile(x, y, z - 1).isNormalCube()
			|| side == 4 && world.sampleTile(x + 1, y, z).isNormalCube()
			|| side == 5 && world.sampleTile(x - 1, y, z).isNormalCube();
	}


	@Override
	public final void onBlockDestroyedBy(World world, int x, int y, int z, Block block, int meta)
	{
		// Only a hook that was connected or powered reruns the walk. placing=true keeps
		// updateConnections from rewriting this position while it still updates the far hook and
		// the line blocks.
		boolean crossFlag = (meta & 4) == 4;
		boolean powerFlag = (meta & 8) == 8;
		if (crossFlag || powerFlag)
		{
			updateConnections(world, x, y, z, true, meta, false, -1, 0);
		}
		if (powerFlag)
		{
			world.forEachAdjacent(x, y, z, this);
			int dir;
			if ((dir = meta & 3) == 3)
			{
				world.forEachAdjacent(x - 1, y, z, this);
			}
			else if (dir == 1)
			{
				world.forEachAdjacent(x + 1, y, z, this);
			}
			else if (dir == 0)
			{
				world.forEachAdjacent(x, y, z - 1, this);
			}
			else if (dir == 2)
			{
				world.forEachAdjacent(x, y, z + 1, this);
			}
		}
		super.onBlockDestroyedBy(world, x, y, z, block, meta);
	}


	@Override
	public final void onBlockDestroyedBy(World world, int x, int y, int z, int meta)
	{
		// This overload reruns the walk with placing=false and notify=false using the given meta.
		updateConnections(world, x, y, z, false, meta, false, -1, 0);
	}


	@Override
	public final void updateTick(World world, int x, int y, int z, Random random)
	{
		// A scheduled tick re-evaluates using the stored meta, this time notifying neighbors.
		updateConnections(world, x, y, z, false, world.getColorIndex(x, y, z), true, -1, 0);
	}


	@Override
	public final int getCollisionOpacity(TileSampler world, int x, int y, int z, int side)
	{
		// Opacity follows the power bit: 15 when bit 8 is set, otherwise 0.
		return (world.getColorIndex(x, y, z) & 8) == 8 ? 15 : 0;
	}


	public PowerWireBlock()
	{
		super(Material3.circuits);
		GameObjectType registry = GameObjectType.defaultRegistry;
		PowerWireBlock self = this;
		self.blockPathway = registry;
		boolean z = true;
		PowerWireBlock self1 = this;
		self1.flipY = z;
	}


	@Override
	public final AABB getOffsetBoundingBox(World world, int x, int y, int z)
	{
		return null;
	}


	@Override
	public final boolean isFullCube()
	{
		return false;
	}


	@Override
	public final boolean needsUpdate()
	{
		return false;
	}


	private static void playWireSound(World world, int x, int y, int z, boolean connects, boolean powerFlag, boolean hadCross, boolean hadPower)
	{
		// At most one sound plays, in priority order: power on (pitch 0.6), power off (0.5),
		// connected (0.7), then disconnected with a random pitch between about 1.09 and 1.33.
		if (powerFlag && !hadPower)
		{
			world.playSoundAt(x + 0.5, y + 0.1, z + 0.5, StringTable4.strings[367], 0.4F, 0.6F);
		}
		else if (!powerFlag && hadPower)
		{
			world.playSoundAt(x + 0.5, y + 0.1, z + 0.5, StringTable4.strings[367], 0.4F, 0.5F);
		}
		else if (connects && !hadCross)
		{
			world.playSoundAt(x + 0.5, y + 0.1, z + 0.5, StringTable4.strings[367], 0.4F, 0.7F);
		}
		else if (!connects && hadCross)
		{
			world.playSoundAt(x + 0.5, y + 0.1, z + 0.5, StringTable4.strings[165], 0.4F, 1.2F / (world.random.nextFloat() * 0.2F + 0.9F));
		}
	}


	@Override
	public final boolean isPowerSource()
	{
		return true;
	}


	@Override
	public final int quantityDropped(World world, int x, int y, int z, int side, float hitX, int meta)
	{
		// The returned value is the facing chosen from the clicked side, not a count. Side 4 with
		// x+1 accessible gives 1, and if no check passes the result stays 0.
		int rotation = 0;
		if (side == 2 && world.canAccessBlock(x, y, z + 1, true))
		{
			rotation = 2;
		}
		if (side == 3 && world.canAccessBlock(x, y, z - 1, true))
		{
			rotation = 0;
		}
		if (side == 4 && world.canAccessBlock(x + 1, y, z, true))
		{
			rotation = 1;
		}
		if (side == 5 && world.canAccessBlock(x - 1, y, z, true))
		{
			rotation = 3;
		}
		return rotation;
	}


	@Override
	public final void updateWirePower(World world, int x, int y, int z, boolean placing, int meta, boolean notify, int skipSide, int skipMeta)
	{
		this.updateConnections(world, x, y, z, placing, meta, notify, skipSide, skipMeta);
	}

	public final void updateConnections(World world, int x, int y, int z, boolean placing, int meta, boolean notify, int skipSide, int skipMeta)
	{
		// The low two bits hold the facing, bit 4 the connection flag and bit 8 the power flag.
		int dir = meta & 3;
		boolean hadCross = (meta & 4) == 4;
		boolean hadPower = (meta & 8) == 8;
		boolean connects = !placing;
		boolean powerFlag = false;
		// The state of the block below this hook must match the bit-2 flag of every line block, or
		// the connection fails.
		boolean broken = !World.isSolidAt(world, x, y - 1, z);
		int stepX = DirectionTables.dz[dir];
		int stepZ = DirectionTables.dx[dir];
		int endDist = 0;
		int[] sides = new int[42];
		// Walk outward along the facing until the end block is reached (at most 41 steps).
		for (int dist = 1; dist < 42; ++dist)
		{
			int sx = x + stepX * dist;
			int sz = z + stepZ * dist;
			Block block;
			if ((block = world.sampleTile(sx, y, sz)) != Blocks.tripwireHook)
			{
				if (block == Blocks.tripwire || dist == skipSide)
				{
					// At skipSide the supplied skipMeta stands in for the world's value, so a line
					// block being changed is judged by its new metadata.
					int sideMeta = dist == skipSide ? skipMeta : world.getColorIndex(sx, y, sz);
					boolean open = (sideMeta & 8) != 8;
					boolean sideConducts = (sideMeta & 1) == 1;
					boolean sideBroken = (sideMeta & 2) == 2;
					connects &= sideBroken == broken;
					// Power comes from any line block that has bit 1 set and bit 8 clear.
					powerFlag |= open && sideConducts;
					sides[dist] = sideMeta;
					if (dist == skipSide)
					{
						PowerWireBlock self = this;
						// The skipped position also requires bit 8 clear to stay connected, and it
						// schedules a recheck in 10 ticks.
						world.scheduleUpdate(x, y, z, this, 10);
						connects &= open;
					}
					continue;
				}
				else
				{
					// Any other block in the path breaks the connection but does not stop the
					// walk. The -1 marker keeps that position from being rewritten later.
					sides[dist] = -1;
					connects = false;
					continue;
				}
			}
			else
			{
				int colorIndex;
				// The walk stops at the first hook. That hook is an end only if its facing is
				// opposite to this one, otherwise endDist stays 0.
				if ((colorIndex = world.getColorIndex(sx, y, sz) & 3) == DirectionTables.opposite[dir])
				{
					endDist = dist;
				}
				break;
			}
		}
		// A hook directly adjacent (endDist 1) or no matching hook (0) both leave the line
		// unconnected, and power requires a connection.
		connects &= endDist > 1;
		powerFlag &= connects;
		int crossBits = (connects ? 4 : 0) | (powerFlag ? 8 : 0);
		int newMeta = dir | crossBits;
		if (endDist > 0)
		{
			int ex = x + stepX * endDist;
			int ez = z + stepZ * endDist;
			int oppositeDir = DirectionTables.opposite[dir];
			// The far hook receives the opposite facing plus the same flag bits, so both ends stay
			// in agreement.
			world.setBlock(ex, y, ez, oppositeDir | crossBits, 3);
			notifyNeighbors(world, ex, y, ez, oppositeDir);
			playWireSound(world, ex, y, ez, connects, powerFlag, hadCross, hadPower);
		}
		playWireSound(world, x, y, z, connects, powerFlag, hadCross, hadPower);
		if (!placing)
		{
			world.setBlock(x, y, z, newMeta, 3);
			if (notify)
			{
				notifyNeighbors(world, x, y, z, dir);
			}
		}
		// Line blocks are rewritten only when the connection state flips, setting or clearing bit
		// 4 on each entry recorded between the two hooks.
		if (hadCross != connects)
		{
			for (int j = 1; j < endDist; ++j)
			{
				int sx = x + stepX * j;
				int sz = z + stepZ * j;
				int sideVal;
				if ((sideVal = sides[j]) >= 0)
				{
					int newSide;
					if (connects)
					{
						newSide = sideVal | 4;
					}
					else
					{
						newSide = sideVal & ~4;
					}
					world.setBlock(sx, y, sz, newSide, 3);
				}
			}
		}
	}


	private void notifyNeighbors(World world, int x, int y, int z, int dir)
	{
		// Besides the hook's own neighbors, those of the supporting block behind it are notified,
		// using the same facing-to-offset mapping as the support check.
		world.forEachAdjacent(x, y, z, this);
		if (dir == 3)
		{
			world.forEachAdjacent(x - 1, y, z, this);
		}
		else if (dir == 1)
		{
			world.forEachAdjacent(x + 1, y, z, this);
		}
		else if (dir == 0)
		{
			world.forEachAdjacent(x, y, z - 1, this);
		}
		else if (dir == 2)
		{
			world.forEachAdjacent(x, y, z + 1, this);
		}
	}


	@Override
	public final int tickRate(World world)
	{
		return 10;
	}


	@Override
	public final boolean isSideSolid(World world, int x, int y, int z)
	{
		return world.sampleTile(x - 1, y, z).isNormalCube()
			|| world.sampleTile(x + 1, y, z).isNormalCube()
			|| world.sampleTile(x, y, z - 1).isNormalCube()
			|| world.sampleTile(x, y, z + 1).isNormalCube();
	}


	@Override
	public final void onNeighborChange(TileSampler world, int x, int y, int z)
	{
		int dir;
		// The thin box is pressed against the supporting side. Facing 3 spans x 0 to 0.375 against
		// x-1, and facing 1 spans 0.625 to 1 against x+1.
		if ((dir = world.getColorIndex(x, y, z) & 3) == 3)
		{
			setBlockBounds(0.0F, 0.2F, 0.3125F, 0.375F, 0.8F, 0.6875F);
		}
		else if (dir == 1)
		{
			setBlockBounds(0.625F, 0.2F, 0.3125F, 1.0F, 0.8F, 0.6875F);
		}
		else if (dir == 0)
		{
			setBlockBounds(0.3125F, 0.2F, 0.0F, 0.6875F, 0.8F, 0.375F);
		}
		else if (dir == 2)
		{
			setBlockBounds(0.3125F, 0.2F, 0.625F, 0.6875F, 0.8F, 1.0F);
		}
	}


}
