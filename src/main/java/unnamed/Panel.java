/*
 * Wraps a PanelWidget built from the given size, position and padding, with itself as owner.
 */
package unnamed;

public class Panel {
   public PanelWidget bounds;
   private ForwardingByteBuf model;

   public Panel(int width, int height, int x, int y, int padding) {
      this.bounds = new PanelWidget(this, width, height, x, y, padding);
   }
}
