/*
 * Grows a small tree at (i, j, k). generate picks a height, checks that the space is clear and
 * that the ground is soil, then places a leaf canopy and a trunk column. When addVines is set, it
 * also adds vines and branch blocks, and placeBlockColumn hangs the vines. All randomness comes
 * from the Random passed to generate, so the same seed and world give the same tree.
 */
package unnamed;

import java.util.Random;

public class CanopyTreeGenerator extends AbstractTorchBlock {

	private int leafMetadata;
	private int trunkMetadata;
	private boolean addVines;
	private int baseHeight;

	/**
	 * Defaults are base height 4, both metadata values 0 and no vines.
	 */
	public CanopyTreeGenerator(boolean notify){
		this(notify, 4, 0, 0, false);
	}

	// Places a vine and lets it hang down through air for at most four more blocks
	private void placeBlockColumn(World world, int x, int y, int z, int metadata){
		placeBlock(world, x, y, z, Blocks.vineBlock, metadata);
		int remaining = 4;
		// y is decremented before the first test, so the start cell is not checked again, and the
		// loop stops at the first non-air block instead of overwriting it.
		for(y--; world.sampleTile(x, y, z).material == Material3.AIR && remaining > 0; y--) {
			placeBlock(world, x, y, z, Blocks.vineBlock, metadata);
			remaining--;
		}
	}

	public CanopyTreeGenerator(boolean notify, int baseHeight, int leafMetadata, int trunkMetadata,
	                           boolean addVines){
		super(notify);
		this.baseHeight = baseHeight;
		this.leafMetadata = leafMetadata;
		this.trunkMetadata = trunkMetadata;
		this.addVines = addVines;
	}

