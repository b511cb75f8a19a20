/*
 * Short-lived particle that grows to full size over its first frames, drifts upward and slows each
 * tick. baseSpeed holds the full size set in the constructor, which renderAnimated scales down
 * early on.
 */
package unnamed;

public final class Projectile extends Particle2 {
   private StatePacket state;
   private SmoothCosineFloat motionCurve;
   private float baseSpeed;

   @Override
   public final void renderAnimated(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
      float scale;
      // With particleAge 16 this is (age + partialTicks) / 16 * 32, so age 0 at partial 0.25 gives
      // 0.5; full size is reached once age + partialTicks hits 0.5.
      if((scale = ((float)this.age + partialTicks) / (float)this.particleAge * 32.0F) < 0.0F) {
         scale = 0.0F;
      }

      if(scale > 1.0F) {
         scale = 1.0F;
      }

      this.particleSize = this.baseSpeed * scale;
      super.renderAnimated(tessellator, partialTicks, rotX, rotXZ, rotZ, rotYZ, rotXY);
   }

   @Override
   public final void m_() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // Age is compared before the increment, and the particle still moves on the tick it dies.
      if(this.age++ >= this.particleAge) {
         this.die();
      }

      this.moveInDirection(this.motionX, this.motionY, this.motionZ);
      // When the height did not change this tick, horizontal speed is boosted by 1.1 before the
      // general 0.86 damping.
      if(this.posY == this.prevPosY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      this.motionX *= 0.8600000143051147D;
      this.motionY *= 0.8600000143051147D;
      this.motionZ *= 0.8600000143051147D;
      if(this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   public Projectile(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      this(world, x, y, z, velocityX, velocityY, velocityZ, 2.0F);
   }

   public Projectile(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, float scale) {
      // The super constructor gets zero velocity; whatever motion it sets is cut to one percent
      // and given 0.1 upward.
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX *= 0.009999999776482582D;
      this.motionY *= 0.009999999776482582D;
      this.motionZ *= 0.009999999776482582D;
      this.motionY += 0.1D;
      // With the default scale 2.0 the size ends at 1.5 times the super-set size.
      this.particleSize *= 0.75F;
      this.particleSize *= scale;
      this.baseSpeed = this.particleSize;
      this.particleAge = 16;
      this.onGround = false;
      this.setBrightness(80);
   }
}
