/*
 * Places, keeps and shapes a torch-like block that rests on one of five supports, recorded in its
 * metadata: 1 to 4 for the blocks at x-1, x+1, z-1 and z+1, and 5 for the block below.
 * quantityDropped picks that value from the clicked side, drawDefaultBox fills it in while it is
 * still 0, and neighborChanged uses checkOrientation to re-check that the chosen support remains.
 * collisionRayTrace and randomDisplayTick read the same value to size the hit box and place two
 * effects.
 */
package unnamed;

import java.util.Random;

public class Torch extends Block {

	private ConfigException2 configException;
	private PathCostTable pathCostTable;

	// Picks the facing metadata from the clicked side, keeping the given value if that side offers no support
	@Override
	public final int quantityDropped(final World world, final int x, final int y, final int z, final int s, final float p, final int unused) {
	
		// d starts as the passed-in value, so a side whose neighbour cannot support keeps it; e.g.
		// s = 4 with a supporting block at x+1 gives 2.
		int d = unused;
		
		if (s == 1 && isSupportingBlock(world, x, y - 1, z))
		{
			d = 5;
		}

		if (s == 2 && world.canAccessBlock(x, y, z + 1, true))
		{
			d = 4;
		}

		if (s == 3 && world.canAccessBlock(x, y, z - 1, true))
		{
			d = 3;
		}

		if (s == 4 && world.canAccessBlock(x + 1, y, z, true))
		{
			d = 2;
		}

		if (s == 5 && world.canAccessBlock(x - 1, y, z, true))
		{
			d = 1;
		}

		return d;
	}
	
	@Override
	public final boolean isSideSolid(final World world, final int x, final int y, final int z) {
		// True when at least one of the five supports exists, whatever the current metadata;
		// checkOrientation then tests the specific one.
		if (!world.canAccessBlock(x - 1, y, z, true) && !world.canAccessBlock(x + 1, y, z, true) && !world.canAccessBlock(x, y, z - 1, true) && !world.canAccessBlock(x, y, z + 1, true) && !isSupportingBlock(world, x, y - 1, z))
		{
			return false;
		}

		return true;
	}
	
	public final boolean checkOrientation(final World world, final int x, final int y, final int z) {
	
		// With no support at all, dropIfUnsupported has already acted, so true is returned without
		// checking the facing.
		if (!dropIfUnsupported(world, x, y, z))
		{
			return true;
		}

		int s = world.getColorIndex(x, y, z);
		boolean flag = false;

		// Each test pairs a metadata value with its own support: e.g. metadata 3 is flagged only
		// when the block at z-1 can no longer be accessed.
		if (!world.canAccessBlock(x - 1, y, z, true) && s == 1)
		{
			flag = true;
		}

		if (!world.canAccessBlock(x + 1, y, z, true) && s == 2)
		{
			flag = true;
		}

		if (!world.canAccessBlock(x, y, z - 1, true) && s == 3)
		{
			flag = true;
		}

		if (!world.canAccessBlock(x, y, z + 1, true) && s == 4)
		{
			flag = true;
		}

		if (!isSupportingBlock(world, x, y - 1, z) && s == 5)
		{
			flag = true;
		}

		if (flag)
		{
			// Same handling as dropIfUnsupported, applied when only the chosen support has gone
			// even though another side could still hold the block.
			drawFaceBox(world, x, y, z, world.getColorIndex(x, y, z), 0);
			world.canSeeSky2(x, y, z);
			return true;
		} else
		{
			return false;
		}
	}
	
	@Override
	public final boolean isFullCube() {
		return false;
	}
	
	@Override
	public final RayTraceResult collisionRayTrace(final World world, final int x, final int y, final int z, final Vec3 start, final Vec3 e) {
	
		// Only the low three bits select the shape, so 0, 5, 6 and 7 all fall to the standing box.
		final int d = world.getColorIndex(x, y, z) & 7;

		if (d == 1)
		{
			// Wall boxes are 0.3 deep against the supporting face and span 0.2 to 0.8 in height; 1
			// hugs the x = 0 face.
			setBlockBounds(0F, 0.2F, 0.35F, 0.3F, 0.8F, 0.65F);
		} else if (d == 2)
		{
			setBlockBounds(0.7F, 0.2F, 0.35F, 1.0F, 0.8F, 0.65F);
		} else if (d == 3)
		{
			setBlockBounds(0.35F, 0.2F, 0F, 0.65F, 0.8F, 0.3F);
		} else if (d == 4)
		{
			setBlockBounds(0.35F, 0.2F, 0.7F, 0.65F, 0.8F, 1.0F);
		} else
		{
			setBlockBounds(0.4F, 0.0F, 0.4F, 0.6F, 0.6F, 0.6F);
		}
	
		// The inherited trace must run after the bounds are set, so it tests the box just chosen.
		return super.rayTrace(world, x, y, z, start, e);
	}
	
	@Override
	public final boolean needsUpdate() {
		return false;
	}
	
