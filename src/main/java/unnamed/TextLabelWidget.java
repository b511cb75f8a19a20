package unnamed;

/**
 * One row of the featured-server list: the entry's name on the first line and its two values on
 * the second, in a colour that changes on hover.
 */
public final class TextLabelWidget extends Widget2 {
   private String name;
   private String firstValue;
   private String secondValue;
   private AnimatedToggleColor palette = new AnimatedToggleColor(-1879048193, -806424850);

   public TextLabelWidget(String name, String firstValue, String secondValue) {
      this.name = name;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final void layout(float mouseX, float mouseY, boolean hoverEnabled) {
      int color = this.palette.getColor(hoverEnabled && this.contains(mouseX, mouseY)).getRGB();
      ClientMain.getInstance().fontRenderer.drawString(this.name, this.posX + 4.0F, this.posY + 2.0F, color);
      ClientMain.getInstance().fontRenderer.drawString(this.firstValue, this.posX + 4.0F, this.posY + 12.0F, color);
      ClientMain.getInstance().fontRenderer.drawString(this.secondValue, this.posX + this.width / 2.0F, this.posY + 12.0F, color);
   }
}
