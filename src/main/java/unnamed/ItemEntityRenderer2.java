/*
 * Renders a chicken-type mob. Each of the three doRender overloads casts its entity to Chicken and
 * passes it through renderCable to the superclass render. The overrides supply the parts that
 * render uses: a body rotation from interpolated pitch and yaw, a wing angle interpolated between
 * ticks, and one fixed texture location for every entity.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ItemEntityRenderer2 extends AbstractCableRenderer {
   private ServiceRegistry2 registry;
   private PatchFeature patch;
   private NoiseTexture noise;
   private UnicodeFontRenderer2 fontRenderer;
   private static ResourceLocation defaultTexture = new ResourceLocation(
      ConstantStrings.stringPool[243]
   );

   @Override
   public final void doRender(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      // The cast throws ClassCastException if this renderer is given any entity that is not a
      // Chicken.
      this.renderCable(
         (Chicken)entity,
         x,
         y,
         z,
         yaw,
         partialTicks
      );
   }

   private void renderCable(Chicken chicken, double x, double y, double z, float yaw, float partialTicks) {
      super.doRender(
         chicken,
         x,
         y,
         z,
         yaw,
         partialTicks
      );
   }

   @Override
   public final void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderCable(
         (Chicken)entity,
         x,
         y,
         z,
         yaw,
         partialTicks
      );
   }

   @Override
   public final void rotateCorpse(LivingEntity entity, float ageInTicks, float bodyYaw, float partialTicks) {
      Chicken chicken = (Chicken)entity;
      // Linear interpolation between ticks: prevPitch 10, pitch 20 and partialTicks 0.25 give
      // 12.5.
      float pitch = chicken.prevPitch + (chicken.pitch - chicken.prevPitch) * partialTicks;
      float yaw = chicken.prevYaw + (chicken.yaw - chicken.prevYaw) * partialTicks;
      // The 0.5 lift and the -1.2 drop bracket the rotations, so the model turns about a point
      // above its origin rather than at it.
      GL11.glTranslatef(0.0F, 0.5F, 0.0F);
      GL11.glRotatef(180.0F - bodyYaw, 0.0F, 1.0F, 0.0F);
      GL11.glRotatef(pitch, 1.0F, 0.0F, 0.0F);
      GL11.glRotatef(yaw, 0.0F, 1.0F, 0.0F);
      GL11.glTranslatef(0.0F, -1.2F, 0.0F);
   }

   @Override
   public final void doRender(
      AbstractMob entity,
      double x,
      double y,
      double z,
      float yaw,
      float partialTicks
   ) {
      this.renderCable(
         (Chicken)entity,
         x,
         y,
         z,
         yaw,
         partialTicks
      );
   }

   @Override
   public final ResourceLocation getTextColor(Entity entity) {
      return defaultTexture;
   }

   public ItemEntityRenderer2(LayoutNode model, float shadowSize) {
      super(model, shadowSize);
   }

   @Override
   public final float getInterpolatedAge(LivingEntity entity, float partialTicks) {
      Chicken chicken = (Chicken)entity;
      return chicken.prevWingAngle + (chicken.wingAngle - chicken.prevWingAngle) * partialTicks;
   }
}
