package unnamed;

import lombok.val;

/**
 * Hostile mob whose melee damage comes from the attackDamage attribute registered in
 * updateAttributes. It seeks players within 16 blocks, prefers dark blocks and burns in bright
 * light.
 */
public abstract class AbstractAttackingMob extends AbstractPathMob implements RenderableEntityInterface {
    private HealthBarOverlay navigator5;

    @Override
    public boolean attack(Entity target) {
        // The enchantment damage bonus applies only to LivingEntity targets; knockback does not
        // depend on the target type.
        float damage = (float) getEntityAttribute(AttributeRegistry.attackDamage).getAttributeValue();
        int knockback = 0;
        if (target instanceof LivingEntity) {
            damage += EnchantmentUtil.getDamageBonus(this, (LivingEntity) target);
            knockback += EnchantmentUtil.getKnockbackLevel(this);
        }
        boolean hit;
        // Knockback, fire and enchantment effects apply only when the target accepted the damage.
        if (hit = target.attackEntityFrom(MenuItem.causedByMob(this), damage)) {
            if (knockback > 0) {
                // push the target away along the facing direction and slow down
                target.addVelocity(-MathHelper.sin(rotationYaw * 3.1415927F / 180.0F) * knockback * 0.5F, 0.1,
                        MathHelper.cos(rotationYaw * 3.1415927F / 180.0F) * knockback * 0.5F);
                this.motionX *= 0.6;
                this.motionZ *= 0.6;
            }
            int fireAspect;
            if ((fireAspect = EnchantmentUtil.getFireAspectLevel(this)) > 0) {
                // Burn time is four times the level, so level 2 sets 8.
                target.setOnFireFor(fireAspect << 2);
            }
            if (target instanceof LivingEntity) {
                EnchantmentUtil.applyTargetEffects((LivingEntity) target, this);
            }
            EnchantmentUtil.applyAttackerEffects(this, target);
        }
        return hit;
    }

    public boolean checkSpawnConditions() {
        int x = MathHelper.floorDouble(this.posX),
                y = MathHelper.floorDouble(this.boundingBox.minY),
                z = MathHelper.floorDouble(this.posZ);
        // A weight above 31 always blocks spawning, and a weight of 0 or less never does here.
        if (world.getSpawnWeight(ChunkCache.spawnLightSource, x, y, z) > this.random.nextInt(32))
            return false;

        int light = world.getSurfaceHeight(x, y, z);
        // In daylight the height is measured again with skyLightLevel forced to 10. The shared
        // value is restored straight after, so other callers never see 10.
        if (world.isDaylight()) {
            int savedSkyLight = world.skyLightLevel;
            world.skyLightLevel = 10;
            light = world.getSurfaceHeight(x, y, z);
            world.skyLightLevel = savedSkyLight;
        }
        // A value above 7 never passes, and a value of 0 or less always does.
        return light <= this.random.nextInt(8);
    }

    @Override
    public void updateAttributes() {
        super.updateAttributes();
        getAttributeMap().register(AttributeRegistry.attackDamage);
    }

    @Override
    public void considerAttacking(Entity target, float distance) {
        // Attacks only when the vertical extents overlap. Each attack sets a 20-tick cooldown.
        if (this.attackCooldown <= 0 && distance < 2.0F &&
                target.boundingBox.maxY > boundingBox.minY && target.boundingBox.minY < boundingBox.maxY) {
            this.attackCooldown = 20;
            this.attack(target);
        }
    }

    @Override
    public void updateAwareness() {
        respawnPlayer();
        val brightness = getBrightness(1.0F);

        // Brightness above 0.5 adds 2 burn ticks on each call, before the parent update runs.
        if (brightness > 0.5F)
            this.despawnTimer += 2;
        super.updateAwareness();
    }

    public final void onStackLimit(ItemStack stack) {
        onItemUsed(stack);
    }

    // the same break and the same burning, under the names that the converting mob calls
    public final void breakItem(ItemStack stack) {
        onItemUsed(stack);
    }

    public final void setCooldownTicks(int seconds) {
        addFireTicks(seconds);
    }

    // the melee hit on a living target, under the name that a subclass overrides
    @Override
    public boolean attackEntityWithDamage(Entity target) {
        return target instanceof LivingEntity ? canBeAttacked((LivingEntity) target) : super.attackEntityWithDamage(target);
    }

    public boolean canBeAttacked(LivingEntity target) {
        return super.attackEntityWithDamage(target);
    }

    // the value that a subclass raises; none by default
    public int getMaxHealthValue() {
        return 0;
    }

    // the ambient sound of a subclass that names it so; none by default
    public String getAmbientSoundName() {
        return null;
    }

    // the update work that a subclass runs before the base's, under its name
    public void tickAI() {
    }

    public AbstractAttackingMob(World world) {
        super(world);
        this.experienceValue = 5;
    }

