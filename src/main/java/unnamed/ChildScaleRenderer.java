/*
 * Renders a mob whose texture and size follow its state flag. Flag 1 selects the scaled texture
 * and enlarges equipment rendering by 1.2 on every axis; any other value uses the normal texture
 * at normal size. Every override casts its entity to TargetingMob, so other entity types cannot be
 * passed in.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ChildScaleRenderer extends HeldItemLayer {
   
   private NameWrapper nameWrapper;
   private static ResourceLocation normalBox = new ResourceLocation(ConstantStrings.stringPool[229]);
   private GrassBiome renderer;
   private static ResourceLocation scaledBox = new ResourceLocation(ConstantStrings.stringPool[231]);

   public ChildScaleRenderer() {
      super(new SlimModel(), 0.5F);
   }

   @Override
   public final ResourceLocation getModel(AbstractMob entity) {
      return selectModel((TargetingMob)entity);
   }

   @Override
   public final ResourceLocation getTextColor(Entity entity) {
      return selectModel((TargetingMob)entity);
   }

   @Override
   public final void translateHead() {
      GL11.glTranslatef(0.09375F, 0.1875F, 0.0F);
   }

   @Override
   public final void renderEquipment(LivingEntity entity, float partialTicks) {
      TargetingMob mob;
      if ((mob = (TargetingMob)entity).getStateFlag() == 1) {
         GL11.glScalef(1.2F, 1.2F, 1.2F);
      }

   }

   /**
    * Both getModel and getTextColor call this, so the two always return the same location for a
    * given flag.
    */
   private static ResourceLocation selectModel(TargetingMob mob) {
      return mob.getStateFlag() == 1 ? scaledBox : normalBox;
   }
}
