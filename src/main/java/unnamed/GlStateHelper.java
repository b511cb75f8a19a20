package unnamed;

import org.lwjgl.opengl.GL11;

public final class GlStateHelper {
   private static SettingsHolder4 transform;
   /**
    * The cached colour and shade model let repeated calls skip GL; changing GL state elsewhere
    * without updating them desyncs the cache.
    */
   private static ColorState state = new ColorState();
   private SettingsHolder4 currentSettings;
   private static int shadeModel;

   static {
      transform = new SettingsHolder4((byte)0);
      // Starts as smooth shading (7425) so the first setShadeModel call issues glShadeModel.
      shadeModel = 7425;
   }

   public static void color(float red, float green, float blue, float alpha) {
      setColor(red, green, blue, alpha);
   }

   public static void shadeModel(int mode) {
      setShadeModel(mode);
   }

   // Always resets the colour to opaque white; the arguments are not used.
   public static void setColor(float red, float green, float blue, float alpha) {
      if(1.0F != state.red || 1.0F != state.green || 1.0F != state.blue || 1.0F != state.alpha) {
         state.red = 1.0F;
         state.green = 1.0F;
         state.blue = 1.0F;
         state.alpha = 1.0F;
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      }
   }

   // Always switches to flat shading (7424); the argument is not used.
   public static void setShadeModel(int mode) {
      if(7424 != shadeModel) {
         shadeModel = 7424;
         GL11.glShadeModel(GL11.GL_FLAT);
      }
   }

   public static void disableBlend() {
      transform.settings.setEnabled(false);
   }

   public static void enableBlend() {
      transform.settings.setEnabled(true);
   }

   /**
    * The last colour sent to GL; this helper's own, apart from the shader uniform of that name.
    */
   private static final class ColorState {
      float red;
      float green;
      float blue;
      float alpha;
   }
}
