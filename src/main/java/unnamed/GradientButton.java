/*
 * Draws a labelled button as a bordered rectangle whose three colors each switch between an
 * inactive and an active value through AnimatedToggleColor, picked by whether the button is
 * hovered. The constructor sets the starting color pairs. initColors queues six replacement
 * colors, which layout copies into the gradients once the top gradient reports isAnimating.
 * drawFrame and drawOverlayLayer both delegate to layout. Clicks are never consumed.
 */
package unnamed;

public final class GradientButton extends Widget2 {
   public String label;
   /**
    * Queued colors in pairs (inactive, active) for top, bottom, then middle; null when nothing is
    * queued.
    */
   private int[] colors;
   private AnimatedToggleColor topGradient;
   private AnimatedToggleColor middleGradient;
   private AnimatedToggleColor bottomGradient;
   private DisplayListBatch borderGradient;
   private AbstractObjectSet hoverOverlay;

   public final void initColors() {
      this.colors = new int[]{-11119018, -11493284, -10329502, -10176146, -11579569, -11164318};
   }

   // the drawing, under the name that a screen calls
   public final void drawFrame(float mouseX, float mouseY, boolean hoverEnabled) {
      this.layout(mouseX, mouseY, hoverEnabled);
   }

   public final void drawOverlayLayer(float mouseX, float mouseY, boolean hoverEnabled) {
      this.layout(mouseX, mouseY, hoverEnabled);
   }

   @Override
   public final void layout(float mouseX, float mouseY, boolean hoverEnabled) {
      // Hover needs both the flag and the point inside the bounds, so with hoverEnabled false the
      // colors are always picked as not hovered.
      boolean isHovered = hoverEnabled && this.contains(mouseX, mouseY);
      // Pending colors are applied once the gradient is ready, then discarded
      if (this.colors != null && this.topGradient.isAnimating()) {
         this.topGradient.inactiveColor = this.colors[0];
         this.topGradient.activeColor = this.colors[1];
         this.bottomGradient.inactiveColor = this.colors[2];
         this.bottomGradient.activeColor = this.colors[3];
         this.middleGradient.inactiveColor = this.colors[4];
         this.middleGradient.activeColor = this.colors[5];
         // Clearing stops the copy on later frames; initColors must be called again to queue new
         // colors.
         this.colors = null;
      }

      CircleRenderer.drawBorderedRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, this.topGradient.getColor(isHovered).getRGB(), this.bottomGradient.getColor(isHovered).getRGB(), this.middleGradient.getColor(isHovered).getRGB());
      ClientMain.getInstance().fontRenderer.drawString(this.label, this.posX + this.width / 2.0F, this.posY + 2.0F, -1);
   }

   @Override
   public final boolean mouseClicked(float xFrom, float xTo, int alphaFrom, boolean alphaTo) {
      if (!alphaTo) {
         return false;
      }
      return false;
   }

   public GradientButton(String label) {
      this.label = label;
      this.topGradient = new AnimatedToggleColor(-14277082, -11493284);
      this.bottomGradient = new AnimatedToggleColor(-13487566, -10176146);
      this.middleGradient = new AnimatedToggleColor(-14013910, -11164318);
   }
}