    @Override
    public void createPathTick() {
        tickAI();
        super.createPathTick();
        // Removed at once in PEACEFUL unless spawns are disabled.
        if (!world.disableSpawns && world.difficulty == Difficulty.PEACEFUL)
            this.die();
    }

    @Override
    public boolean attackEntityFrom(MenuItem src, float amount) {
        AbstractAttackingMob self = this;
        if (self.invulnerable)
            return false;
        else if (super.attackEntityFrom(src, amount)) {
            Entity entityattacker = src.getAttacker();

            // Retaliation skips the entity riding or ridden by this mob and the mob itself. Either
            // way the hit counts as taken.
            if (self.riddenByEntity != entityattacker && self.ridingEntity != entityattacker) {
                if (entityattacker != this) {
                    this.path = entityattacker;
                }
                return true;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getAmbientSound() {
        return LangStrings.strings[941];
    }

    // asked before a nearby player becomes the target; none is refused by default
    public boolean canAttackTarget(AbstractLivingEntity target) {
        return true;
    }

    @Override
    public Entity createPath() {
        val player = world.findNearestMob(this, 16.0);

        // A nearby player that canAttackTarget rejects gives no target at all.
        if (player != null && this.canAttackTarget(player)) {
            return player;
        }
        else {
            return null;
        }
    }

    @Override
    public float getBlockPathWeight(int x, int y, int z) {
        // Darker blocks score higher: brightness 0.2 gives 0.3, and anything above 0.5 scores
        // below zero.
        return 0.5F - world.getBrightnessAt(x, y, z);
    }

    @Override
    public boolean canSpawnHere() {
        if (world.difficulty == Difficulty.PEACEFUL)
            return false;
        else return checkSpawnConditions() && super.canSpawnHere();
    }

    @Override
    public final boolean isAlwaysVisible() {
        return true;
    }

    @Override
    public final String getTypeName() {
        return LangStrings.strings[938];
    }

    @Override
    public final String getNameForLevel(int level) {
        // Levels above 4 use one name and all others use the second.
        if (level > 4)
            return LangStrings.strings[942];
        else
            return LangStrings.strings[943];
    }

    @Override
    public final String getSplashSound() {
        return LangStrings.strings[939];
    }

    @Override
    public String getDeathSound() {
        return LangStrings.strings[940];
    }

    // the drop, under the names that the attacking mobs override; each hands on to the next
    @Override
    public void dropFewItems(boolean recentlyHit, int lootingLevel) {
        updateAggression(recentlyHit, lootingLevel);
    }

    public void updateAggression(boolean recentlyHit, int lootingLevel) {
        equipRandomItems(recentlyHit, lootingLevel);
    }

    public void equipRandomItems(boolean recentlyHit, int lootingLevel) {
        super.dropFewItems(recentlyHit, lootingLevel);
    }

    // the target search under the name that a subclass overrides; that subclass hands createPath
    // on to it
    public Entity getNearestTarget() {
        return createPath();
    }

    // the lightning and a player's use, under the names that a subclass overrides
    @Override
    public void onStruckByLightning(BoltState bolt) {
        onStruckByBolt(bolt);
    }

    public void onStruckByBolt(BoltState bolt) {
        super.onStruckByLightning(bolt);
    }

    @Override
    public boolean interactMob(AbstractLivingEntity player) {
        return processInteract(player);
    }

    public boolean processInteract(AbstractLivingEntity player) {
        return attackEntity(player);
    }

    public boolean attackEntity(Entity player) {
        return super.interactMob((AbstractLivingEntity) player);
    }

    // the experience under the name that a subclass overrides
    @Override
    public int getExperiencePoints(AbstractLivingEntity player) {
        return applyDamageBonus(player);
    }

    public int applyDamageBonus(Entity player) {
        return super.getExperiencePoints((AbstractLivingEntity) player);
    }

    // the random armour and the ridden tick under the names that a subclass overrides
    @Override
    public void addRandomArmor() {
        initTasks();
    }

    public void initTasks() {
        super.addRandomArmor();
    }

    @Override
    public void updateRidden() {
        updateNavigation();
    }

    public void updateNavigation() {
        super.updateRidden();
    }

    @Override
    public void updateAiTasks() {
        onDeathUpdate();
    }

    public void onDeathUpdate() {
        super.updateAiTasks();
    }

    @Override
    public void setEquipment(int slot, ItemStack stack) {
        setSlot(slot, stack);
    }

    public void setSlot(int slot, ItemStack stack) {
        super.setEquipment(slot, stack);
    }

    // the equipment under the name that the potion-throwing mob sets it by
    public final void setEquipmentSlot(int slot, ItemStack stack) {
        setEquipment(slot, stack);
    }

    @Override
    public void playStepSound(int x, int y, int z, Block block) {
        onNeighborChange(x, y, z, block);
    }

    public void onNeighborChange(int x, int y, int z, Block block) {
        super.playStepSound(x, y, z, block);
    }
}
