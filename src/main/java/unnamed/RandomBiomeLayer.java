/*
 * Gives each cell whose parent value is positive a random number from nextInt(299999) plus 2, and
 * gives every other cell 0. The output is the same size as the requested window.
 */
package unnamed;

public final class RandomBiomeLayer extends BaseGenerator {

   @Override
   public final int[] generate(int x, int z, int width, int depth) {
      int[] parentValues = this.parent.generate(x, z, width, depth);
      int[] result = IntArrayPool.acquire(width * depth);

      for(int dz = 0; dz < depth; ++dz) {
         for(int dx = 0; dx < width; ++dx) {
            // Seeds from the cell's absolute coordinates (window offset plus index), not from its
            // place in the window.
            this.initPosition((long)(dx + x), (long)(dz + z));
            result[dx + dz * width] = parentValues[dx + dz * width] > 0 ? this.nextInt(299999) + 2 : 0;
         }
      }

      return result;
   }

   public RandomBiomeLayer(long seed, BaseGenerator source) {
      super(seed);
      this.parent = source;
   }
}
