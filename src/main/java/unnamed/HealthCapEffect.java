/*
 * Status effect that, after the base class removes its attribute modifiers, lowers the entity's
 * health to its maximum whenever the health now exceeds it.
 */
package unnamed;

public final class HealthCapEffect extends StatusEffect {
    private ScheduledTick2 tick;

    public HealthCapEffect(int i, boolean b, int i1) {
        super(i, b, i1);
    }

    @Override
    public final void removeAttributeModifiers(LivingEntity entity, RegistryBase attributes, int amplifier) {
        super.removeAttributeModifiers(entity, attributes, amplifier);
        if (entity.getHealth() > entity.getMaxHealth()) {
            entity.setHealth(entity.getMaxHealth());
        }

    }
}
