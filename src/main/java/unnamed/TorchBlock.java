/*
 * Acts as a thin portal-style block whose low two metadata bits store its axis: 0 means unset, 1
 * means it lies along x, and 2 means it lies along z. Neighbor changes rebuild a PortalFrame on
 * each axis and turn the block to air when its frame is broken or only partly filled.
 * isSupportedAt fills an empty frame, and random ticks may spawn a creature below it. The stored
 * axis also drives the collision bounds and which faces are drawn.
 */
package unnamed;

import java.util.Random;

public final class TorchBlock extends TransparentBlock
{
	public static int[][] directionPairs = new int[][] {new int[0], {3, 1}, {2, 0}};
	
	private DualReferenceHolder burnoutState;
	private GsonRegistry blockType;
	private WorldFormatConverter sharedState;

	/**
	 * Torch block constructor.
	 */
	public TorchBlock()
	{
		super(LiteralStrings.strings[862], Material3.portal, false);
		this.flipY = true;
	}

	@Override
	public final int quantityDropped(final Random random)
	{
		return 0;
	}

	/**
	 * Replaces the block with air when the frame along its axis is no longer intact.
	 */
	@Override
	public final void onNeighborBlockChanged(final World world, final int x, final int y, final int z, final Block neighbor)
	{
		// Both frames are built up front because axis 0 has to test both orientations.
		int axis = world.getBlockMetadata(x, y, z) & 3;
		PortalFrame frameX = new PortalFrame(world, x, y, z, 1);
		PortalFrame frameZ = new PortalFrame(world, x, y, z, 2);

		if (axis == 1)
		{
			if (!frameX.isValid())
			{
				world.setBlock(x, y, z, Blocks.air);
				return;
			}

			// A frame counts as intact only when every interior cell is filled. For example, a 2
			// by 3 frame needs 6 portal blocks, so a count of 5 means a gap and this block is
			// removed.
			if (frameX.portalBlocks < frameX.width * frameX.height)
			{
				world.setBlock(x, y, z, Blocks.air);
				return;
			}
		}

		if (axis == 2)
		{
			if (!frameZ.isValid())
			{
				world.setBlock(x, y, z, Blocks.air);
				return;
			}

			if (frameZ.portalBlocks < frameZ.width * frameZ.height)
			{
				world.setBlock(x, y, z, Blocks.air);
				return;
			}
		}

		// A block with an unset axis survives if either orientation still forms a valid frame.
		if (axis == 0 && !frameX.isValid() && !frameZ.isValid())
		{
			world.setBlock(x, y, z, Blocks.air);
		}
	}

	@Override
	public final boolean isFullCube()
	{
		return false;
	}

	@Override
	public final AABB getCollisionBox(final World world, final int x, final int y, final int z)
	{
		return null;
	}

	/**
	 * Gets an item for the block being called on. Args: world, x, y, z
	 */
	@Override
	public final Item getPickBlock(final World world, final int x, final int y, final int z)
	{
		return Item.getById(0);
	}

	@Override
	public final int getWeakPower()
	{
		return 1;
	}

	/**
	 * A randomly called display update to be able to add particles or other items for display
	 */
	@Override
	public final void animateTick(final World world, final int x, final int y, final int z, final Random random)
	{
		// The sound plays on about 1 in 100 calls, with pitch between 0.8 and 1.2.
		if (random.nextInt(100) == 0)
		{
			world.playSound(x + 0.5, y + 0.5, z + 0.5, LiteralStrings.strings[864], 0.5F, random.nextFloat() * 0.4F + 0.8F, false);
		}

		for (int count = 0; count < 4; count++)
		{
			double posX = x + random.nextFloat();
			double posY = y + random.nextFloat();
			double posZ = z + random.nextFloat();
			// either +1 or -1
			int sign = (random.nextInt(2) << 1) - 1;
			double motionX = (random.nextFloat() - 0.5) * 0.5;
			double motionY = (random.nextFloat() - 0.5) * 0.5;
			double motionZ = (random.nextFloat() - 0.5) * 0.5;

			// With no matching block on either x side, the block lies along z. Particles then
			// start 0.25 off center on an x face and move outward along x at up to 2. Otherwise
			// the same happens along z.
			if (world.sampleTile(x - 1, y, z) != this && world.sampleTile(x + 1, y, z) != this)
			{
				posX = x + 0.5 + 0.25 * sign;
				motionX = random.nextFloat() * 2.0F * sign;
			}
			else
			{
				posZ = z + 0.5 + 0.25 * sign;
				motionZ = random.nextFloat() * 2.0F * sign;
			}

			world.notifyListeners(LiteralStrings.strings[862], posX, posY, posZ, motionX, motionY, motionZ);
		}
	}

	@Override
	public final boolean tryCreatePortal(final World world, final int x, final int y, final int z)
	{
		return isSupportedAt(world, x, y, z);
	}

