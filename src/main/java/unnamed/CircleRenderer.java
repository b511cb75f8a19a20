package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Static helpers for the client's menus: rounded rectangles, circles, rings, round icons and
 * scissor clipping. Colours are packed ARGB. Shapes without a colour argument use the colour the
 * caller set with glColor.
 */
public class CircleRenderer {

   /** Whole texture stretched over a square of side 2 * radius at (x, y). */
   public static void drawIcon(ResourceLocation texture, float radius, double x, double y) {
      drawTexture(texture, x, y, radius * 2.0F, radius * 2.0F);
   }

   public static void drawIconAt(ResourceLocation texture, float radius, double x, double y) {
      drawIcon(texture, radius, x, y);
   }

   public static void drawCircleIcon(ResourceLocation texture, float radius, double x, double y) {
      drawIcon(texture, radius, x, y);
   }

   public static void drawLogo(ResourceLocation texture, float radius, double x, double y) {
      drawIcon(texture, radius, x, y);
   }

   public static void drawCircle(ResourceLocation texture, float radius, double x, double y) {
      drawIcon(texture, radius, x, y);
   }

   public static void draw(ResourceLocation texture, float radius, double x, double y) {
      drawIcon(texture, radius, x, y);
   }

   public static void render(ResourceLocation texture, float radius, double x, double y) {
      drawIcon(texture, radius, x, y);
   }

   public static void drawTexture(ResourceLocation texture, float radius, double x, double y) {
      drawIcon(texture, radius, x, y);
   }

   public static void drawCircle(ResourceLocation texture, double x, double y, double width, double height) {
      drawTexture(texture, x, y, width, height);
   }

   public static void draw(ResourceLocation texture, double x, double y, double width, double height) {
      drawTexture(texture, x, y, width, height);
   }

   public static void drawImage(ResourceLocation texture, double x, double y, double width, double height) {
      drawTexture(texture, x, y, width, height);
   }

   public static void render(ResourceLocation texture, double x, double y, double width, double height) {
      drawTexture(texture, x, y, width, height);
   }

   /** The two colour layers of a player's badge in the player list; the code names no texture for them. */
   public static ResourceLocation firstLayer, secondLayer;

   public static void drawRect(ResourceLocation texture, double x, double y, double width, double height) {
      drawTexture(texture, x, y, width, height);
   }

   /** Whole texture stretched over the rectangle. */
   public static void drawTexture(ResourceLocation texture, double x, double y, double width, double height) {
      GameClient.getInstance().textureManager.bindTexture(texture);
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glBegin(GL11.GL_QUADS);
      GL11.glTexCoord2d(0.0D, 0.0D);
      GL11.glVertex2d(x, y);
      GL11.glTexCoord2d(0.0D, 1.0D);
      GL11.glVertex2d(x, y + height);
      GL11.glTexCoord2d(1.0D, 1.0D);
      GL11.glVertex2d(x + width, y + height);
      GL11.glTexCoord2d(1.0D, 0.0D);
      GL11.glVertex2d(x + width, y);
      GL11.glEnd();
   }

   /** Part of the bound 256 px texture: u, v, width and height are in texture pixels. */
   public static void draw(int x, float y, int u, int v, int width, int height) {
      ScreenDrawer.drawTexturedRect(x, y, u, v, width, height);
   }

   public static void drawCape(float x, float y, float u, float v, int width, int height) {
      ScreenDrawer.drawTexturedRect(x, y, u, v, width, height);
   }

   public static void drawTexturedRect(float x, float y, float u, float v, int width, int height) {
      ScreenDrawer.drawTexturedRect(x, y, u, v, width, height);
   }

   /** Rectangle from (x1, y1) to (x2, y2) with corners rounded by radius; 0 gives sharp corners. */
   public static void drawRect(double x1, double y1, double x2, double y2, double radius, int color) {
      setColor(color);
      GL11.glDisable(GL11.GL_TEXTURE_2D);
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      // Keeps the corners inside the rectangle when the radius is larger than half a side.
      double r = Math.max(0.0D, Math.min(radius, Math.min(Math.abs(x2 - x1), Math.abs(y2 - y1)) / 2.0D));
      GL11.glBegin(GL11.GL_POLYGON);
      // Counter-clockwise on the screen, as the game's own rectangles, so culling keeps it.
      corner(x1 + r, y1 + r, r, 180);
      corner(x1 + r, y2 - r, r, 90);
      corner(x2 - r, y2 - r, r, 0);
      corner(x2 - r, y1 + r, r, 270);
      GL11.glEnd();
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
   }

   private static void corner(double cx, double cy, double radius, int startAngle) {
      for (int angle = startAngle + 90; angle >= startAngle; angle -= 10) {
         double a = Math.toRadians(angle);
         GL11.glVertex2d(cx + Math.cos(a) * radius, cy + Math.sin(a) * radius);
      }
   }

   public static void drawRoundRect(double x1, double y1, double x2, double y2, double radius, int color) {
      drawRect(x1, y1, x2, y2, radius, color);
   }

   public static void drawRoundedRect(double x1, double y1, double x2, double y2, double radius, int color) {
      drawRect(x1, y1, x2, y2, radius, color);
   }

   public static void drawCircle(double x1, double y1, double x2, double y2, double radius, int color) {
      drawRect(x1, y1, x2, y2, radius, color);
   }

   public static void render(double x1, double y1, double x2, double y2, double radius, int color) {
      drawRect(x1, y1, x2, y2, radius, color);
   }

