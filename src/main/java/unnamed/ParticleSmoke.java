/*
 * A particle that drifts with slowing motion and shrinks to half its size over a random lifetime.
 * As it ages, its brightness blends from full toward the inherited value, while the low part of
 * its packed light value rises toward 240.
 */
package unnamed;

final public class ParticleSmoke extends Particle2 {

   private ClientWorld world;
   private ItemRenderEngine textureManager;
   private float initialScale;


   @Override
   public final void onUpdate() {
      prevPosX = posX;
      prevPosY = posY;
      prevPosZ = posZ;
      // The post-increment compares the age from before this tick, and the particle still moves
      // once on the tick it is removed.
      if (age++ >= particleAge) {
         remove();
      }

      moveInDirection(motionX, motionY, motionZ);
      // A drag of 0.96 per tick leaves about 44% of the speed after 20 ticks.
      motionX *= 0.9599999785423279D;
      motionY *= 0.9599999785423279D;
      motionZ *= 0.9599999785423279D;
      // While on the ground, horizontal motion is also scaled by 0.7, to about 0.67 of the previous tick
      // in total.
      if (onGround) {
         motionX *= 0.699999988079071D;
         motionZ *= 0.699999988079071D;
      }

   }

   public ParticleSmoke(World world, double x, double y, double z, double motionXIn, double motionYIn, double motionZIn) {
      super(world, x, y, z, motionXIn, motionYIn, motionZIn);
      // Inherited motion is cut to 1%, so the passed velocity motionXIn..motionZIn sets the drift.
      motionX = motionX * 0.009999999776482582D + motionXIn;
      motionY = motionY * 0.009999999776482582D + motionYIn;
      motionZ = motionZ * 0.009999999776482582D + motionZIn;
      random.nextFloat();
      random.nextFloat();
      random.nextFloat();
      random.nextFloat();
      random.nextFloat();
      random.nextFloat();
      initialScale = particleSize;
      red = 1.0F;
      green = 1.0F;
      blue = 1.0F;
      // Math.random() is in [0,1), so this gives 8/1.0 up to 8/0.2, for lifetimes from 12 to 44
      // ticks.
      particleAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
      onGround = true;
      setBrightness(48);
   }

   @Override
   public final void render(Tessellator i, float partialTicks, float rotX, float rotZ, float rotYZ, float f, float rotXZ) {
      float f1 = ((float)age + partialTicks) / (float)particleAge;
      // At the end of life f1 is 1, so the size is half the initial scale; at mid-life, 0.25 * 0.5
      // leaves 87.5%.
      particleSize = initialScale * (1.0F - f1 * f1 * 0.5F);
      super.render(i, partialTicks, rotX, rotZ, rotYZ, f, rotXZ);
   }

   @Override
   public final int getFallDamage(float f) {
      float f1;
      if ((f1 = ((float)age + f) / (float)particleAge) < 0.0F) {
         f1 = 0.0F;
      }

      if (f1 > 1.0F) {
         f1 = 1.0F;
      }

      int brightness;
      // The low byte and bits 16–23 are split. The low part gains up to 240 with age and is capped
      // at 240, so low 0 at half life gives 120. The upper part passes through unchanged.
      int i = (brightness = super.getFallDamage(f)) & 255;
      int i1 = brightness >> 16 & 255;
      int imm;
      if ((imm = i + (int)(f1 * 15.0F * 16.0F)) > 240) {
         imm = 240;
      }

      return imm | i1 << 16;
   }

   @Override
   public final float getBrightness(float f) {
      float f1;
      if ((f1 = ((float)age + f) / (float)particleAge) < 0.0F) {
         f1 = 0.0F;
      }

      if (f1 > 1.0F) {
         f1 = 1.0F;
      }

      // This blends linearly from 1.0 at birth to the inherited brightness at the end of life.
      return super.getBrightness(f) * f1 + (1.0F - f1);
   }
}