	/**
	 * Fills the frame at the given coordinates along the first axis that has a valid, still empty frame.
	 * Returns whether a frame was filled.
	 */
	public static boolean isSupportedAt(final World world, final int x, final int y, final int z)
	{
		PortalFrame frameX = new PortalFrame(world, x, y, z, 1);
		PortalFrame frameZ = new PortalFrame(world, x, y, z, 2);

		// The x axis is tried first, and only a frame holding no portal blocks is filled. A partly
		// filled frame on both axes therefore returns false.
		if (frameX.isValid() && frameX.portalBlocks == 0)
		{
			frameX.fill();
			return true;
		}

		if (frameZ.isValid() && frameZ.portalBlocks == 0)
		{
			frameZ.fill();
			return true;
		}

		return false;
	}

	/**
	 * Random tick; in a surface world it may spawn a creature on the first solid ground below.
	 */
	@Override
	public final void updateTick(final World world, final int x, final int y, final int z, final Random random)
	{
		super.updateTick(world, x, y, z, random);

		if (world.chunkLoader.isSurfaceWorld())
		{
			Difficulty difficulty;

			// The spawn chance is the difficulty id out of 2000, so an id of 2 gives 2 in 2000.
			// The game rule must also be enabled.
			if (world.worldInfo.getGameRules().getBoolean(LiteralStrings.strings[863])
					&& random.nextInt(2000) < (difficulty = world.difficulty).id)
			{
				int groundY;

				// The loop walks down from y until it finds a solid top surface. If it reaches 0
				// first, no creature is spawned.
				for (groundY = y; !World.hasSolidTopSurface(world, x, groundY, z) && groundY > 0; groundY--)
				{
				}

				Entity spawned;

				// The cell above the ground must not be a normal cube. The creature of type 57
				// appears centered, 1.1 above the ground, and its cooldown is set from its own
				// getPortalCooldown.
				if (groundY > 0 && !world.sampleTile(x, groundY + 1, z).isNormalCube()
						&& (spawned = MobSpawnerHandler.spawnEntity(world, 57, x + 0.5, groundY + 1.1, z + 0.5)) != null)
				{
					spawned.portalCooldown = spawned.getPortalCooldown();
				}
			}
		}
	}

	/**
	 * Called upon entity collision.
	 */
	@Override
	public final void onEntityCollidedWithBlock(final World world, final int x, final int y, final int z, final Entity entity)
	{
		// Only entities that neither ride nor carry another entity are marked as in the portal.
		if (entity.ridingEntity == null && entity.riddenByEntity == null)
		{
			entity.setInPortal();
		}
	}

	/**
	 * Sets the bounds from the axis stored in the metadata; picks and stores an axis first when none is set.
	 */
	@Override
	public final void onNeighborChange(final TileSampler access, final int x, final int y, final int z)
	{
		int axis = access.getColorIndex(x, y, z) & 3;

		if (axis == 0)
		{
			if (access.sampleTile(x - 1, y, z) != this && access.sampleTile(x + 1, y, z) != this)
			{
				axis = 2;
			}
			else
			{
				axis = 1;
			}

			// The chosen axis is written back with flag 2 only on a World whose disableSpawns is
			// false. Otherwise the derived axis is used for the bounds alone.
			if (access instanceof World && !((World)access).disableSpawns)
			{
				((World)access).setBlockMetadata(x, y, z, axis, 2);
			}
		}

		float halfWidthX = 0.125F;
		float halfWidthZ = 0.125F;

		if (axis == 1)
		{
			halfWidthX = 0.5F;
		}

		if (axis == 2)
		{
			halfWidthZ = 0.5F;
		}

		// For axis 1, x spans 0 to 1 and z spans 0.375 to 0.625. An unset axis that stays unstored
		// keeps a 0.25 square column.
		this.setBlockBounds(0.5F - halfWidthX, 0.0F, 0.5F - halfWidthZ, halfWidthX + 0.5F, 1.0F, halfWidthZ + 0.5F);
	}

	@Override
	public final boolean shouldRenderSide(final TileSampler access, final int x,
			final int y, final int z, final int side)
	{
		int axis = 0;

		// When this block occupies the cell, an unset axis draws no face. Axis 2 limits drawing to
		// sides 4 and 5, and axis 1 limits it to sides 2 and 3.
		if (access.sampleTile(x, y, z) == this)
		{
			axis = access.getColorIndex(x, y, z) & 3;

			if (axis == 0)
			{
				return false;
			}

			if (axis == 2 && side != 5 && side != 4)
			{
				return false;
			}

			if (axis == 1 && side != 3 && side != 2)
			{
				return false;
			}
		}

		// Each edge flag is true when the neighbor is this block but the cell beyond it is not.
		boolean westEdge = access.sampleTile(x - 1, y, z) == this && access.sampleTile(x - 2, y, z) != this;
		boolean eastEdge = access.sampleTile(x + 1, y, z) == this && access.sampleTile(x + 2, y, z) != this;
		boolean northEdge = access.sampleTile(x, y, z - 1) == this && access.sampleTile(x, y, z - 2) != this;
		boolean southEdge = access.sampleTile(x, y, z + 1) == this && access.sampleTile(x, y, z + 2) != this;
		boolean alongX = westEdge || eastEdge || axis == 1;
		boolean alongZ = northEdge || southEdge || axis == 2;
		// Sides 4 and 5 are drawn for an x-aligned run and sides 2 and 3 for a z-aligned run.
		return alongX && side == 4 ? true : (alongX && side == 5 ? true : (alongZ && side == 2 ? true : alongZ && side == 3));
	}
}