   public static void draw(double x1, double y1, double x2, double y2, double radius, int color) {
      drawRect(x1, y1, x2, y2, radius, color);
   }

   public static void drawSegment(double x1, double y1, double x2, double y2, double radius, int color) {
      drawRect(x1, y1, x2, y2, radius, color);
   }

   public static void drawBar(double x1, double y1, double x2, double y2, double radius, int color) {
      drawRect(x1, y1, x2, y2, radius, color);
   }

   public static void drawGradientRect(double x1, double y1, double x2, double y2, double radius, int color) {
      drawRect(x1, y1, x2, y2, radius, color);
   }

   /** Sharp rectangle; rounded gives the ends a radius of half the thinner side. */
   public static void drawRect(float x1, float y1, float x2, float y2, int color, boolean rounded) {
      drawRect(x1, y1, x2, y2, rounded ? Math.min(x2 - x1, y2 - y1) / 2.0F : 0.0D, color);
   }

   /** Filled circle in the current colour. */
   public static void drawCircle(double x, double y, double radius) {
      drawArc(x, y, radius, 0.0D, 0.0F, 360.0F);
   }

   public static void drawDot(double x, double y, double radius) {
      drawCircle(x, y, radius);
   }

   /**
    * Ring between innerRadius and radius, filled clockwise from the top for value / max of a
    * turn. detail is not used.
    */
   public static void drawArc(double x, double y, double radius, double innerRadius, double detail, int max, double value) {
      if (max > 0) {
         drawArc(x, y, radius, innerRadius, 0.0F, (float)(360.0D * Math.min(value, max) / max));
      }
   }

   public static void drawCircle(double x, double y, double radius, double innerRadius, double detail, int max, double value) {
      drawArc(x, y, radius, innerRadius, detail, max, value);
   }

   /** Ring between innerRadius and radius from startAngle to endAngle, in degrees from the top. */
   public static void drawArc(double x, double y, double radius, double innerRadius, float startAngle, float endAngle) {
      GL11.glDisable(GL11.GL_TEXTURE_2D);
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
      GL11.glBegin(GL11.GL_TRIANGLE_STRIP);

      for (float angle = startAngle; ; angle += 2.0F) {
         float a = Math.min(angle, endAngle);
         double sin = Math.sin(Math.toRadians(a));
         double cos = -Math.cos(Math.toRadians(a));
         GL11.glVertex2d(x + sin * radius, y + cos * radius);
         GL11.glVertex2d(x + sin * innerRadius, y + cos * innerRadius);

         if (a >= endAngle) {
            break;
         }
      }

      GL11.glEnd();
      GL11.glEnable(GL11.GL_TEXTURE_2D);
   }

   /**
    * Box with a vertical gradient from top to bottom and a one pixel border; a border colour of 0
    * draws no border.
    */
   public static void drawBox(float x1, float y1, float x2, float y2, int border, int top, int bottom) {
      ScreenDrawer.drawGradientRect(x1, y1, x2, y2, top, bottom);

      if (border != 0) {
         ScreenDrawer.drawRect(x1, y1, x2, y1 + 1.0F, border);
         ScreenDrawer.drawRect(x1, y2 - 1.0F, x2, y2, border);
         ScreenDrawer.drawRect(x1, y1, x1 + 1.0F, y2, border);
         ScreenDrawer.drawRect(x2 - 1.0F, y1, x2, y2, border);
      }
   }

   public static void drawGradientBar(float x1, float y1, float x2, float y2, int border, int top, int bottom) {
      drawBox(x1, y1, x2, y2, border, top, bottom);
   }

   /** Gradient from top to bottom, framed in the middle colour. */
   public static void drawBorderedRect(float x1, float y1, float x2, float y2, int top, int bottom, int middle) {
      drawBox(x1, y1, x2, y2, middle, top, bottom);
   }

   /**
    * Clips drawing to the rectangle, in screen units multiplied by scale; screenHeight is the
    * screen's height in the same units. The caller enables and disables GL_SCISSOR_TEST.
    */
   public static void scissor(double left, double top, double right, double bottom, float scale, int screenHeight) {
      GL11.glScissor((int)(left * scale), (int)((screenHeight - bottom) * scale), (int)((right - left) * scale), (int)((bottom - top) * scale));
   }

   public static void scissor(int left, int top, int right, int bottom, MipLevelSize size) {
      scissor(left, top, right, bottom, (float)size.levels, size.height);
   }

   public static void setScissor(int left, int top, int right, int bottom, int scale, int screenHeight) {
      scissor(left, top, right, bottom, (float)scale, screenHeight);
   }

   public static void drawClipped(int left, int top, int right, int bottom, float scale, int screenHeight) {
      scissor(left, top, right, bottom, scale, screenHeight);
   }

   public static void draw(int left, int top, int right, int bottom, int scale, int screenHeight) {
      scissor(left, top, right, bottom, (float)scale, screenHeight);
   }

   public static void render(int left, int top, int right, int bottom, int scale, int screenHeight) {
      scissor(left, top, right, bottom, (float)scale, screenHeight);
   }

   // the same clip, under the name that the chat window calls with whole-pixel bounds
   public static void drawRect(int left, int top, int right, int bottom, int scale, int screenHeight) {
      scissor(left, top, right, bottom, (float)scale, screenHeight);
   }

   private static void setColor(int color) {
      GL11.glColor4f((float)(color >> 16 & 255) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, (float)(color >>> 24) / 255.0F);
   }
}