	public Torch() {

		super(Material3.decoration);
		flipY = true;

		blockPathway = GameObjectType.wood;
	
	}

	@Override
	public final int getKind() {
		return 2;
	}

	@Override
	public void randomDisplayTick(final World world, final int x, final int y, final int z, final Random random) {
	
		final int facing = world.getColorIndex(x, y, z);
		// The base point is the block centre at 0.7 height; wall facings move it 0.27 toward their
		// support and 0.22 up, e.g. facing 1 at x = 10 gives 10.23.
		final double px = (float)x + 0.5F;
		final double py = (float)y + 0.7F;
		final double pz = (float)z + 0.5F;
		final double middle = 0.27000001072883606D;
		final double shift = 0.2199999988079071D;

		if (facing == 1)
		{
			world.notifyListeners(LiteralStrings.strings[79], px - middle, py + shift, pz, 0.0D, 0.0D, 0.0D);
			world.notifyListeners(StringTable4.strings[176], px - middle, py + shift, pz, 0.0D, 0.0D, 0.0D);
		} else if (facing == 2)
		{
			world.notifyListeners(LiteralStrings.strings[79], px + middle, py + shift, pz, 0.0D, 0.0D, 0.0D);
			world.notifyListeners(StringTable4.strings[176], px + middle, py + shift, pz, 0.0D, 0.0D, 0.0D);
		} else if (facing == 3)
		{
			world.notifyListeners(LiteralStrings.strings[79], px, py + shift, pz - middle, 0.0D, 0.0D, 0.0D);
			world.notifyListeners(StringTable4.strings[176], px, py + shift, pz - middle, 0.0D, 0.0D, 0.0D);
		} else if (facing == 4)
		{
			world.notifyListeners(LiteralStrings.strings[79], px, py + shift, pz + middle, 0.0D, 0.0D, 0.0D);
			world.notifyListeners(StringTable4.strings[176], px, py + shift, pz + middle, 0.0D, 0.0D, 0.0D);
		} else
		{
			world.notifyListeners(LiteralStrings.strings[79], px, py, pz, 0.0D, 0.0D, 0.0D);
			world.notifyListeners(StringTable4.strings[176], px, py, pz, 0.0D, 0.0D, 0.0D);
		}
	}
	
	@Override
	public void neighborChanged(final World world, final int x, final int y, final int z, final Block neighbor) {
		// Any neighbour change re-runs the full support check; its result is ignored here.
		checkOrientation(world, x, y, z);
	}
	
	// A block can hold a standing torch if its top is solid or it is one of a few special blocks
	private static boolean isSupportingBlock(final World world, final int x, final int y, final int z) {
	
		// A solid top is enough; otherwise only the four listed blocks count.
		if (World.hasSolidTop(world, x, y, z))
		{
			return true;
		}

		final Block block = world.sampleTile(x, y, z);
		return (block == Blocks.fence) || (block == Blocks.netherFence) || (block == Blocks.glass) || (block == Blocks.cobblestoneWall);
	}
	
	private boolean dropIfUnsupported(final World world, final int x, final int y, final int z) {
	
		if (!isSideSolid(world, x, y, z))
		{
			// Acts only if this block still occupies the position, yet returns false either way.
			if (world.sampleTile(x, y, z) == this)
			{
				drawFaceBox(world, x, y, z, world.getColorIndex(x, y, z), 0);
				world.canSeeSky2(x, y, z);
			}
			
			return false;
		} else
		{
			return true;
		}
	}
	
	@Override
	public void drawDefaultBox(final World world, final int x, final int y, final int z) {
	
		// Sides are tried in the fixed order x-1, x+1, z-1, z+1, then below, and the first support
		// found wins.
		if (world.getColorIndex(x, y, z) == 0)
		{
			if (world.canAccessBlock(x - 1, y, z, true))
			{
				world.setBlock(x, y, z, 1, 2);
			} else if (world.canAccessBlock(x + 1, y, z, true))
			{
				world.setBlock(x, y, z, 2, 2);
			} else if (world.canAccessBlock(x, y, z - 1, true))
			{
				world.setBlock(x, y, z, 3, 2);
			} else if (world.canAccessBlock(x, y, z + 1, true))
			{
				world.setBlock(x, y, z, 4, 2);
			} else if (isSupportingBlock(world, x, y - 1, z))
			{
				world.setBlock(x, y, z, 5, 2);
			}
		}

		// Runs even when a facing was just chosen, handling the case where none of the five
		// supports exists.
		dropIfUnsupported(world, x, y, z);
	}
	
	@Override
	public void updateTick(final World world, final int x, final int y, final int z, final Random rand) {
	
		super.updateTick(world, x, y, z, rand);

		// Covers blocks still at metadata 0 after the inherited tick.
		if (world.getColorIndex(x, y, z) == 0)
		{
			drawDefaultBox(world, x, y, z);
		}
	}
	
	@Override
	public final AABB getOffsetBoundingBox(final World world, final int x, final int y, final int z) {
		return null;
	}
}
