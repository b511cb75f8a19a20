/*
 * Returns the stored particle's toString text each time it is called.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ToStringCallable2 implements Callable {
   private Particle2 particle;

   @Override
   public final Object call() {
      return this.particle.toString();
   }

   public ToStringCallable2(ParticleManager manager, Particle2 particle) {
      this.particle = particle;
   }
}