	@Override
	public boolean generate(World world, Random random, int i, int j, int k){
		Block block;
		Block target;
		// Height is baseHeight plus 0 to 2, so baseHeight 4 gives 4 to 6.
		int height = random.nextInt(3) + baseHeight;
		boolean flag = true;
		if(j < 1 || j + height + 1 > 256) {
			return false;
		}
		// Clearance is checked from the base up to one above the top. The radius is 0 at the base,
		// 1 in the middle and 2 on the top three levels: with j 64 and height 4 the top is 69, so
		// levels 67 to 69 use radius 2.
		for (int checkY = j; checkY <= j + 1 + height; checkY++) {
			byte radius = 1;
			if(checkY == j) {
				radius = 0;
			}
			if(checkY >= (j + 1 + height) - 2) {
				radius = 2;
			}
			int checkX = i - radius;
			int maxX = i + radius;
			while(checkX <= maxX && flag) {
				int checkZ = k - radius;
				int maxZ = k + radius;
				while(checkZ <= maxZ && flag) {
					if(checkY >= 0 && checkY < 256){
						target = world.sampleTile(checkX, checkY, checkZ);
						if(!isValidTorchBlock(target)) {
							flag = false;
						}
					} else{
						flag = false;
					}
					checkZ++;
				}
				checkX++;
			}
		}
		if(!flag) {
			return false;
		}
		block = world.sampleTile(i, j - 1, k);
		// The block below must be one of three soil blocks, and it is then replaced by soilBlockB.
		if((block != Blocks.soilBlockA) && (block != Blocks.soilBlockB) && (block != Blocks.soilBlockC) || j >= 256 - height - 1) {
			return false;
		}
		placeBlock(world, i, j - 1, k, Blocks.soilBlockB);
		// The canopy covers the top four trunk levels. leafRadius = 1 - offsetY/2 with truncating
		// division gives 2, 2, 1, 1 for offsetY -3 to 0.
		for (int leafY = j - 3 + height; leafY <= j + height; leafY++){
			int offsetY = leafY - (j + height);
			int leafRadius = 1 - offsetY / 2;
			for(int leafX = i - leafRadius; leafX <= i + leafRadius; leafX++){
				int offsetX = leafX - i;
				for(int leafZ = k - leafRadius; leafZ <= k + leafRadius; leafZ++){
					int offsetZ = leafZ - k;
					// Corner cells are skipped on the top layer and kept with chance one half on
					// the layers below.
					if(((Math.abs(offsetX) != leafRadius) || (Math.abs(offsetZ) != leafRadius) || ((random.nextInt(2) != 0) && offsetY != 0))){
						Block existing = world.sampleTile(leafX, leafY, leafZ);
						// Leaves go only into air or into existing leaves.
						if((existing.material == Material3.AIR) || (existing.material == Material3.LEAVES)) {
							placeBlock(world, leafX, leafY, leafZ, Blocks.leavesBlock, trunkMetadata);
						}
					}
				}
			}
		}
		// The trunk is placed after the canopy, so it replaces leaves in its column but leaves any
		// other block alone.
		for (int level = 0; level < height; level++){
			target = world.sampleTile(i, j + level, k);
			if((target.material != Material3.AIR) && (target.material != Material3.LEAVES)) {
				continue;
			}
			placeBlock(world, i, j + level, k, Blocks.trunkBlock, leafMetadata);
			// The lowest trunk level never gets vines.
			if(!addVines || level <= 0) {
				continue;
			}
			// Each side gets a vine with chance two in three when world.isSolid holds for that
			// side cell.
			if (((random.nextInt(3) > 0) && world.isSolid(i - 1, j + level, k))) {
				placeBlock(world, i - 1, j + level, k, Blocks.vineBlock, 8);
			}
			if(random.nextInt(3) > 0 && world.isSolid(i + 1, j + level, k)) {
				placeBlock(world, i + 1, j + level, k, Blocks.vineBlock, 2);
			}
			if(random.nextInt(3) > 0 && world.isSolid(i, j + level, k - 1)) {
				placeBlock(world, i, j + level, k - 1, Blocks.vineBlock, 1);
			}
			if(random.nextInt(3) <= 0 || !world.isSolid(i, j + level, k + 1)) {
				continue;
			}
			placeBlock(world, i, j + level, k + 1, Blocks.vineBlock, 4);
		}
		if(addVines){
			for(int vineY = j - 3 + height; vineY <= j + height; vineY++){
				int offsetY = vineY - (j + height);
				// The vine scan radius is one more than the canopy's (3, 3, 2, 2), so the ring
				// just outside the leaves is reached.
				int vineRadius = 2 - offsetY / 2;
				for(int vineX = i - vineRadius; vineX <= i + vineRadius; vineX++){
					for (int vineZ = k - vineRadius; vineZ <= k + vineRadius; vineZ++){
						if(world.sampleTile(vineX, vineY, vineZ).material != Material3.LEAVES){
							continue;
						}
						// Each air side of a leaf block starts a hanging column with chance one in
						// four.
						if((random.nextInt(4) == 0) && (world.sampleTile(vineX - 1, vineY, vineZ).material == Material3.AIR)) {
							placeBlockColumn(world, vineX - 1, vineY, vineZ, 8);
						}
						if((random.nextInt(4) == 0) && (world.sampleTile(vineX + 1, vineY, vineZ).material == Material3.AIR)){
							placeBlockColumn(world, vineX + 1, vineY, vineZ, 2);
						}
						if((random.nextInt(4) == 0) && (world.sampleTile(vineX, vineY, vineZ - 1).material == Material3.AIR)) {
							placeBlockColumn(world, vineX, vineY, vineZ - 1, 1);
						}
						if (((random.nextInt(4) != 0) || (world.sampleTile(vineX, vineY, vineZ + 1).material != Material3.AIR))){
							continue;
						}
						placeBlockColumn(world, vineX, vineY, vineZ + 1, 4);
					}
				}
			}
			// Branch blocks appear with chance one in five on trees taller than five, on the
			// levels five and four below the top.
			if((random.nextInt(5) == 0) && height > 5) {
				for (int layer = 0; layer < 2; layer++){
					for (int side = 0; side < 4; side++) {
						// nextInt(4 - layer) gives each side a chance of 1/4 on the lower layer
						// and 1/3 on the upper one.
						if (random.nextInt(4 - layer) != 0) {
							continue;
						}
						int growth = random.nextInt(3);
						// The metadata packs growth above the two low bits that hold side, so
						// growth 2 and side 3 give 11.
						placeBlock(world, i + DirectionTables.dz[DirectionTables.opposite[side]], (j + height) - 5 + layer, k + DirectionTables.dx[DirectionTables.opposite[side]], Blocks.branchBlock, growth << 2 | side);
					}
				}
			}
		}
		return true;
	}
}
