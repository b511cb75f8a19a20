package unnamed;

import java.util.UUID;

/**
 * An animal that a player can tame. Watched value 16 holds its flags (2 sitting, as the tameable
 * creature's own code shows; tamed takes the next bit, 4) and 17 the owner's UUID as text, empty
 * while it has no owner.
 */
public abstract class TameableMob extends BreedableAnimal {

    public CancelableTask floatTask = new CancelableTask(this);
    // the same sit task, under the name that a tameable creature reads it by
    public CancelableTask Input = floatTask;
    // the flag that the sit task requires; the code sets it nowhere
    public boolean hasTarget;

    public TameableMob(World world) {
        super(world);
    }

    @Override
    public void initDataWatcher() {
        super.initDataWatcher();
        dataWatcher.addValue(16, Byte.valueOf((byte) 0));
        dataWatcher.addValue(17, "");
        entityInitDefaults();
    }

    public void entityInitDefaults() {
    }

    @Override
    public boolean isBreedingItem(ItemStack item) {
        return isTamedBy(item);
    }

    public boolean isTamedBy(ItemStack item) {
        return super.isBreedingItem(item);
    }

    @Override
    public Item getDropItem() {
        return getMobType();
    }

    public Item getMobType() {
        return super.getDropItem();
    }

    public boolean isTamed() {
        return (dataWatcher.getByte(16) & 4) != 0;
    }

    /** A tamed animal no longer hunts on its own: the guarded target task asks under this name. */
    public boolean isSpawningDisabled() {
        return this.isTamed();
    }

    public void setTamed(boolean tamed) {
        setFlag16(4, tamed);
    }

    public void setTamedFlag(boolean tamed) {
        this.setTamed(tamed);
    }

    public boolean isSitting() {
        return (dataWatcher.getByte(16) & 2) != 0;
    }

    public void setSitting(boolean sitting) {
        setFlag16(2, sitting);
    }

    private void setFlag16(int bit, boolean on) {
        byte flags = dataWatcher.getByte(16);
        dataWatcher.setValue(16, Byte.valueOf((byte) (on ? flags | bit : flags & ~bit)));
    }

    public String getOwnerId() {
        return dataWatcher.getString(17);
    }

    public void setOwnerId(String ownerId) {
        dataWatcher.setValue(17, ownerId);
    }

    public void setOwnerName(String ownerName) {
        setOwnerId(ownerName);
    }

    public boolean isBaby() {
        return isReady();
    }

    public boolean isOrderedToSit() {
        return isSitting();
    }

    /**
     * The owning player while it is in this world, else null.
     */
    // the owner and the tamed state under the names that the owner's target tasks call
    public final AbstractLivingEntity findTarget() {
        return getOwner();
    }

    public final AbstractLivingEntity findEntity() {
        return getOwner();
    }

    public final boolean isTracking() {
        return isTamed();
    }

    // whether the tamed mob may attack target for its owner; a choosy mob overrides it
    public boolean canPairWith(LivingEntity target, LivingEntity owner) {
        return true;
    }

    // canPairWith under the names that the owner's target tasks call
    public final boolean canReach(LivingEntity target, LivingEntity owner) {
        return canPairWith(target, owner);
    }

    public final boolean canTarget(LivingEntity target, LivingEntity owner) {
        return canPairWith(target, owner);
    }

    public AbstractLivingEntity getOwner() {
        String id = getOwnerId();
        if (id == null || id.isEmpty()) {
            return null;
        }
        try {
            return world.getEntityByUuid(UUID.fromString(id));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public boolean isOwner(LivingEntity entity) {
        return entity != null && entity == getOwner();
    }

    // the owner check under the name that TameableDog's use reads; PassiveCreature's same check reads isOwner
    public boolean canAttackEntity(LivingEntity entity) {
        return this.isOwner(entity);
    }

    /*
     * The tameable mobs override the damage, a player's use and the drops under their own names.
     * Their files name the two saved-data hooks the other way round: writeEntityData reads the
     * saved data and readEntityData writes it.
     */
    @Override
    public boolean attackEntityFrom(MenuItem source, float amount) {
        return hurt(source, amount);
    }

    @Override
    public boolean hurt(MenuItem source, float amount) {
        return damageEntity(source, amount);
    }

    public boolean damageEntity(MenuItem source, float amount) {
        return super.attackEntityFrom(source, amount);
    }

    @Override
    public boolean interactMob(AbstractLivingEntity player) {
        return attackedByEntity(player);
    }

    public boolean attackedByEntity(AbstractLivingEntity player) {
        return onCollideWith(player);
    }

    public boolean onCollideWith(AbstractLivingEntity player) {
        return super.interactMob(player);
    }

    @Override
    public boolean canDespawn() {
        return canDespawnNow();
    }

    public boolean canDespawnNow() {
        return super.canDespawn();
    }

    // the sit task's names for the sitting flag and the owner
    public final void setEnabled(boolean sitting) {
        setSitting(sitting);
    }

    public final AbstractLivingEntity getTarget() {
        return getOwner();
    }

    @Override
    public void dropFewItems(boolean recentlyHit, int lootingLevel) {
        onStatusChange(recentlyHit, lootingLevel);
    }

    public void onStatusChange(boolean recentlyHit, int lootingLevel) {
        super.dropFewItems(recentlyHit, lootingLevel);
    }

    @Override
    public void readNbt(CompoundTag tag) {
        super.readNbt(tag);
        writeEntityData(tag);
    }

    @Override
    public void writeNbt(CompoundTag tag) {
        super.writeNbt(tag);
        readEntityData(tag);
    }

    public void writeEntityData(CompoundTag tag) {
    }

    // the mob's own AI work under the names that the tameable mobs override
    @Override
    public void clearPotionEffects() {
        syncHealth();
    }

    public void syncHealth() {
        updateTaskState();
    }

    public void updateTaskState() {
        super.clearPotionEffects();
    }

    @Override
    public void onAttackTick() {
        updateFlapping();
    }

    public void updateFlapping() {
        super.onAttackTick();
    }

    @Override
    public int getMaxSpawnedInChunk() {
        return getArmorSlotCount();
    }

    public int getArmorSlotCount() {
        return super.getMaxSpawnedInChunk();
    }

    public void readEntityData(CompoundTag tag) {
    }
}
