/*
 * Produces gradient noise and adds it into a caller's array. The constructor draws one offset per
 * axis and a shuffled permutation table. generateNoise walks a grid from the start coordinates by
 * the given steps, hashes each sample's lattice cell through that table into the gradient tables,
 * and blends the corner dot products with a fade curve. A ySize of 1 takes a two-dimensional path
 * over x and z. Otherwise the walk is three-dimensional with y innermost, and it caches corner
 * blends while the y cell stays the same.
 */
package unnamed;

import java.util.Random;

public final class PerlinNoise extends ComponentSet {
   private ComposedPiece piece;
   private static double[] gradYStatic;
   private double offsetX;
   private static double[] gradXTable;
   private static double[] gradZStatic;
   private double offsetY;
   private double offsetZ;
   /**
    * Slots 256..511 mirror 0..255, so lookups such as permutation[a + 1] with a up to 510 stay in
    * range without masking.
    */
   private int[] permutation = new int[512];
   private static double[] gradXStatic;
   private static double[] gradYTable;

   /**
    * t = 0 gives a and t = 1 gives b; for example, lerp(0.25, 2, 6) = 2 + 0.25 * 4 = 3.
    */
   private static double lerp(double t, double a, double b) {
      return a + t * (b - a);
   }

   public PerlinNoise(Random random) {
      // Each axis gets an offset in [0, 256) that is added to every sample coordinate.
      this.offsetX = random.nextDouble() * 256.0D;
      this.offsetY = random.nextDouble() * 256.0D;
      this.offsetZ = random.nextDouble() * 256.0D;
      int i = 0;

      // The array index is evaluated before i++ runs, so slot i receives the value i.
      while(i < 256) {
         this.permutation[i] = i++;
      }

      int temp;

      int swapIndex;
      int j;
      // shuffle the table and mirror it into the upper half
      for(j = 0; j < 256; ++j) {
         // swapIndex comes from j..255, which is a Fisher–Yates shuffle; later swaps never touch
         // slot j, so copying it to j + 256 here is final.
         swapIndex = random.nextInt(256 - j) + j;
         temp = this.permutation[j];
         this.permutation[j] = this.permutation[swapIndex];
         this.permutation[swapIndex] = temp;
         this.permutation[j + 256] = this.permutation[j];
      }
   }

