/*
 * Cactus block that stays put only while its four horizontal neighbours are non-solid and the
 * block below is sand or cactus. isReplaceable checks that rule, and neighborChanged breaks the
 * block when the rule fails. On random ticks, updateTick counts metadata upward and, at 15, places
 * another cactus on top. Its collision box is inset by 1/16 on the x and z sides, and touching it
 * deals 1 damage.
 */
package unnamed;

import java.util.Random;

public final class Cactus extends Block
{
	private ShaderParams defaultState3;
	private ChatColor topState;
	private ShaderParams sideState;
	private ScrollableList2 scrollList;

	@Override
	public final AABB getBoundingBox(World world, int x, int y, int z)
	{
		// The block spans x+0.0625 to x+0.9375 at its full height; for x = 5 that is 5.0625 to
		// 5.9375.
		return AABB.create(x + 0.0625f, y, z + 0.0625f, x + 1 - 0.0625f, y + 1, z + 1 - 0.0625f);
	}

	@Override
	public final boolean isSideSolid(World world, int x, int y, int z)
	{
		// True only when both the inherited check and this block's own placement rule pass.
		if(super.isSideSolid(world, x, y, z) && isReplaceable(world, x, y, z))
		{
			return true;
		}
		return false;
	}

	@Override
	public final ShaderParams getStateAt(int side, int meta)
	{
		// Side 1 and side 0 get their own icons, and every other side falls back to blockIcon.
		if(side == 1)
		{
			return sideState;
		}
		if(side == 0)
		{
			return defaultState3;
		}
		return blockIcon;
	}

	@Override
	public final void neighborChanged(World world, int x, int y, int z, Block block)
	{
		if(isReplaceable(world, x, y, z))
		{
			return;
		}
		// The true flag is passed through to breakBlock; this runs whenever a neighbour change
		// leaves the placement rule unmet.
		world.breakBlock(x, y, z, true);
	}

	@Override
	public final boolean isOpaqueCube()
	{
		return false;
	}

	@Override
	public final void registerIcons(IconRegister iconRegister)
	{
		blockIcon = iconRegister.register(getUnlocalizedName() + LangStrings.strings[58]);
		sideState = iconRegister.register(getUnlocalizedName() + LangStrings.strings[59]);
		// The three icons come from the same base name with different suffixes, and getStateAt
		// picks among them by side.
		defaultState3 = iconRegister.register(getUnlocalizedName() + StringConstants3.stringTable[689]);
	}

	@Override
	public final AABB getOffsetBoundingBox(World world, int x, int y, int z)
	{
		// Same inset as getBoundingBox, but the top is also lowered by 1/16, so an entity standing
		// on it overlaps it and onEntityCollidedWithBlock can fire.
		return AABB.create(x + 0.0625f, y, z + 0.0625f, x + 1 - 0.0625f, y + 1 - 0.0625f, z + 1 - 0.0625f);
	}

	@Override
	public final int getKind()
	{
		return 13;
	}

	@Override
	public final void updateTick(World world, int x, int y, int z, Random random)
	{
		// Growth goes on only when isSolid reports true for the space directly above.
		if(!world.isSolid(x, y + 1, z))
		{
			return;
		}
		// count the blocks of this kind stacked below; only columns under three tall keep growing
		int i4;
		for(i4 = 1; world.sampleTile(x, y - i4, z) == this; i4++)
		{
		}
		// i4 ends at 1 plus the cacti directly below, so two below gives 3 and stops growth.
		if(i4 >= 3)
		{
			return;
		}
		int metadata;
		// The metadata counts ticks up to 15, then wraps to 0 rather than reaching 16, and sets
		// this block above.
		if((metadata = world.getColorIndex(x, y, z)) == 15)
		{
			world.setBlock(x, y + 1, z, this);
			world.setBlock(x, y, z, 0, 4);
			// Called with the new block's coordinates right after it is placed.
			onNeighborChange(world, x, y + 1, z, this);
			return;
		}
		world.setBlock(x, y, z, metadata + 1, 4);
	}

	@Override
	public final boolean isReplaceable(World world, int x, int y, int z)
	{
		Block block;
		if((block = world.sampleTile(x - 1, y, z)).material.isSolid())
		{
			return false;
		}
		Block block1;
		if((block1 = world.sampleTile(x + 1, y, z)).material.isSolid())
		{
			return false;
		}
		Block block2;
		if((block2 = world.sampleTile(x, y, z - 1)).material.isSolid())
		{
			return false;
		}
		Block block3;
		if((block3 = world.sampleTile(x, y, z + 1)).material.isSolid())
		{
			return false;
		}
		Block block4;
		// Sand or another cactus underneath is required, which lets cacti stack.
		if((block4 = world.sampleTile(x, y - 1, z)) != Blocks.sand && block4 != Blocks.cactus)
		{
			return false;
		}
		return true;
	}

	@Override
	public final void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
	{
		entity.attackEntityFrom(MenuItem.cactus, 1.0f);
	}

	@Override
	public final boolean isFullCube()
	{
		return false;
	}

	public Cactus()
	{
		super(Material3.cactus);
		this.flipY = true;
		this.blockPathway = GameObjectType.decorations;
	}
}
