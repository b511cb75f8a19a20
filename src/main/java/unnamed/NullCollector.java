/*
 * Implements Steerable with no state. The getters return 0 and null, setControl ignores its
 * argument, and onUpdate calls TextureAtlasLoader.uploadPending.
 */
package unnamed;

public final class NullCollector implements Steerable {
   @Override
   public final int getTimer() {
      return 0;
   }

   @Override
   public final GlTexture getNavigation() {
      return null;
   }

   @Override
   public final void setControl(PackSource source) {
   }

   @Override
   public final void onUpdate() {
      TextureAtlasLoader.uploadPending();
   }
}
