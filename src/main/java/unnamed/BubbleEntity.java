/*
 * A cart entity with a fuse that ends in an explosion. ticksUntilSpawn is the fuse: -1 while
 * unlit, set to 80 by spawnBubbles and counted down in onUpdate. At 0, spawnFromSpeed makes an
 * explosion scaled by horizontal speed and removes the cart. Horizontal collisions or moveEntity
 * calls at speed, falls of 3 or more, and special or explosion sources reach spawnFromSpeed
 * directly. While the fuse is lit, blocks passing the FenceBlock checks get zero resistance but
 * are not destroyed.
 */
package unnamed;

public class BubbleEntity extends RailCart
{
    private StackTraceLogger spawnPosition;
    private OptionButton bubbleSpawner;
    /**
     * Any value of 0 or more counts as scheduled, including 0 in the tick the explosion fires.
     */
    public int ticksUntilSpawn = -1;
    private NoOpHandler renderer;
    
    public BubbleEntity(final World world, final double x, final double y, final double z) {
        super(world, x, y, z);
    }
    
    @Override
    public final void setActive(final boolean active) {
        // Only an unlit fuse starts, so repeated activation leaves a running countdown alone.
        if (active && this.ticksUntilSpawn < 0) {
            this.spawnBubbles();
        }
    }
    
    @Override
    public final float getExplosionResistance(final Explosion explosion, final World world, final int x, final int y, final int z, final Block block) {
        // The y + 1 test also matches the block directly below one that isFenceBlock accepts.
        if (this.isSpawnScheduled() && (FenceBlock.isConnectableMaterial(block) || FenceBlock.isFenceBlock(world, x, y + 1, z))) {
            return 0.0f;
        }
        return super.getExplosionResistance(explosion, world, x, y, z, block);
    }
    
    /**
     * speedSq is a squared speed. Its root is capped at 5, so strength = 4 + rand*1.5*root; for
     * example 4 gives root 2 and strength in [4, 7), and the maximum is just under 11.5.
     */
    private void spawnFromSpeed(final double speedSq) {
        if (world.disableSpawns) {
            return;
        }
        double speed = Math.sqrt(speedSq);
        if (speed > 5.0) {
            speed = 5.0;
        }
        world.createExplosion(this, this.posX, this.posY, this.posZ, (float)(4.0 + this.random.nextDouble() * 1.5 * speed), true);
        this.resetSpawnTimer();
    }

    // the removal after the explosion, as the other exploding entities remove themselves
    private void resetSpawnTimer() {
        this.setDead();
    }
    
    @Override
    public final void moveEntity(final MenuItem source) {
        super.moveEntity(source);
        // The threshold below is just under 0.01, so a horizontal speed of about 0.1 or more
        // explodes.
        final double speedSq = this.motionX * this.motionX + this.motionZ * this.motionZ;
        if (!source.isExplosion()) {
            // Non-explosion sources drop one cartBlock item, even when an explosion follows.
            this.spawnAtLocation(new ItemStack(ResourceTable.cartBlock, 1), 0.0f);
        }
        if (source.special || source.isExplosion() || speedSq >= 0.009999999776482582) {
            this.spawnFromSpeed(speedSq);
        }
    }
    
    @Override
    public final int fetchResult() {
        return 3;
    }
    
    @Override
    public final void onUpdate() {
        super.onUpdate();
        // The explosion fires on the tick after the count reaches 0, with one notification per
        // countdown tick.
        if (this.ticksUntilSpawn > 0) {
            --this.ticksUntilSpawn;
            world.notifyListeners(LiteralStrings.strings[79], this.posX, this.posY + 0.5, this.posZ, 0.0, 0.0, 0.0);
        }
        else if (this.ticksUntilSpawn == 0) {
            this.spawnFromSpeed(this.motionX * this.motionX + this.motionZ * this.motionZ);
        }
        if (this.collidedHorizontally) {
            final double speedSq = this.motionX * this.motionX + this.motionZ * this.motionZ;
            if (speedSq >= 0.009999999776482582) {
                this.spawnFromSpeed(speedSq);
            }
        }
    }
    
    @Override
    public final Block getDefaultDisplayTile() {
        return ResourceTable.cartBlock;
    }
    
    @Override
    public final boolean canExplodeBlock(final Explosion explosion, final World world, final int x, final int y, final int z, final Block block, final float power) {
        return (!this.isSpawnScheduled() || (!FenceBlock.isConnectableMaterial(block) && !FenceBlock.isFenceBlock(world, x, y + 1, z))) && super.canExplodeBlock(explosion, world, x, y, z, block, power);
    }
    
    @Override
    public final void handleStatus(final byte status) {
        // Status 10 is the byte spawnBubbles sends via world.onEntityAdded; here it restarts the
        // fuse at 80 even if it is already lit.
        if (status == 10) {
            this.spawnBubbles();
        }
        else {
            super.handleStatus(status);
        }
    }
    
    @Override
    public final void handleFallDistance(final float distance) {
        // The value is squared here and square-rooted in spawnFromSpeed, so the speed used is
        // distance/10: a fall of 10 gives strength in [4, 5.5), and a fall of 50 or more hits the
        // cap.
        if (distance >= 3.0f) {
            final float scaledFall = distance / 10.0f;
            this.spawnFromSpeed((double)(scaledFall * scaledFall));
        }
        super.handleFallDistance(distance);
    }
    
    @Override
    public final void writeToNBT(final CompoundTag tag) {
        super.writeToNBT(tag);
        tag.setInt(ConstantStrings.stringPool[717], this.ticksUntilSpawn);
    }
    
    private void spawnBubbles() {
        this.ticksUntilSpawn = 80;
        if (!world.disableSpawns) {
            world.onEntityAdded(this, (byte)10);
            world.playSound(this, ConstantStrings.stringPool[716], 1.0f, 1.0f);
        }
    }
    
    @Override
    public final void readFromNBT(final CompoundTag tag) {
        super.readFromNBT(tag);
        // Without a stored value the field keeps its current value, which is -1 on a newly built
        // entity.
        if (tag.hasKey(ConstantStrings.stringPool[717], 99)) {
            this.ticksUntilSpawn = tag.getInt(ConstantStrings.stringPool[717]);
        }
    }
    
    private boolean isSpawnScheduled() {
        return this.ticksUntilSpawn >= 0;
    }
    
    public BubbleEntity(final World world) {
        super(world);
    }
}
