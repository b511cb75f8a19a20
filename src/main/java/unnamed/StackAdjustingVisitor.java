/*
 * A status effect that shifts the entity's air supply by 4*(amplifier+1) when applied. It shifts
 * it back by the same amount when removed, so the two calls cancel.
 */
package unnamed;

public final class StackAdjustingVisitor extends StatusEffect {
   private RuntimeInfo delegateA;

   @Override
   public final void applyAttributeModifiers(LivingEntity entity, RegistryBase attributes, int amplifier) {
      // For example, amplifier 0 adds 4 and amplifier 2 adds 12, before the parent's own handling
      // runs.
      entity.getNextAirAfterSwim(entity.getAirSupply() + 4 * (amplifier + 1));
      super.applyAttributeModifiers(entity, attributes, amplifier);
   }

   public StackAdjustingVisitor(int id, boolean negative, int color) {
      super(id, negative, color);
   }

   @Override
   public final void removeAttributeModifiers(LivingEntity entity, RegistryBase attributes, int amplifier) {
      // Subtracts exactly what apply added, so the net change is zero if nothing else touched the
      // value in between.
      entity.getNextAirAfterSwim(entity.getAirSupply() - 4 * (amplifier + 1));
      super.removeAttributeModifiers(entity, attributes, amplifier);
   }
}
