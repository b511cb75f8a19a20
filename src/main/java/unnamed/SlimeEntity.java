/*
 * Slime variant with fixed overrides: it always counts as large, is never pushed, takes no fall
 * handling and is drawn at full brightness. Its size scales the jump height, the spawn count and
 * the sound choice. Drops and attack strength build on the parent's values.
 */
package unnamed;

public class SlimeEntity extends Slime
{
    private ToggleCommand toggleCommand;
    private ThemeLoader themeLoader;
    
    @Override
    public final void tryJump(final boolean recentlyHit, final int bonus) {
        final Item droppedItem = GameItems.slimeBall;
        if (droppedItem != null && this.getSize() > 1) {
            // nextInt(4) - 2 yields -2 to 1, so a negative total runs the loop zero times. For
            // example, a roll of 0 with bonus 1 gives at most -1, which means no drops.
            int dropCount = this.random.nextInt(4) - 2;
            if (bonus > 0) {
                dropCount += this.random.nextInt(bonus + 1);
            }
            for (int i = 0; i < dropCount; ++i) {
                this.dropItem(droppedItem, 1, 0.0f);
            }
        }
    }
    
    @Override
    public final boolean isWetOrFire() {
        return false;
    }
    
    @Override
    public final boolean isLarge() {
        return true;
    }
    
    @Override
    public final int getAttackStrength() {
        return super.getAttackStrength() + 2;
    }
    
    @Override
    public final boolean canBeCollidedWith() {
        return true;
    }
    
    @Override
    public final void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.20000000298023224);
    }
    
    @Override
    public final void jump() {
        // Size 3 gives 0.42 + 0.3 = 0.72 of upward motion.
        this.motionY = 0.42f + this.getSize() * 0.1f;
        this.airborne = true;
    }
    
    @Override
    public final int rollJumpDelay() {
        // Shifting left by 2 makes the delay four times the parent's roll.
        return super.rollJumpDelay() << 2;
    }
    
    // the size that the dynamic light reads; the code sets it nowhere
    public double slimeScale;

    public SlimeEntity(final World abstractWorld) {
        super(abstractWorld);
        this.clientSide = true;
    }
    
    @Override
    public final int getMaxSpawnCount() {
        // A size 2 slime gives 6.
        return this.getSize() * 3;
    }
    
    @Override
    public final String getJumpSound() {
        // Sizes above 1 get one sound and size 1 or less gets the other.
        if (this.getSize() > 1) {
            return StringTable8.strings[602];
        }
        return StringTable8.strings[603];
    }
    
    @Override
    public final boolean canSpawnHere() {
        // Spawning fails on peaceful. Otherwise the box must be free of entities, blocks and
        // liquid.
        if (this.world.difficulty != Difficulty.PEACEFUL) {
            final World abstractWorld = this.world;
            final AABB boundingBox = this.boundingBox;
            if (abstractWorld.checkNoEntityCollision(boundingBox, (Entity) null) && this.world.getCollidingBoxes(this, boundingBox).isEmpty() && !this.world.containsLiquid(boundingBox)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final boolean canBePushed() {
        return false;
    }
    
    @Override
    public final Slime createInstance() {
        return new SlimeEntity(this.world);
    }
    
    @Override
    public final Item getDroppedItem() {
        return GameItems.slimeBall;
    }
    
    @Override
    public final float getBrightness(final float partialTicks) {
        return 1.0f;
    }
    
    // full brightness for both block and sky light
    @Override
    public final int getLightValue(final float partialTicks) {
        return 15728880;
    }
    
    @Override
    public final void onFallDistance(final float distance) {
    }
    
    @Override
    public final String getParticleName() {
        return StringTable4.strings[176];
    }
    
    @Override
    public final void alterSquishAmount() {
        // Each call keeps 90% of the squish, so 1.0 becomes 0.9 and then 0.81.
        this.squishAmount *= 0.9f;
    }
}
