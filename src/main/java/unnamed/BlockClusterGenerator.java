/*
 * Places the block, with its metadata and flag 2, at up to 64 random spots near the origin that
 * pass the solid, height and replaceable checks; always returns true.
 */
package unnamed;

import java.util.Random;

public final class BlockClusterGenerator extends FeatureGenerator2
{
	public BlockClusterGenerator(Block block)
	{
		this.block = block;
	}
	public int metadata;
	public Block block;

	@Override
	public final boolean generate(World world, Random random, int x, int y, int z)
	{
		// 64 random placement attempts around the origin
		for (int attempt = 0; attempt < 64; ++attempt)
		{
			// Subtracting two draws gives an offset of -7..7, most often 0.
			int posX = x + random.nextInt(8) - random.nextInt(8);
			int posY = y + random.nextInt(4) - random.nextInt(4);
			int posZ = z + random.nextInt(8) - random.nextInt(8);
			if (world.isSolid(posX, posY, posZ) && (!world.chunkLoader.noCeiling || posY < 255) && block.isReplaceable(world, posX, posY, posZ))
			{
				world.setBlockStateFlags(posX, posY, posZ, block, metadata, 2);
			}
		}
		return true;
	}
}
