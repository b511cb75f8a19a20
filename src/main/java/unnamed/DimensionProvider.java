/*
 * Configures a dimension with no fog, sky light, sunrise colours or sleeping, a fixed spawn point
 * and a celestial angle frozen at zero. registerWorldChunkManager sets the single-biome provider
 * and dimension flags. createChunkGenerator builds the island generator from the world's seed.
 */
package unnamed;

public final class DimensionProvider extends WorldProvider {
   @Override
   public final boolean hasFog() {
      return false;
   }

   @Override
   public final BlockPos getSpawnPoint() {
      return new BlockPos(100, 50, 0);
   }

   @Override
   public final String getDimensionName() {
      return StringTable7.strings[533];
   }

   @Override
   public final float[] calcSunriseColors(float angle) {
      return null;
   }

   @Override
   public final int getEffectiveHeight() {
      return 50;
   }

   @Override
   public final float getCelestialAngle(long time, float partialTicks) {
      return 0.0F;
   }

   @Override
   public final boolean isHellWorld() {
      return true;
   }

   @Override
   public final void registerWorldChunkManager() {
      // Uses one biome everywhere, Biome.sky with a 0.0 parameter.
      this.chunkGenerator = new ConstantFillProvider(Biome.sky, 0.0F);
      this.dimensionId = 1;
      this.ambientLightLevel = 1;
      this.isHellish = true;
      this.hasSky = true;
   }

   @Override
   public final boolean canSleep() {
      return false;
   }

   @Override
   public final WorldAccess createChunkGenerator() {
      return new IslandChunkProvider(this.world, this.world.chunkCache.getSeed());
   }

   @Override
   public final boolean hasSkyLight() {
      return false;
   }

   @Override
   public final float getCloudHeight() {
      return 8.0F;
   }

   @Override
   public final Vec3 getFogColor(float angle) {
      float brightness;
      // Brightness is cos(2π·angle)·2 + 0.5, clamped to [0, 1]; at angle 0 it is 2.5, which clamps
      // to 1.
      if ((brightness = MathHelper2.cos(angle * 3.1415927F * 2.0F) * 2.0F + 0.5F) < 0.0F) {
         brightness = 0.0F;
      }

      if (brightness > 1.0F) {
         brightness = 1.0F;
      }

      // Brightness is multiplied by zero, so each channel is a constant 0.15 times its base, about
      // (0.094, 0.075, 0.094), for any angle.
      return Vec3.of(0.627451F * (brightness * 0.0F + 0.15F),
            0.5019608F * (brightness * 0.0F + 0.15F), 0.627451F * (brightness * 0.0F + 0.15F));
   }

   @Override
   public final boolean canSnowAt(int x, int z) {
      Block top;
      // True when the top block's material blocks movement.
      return (top = this.world.getTopBlock(x, z)).material.blocksMovement();
   }
}
