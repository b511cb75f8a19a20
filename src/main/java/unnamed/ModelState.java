/*
 * Holds an index, a tick counter and two RenderState5 layers, which the constructor creates so
 * that neither slot starts null.
 */
package unnamed;

public final class ModelState {
   public int index;
   public RenderState5[] layers;
   private EditSignGui stateFlags;
   public int tickCount = 0;

   public ModelState() {
      this.layers = new RenderState5[2];
      this.layers[0] = new RenderState5();
      this.layers[1] = new RenderState5();
   }
}
