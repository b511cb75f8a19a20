package unnamed;

/**
 * The main menu's account entry: the player's head icon, as high as the entry, and the account's
 * name beside it.
 */
public final class AltAccountEntry extends Widget2 {
   public String displayName;
   public ResourceLocation iconLocation;

   public AltAccountEntry(ScaledWidgetScreen screen, String displayName, ResourceLocation iconLocation) {
      this.displayName = displayName;
      this.iconLocation = iconLocation;
   }

   /** The entry's width for a name of the given width: the name plus a square icon as high as the entry. */
   public static float computeOffset(float nameWidth) {
      return nameWidth + 17.0F;
   }

   @Override
   public final void layout(float mouseX, float mouseY, boolean touch) {
      CircleRenderer.drawCircle(this.iconLocation, this.posX, this.posY, this.height, this.height);
      this.renderer.getFont().textRenderer.drawString(this.displayName, this.posX + this.height, this.posY + 4.0F, -1);
   }

   public final boolean handleClick(float x, float y, int button, boolean touch) {
      return touch && this.contains(x, y);
   }

   public final void release() {
   }
}
