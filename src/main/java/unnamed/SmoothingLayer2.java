/*
 * Asks the parent layer for an area one cell wider on each side and copies each value, except that
 * a zero cell whose four edge neighbours are all zero becomes the deep ocean biome id.
 */
package unnamed;

public final class SmoothingLayer2 extends BaseGenerator {
   public SmoothingLayer2(long seed, BaseGenerator parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
public final int[] generate(int x, int y, int width, int height) {
      // The padded area has a row stride of width + 2, so output cell (xi, zi) reads its centre at
      // (xi + 1) + (zi + 1) * (width + 2). For width 4, cell (0,0) reads centre 7, north 1, south
      // 13, west 6 and east 8.
      int[] buffer = this.parent.generate(x - 1, y - 1, width + 2, height + 2);
      int[] result = IntArrayPool.acquire(width * height);

      for(int zi = 0; zi < height; ++zi) {
         for(int xi = 0; xi < width; ++xi) {
            int north = buffer[xi + 1 + (zi + 1 - 1) * (width + 2)];
            int east = buffer[xi + 1 + 1 + (zi + 1) * (width + 2)];
            int west = buffer[xi + 1 - 1 + (zi + 1) * (width + 2)];
            int south = buffer[xi + 1 + (zi + 1 + 1) * (width + 2)];
            int centre = buffer[xi + 1 + (zi + 1) * (width + 2)];
            int openSides = 0;
            if (north == 0) {
               ++openSides;
            }

            if (east == 0) {
               ++openSides;
            }

            if (west == 0) {
               ++openSides;
            }

            if (south == 0) {
               ++openSides;
            }

            // a zero cell fully enclosed by zero cells is replaced
            if (centre == 0 && openSides > 3) {
               result[xi + zi * width] = Biome.deepOcean.biomeId;
            } else {
               result[xi + zi * width] = centre;
            }
         }
      }

      return result;
   }
}
