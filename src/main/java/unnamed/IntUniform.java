/*
 * Sends an int uniform through ARBShaderObjects and caches the last value sent, so repeated
 * setValue calls with an unchanged value make no GL call; upload clears that cache.
 */
package unnamed;

import org.lwjgl.opengl.ARBShaderObjects;

public final class IntUniform extends ShaderUniform {
   private java.io.UncheckedIOException exception;
   private int cachedValue = -1;

   public IntUniform(String name) {
      super(name);
   }

   public final void setValue(int value) {
      IntUniform self = this;
      // A negative location skips the GL call and leaves the cache as it was.
      if (this.location >= 0 && this.cachedValue != value) {
         self = this;
         ARBShaderObjects.glUniform1iARB(this.location, value);
         self = this;
         GameRenderer.logUniform(this.uniformName);
         this.cachedValue = value;
      }
   }

   @Override
   public final void upload() {
      this.cachedValue = -1;
   }
}
