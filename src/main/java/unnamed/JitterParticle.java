/*
 * A particle that jitters: after its first tick it picks random x and y speeds from noiseArray and
 * scales them by a damped velocity. perturb writes the result to one or both vertices depending on
 * the mode. Rendering and transform updates are passed to the base class unchanged.
 */
package unnamed;

public final class JitterParticle extends ParticleBase {

   private float speedY;
   private StatusCommand noiseTable;


   @Override
   public final void updatePosition(RandomSource random, VertexSink sink) {
      // At age 0 the speeds are left as they are. nextInt(6) gives indices 0 to 5, so noiseArray
      // needs at least six entries.
      if(this.age != 0) {
         this.speedX = this.noiseArray[random.nextInt(6)];
         this.speedY = this.noiseArray[random.nextInt(6)];
      }

   }

   @Override
   public final boolean perturb(int mode, ParticleVertex first, ParticleVertex second) {
      if(this.age != 0) {
         // The velocity is damped and raised once per call in every mode, e.g. velocity 2, label
         // 0.5, gravity 0.1 gives 1.1.
         this.velocity = this.velocity * this.label + this.gravity;
         float scaled;
         float depth;
         // mode 0 writes both axes, 1 only the x speed, otherwise only the y speed
         if(mode == 0) {
            scaled = this.velocity * this.speedX;
            depth = this.velocity * this.speedY;
            // Both vertices take the same baseDepth. Only the scaled speed differs.
            first.write(scaled, this.baseDepth);
            second.write(depth, this.baseDepth);
         } else if(mode == 1) {
            scaled = this.velocity * this.speedX;
            depth = this.baseDepth;
            first.write(scaled, depth);
         } else {
            scaled = this.velocity * this.speedY;
            depth = this.baseDepth;
            first.write(scaled, depth);
         }
      }

      // Returns true even at age 0, when nothing is written.
      return true;
   }

   public JitterParticle(int id) {
      super(id);
   }

   @Override
   public final boolean shouldRender(RandomSource random) {
      return super.shouldRender(random);
   }

   @Override
   public final void updateTransform(RandomSource random, VertexSink sink, ParticleContext context) throws HexException {
      super.updateTransform(random, sink, context);
   }
}
