/*
 * Renders a segmented-body entity with a single static texture. Before drawing, it stretches the
 * model along each axis from the entity's size and its squish amount, which is interpolated
 * between ticks.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ScalingRenderer extends AbstractCableRenderer {
   private SettingsScreen entityRef;
   private ConcatCharSequence modelRef;
   private ButtonWidget3 shadowRef;
   private static ResourceLocation texture = new ResourceLocation(ConstantStrings.stringPool[210]);
   private ChunkUpdateThread model;

   public ScalingRenderer() {
      super(new SegmentedBodyModel(), 0.25F);
   }

   @Override
   public final ResourceLocation getTextColor(Entity entity) {
      // Every entity gets the same texture, whatever its state.
      return texture;
   }

   @Override
   public final void renderEquipment(LivingEntity entity, float partialTicks) {
      // Any entity that is not a SlimeEntity fails this cast.
      SlimeEntity slime = (SlimeEntity)entity;
      int size = slime.getSize();
      // Example: size 2, previous squish 0, current squish 0.5, partialTicks 1. That gives
      // 0.5/(2·0.5+1)=0.25 and then squish=1/1.25=0.8. So x and z scale by 1.6 and y by 2.5.
      float squish = 1.0F / ((slime.prevSquishAmount + (slime.squishAmount - slime.prevSquishAmount) * partialTicks) / ((float)size * 0.5F + 1.0F) + 1.0F);
      float scale = (float)size;
      GL11.glScalef(squish * scale, 1.0F / squish * scale, squish * scale);
   }
}
