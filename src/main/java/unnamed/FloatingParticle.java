/*
 * Sets up a grey particle that drifts, slows and grows quickly to full size, then dims with age
 * until it dies. While it lives it is pulled toward a nearby body's lower edge, and it loses speed
 * faster on the ground.
 */
package unnamed;

public final class FloatingParticle extends Particle2 {
   private float baseAlpha;
   private int ageCounter;

   public FloatingParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      super(world, x, y, z, 0.0, 0.0, 0.0);
      // Keeps a tenth of whatever motion the superclass set up, then adds the given velocity.
      this.motionX *= 0.10000000149011612;
      this.motionY *= 0.10000000149011612;
      this.motionZ *= 0.10000000149011612;
      this.motionX += velocityX;
      this.motionY += velocityY;
      this.motionZ += velocityZ;
      // Gives a grey shade between about 0.7 and 1.0.
      float shade = 1.0F - (float)(Math.random() * 0.30000001192092896);
      this.red = shade;
      this.green = shade;
      this.blue = shade;
      this.particleSize *= 0.75F;
      // The net size factor is 1.875, and baseAlpha keeps this full size so that renderParticle
      // can scale it.
      this.particleSize *= 2.5F;
      this.baseAlpha = this.particleSize;
      // Here 8 / (0.3 to 1.1) truncates to between 7 and 26, and after the 2.5 factor the lifetime
      // is 17 to 65 ticks, so the divisions by particleAge never see zero.
      this.particleAge = (int)(8.0 / (Math.random() * 0.8 + 0.3));
      this.particleAge = (int)(this.particleAge * 2.5F);
      this.falling = false;
   }

   @Override
   public final void m_() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      if (this.ageCounter++ >= this.particleAge) {
         this.die();
      }

      // Brightness drops with age: particleAge 20 and ageCounter 10 give 7 - 80 / 20 = 3.
      this.setBrightness(7 - (this.ageCounter << 3) / this.particleAge);
      this.moveInDirection(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.9599999785423279;
      this.motionY *= 0.9599999785423279;
      this.motionZ *= 0.9599999785423279;
      AbstractLivingEntity body;
      // When a body is within 2 and lies below the particle, posY and motionY each move 20% of the
      // way toward that body's minY and motionY.
      if ((body = world.findNearby(this, 2.0)) != null && this.posY > body.boundingBox.minY) {
         this.posY = this.posY + (body.boundingBox.minY - this.posY) * 0.2;
         this.motionY = this.motionY + (body.motionY - this.motionY) * 0.2;
         this.setPosition(this.posX, this.posY, this.posZ);
      }

      if (this.onGround) {
         this.motionX *= 0.699999988079071;
         this.motionZ *= 0.699999988079071;
      }
   }

   @Override
   public final void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      float fade;
      // Size grows from zero to full during the first thirty-second of the lifetime: with
      // particleAge 32 it is full after one tick.
      if ((fade = ((float)this.ageCounter + partialTicks) / (float)this.particleAge * 32.0F) < 0.0F) {
         fade = 0.0F;
      }

      if (fade > 1.0F) {
         fade = 1.0F;
      }

      this.particleSize = this.baseAlpha * fade;
      super.renderParticle(tessellator, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
   }
}
