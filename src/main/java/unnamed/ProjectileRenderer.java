/*
 * Renders BlockConvertingMob entities with a ProjectileModel, passing 0.3F to the superclass
 * constructor. Every render entry point casts its argument to BlockConvertingMob and forwards to
 * the private overload, which hands the call to the superclass renderCable. Passing any other
 * entity type therefore fails with a ClassCastException.
 */
package unnamed;

public final class ProjectileRenderer extends AbstractCableRenderer {
   /**
    * Static and fixed, so getTextColor returns this same location for every entity and every
    * instance.
    */
   private static ResourceLocation texture = new ResourceLocation(ConstantStrings.stringPool[227]);

   @Override
   public final void renderCable(AbstractMob mob, double x, double y, double z, float yaw, float partialTicks) {
      renderCable((BlockConvertingMob)mob, x, y, z, yaw, partialTicks);
   }

   @Override
   public final int getRenderPassFlag(LivingEntity entity, int pass, float partialTicks) {
      // Returns -1 for every entity, pass and partial tick.
      return -1;
   }

   @Override
   public final void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      renderCable((BlockConvertingMob)entity, x, y, z, yaw, partialTicks);
   }

   private void renderCable(BlockConvertingMob mob, double x, double y, double z, float yaw, float partialTicks) {
      super.renderCable(mob, x, y, z, yaw, partialTicks);
   }

   public ProjectileRenderer() {
      super(new ProjectileModel(), 0.3F);
   }

   @Override
   public final void renderCable(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      renderCable((BlockConvertingMob)entity, x, y, z, yaw, partialTicks);
   }

   @Override
   public final ResourceLocation getTextColor(Entity entity) {
      return texture;
   }

   @Override
   public final float getDeathMaxRotation(LivingEntity entity) {
      return 180.0F;
   }
}
