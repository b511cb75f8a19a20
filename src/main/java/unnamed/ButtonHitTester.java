/*
 * Tests whether a left click lands in a strip of this widget: x between posX+170 and posX+338, y
 * between posY+4 and posY+10 shifted by scrollOffset, all multiplied by scale and exclusive at the
 * edges.
 */
package unnamed;

public final class ButtonHitTester extends Widget3
{

   private float dragX;
   private float dragY;
   private ConfigOption hitArea;
   private boolean armed;

   @Override
   public final void drawText(int x, int y, float lastXChange)
   {
      UnicodeFontRenderer2 fontRenderer = client.getRenderContext().fontRenderer;
      throw null;
   }

   @Override
   public final void drawTextColor(int x, int y, int button)
   {
      boolean inBounds = x > (posX + 170) * scale && x < (posX + 170 + 170 - 2) * scale && y > (posY + 4 + scrollOffset) * scale && y < (posY + 10 + scrollOffset) * scale;

      if (button == 0 && inBounds)
      {
         throw null;
      }
   }

}
