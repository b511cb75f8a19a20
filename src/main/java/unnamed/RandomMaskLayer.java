package unnamed;

public final class RandomMaskLayer extends BaseGenerator {
   private FixedTerrainGenerator source;

   @Override
   public final int[] generateMask(int areaX, int areaZ, int width, int height) {
      int[] result = IntArrayPool.acquire(width * height);

      for(int z = 0; z < height; ++z) {
         int worldZ = z + areaZ;

         for(int x = 0; x < width; ++x) {
            // Seeding from world coordinates gives each cell the same value whichever area is
            // requested.
            this.setSeed((long)(x + areaX), (long)worldZ);
            int index = x + z * width;
            // About one cell in ten is set.
            result[index] = this.nextInt(10) == 0 ? 1 : 0;
         }
      }

      // the origin is always marked when it lies inside the area
      if (areaX > -width && areaX <= 0 && areaZ > -height && areaZ <= 0) {
         // E.g. areaX -3, areaZ -2, width 8 gives index 3 + 16 = 19, which is world (0,0).
         result[-areaX + -areaZ * width] = 1;
      }

      return result;
   }

   public RandomMaskLayer(long seed) {
      super(seed);
   }

	// The layer's own body stands under generateMask; the other names reach it through generate.
	@Override
	public final int[] generate(int x, int z, int width, int depth) {
		return this.generateMask(x, z, width, depth);
	}
}
