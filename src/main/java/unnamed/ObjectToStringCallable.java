/*
 * Wraps a particle so that call() returns its toString text; the constructor keeps only the
 * particle, not the manager.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ObjectToStringCallable implements Callable {
   private Particle2 target;

   @Override
   public final Object call() {
      ObjectToStringCallable self;
      return (self = this).target.toString();
   }

   public ObjectToStringCallable(ParticleManager manager, Particle2 particle) {
      this.target = particle;
   }
}
