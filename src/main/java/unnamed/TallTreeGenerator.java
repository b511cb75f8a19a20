/*
 * Grows a layered conifer-style tree with random height and leaf radius. The generate method first
 * scans the full volume, accepting only air or leaves. It then requires grass, dirt or farmland
 * below the trunk. It places leaf layers from the top down, widening and resetting in steps, then
 * fills the trunk with logs. It returns false without placing anything when either check fails.
 */
package unnamed;

import java.util.Random;

public final class TallTreeGenerator extends AbstractTorchBlock {
	public TallTreeGenerator(boolean notify) {
		super(notify);
	}

	@Override
	public final boolean generate(World world, Random random, int i, int j, int k) {
		// Height is 6 to 9 and the bare-trunk span k1 is 1 or 2. Leaves then cover leaveHeight+1
		// layers, e.g. 8-1=7 gives 8 layers.
		int treeHeight = random.nextInt(4) + 6;
		int k1 = 1 + random.nextInt(2);
		int leaveHeight = treeHeight - k1;
		int radius = 2 + random.nextInt(2);
		boolean flag = true;
		int start;
		int start2;
		
		if (j < 1 || j + treeHeight + 1 > 256)
			return false;
		
		for (int i1 = j; i1 <= j + 1 + treeHeight && flag; ++i1) {
			// Only the trunk column is checked for the lowest k1 levels; above that, a square of
			// side 2·radius+1 is checked.
			int j1 = i1 - j < k1 ? 0 : radius;
			
			for (start = i - j1; start <= i + j1 && flag; ++start) {
				for (start2 = k - j1; start2 <= k + j1 && flag; ++start2) {
					if(i1 < 0 || i1 >= 256) {
						flag = false;
						continue;
					}
					
					Block type = world.sampleTile(start, i1, start2);
					
					if(type.material != Material3.air) {
						if(type.material != Material3.leaves)
							flag = false;
					}
				}
			}
		}
		
		if(!flag)
			return false;
		
		Block j2 = world.sampleTile(i, j - 1, k);
		
		if((j2 != Blocks.grass && j2 != Blocks.dirt && j2 != Blocks.farmland) || j >= 256 - treeHeight - 1)
			return false;
		
		int treeX = i;
		int treeY = j;
		int treeZ = k;

		// The soil block is turned to dirt before anything else is placed.
		setBlock(world, treeX, treeY - 1, treeZ, Blocks.dirt);
		
		byte b0 = 0;
		// The top layer has radius 0 or 1.
		int k_start = b0 + random.nextInt(2);
		int currentRadius = 1;
		byte minimumRadius = 0;
		int l;
		int i_start;
		
		for (l = 0; l <= leaveHeight; ++l) {
			i_start = j + treeHeight - l;
			
			for (int leafX = i - k_start; leafX <= i + k_start; ++leafX) {
				int l1 = leafX - i;
				
				for (int leafZ = k - k_start; leafZ <= k + k_start; ++leafZ) {
					int j_start = leafZ - k;

					// Corners of each layer are skipped; solid blocks are left in place
					if ((Math.abs(l1) != k_start || Math.abs(j_start) != k_start || k_start <= 0)
							&& !world.sampleTile(leafX, i_start, leafZ).fullCube) {

						setBlockAndMetadata(world, leafX, i_start, leafZ, Blocks.leaves, 1);
					}
				}
			}
			
			// The radius grows by one per layer until it reaches currentRadius, then drops back
			// and currentRadius rises to the cap. Starting at 0 this gives 0,1,0,1,2,1,2,3.
			if (k_start >= currentRadius) {
				k_start = minimumRadius;
				minimumRadius = 1;
				++currentRadius;
				
				if (currentRadius > radius)
					currentRadius = radius;
			} else {
				++k_start;
			}
		}
		
		// The trunk stops 0 to 2 blocks short of treeHeight.
		l = random.nextInt(3);
		
		for (i_start = 0; i_start < treeHeight - l; ++i_start) {
			Block k2 = world.sampleTile(treeX, treeY + i_start, treeZ);
			
			// Solid blocks already in the trunk column are left untouched.
			if (k2.material != Material3.air && k2.material != Material3.leaves)
				continue;
			
			setBlockAndMetadata(world, treeX, treeY + i_start, treeZ, Blocks.log, 1);
		}
		
		return true;
	}
}
