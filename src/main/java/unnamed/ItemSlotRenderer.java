/*
 * Draws slot overlays for an item stack: a damage bar under the slot and a count of matching
 * inventory stacks at its lower right. It also draws raw quads with the Tessellator, either a
 * textured quad or a flat coloured rectangle. GL lighting, depth test and texturing are switched
 * off around each overlay and switched back on afterwards.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ItemSlotRenderer {
   private GlowRenderer renderer;
   private CalendarClock font;
   private MyceliumBlock cache;
   private static int[] colorPalette;

   static {
      int[] palette = new int[]{
         0,
         170,
         43520,
         43690,
         11141120,
         11141290,
         16755200,
         11184810,
         5592405,
         5592575,
         5635925,
         5636095,
         16733525,
         16733695,
         16777045,
         16777215,
         0,
         42,
         10752,
         10794,
         2752512,
         2752554,
         2763264,
         2763306,
         1381653,
         1381695,
         1392405,
         1392447,
         4134165,
         4134207,
         4144917,
         4144959
      };
   }

   /**
    * A null stack draws nothing. The bar needs isValid and drawBar, and the count needs drawCount.
    */
   public static void drawItemOverlay(UnicodeFontRenderer2 fontRenderer, ItemStack stack, int x, int y, boolean drawBar, boolean drawCount) {
      if (stack != null) {
         if (!drawBar && !drawCount) {
            return;
         }

         // Bar shrinks as damage approaches item.count: damage 0 gives width 13, damage
         // equal to count gives width 0.
         if (stack.isValid() && drawBar) {
            int barWidth = (int)Math.round(13.0 - (double)stack.damage * 13.0 / (double)stack.item.count);
            // colorLevel runs from 255 at no damage to 0 at damage equal to count. For example,
            // damage 5 of count 10 gives 255 - 127.5, which rounds to 128.
            int colorLevel = (int)Math.round(255.0 - (double)stack.damage * 255.0 / (double)stack.item.count);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            Tessellator tessellator = Tessellator.instance;
            // Red is 255 - colorLevel in bits 16-23 and green is colorLevel in bits 8-15, so the
            // bar fades from green to red; level 128 gives red 127 and green 128.
            int barColor = 255 - colorLevel << 16 | colorLevel << 8;
            // Red is a quarter of the bar's red, and 16128 puts a fixed 63 in the green byte.
            int shadowColor = (255 - colorLevel) / 4 << 16 | 16128;
            // Drawn in this order so each later rectangle covers the earlier one: a black 13x2
            // backing, a 12x1 shadow strip, then the bar itself at barWidth.
            drawColoredRect(tessellator, x + 2, y + 13, 13, 2, 0);
            drawColoredRect(tessellator, x + 2, y + 13, 12, 1, shadowColor);
            drawColoredRect(tessellator, x + 2, y + 13, barWidth, 1, barColor);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            // Resets the GL colour to opaque white after the coloured quads.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         }

         if (drawCount) {
            int count = 0;
            // Items with defaultMaxDamage above 1 sum only stacks of the same damage; targetItem
            // sums fallbackItem stacks of any damage.
            if (stack.item.defaultMaxDamage > 1) {
               SteeringPlayer player = GameClient.getInstance().player;
               count = countMatching(player, stack.item, stack.damage);
            } else if (stack.item.equals(GameItems.targetItem)) {
               SteeringPlayer player = GameClient.getInstance().player;
               count = countMatching(player, GameItems.fallbackItem, -1);
            }

            // A total of 0 or 1 draws no number, including items that match neither branch.
            if (count > 1) {
               String text = LiteralStrings.strings[139] + count;
               GL11.glDisable(GL11.GL_LIGHTING);
               GL11.glDisable(GL11.GL_DEPTH_TEST);
               // Right-aligns the text so its right edge sits at x + 17, with the baseline offset
               // y + 9, in white with a shadow.
               fontRenderer.drawStringShadowedAt(text, (float)(x + 19 - 2 - fontRenderer.getStringWidth(text)), (float)(y + 6 + 3), 16777215);
               GL11.glEnable(GL11.GL_LIGHTING);
               GL11.glEnable(GL11.GL_DEPTH_TEST);
            }
         }
      }
   }

   /**
    * Regex replaceAll over the whole string with table-held pattern and replacement; a null text
    * throws NullPointerException.
    */
   public static String stripColorCodes(String text) {
      return text.replaceAll(StringConstants2.strings[189], LiteralStrings.strings[139]);
   }

   // Sums the sizes of inventory stacks holding the given item; -1 matches any damage
   private static int countMatching(AbstractLivingEntity entity, Item item, int size) {
      int total = 0;

      // Empty slots are skipped, and damage is checked only when size is not -1.
      for (int slot = 0; slot < entity.inventory.mainSlots.length; slot++) {
         if (entity.inventory.mainSlots[slot] != null && item.equals(entity.inventory.mainSlots[slot].item) && (size == -1 || entity.inventory.mainSlots[slot].damage == size)) {
            total += entity.inventory.mainSlots[slot].stackSize;
         }
      }

      return total;
   }

   /**
    * Emits one quad from (0,0) to (66,12) at z -100. The texture coordinates are u and v plus that
    * extent times 1/256, so u and v are pixel offsets into a 256-wide texture.
    */
   public static void drawTexturedQuad(int x, int y, int u, int v, int width, int height, float zLevel) {
      Tessellator tessellator = Tessellator.instance;
      tessellator.startDrawing(GL11.GL_QUADS);
      tessellator.addVertexWithUV(0.0, 12.0, -100.0, (float)u * 0.00390625F, (float)(v + 12) * 0.00390625F);
      tessellator.addVertexWithUV(66.0, 12.0, -100.0, (float)(u + 66) * 0.00390625F, (float)(v + 12) * 0.00390625F);
      tessellator.addVertexWithUV(66.0, 0.0, -100.0, (float)(u + 66) * 0.00390625F, (float)v * 0.00390625F);
      tessellator.addVertexWithUV(0.0, 0.0, -100.0, (float)u * 0.00390625F, (float)v * 0.00390625F);
      tessellator.draw();
   }

   /**
    * Forwards every argument unchanged to drawTexturedQuad.
    */
   public static void drawTexture(int x, int y, int u, int v, int width, int height, float zLevel) {
      drawTexturedQuad(x, y, u, v, width, height, zLevel);
   }

   /**
    * One quad spans (x,y) to (x+width,y+height) at z 0 in the given colour; width 0 gives a
    * zero-area quad.
    */
   private static void drawColoredRect(Tessellator tessellator, int x, int y, int width, int height, int color) {
      tessellator.startDrawing(GL11.GL_QUADS);
      tessellator.setColor(color);
      tessellator.addVertex((double)x, (double)y, 0.0);
      tessellator.addVertex((double)x, (double)(y + height), 0.0);
      tessellator.addVertex((double)(x + width), (double)(y + height), 0.0);
      tessellator.addVertex((double)(x + width), (double)y, 0.0);
      tessellator.draw();
   }
}
