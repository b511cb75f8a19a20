/*
 * Implements Listener2 with empty start and stop hooks, and constructing one calls onStop on the
 * shared ReflectUtil instance.
 */
package unnamed;

public final class RenderData implements Listener2 {
   private ArgumentRegistrar registrar;
   private Settings2 settings;
   private Font2 font;
   private int height;
   private boolean enabled;
   private TileEntityPostBlock postBlock;

   @Override
   public final void onStop() {
   }

   @Override
   public final void onStart() {
   }

   public RenderData() {
      ReflectUtil.instance.onStop();
   }
}
