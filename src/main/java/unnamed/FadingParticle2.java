/*
 * Models a particle that starts at its spawn point plus its motion vector, slides back toward the
 * spawn point while sinking, and grows brighter and more opaque near the end of its life. The
 * constructor fixes the start point, color, size, lifetime and brightness. m_ moves it each tick,
 * and both render hooks use the fourth power of the age fraction.
 */
package unnamed;

public final class FadingParticle2 extends Particle2 {
   private ArrowRenderer world;
   private double startX;
   private double startY;
   private double startZ;
   private HostileEntity sprite;
   private float scale;

   @Override
   public final int getBrightnessForRender(float partialTicks) {
      int brightness = super.getBrightnessForRender(partialTicks);
      float progress;
      // Chained assignments square the age ratio twice, so fade is ratio to the fourth power;
      // halfway through life, 0.5 gives 0.0625.
      float fade = (progress = (progress = (float)super.age / (float)super.particleAge) * progress) * progress;
      int low = brightness & 255;
      brightness = brightness >> 16 & 255;
      // Adds fade*240 to the upper light field and caps it at 240; for example, fade 0.5 adds 120.
      if((brightness += (int)(fade * 15.0F * 16.0F)) > 240) {
         brightness = 240;
      }

      return low | brightness << 16;
   }

   @Override
   public final void m_() {
      super.prevPosX = super.posX;
      super.prevPosY = super.posY;
      super.prevPosZ = super.posZ;
      // remaining falls from 1 at spawn to 0 at the last tick, pulling the position from
      // start+motion back to start.
      float remaining = 1.0F - (float)super.age / (float)super.particleAge;
      float elapsed = 1.0F - remaining;
      float squared;
      float fall = (squared = elapsed * elapsed) * squared;
      super.posX = this.startX + super.motionX * (double)remaining;
      // The drop is 1.2*elapsed^4, so halfway it has sunk only 0.075 and the full 1.2 comes at the
      // end.
      super.posY = this.startY + super.motionY * (double)remaining - (double)(1.2F * fall);
      super.posZ = this.startZ + super.motionZ * (double)remaining;
      // Post-increment tests the old age, so the tick at age == particleAge still moves the
      // particle before it dies.
      if(super.age++ >= super.particleAge) {
         this.setDead();
      }

   }

   @Override
   public final float getAlphaFade(float partialTicks) {
      float alpha = super.getAlphaFade(partialTicks);
      float progress;
      float fade = (progress = (progress = (float)super.age / (float)super.particleAge) * progress) * progress;
      // Blends alpha toward 1 as fade grows: alpha 0.5 with fade 0.0625 gives 0.53125.
      return alpha * (1.0F - fade) + fade;
   }

   public FadingParticle2(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
      super(world, x, y, z, motionX, motionY, motionZ);
      super.motionX = motionX;
      super.motionY = motionY;
      super.motionZ = motionZ;
      super.posX = x;
      super.posY = y;
      super.posZ = z;
      this.startX = x;
      this.startY = y;
      this.startZ = z;
      // shade lies in [0.4, 1.0), and green and blue are then scaled by 0.9 to tint the gray
      // slightly red.
      float shade = super.random.nextFloat() * 0.6F + 0.4F;
      super.particleSize = super.random.nextFloat() * 0.5F + 0.2F;
      float color = shade * 1.0F;
      super.red = color;
      super.green = color;
      super.blue = color;
      super.green *= 0.9F;
      super.blue *= 0.9F;
      // Lifetime is 30 to 39 ticks.
      super.particleAge = (int)(Math.random() * 10.0D) + 30;
      super.onGround = true;
      // Gives an integer from 225 to 250.
      int brightness = (int)(Math.random() * 26.0D + 1.0D + 224.0D);
      this.setBrightness(brightness);
   }
}
