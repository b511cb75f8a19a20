/*
 * A small plant-like block that stays in place only while one of three support blocks lies
 * directly beneath it. Both a neighbour change and a scheduled tick call checkSupport, which drops
 * the block's item and replaces it with the block of id 0 when support is gone. It has no
 * collision box and is not a full cube. Its bounds run from 0.3 to 0.7 across and up to 0.6 high.
 */
package unnamed;

import java.util.Random;

public class SupportedBlock extends Block
{
	@Override
	public AABB getBoundingBox(final World world, final int x, final int y, final int z)
	{
		// Returning no box lets entities pass through the block.
		return null;
	}

	@Override
	public final boolean needsUpdate()
	{
		return false;
	}

	@Override
	public boolean isSideSolid(final World world, int x, int y, int z)
	{
		// Both the parent's check and a support block one below must hold, so it can only go where
		// it would survive.
		if (super.isSideSolid(world, x, y, z))
		{
			return this.isSupportBlock(world.sampleTile(x, y - 1, z));
		}
		else
		{
			return false;
		}
	}

	@Override
	public final void neighborChanged(final World world, final int x, final int y, final int z, final Block neighbor)
	{
		super.neighborChanged(world, x, y, z, neighbor);
		// The parent's handling runs first, and then support is rechecked, so a neighbour removing
		// the block below drops this one right away.
		this.checkSupport(world, x, y, z);
	}

	@Override
	public void updateTick(final World world, final int x, final int y, final int z, final Random random)
	{
		// Support is checked before the parent's tick logic runs.
		this.checkSupport(world, x, y, z);
		super.updateTick(world, x, y, z, random);
	}

	public SupportedBlock()
	{
		this(Material3.plants);
	}

	@Override
	public final boolean isFullCube()
	{
		return false;
	}

	@Override
	public int getKind()
	{
		return 1;
	}

	public boolean isSupportBlock(final Block block)
	{
		// Only these three exact block instances count as support.
		if (block != ResourceTable.SUPPORT_A && block != ResourceTable.SUPPORT_B && block != ResourceTable.SUPPORT_C)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	@Override
	public boolean isReplaceable(final World world, int x, int y, int z)
	{
		// Used as the support test: true only when the block at y - 1 is a support block.
		return this.isSupportBlock(world.sampleTile(x, y - 1, z));
	}

	public void checkSupport(final World world, final int x, final int y, final int z)
	{
		if (!this.isReplaceable(world, x, y, z))
		{
			// The item drops with the block's current colour index before the block is replaced,
			// since the replacement would lose it.
			this.dropBlock(world, x, y, z, world.getColorIndex(x, y, z), 0);
			world.setBlockStateFlags(x, y, z, getBlockById(0), 0, 2);
		}
	}

	public SupportedBlock(final Material3 material)
	{
		super(material);
		this.flipY = true;
		this.setBlockBounds(0.3F, 0.0F, 0.3F, 0.7F, 0.6F, 0.7F);
		this.blockPathway = GameObjectType.chars;
	}

	private GameLauncher supportMaterial;

	private ObservableCounter fallingState;
}