   /**
    * Adds into noise rather than assigning, so earlier contents are kept. noise needs xSize *
    * ySize * zSize entries, with y varying fastest, then z, then x. A noiseScale of 0 makes
    * invScale infinite.
    */
   public final void generateNoise(double[] noise, double startX, double startY, double startZ, int xSize, int ySize, int zSize, double stepX, double stepY, double stepZ, double noiseScale) {
      if(ySize == 1) {
         int index = 0;
         double invScale = 1.0D / noiseScale;

         for(int ix = 0; ix < xSize; ++ix) {
            double x = startX + (double)ix * stepX + this.offsetX;
            int xFloor = (int)x;
            // Casting truncates toward zero, so a negative non-integer is stepped down to its
            // floor: x = -1.3 casts to -1, becomes -2, and fx is 0.7.
            if(x < (double)xFloor) {
               --xFloor;
            }

            // Masking with 255 wraps the cell into the table's range, so the noise repeats every
            // 256 units along each axis.
            int xi = xFloor & 255;
            double fx = x - (double)xFloor;
            // quintic fade curve
            double u = fx * fx * fx * (fx * (fx * 6.0D - 15.0D) + 10.0D);

            for(int iz = 0; iz < zSize; ++iz) {
               double z = startZ + (double)iz * stepZ + this.offsetZ;
               int zFloor = (int)z;
               if(z < (double)zFloor) {
                  --zFloor;
               }

               int zi = zFloor & 255;
               double fz = z - (double)zFloor;
               // The fade maps 0 and 1 to themselves; fz = 0.5 gives 0.125 * (0.5 * -12 + 10) =
               // 0.5.
               double w = fz * fz * fz * (fz * (fz * 6.0D - 15.0D) + 10.0D);
               int a = this.permutation[xi];
               int aa = this.permutation[a] + zi;
               int b = this.permutation[xi + 1];
               int ba = this.permutation[b] + zi;
               // The inline first corner equals gradDot(permutation[aa], fx, 0, fz), because
               // gradXTable matches gradXStatic and gradYTable matches gradZStatic, so fz uses the
               // z gradient.
               int hash = this.permutation[aa] & 15;
               // Blends four corners of the y = 0 plane, first across x with u and then across z
               // with w; index advances as ix * zSize + iz.
               double value = lerp(w, lerp(u, gradXTable[hash] * fx + gradYTable[hash] * fz, gradDot(this.permutation[ba], fx - 1.0D, 0.0D, fz)), lerp(u, gradDot(this.permutation[aa + 1], fx, 0.0D, fz - 1.0D), gradDot(this.permutation[ba + 1], fx - 1.0D, 0.0D, fz - 1.0D)));
               noise[index++] += value * invScale;
            }
         }
         return;
      }

      int index = 0;
      double invScale = 1.0D / noiseScale;
      // lastY carries over between columns, so the iy == 0 test forces a recompute at each new
      // column, where xi or zi may differ even if yi matches.
      int lastY = -1;
      // n1 and n2 are the x-blended corners at the lower z for the lower and upper y; n3 and n4
      // are the same at z + 1.
      double n1 = 0.0D;
      double n2 = 0.0D;
      double n3 = 0.0D;
      double n4 = 0.0D;

      for(int ix = 0; ix < xSize; ++ix) {
         double x = startX + (double)ix * stepX + this.offsetX;
         int xFloor = (int)x;
         if(x < (double)xFloor) {
            --xFloor;
         }

         int xi = xFloor & 255;
         double fx = x - (double)xFloor;
         double u = fx * fx * fx * (fx * (fx * 6.0D - 15.0D) + 10.0D);

         for(int iz = 0; iz < zSize; ++iz) {
            double z = startZ + (double)iz * stepZ + this.offsetZ;
            int zFloor = (int)z;
            if(z < (double)zFloor) {
               --zFloor;
            }

            int zi = zFloor & 255;
            double fz = z - (double)zFloor;
            double w = fz * fz * fz * (fz * (fz * 6.0D - 15.0D) + 10.0D);

            for(int iy = 0; iy < ySize; ++iy) {
               double y = startY + (double)iy * stepY + this.offsetY;
               int yFloor = (int)y;
               if(y < (double)yFloor) {
                  --yFloor;
               }

               int yi = yFloor & 255;
               double fy = y - (double)yFloor;
               double v = fy * fy * fy * (fy * (fy * 6.0D - 15.0D) + 10.0D);
               // corner values are only recomputed when the y lattice cell changes
               if(iy == 0 || yi != lastY) {
                  lastY = yi;
                  // a and b are at most 255 + 255 = 510, as are aa, ab, ba and bb, so every +1
                  // lookup reaches at most slot 511.
                  int a = this.permutation[xi] + yi;
                  int aa = this.permutation[a] + zi;
                  int ab = this.permutation[a + 1] + zi;
                  int b = this.permutation[xi + 1] + yi;
                  int ba = this.permutation[b] + zi;
                  int bb = this.permutation[b + 1] + zi;
                  n1 = lerp(u, gradDot(this.permutation[aa], fx, fy, fz), gradDot(this.permutation[ba], fx - 1.0D, fy, fz));
                  n2 = lerp(u, gradDot(this.permutation[ab], fx, fy - 1.0D, fz), gradDot(this.permutation[bb], fx - 1.0D, fy - 1.0D, fz));
                  n3 = lerp(u, gradDot(this.permutation[aa + 1], fx, fy, fz - 1.0D), gradDot(this.permutation[ba + 1], fx - 1.0D, fy, fz - 1.0D));
                  n4 = lerp(u, gradDot(this.permutation[ab + 1], fx, fy - 1.0D, fz - 1.0D), gradDot(this.permutation[bb + 1], fx - 1.0D, fy - 1.0D, fz - 1.0D));
               }

               // Finishes the trilinear blend, with v across y and w across z.
               double value = lerp(w, lerp(v, n1, n2), lerp(v, n3, n4));
               noise[index++] += value * invScale;
            }
         }
      }
   }

   static {
      gradXTable = new double[]{1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
      gradYTable = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};
   }

   private static double gradDot(int hash, double x, double y, double z) {
      // Rows 12..15 repeat rows 0, 9, 1 and 11. For example, hash 5 with (0.5, 0.2, 0.3) gives
      // -0.5 + 0 + 0.3 = -0.2.
      hash &= 15;
      return gradXStatic[hash] * x + gradYStatic[hash] * y + gradZStatic[hash] * z;
   }

   public PerlinNoise() {
      this(new Random());
   }

   static {
      gradXStatic = new double[]{1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 0.0D, -1.0D, 0.0D};
      gradYStatic = new double[]{1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D, 1.0D, -1.0D};
      gradZStatic = new double[]{0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, -1.0D, -1.0D, 1.0D, 1.0D, -1.0D, -1.0D, 0.0D, 1.0D, 0.0D, -1.0D};
   }
}
