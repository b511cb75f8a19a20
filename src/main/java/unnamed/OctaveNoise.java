/*
 * Builds fractal noise by adding several PerlinNoise octaves into one shared output array, halving
 * the amplitude passed to each next octave. generate3d does the work, generate just forwards to
 * it, and generate2d calls it with a single Y layer fixed at y 10. The octave count and random
 * source are fixed in the constructor.
 */
package unnamed;

import java.util.Random;

public final class OctaveNoise extends ComponentSet {
   private EntryOrderComparator comparator;
   private PerlinNoise[] octaves;
   private int octaveCount;

   /**
    * A reused array is cleared over its whole length and must already hold at least sizeX * sizeY
    * * sizeZ values.
    */
   public final double[] generate3d(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
      if(noise == null) {
         noise = new double[sizeX * sizeY * sizeZ];
      } else {
         for(int i = 0; i < noise.length; ++i) {
            noise[i] = 0.0D;
         }
      }

      // With three octaves the amplitudes run 1, 0.5 and 0.25, and positions and scales are
      // multiplied by the same factor.
      double amplitude = 1.0D;

      for(int octave = 0; octave < this.octaveCount; ++octave) {
         double posX = (double)x * amplitude * scaleX;
         double posY = (double)y * amplitude * scaleY;
         double posZ = (double)z * amplitude * scaleZ;
         long floorX = MathHelper.floorLong(posX);
         long floorZ = MathHelper.floorLong(posZ);
         double fracX = posX - (double)floorX;
         double fracZ = posZ - (double)floorZ;
         // Only X and Z are wrapped: the whole part is taken modulo 16777216 before the fraction
         // is added back, so large coordinates stay small in magnitude. Y is passed unwrapped.
         long wrappedX = floorX % 16777216L;
         long wrappedZ = floorZ % 16777216L;
         // Each octave adds into noise instead of replacing it, which is why the array is zeroed
         // first.
         this.octaves[octave].generateNoise(noise, fracX + (double)wrappedX, posY, fracZ + (double)wrappedZ, sizeX, sizeY, sizeZ, scaleX * amplitude, scaleY * amplitude, scaleZ * amplitude, amplitude);
         amplitude /= 2.0D;
      }

      return noise;
   }

   public final double[] generate(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
      return this.generate3d(noise, x, y, z, sizeX, sizeY, sizeZ, scaleX, scaleY, scaleZ);
   }

   public OctaveNoise(Random random, int count) {
      this.octaveCount = count;
      this.octaves = new PerlinNoise[count];

      for(int i = 0; i < count; ++i) {
         this.octaves[i] = new PerlinNoise(random);
      }

   }

   public final double[] generate2d(double[] noise, int x, int z, int sizeX, int sizeZ, double scaleX, double scaleZ) {
      return this.generate3d(noise, x, 10, z, sizeX, 1, sizeZ, scaleX, 1.0D, scaleZ);
   }
}
