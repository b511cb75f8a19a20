/*
 * Defines an entity that, when struck by an entity, turns itself and every same-kind entity within
 * 32 units on the attacker. Each one stores the attacker in path, starts a grudge timer that gates
 * findTarget, and starts a short countdown to a sound. Each tick it adds or removes a speed
 * modifier when the target changes. The grudge timer is saved to and loaded from NBT.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public class SignTextHolder extends Material2
{
    /**
     * Modifier id, parsed in the static block before profile is built from it.
     */
    private static UUID Input;
    /**
     * Speed modifier with amount 0.45 and operation 0, registered on movement speed only while
     * path is non-null.
     */
    private static PlayerProfile3 profile;
    
    /**
     * Countdown to the sound; a value of 0 stays silent because the tick check needs it above
     * zero.
     */
    private int wanderTicks;
    
    /**
     * Target seen last tick, so the modifier is touched only when the target changes.
     */
    private Entity previousTarget;
    
    /**
     * Grudge timer, written as a short; while it is zero, findTarget returns null.
     */
    private int spawnDelay;
    private Chicken chicken;
    
    @Override
    public final String getLivingSound() {
        return StringConstants.strings[88];
    }
    
    @Override
    public final String getHurtSound() {
        return StringConstants.strings[90];
    }
    
    @Override
    public final String getDeathSound() {
        return StringConstants.strings[89];
    }
    
    @Override
    public final void dropFewItems(final boolean b, final int n) {
        for (int nextInt = Random5.nextInt(n + 2), i = 0; i < nextInt; ++i) {
            this.dropItem(GameItems.feather, 1, 0.0f);
        }
        for (int nextInt2 = Random5.nextInt(n + 2), j = 0; j < nextInt2; ++j) {
            this.dropItem(GameItems.cookedChicken, 1, 0.0f);
        }
    }
    
    @Override
    public final boolean isAiEnabled() {
        return false;
    }
    
    @Override
    public final void dropLoot() {
        this.dropItem(GameItems.RenderEvent, 1, 0.0f);
    }
    
    @Override
    public final void updateAttributes() {
        super.updateAttributes();
        this.getAttributeInstance(reinforcementChance).setBaseValue(0.0);
        this.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.5);
        this.getAttributeInstance(AttributeRegistry.attackDamage).setBaseValue(5.0);
    }
    
    public SignTextHolder(final World world) {
        super(world);
        this.clientSide = true;
    }
    
    @Override
    public final Entity findTarget() {
        // Without a pending grudge there is nothing to chase
        if (this.spawnDelay == 0) {
            return null;
        }
        return super.findTarget();
    }
    
    @Override
    public final void updateMovement() {
        this.setEquipment(0, new ItemStack(GameItems.ironSword));
    }
    
    @Override
    public final boolean canSpawnHere() {
        // All four must hold: not peaceful, no entities in the box, no colliding boxes and no
        // liquid.
        if (this.world.difficulty != Difficulty.PEACEFUL) {
            final World controllerInstance = this.world;
            final AABB boundingBox = this.boundingBox;
            final World world;
            if ((world = controllerInstance).isAreaClear(boundingBox, (Entity)null) && this.world.getCollidingBoxes(this, boundingBox).isEmpty() && !this.world.containsLiquid(boundingBox)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void readFromNBT(final CompoundTag chunkEvent) {
        super.readFromNBT(chunkEvent);
        this.spawnDelay = chunkEvent.getShort(StringConstants.strings[87]);
    }
    
    private void setTarget(final Entity target) {
        this.path = target;
        // Base 400 plus a random draw; a draw of 150 gives a grudge of 550.
        this.spawnDelay = 400 + Random5.nextInt(400);
        this.wanderTicks = Random5.nextInt(40);
    }
    
    @Override
    public final void writeToNBT(final CompoundTag chunkEvent) {
        super.writeToNBT(chunkEvent);
        // Same key as readFromNBT, so a reloaded entity keeps its grudge.
        chunkEvent.setShort(StringConstants.strings[87], (short)this.spawnDelay);
    }
    
    @Override
    public final boolean attackEntityFrom(final MenuItem partTarget, final float n) {
        // Invulnerable entities take no damage and alert no one.
        if (this.invulnerable) {
            return false;
        }
        final Entity source = partTarget.getSource();
        // Non-entity damage sources skip the group anger but still reach super below.
        if (source instanceof Entity) {
            // Every nearby one of this kind turns on the attacker as well
            final List list = this.world.collectEntriesInBox(this, this.boundingBox.inflate(32.0, 32.0, 32.0), null);
            for (int i = 0; i < list.size(); ++i) {
                final Entity entity2;
                if ((entity2 = (Entity)list.get(i)) instanceof SignTextHolder) {
                    final Entity entity3 = entity2;
                    ((SignTextHolder)entity3).setTarget(source);
                }
            }
            // The struck entity also gets its own fresh timers.
            this.setTarget(source);
        }
        return super.attackEntityFrom(partTarget, n);
    }
    
    @Override
    public final void m_() {
        // Speed boost modifier is applied only while a target is set
        if (this.previousTarget != this.path && !this.world.disableSpawns) {
            final Target speedAttribute;
            (speedAttribute = this.getAttributeInstance(AttributeRegistry.movementSpeed)).unregister(SignTextHolder.profile);
            if (this.path != null) {
                speedAttribute.register(SignTextHolder.profile);
            }
        }
        this.previousTarget = this.path;
        // With wanderTicks at 3, the sound plays on the third tick.
        if (this.wanderTicks > 0 && --this.wanderTicks == 0) {
            // Pitch centres on 1.8; draws of 0.5 and 0.25 give (0.25 * 0.2 + 1) * 1.8 = 1.89.
            this.playSound(StringConstants.strings[86], this.getEyeHeight() * 2.0f, ((Random5.nextFloat() - Random5.nextFloat()) * 0.2f + 1.0f) * 1.8f);
        }
        super.m_();
    }
    
    @Override
    public final boolean canSeeEntity(final Entity entity) {
        return false;
    }
    
    @Override
    public final DrawableHook handleDrawable(final DrawableHook drawableHook) {
        super.handleDrawable(drawableHook);
        this.setSpawnSafe(false);
        return drawableHook;
    }
    
    static {
        SignTextHolder.Input = UUID.fromString(StringConstants.strings[91]);
        (SignTextHolder.profile = new PlayerProfile3(SignTextHolder.Input, StringTable9.strings[517], 0.45, 0)).enabled = false;
    }
}
