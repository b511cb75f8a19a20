/*
 * Carves tunnel-shaped voids into one chunk's block array by marching tunnels that start in nearby
 * chunks and clipping each step to the target chunk. generate rolls, for the source chunk, how
 * many tunnel starts there are and where they are, then calls addTunnel for each. addTunnel moves
 * a point step by step with a drifting yaw and pitch and clears an ellipsoid around it. It may
 * split into two side tunnels or end early. The Block array is indexed as x << 12 | z << 8 | y, so
 * it holds 16 by 16 columns of 256 heights.
 */
package unnamed;

import java.util.Random;

public final class PathProvider extends RandomSeedGenerator {

	private MipmapTexture chunkLookup;
	private EntryOrderComparator blockSource;
	private SizedPositionData positionData;

	@Override
	public final void generate(World world, int chunkX, int chunkZ, int targetChunkX, int targetChunkZ, Block[] blocks) {
		int tunnelCount = random.nextInt(random.nextInt(random.nextInt(15) + 1 ) + 1 );
		if(random.nextInt(7) != 0) tunnelCount = 0;
		for(int tunnelIndex = 0; tunnelIndex < tunnelCount; tunnelIndex++) {
			double x = (double)(chunkX << 4) + (double)random.nextInt(16);
			double y = (double)random.nextInt(random.nextInt(120) + 8);
			double z = (double)(chunkZ << 4) + (double)random.nextInt(16);
			int branchCount = 1;
			if(random.nextInt(4) == 0) {
				// Passing -1 as startStep makes addTunnel carve a single ellipsoid at its middle
				// step, and the 0.5 scale halves its height.
				addTunnel(random.nextLong(), targetChunkX, targetChunkZ, blocks, x, y, z, 1.0F + random.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5F);
				branchCount += random.nextInt(4);
			}
			for(int branchIndex = 0; branchIndex < branchCount; branchIndex++) {
				float yaw = random.nextFloat() * 3.1415927F * 2.0F;
				// Pitch starts within plus or minus 0.25 radians, so the tunnels begin nearly
				// level.
				float pitch = ((random.nextFloat() - 0.5F) * 2.0F) / 8F;
				float radius = random.nextFloat() * 2.0F + random.nextFloat();
				// One branch in ten gets its radius multiplied by a factor between 1 and 4.
				if(random.nextInt(10) == 0) radius *= (random.nextFloat() * random.nextFloat()) * 3F + 1.0F;
				addTunnel(random.nextLong(), targetChunkX, targetChunkZ, blocks, x, y, z, radius, yaw, pitch, 0, 0, 1.0D);
			}
		}
	}

