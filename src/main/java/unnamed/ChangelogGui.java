/*
 * Shows a screen of text that rises up the screen. It loads a text resource once, puts a session
 * value into each line and wraps the result to 274 pixels. Each frame draws a fading, scrolling
 * background, a two-part banner and the rising text, then a full-screen darkening overlay. A tick
 * counter drives both the scroll offset and the fades. Once the counter passes the time needed to
 * scroll all content and both screen heights, the previous screen is restored; Escape leaves
 * sooner.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

final public class ChangelogGui extends ScreenOverlay {

   private ResourceLoader resources;
   private static ResourceLocation overlayTexture;
   private static ResourceLocation buttonTexture;
   private float scrollAmount;
   private RenderState renderState2;
   /**
    * Pixel height of the wrapped text, at 12 per entry in lines; it stays 0 if loading fails
    * before it is set.
    */
   private int contentHeight;
   private static Logger logger = LogManager.getLogger();
   private int tickCount;
   /**
    * Wrapped display lines, with one extra entry from the string table after each source line;
    * null until onStateChanged first runs.
    */
   private List lines;

   static {
      buttonTexture = new ResourceLocation(StringTable4.strings[309]);
      overlayTexture = new ResourceLocation(StringTable10.strings[993]);
   }


   @Override
   public final void getChunk() {
      tickCount = tickCount + 1;
      // Scroll distance is contentHeight plus two screen heights plus 24 pixels, at 0.5 pixel per
      // tick; for contentHeight 120 and height 240 that is 624 / 0.5 = 1248 ticks.
      float f = (float)(contentHeight + height + height + 24);
      getClass();
      if((float)tickCount > f / 0.5F) {
         close();
      }

   }

   private void close() {
      gameClient.setCurrentScreen(gameClient.previousScreen);
   }

   @Override
   public final void onStateChanged() {
      // The load runs only once: after a failed load, lines is already non-null, so it is not
      // retried.
      if(lines == null) {
         lines = new ArrayList();

         try {
            GameClient client = gameClient;
            BufferedReader reader = new BufferedReader(new InputStreamReader((client.resourceManager.openResource(new ResourceLocation(StringTable10.strings[990])).readAll()), Charsets.UTF_8));
            try {

            String s;
            while((s = reader.readLine()) != null) {
               client = gameClient;
               ProfileEntry settings = client.session;
               // Each source line becomes one or more entries wrapped at 274 pixels, the width of
               // the centred column used when drawing.
               lines.addAll(gameClient.fontRenderer.listFormattedStrings(s = s.replaceAll(StringTable10.strings[988], settings.value).replaceAll(LiteralStrings.strings[134], LiteralStrings.strings[135]), 274));
               lines.add(LiteralStrings.strings[139]);
            }
            } finally {
               reader.close();
            }

            // 12 pixels per entry matches the row step in renderButtons.
            contentHeight = lines.size() * 12;
         } catch (Exception e) {
            logger.error(StringTable10.strings[991], e);
         }

      }
   }

   @Override
   public final void renderButtons(int i, int i1, float f) {
      float f1 = f;
      ChangelogGui screen = this;
      Tessellator tessellator = Tessellator.INSTANCE;
      screen.gameClient.textureManager.bindTexture(ColorTable.frame);
      tessellator.startDrawingQuads(GL11.GL_QUADS);
      tessellator.setColorRGBA_F(1.0F, 1.0F, 1.0F, 1.0F);
      int i3 = screen.width;
      // The background scrolls at 0.25 pixel per tick (0.5 * 0.5), and V is scaled by 1/64, so the
      // texture repeats every 64 pixels.
      float f2 = ((float)screen.tickCount + f1) * 0.5F;
      screen.getClass();
      float f3 = 0.0F - f2 * 0.5F;
      float f4 = (float)screen.height;
      float f5 = ((float)screen.tickCount + f1) * 0.5F;
      screen.getClass();
      float f6 = f4 - f5 * 0.5F;
      // The fade-in reaches full after 50 ticks at 0.02 per tick. The fade-out term falls at 0.005
      // per tick and reaches zero 20 ticks before the close time. The smaller of the two is used.
      float f7 = ((float)screen.tickCount + f1) * 0.02F;
      float f8 = (float)(screen.contentHeight + screen.height + screen.height + 24);
      screen.getClass();
      float f9 = f8 / 0.5F;
      float f10;
      if((f10 = (f9 - 20.0F - ((float)screen.tickCount + f1)) * 0.005F) < f7) {
         f7 = f10;
      }

      if(f7 > 1.0F) {
         f7 = 1.0F;
      }

      // Squaring gives a softer ramp, and the scale caps the background at a grey of 96 out of
      // 255.
      float f12 = f7 * f7 * 96.0F / 255.0F;
      tessellator.setColorOpaque_F(f12, f12, f12);
      tessellator.addVertexWithUV(0.0D, (double)screen.height, (double)zLevel, 0.0D, (double)(f3 * 0.015625F));
      tessellator.addVertexWithUV((double)i3, (double)screen.height, (double)zLevel, (double)((float)i3 * 0.015625F), (double)(f3 * 0.015625F));
      tessellator.addVertexWithUV((double)i3, 0.0D, (double)zLevel, (double)((float)i3 * 0.015625F), (double)(f6 * 0.015625F));
      tessellator.addVertexWithUV(0.0D, 0.0D, (double)zLevel, 0.0D, (double)(f6 * 0.015625F));
      tessellator.draw();

      Tessellator tessellator2 = Tessellator.INSTANCE;
      // This is the left edge of a 274-pixel column centred on screen. The banner starts 50 pixels
      // below the bottom edge, and everything inside the pushed matrix moves up by f14.
      int i5 = width / 2 - 137;
      int i6 = height + 50;
      float f13 = -((float)tickCount + f);
      getClass();
      float f14 = f13 * 0.5F;
      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, f14, 0.0F);
      gameClient.textureManager.bindTexture(buttonTexture);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GL11.glEnable(GL11.GL_ALPHA_TEST);
      drawTexturedRect(i5, i6, 0.0F, 0.0F, 155, 44);
      // The second banner half comes from the texture row starting at v 45 and sits 155 pixels to
      // the right.
      drawTexturedRect(i5 + 155, i6, 0.0F, 45.0F, 155, 44);
      GL11.glDisable(GL11.GL_ALPHA_TEST);
      // Text starts 200 pixels below the banner's top.
      int i7 = i6 + 200;

      for(int i8 = 0; i8 < lines.size(); ++i8) {
         float f15;
         // When the last entry would rise above the vertical centre, the matrix is shifted back
         // down so it stops there. This only happens on the final iteration, so earlier rows are
         // not moved.
         if(i8 == lines.size() - 1 && (f15 = (float)i7 + f14 - (float)(height / 2 - 6)) < 0.0F) {
            GL11.glTranslatef(0.0F, -f15, 0.0F);
         }

         // Rows off screen are skipped, with 20 pixels of margin above the top.
         if((float)i7 + f14 + 12.0F + 8.0F > 0.0F && (float)i7 + f14 < (float)height) {
            String s;
            // Entries starting with the table prefix are drawn centred in the column, minus their
            // first three characters.
            if((s = (String)lines.get(i8)).startsWith(StringTable10.strings[992])) {
               this.fontRenderer.drawString(s.substring(3), (float)(i5 + (274 - this.fontRenderer.getStringWidth(s.substring(3))) / 2), (float)i7, 16777215);
            } else {
               // The seed depends on the row index and changes every 4 ticks, so the renderer's
               // random state is the same for a given row between changes.
               this.fontRenderer.random.setSeed(i8 * 4238972211L + tickCount / 4);
               this.fontRenderer.drawString(s, (float)i5, (float)i7, 16777215);
            }
         }

         i7 += 12;
      }

      GL11.glPopMatrix();
      gameClient.textureManager.bindTexture(overlayTexture);
      GL11.glEnable(GL11.GL_BLEND);
      // The screen is multiplied by one minus the texture colour, so bright texels darken what was
      // drawn and black texels leave it as is.
      GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR);
      tessellator2.startDrawingQuads(GL11.GL_QUADS);
      tessellator2.setColorRGBA_F(1.0F, 1.0F, 1.0F, 1.0F);
      int w = width;
      int h = height;
      tessellator2.addVertexWithUV(0.0D, (double)h, (double)zLevel, 0.0D, 1.0D);
      tessellator2.addVertexWithUV((double)w, (double)h, (double)zLevel, 1.0D, 1.0D);
      tessellator2.addVertexWithUV((double)w, 0.0D, (double)zLevel, 1.0D, 0.0D);
      tessellator2.addVertexWithUV(0.0D, 0.0D, (double)zLevel, 0.0D, 0.0D);
      tessellator2.draw();
      GL11.glDisable(GL11.GL_BLEND);
      super.renderButtons(i, i1, f);
   }

   @Override
   public final void onKeyTyped(char c, int i) {
      // LWJGL key code 1 is Escape; it leaves the screen before the timer runs out.
      if(i == 1) {
         close();
      }
   }

}
