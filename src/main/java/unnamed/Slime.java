/*
 * Jumping mob whose size, kept in data watcher slot 16, drives its hitbox, health, experience,
 * attack strength, sound volume, landing particles and splitting. The constructor picks size 1, 2
 * or 4, and setSlimeSize applies hitbox, health and experience together, so size changes should go
 * through it. Each AI tick updateEntityActionState counts down a jump delay and hops, faster when
 * a player is near. onUpdate eases a squish value toward a target set on landing or takeoff. When
 * its health is gone, a slime above size 1 spawns two to four half-size children through
 * createInstance.
 */
package unnamed;

public class Slime extends AbstractMob implements RenderableEntityInterface
{
    public float squishFactor;
    public float squishAmount;
    public float prevSquishAmount;
    private int jumpDelay;
    private MoveHelper moveHelper;
    private LookHelper lookHelper;
    
    @Override
    public Item getDropItem() {
        // Only size-1 slimes drop slime balls; other sizes return whatever Item.getItemById(0)
        // gives.
        if (this.getSlimeSize() == 1) {
            return GameItems.SLIME_BALL;
        }
        return Item.getItemById(0);
    }
    
    @Override
    public boolean canSpawnHere() {
        final WorldChunk chunk = world.getChunkFromBlockCoords(MathHelper.floor(this.posX), MathHelper.floor(this.posZ));
        // On flat worlds three of four checks are rejected before any biome test.
        if (world.worldInfo.getGeneratorType() == WorldType.FLAT && this.random.nextInt(4) != 1) {
            return false;
        }
        // Size-1 slimes may pass even on peaceful; larger ones need another difficulty.
        if (this.getSlimeSize() == 1 || world.difficulty != Difficulty.PEACEFUL) {
            final Biome biome = world.getBiome(MathHelper.floor(this.posX), MathHelper.floor(this.posZ));
            // swamp spawns depend on height, moon phase and light level
            if (biome == Biome.SWAMPLAND && this.posY > 50.0 && this.posY < 70.0 && this.random.nextFloat() < 0.5f && this.random.nextFloat() < world.getMoonPhaseFactor() && world.getLightFromNeighbors(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ)) <= this.random.nextInt(8)) {
                return super.canSpawnHere();
            }
            // elsewhere only rare spawns below y 40 in chunks picked by their seeded random
            if (this.random.nextInt(10) == 0 && chunk.getRandomWithSeed(987234911L).nextInt(10) == 0 && this.posY < 40.0) {
                return super.canSpawnHere();
            }
        }
        return false;
    }
    
    @Override
    public final int getVerticalFaceSpeed() {
        return 0;
    }
    
    @Override
    public final String getDeathSound() {
        // Sizes above 1 get one suffix and smaller sizes another; the hurt and jump sounds build
        // the same string.
        return ConstantStrings.stringPool[450] + ((this.getSlimeSize() > 1) ? ConstantStrings.stringPool[451] : ConstantStrings.stringPool[452]);
    }
    
    public boolean isLarge() {
        if (this.getSlimeSize() > 1) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void writeToNBT(final CompoundTag tag) {
        super.writeToNBT(tag);
        // Stored as size minus one, so size 4 saves 3; readFromNBT adds the one back.
        tag.setInteger(ConstantStrings.stringPool[448], this.getSlimeSize() - 1);
    }
    
    @Override
    public final void updateEntityActionState() {
        this.despawnEntity();
        final AbstractLivingEntity player = world.getClosestPlayer(this, 16.0);
        if (player != null) {
            this.faceEntity(player, 10.0f, 20.0f);
        }
        // The post-decrement fires a jump once jumpDelay was already 0 or below; off the ground
        // the && short-circuits, so the countdown pauses.
        if (this.onGround && this.jumpDelay-- <= 0) {
            this.jumpDelay = this.rollJumpDelay();
            if (player != null) {
                // With a player near, the new delay drops to a third, e.g. 27 becomes 9.
                this.jumpDelay /= 3;
            }
            this.jumping = true;
            if (this.getSlimeSize() > 0) {
                this.playSound(this.getJumpSound(), this.getSoundVolume(), ((this.random.nextFloat() - this.random.nextFloat()) * 0.2f + 1.0f) * 0.8f);
            }
            this.moveStrafing = 1.0f - this.random.nextFloat() * 2.0f;
            // Forward input scales with size, so a size-4 slime pushes with 4 and a size-1 with 1;
            // strafing is random in (-1, 1].
            this.moveForward = 1 * this.getSlimeSize();
        }
        else {
            this.jumping = false;
            // Inputs are zeroed only on the ground, so a slime in the air keeps the inputs of its
            // jump.
            if (this.onGround) {
                this.moveForward = 0.0f;
                this.moveStrafing = 0.0f;
            }
        }
    }
    
    public void alterSquishAmount() {
        // Decays the target by 40% per call, e.g. -0.5 becomes -0.3 then -0.18.
        this.squishAmount *= 0.6f;
    }
    
    public int rollJumpDelay() {
        // Uniform delay from 10 to 29 calls inclusive.
        return this.random.nextInt(20) + 10;
    }
    
    @Override
    public final float getSoundVolume() {
        // Size 4 gives volume 1.6, size 1 gives 0.4.
        return 0.4f * this.getSlimeSize();
    }
    
    public Slime(final World world) {
        super(world);
        // Shifting 1 by 0, 1 or 2 gives size 1, 2 or 4, never 3.
        final int size = 1 << this.random.nextInt(3);
        this.yOffset = 0.0f;
        this.jumpDelay = this.random.nextInt(20) + 10;
        this.setSlimeSize(size);
    }
    
    @Override
    public final void onCollideWithPlayer(final AbstractLivingEntity player) {
        // Size-1 slimes do no contact damage.
        if (this.isLarge()) {
            final int size = this.getSlimeSize();
            // Reach grows with size: for size 2 the squared distance must be below 1.44, i.e.
            // closer than 1.2; the sound plays only if damage landed.
            if (this.canEntityBeSeen(player) && this.getDistanceSqToEntity(player) < 0.6 * size * 0.6 * size && player.attackEntityFrom(MenuItem.causeMobDamage(this), this.getAttackStrength())) {
                this.playSound(ConstantStrings.stringPool[453], 1.0f, (this.random.nextFloat() - this.random.nextFloat()) * 0.2f + 1.0f);
            }
        }
    }
    
    public int getAttackStrength() {
        return this.getSlimeSize();
    }
    
    @Override
    public final void setDead() {
        final int size = this.getSlimeSize();
        // a dying large slime splits into smaller ones
        if (!world.isRemote && size > 1 && this.getHealth() <= 0.0f) {
            // i%2 and i/2 lay children on a 2x2 grid: for size 4 the offsets are ±0.5, so i=0 sits
            // at (-0.5, -0.5) and i=3 at (+0.5, +0.5).
            for (int count = 2 + this.random.nextInt(3), i = 0; i < count; ++i) {
                final float offsetX = (i % 2 - 0.5f) * size / 4.0f;
                final float offsetZ = (i / 2 - 0.5f) * size / 4.0f;
                final Slime child = this.createInstance();
                // Size 4 yields size-2 children and size 2 yields size 1, which no longer split.
                child.setSlimeSize(size / 2);
                child.setLocationAndAngles(this.posX + offsetX, this.posY + 0.5, this.posZ + offsetZ, this.random.nextFloat() * 360.0f, 0.0f);
                world.spawnEntity(child);
            }
        }
        super.setDead();
    }
    
    @Override
    public final void readFromNBT(final CompoundTag tag) {
        super.readFromNBT(tag);
        int size = tag.getInteger(ConstantStrings.stringPool[448]);
        // Negative stored values clamp to 0, so a loaded slime is at least size 1.
        if (size < 0) {
            size = 0;
        }
        this.setSlimeSize(size + 1);
    }
    
    public Slime createInstance() {
        // Children are made here, so a subclass overriding it splits into its own kind.
        return new Slime(world);
    }
    
    @Override
    public final String getHurtSound() {
        return ConstantStrings.stringPool[450] + ((this.getSlimeSize() > 1) ? ConstantStrings.stringPool[451] : ConstantStrings.stringPool[452]);
    }
    
    public boolean makesSoundOnLand() {
        // Only sizes above 2 play a sound on landing.
        if (this.getSlimeSize() > 2) {
            return true;
        }
        return false;
    }
    
    public String getJumpSound() {
        return ConstantStrings.stringPool[450] + ((this.getSlimeSize() > 1) ? ConstantStrings.stringPool[451] : ConstantStrings.stringPool[452]);
    }
    
    public String getParticleName() {
        return ConstantStrings.stringPool[449];
    }
    
    @Override
    public final void entityInit() {
        super.entityInit();
        // Registers slot 16 with an initial byte of 1, the slot getSlimeSize reads.
        this.dataWatcher.addObject(16, Byte.valueOf((byte)1));
    }
    
    @Override
    public final void onUpdate() {
        if (!world.isRemote && world.difficulty == Difficulty.PEACEFUL && this.getSlimeSize() > 0) {
            // The flag is set directly instead of calling setDead, so no children spawn.
            this.dead = true;
        }
        // squishFactor moves halfway to squishAmount each tick, e.g. from 0 toward 1 it becomes
        // 0.5.
        this.squishFactor += (this.squishAmount - this.squishFactor) * 0.5f;
        this.prevSquishAmount = this.squishFactor;
        // Ground state is captured before super.onUpdate moves the entity, so the checks after it
        // see the landing and takeoff edges.
        final boolean wasOnGround = this.onGround;
        super.onUpdate();
        if (this.onGround && !wasOnGround) {
            final int size = this.getSlimeSize();
            // Size × 8 particles, e.g. 32 for size 4, land on a ring of radius between size/4 and
            // size/2.
            for (int i = 0; i < size << 3; ++i) {
                final float angle = this.random.nextFloat() * 3.1415927f * 2.0f;
                final float spread = this.random.nextFloat() * 0.5f + 0.5f;
                final float offsetX = MathHelper.sin(angle) * size * 0.5f * spread;
                final float offsetZ = MathHelper.cos(angle) * size * 0.5f * spread;
                world.spawnParticle(this.getParticleName(), this.posX + offsetX, this.boundingBox.minY, this.posZ + offsetZ, 0.0, 0.0, 0.0);
            }
            if (this.makesSoundOnLand()) {
                // Pitch is divided by 0.8 here but multiplied by 0.8 on jumping, so landing sounds
                // higher.
                this.playSound(this.getJumpSound(), this.getSoundVolume(), ((this.random.nextFloat() - this.random.nextFloat()) * 0.2f + 1.0f) / 0.8f);
            }
            // Landing sets a negative target and takeoff a positive one; alterSquishAmount then
            // shrinks either toward 0.
            this.squishAmount = -0.5f;
        }
        else if (!this.onGround && wasOnGround) {
            this.squishAmount = 1.0f;
        }
        this.alterSquishAmount();
        if (world.isRemote) {
            final int size = this.getSlimeSize();
            // Clients rebuild the hitbox each tick from the watched size so it follows the value
            // synced into slot 16.
            this.setSize(0.6f * size, 0.6f * size);
        }
    }
    
    // the size is kept as a byte in data watcher slot 16
    private void setSlimeSize(final int size) {
        this.dataWatcher.updateObject(16, new Byte((byte)size));
        this.setSize(0.6f * size, 0.6f * size);
        this.setPosition(this.posX, this.posY, this.posZ);
        // Max health is size squared (1, 4 or 16 for sizes 1, 2 and 4), and health refills to it.
        this.getEntityAttribute(AttributeRegistry.maxHealth).setBaseValue(size * size);
        this.setHealth(this.getMaxHealth());
        // Experience equals size.
        this.experienceValue = size;
    }
    
    public final int getSlimeSize() {
        return this.dataWatcher.getByte(16);
    }

    public final int getSize() {
        return this.getSlimeSize();
    }

    // the drop, under the name that the other slime overrides
    @Override
    public void dropFewItems(final boolean recentlyHit, final int lootingLevel) {
        this.tryJump(recentlyHit, lootingLevel);
    }
    
    public void tryJump(final boolean recentlyHit, final int lootingLevel) {
        super.dropFewItems(recentlyHit, lootingLevel);
    }
}