	private void addTunnel(long seed, int chunkX, int chunkZ, Block[] blocks, double startX, double startY, double startZ, float radius, float yaw, float pitch, int startStep, int endStep, double scale) {
		double centerX = chunkX * 16 + 8;
		double centerZ = chunkZ * 16 + 8;
		float yawVelocity = 0.0F;
		float pitchVelocity = 0.0F;
		Random random = new Random(seed);
		if(endStep <= 0) {
			// When no length is given, the length comes from range; with range 8, baseLength is
			// 112 and endStep falls between 85 and 112.
			int baseLength = this.radius * 16 - 16;
			endStep = baseLength - random.nextInt(baseLength / 4);
		}
		boolean isBranch = false;
		if(startStep == -1) {
			isBranch = true;
			startStep = endStep / 2;
		}
		// The split step lands between a quarter and three quarters of the tunnel's length.
		int roomStep = random.nextInt(endStep / 2) + endStep / 4;
		for(boolean isWide = random.nextInt(6) == 0; startStep < endStep; startStep++) {
			// The width follows a sine over the tunnel's progress: 1.5 at both ends and 1.5 +
			// radius at the midpoint, for example at step 50 of 100.
			double horizontalRadius = 1.5D + (double)(MathHelper.fastSin((float)startStep * 3.1415927F / (float)endStep) * radius);
			double verticalRadius = horizontalRadius * scale;
			float cosPitch = MathHelper.fastCos(pitch);
			float sinPitch = MathHelper.fastSin(pitch);
			startX += (double)(MathHelper.fastCos(yaw) * cosPitch);
			startY += sinPitch;
			startZ += (double)(MathHelper.fastSin(yaw) * cosPitch);
			// A tunnel flagged at its start (one in six) loses pitch more slowly and so keeps
			// climbing or falling for longer.
			if(isWide) pitch *= 0.92F;
			else pitch *= 0.7F;
			pitch += pitchVelocity * 0.1F;
			yaw += yawVelocity * 0.1F;
			pitchVelocity = pitchVelocity * 0.9F + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
			yawVelocity = yawVelocity * 0.75F + (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4F;
			// Split into two side tunnels and end this one
			if(!isBranch && startStep == roomStep && radius > 1.0F && endStep > 0) {
				addTunnel(random.nextLong(), chunkX, chunkZ, blocks, startX, startY, startZ, random.nextFloat() * 0.5F + 0.5F, yaw - 1.5707964F, pitch / 3F, startStep, endStep, 1.0D);
				addTunnel(random.nextLong(), chunkX, chunkZ, blocks, startX, startY, startZ, random.nextFloat() * 0.5F + 0.5F, yaw + 1.5707964F, pitch / 3F, startStep, endStep, 1.0D);
				return;
			}
			// Main tunnels skip carving on about a quarter of their steps but still advance.
			if(!isBranch && random.nextInt(4) == 0) continue;
			double dx = startX - centerX;
			double dz = startZ - centerZ;
			double dy = endStep - startStep;
			double maxDist = (double)(radius + 2.0F + 16F);
			// If the horizontal distance to the chunk centre is greater than the steps left plus
			// the margin, the tunnel can no longer reach this chunk, so it stops.
			if(dx * dx + dz * dz - dy * dy > maxDist * maxDist) return;
			// Steps outside the chunk plus twice the width are not carved, but the march
			// continues.
			if(startX < centerX - 16D - horizontalRadius * 2D || startZ < centerZ - 16D - horizontalRadius * 2D || startX > centerX + 16D + horizontalRadius * 2D || startZ > centerZ + 16D + horizontalRadius * 2D) continue;
			int minX = MathHelper.floorDouble(startX - horizontalRadius) - chunkX * 16 - 1;
			int maxX = MathHelper.floorDouble(startX + horizontalRadius) - chunkX * 16 + 1;
			int minY = MathHelper.floorDouble(startY - verticalRadius) - 1;
			int maxY = MathHelper.floorDouble(startY + verticalRadius) + 1;
			int minZ = MathHelper.floorDouble(startZ - horizontalRadius) - chunkZ * 16 - 1;
			int maxZ = MathHelper.floorDouble(startZ + horizontalRadius) - chunkZ * 16 + 1;
			if(minX < 0) minX = 0;
			if(maxX > 16) maxX = 16;
			if(minY <= 0) minY = 1;
			// Height is clamped to 1..248, so the bottom layer is never carved.
			if(maxY > 248) maxY = 248;
			if(minZ < 0) minZ = 0;
			if(maxZ > 16) maxZ = 16;
			// Skip this step if a fluid block lies on the shell of the carve box
			boolean hitFluid = false;
			for(int x = minX; !hitFluid && x < maxX; x++) {
				for(int z = minZ; !hitFluid && z < maxZ; z++) {
					// Edge columns are scanned over their full height. Inner columns jump straight
					// from the top row to the row below the box, so only the shell is checked.
					for(int y = maxY + 1; !hitFluid && y >= minY - 1; y--) {
						int blockIndex = x << 12 | z << 8 | y;
						if(y >= 0 && y < 256) {
							Block block = blocks[blockIndex];
							if(block == Blocks.FLUID_A || block == Blocks.FLUID_B) hitFluid = true;
							if(y != minY - 1 && x != minX && x != maxX - 1 && z != minZ && z != maxZ - 1) y = minY;
						}
					}

				}

			}

			if(hitFluid) continue;
			for(int x = minX; x < maxX; x++) {
				double nx = ((double)(x + chunkX * 16) + 0.5D - startX) / horizontalRadius;
				for(int z = minZ; z < maxZ; z++) {
					double nz = ((double)(z + chunkZ * 16) + 0.5D - startZ) / horizontalRadius;
					// This y is an array index, not a height. It starts at the column's maxY entry
					// and drops by one for each carveY step.
					int y = x << 12 | z << 8 | maxY;
					boolean foundSurface = false;
					if(nx * nx + nz * nz < 1.0D) {
						for(int carveY = maxY - 1; carveY >= minY; carveY--) {
							double ny = (((double)carveY + 0.5D) - startY) / verticalRadius;
							// The ny cutoff at -0.7 leaves the lower part of the ellipsoid in
							// place, which gives a flattened floor.
							if(ny > -0.69999999999999996D && nx * nx + ny * ny + nz * nz < 1.0D) {
								Block block = blocks[y];
								if(block == Blocks.SURFACE_BLOCK) foundSurface = true;
								if(block == Blocks.CARVABLE_A || block == Blocks.CARVABLE_B || block == Blocks.SURFACE_BLOCK)
									// Low down the space is filled instead of cleared
									if(carveY < 10) blocks[y] = Blocks.FILL_BLOCK;
									else {
										blocks[y] = null;
										// Give the exposed block below the column's top block
										if(foundSurface && blocks[y - 1] == Blocks.CARVABLE_B) blocks[y - 1] = this.world.getBiome(x + chunkX * 16, z + chunkZ * 16).topBlock;
									}
							}
							y--;
						}

					}
				}

			}

			// A single-ellipsoid call ends after its first carved step.
			if(isBranch) return;
		}

	}
}
