package unnamed;

public class BubbleEntity extends RailCart
{
    /**
     * ticksUntilSpawn is -1 when nothing is scheduled; a value of 0 or more means a countdown is
     * running.
     */
    private StackTraceLogger spawnPosition;
    private OptionButton bubbleSpawner;
    public int ticksUntilSpawn = -1;
    private NoOpHandler renderer;
    
    public BubbleEntity(final World par1World, final double par2, final double par4, final double par6) {
        super(par1World, par2, par4, par6);
    }
    
    /**
     * Repeated activation while a countdown runs does not restart it.
     */
    @Override
    public final void setActive(final boolean par1) {
        if (par1 && this.ticksUntilSpawn < 0) {
            this.spawnBubbles();
        }
    }
    
    @Override
    public final float getExplosionResistance(final Explosion explosion, final World par1World, final int par2, final int par3, final int par4, final Block var5) {
        if (this.isSpawnScheduled() && (FenceBlock.isConnectableMaterial(var5) || FenceBlock.isFenceBlock(par1World, par2, par3 + 1, par4))) {
            return 0.0f;
        }
        return super.getExplosionResistance(explosion, par1World, par2, par3, par4, var5);
    }
    
    /**
     * par1 is a squared speed. Its root is capped at 5, so strength = 4 + rand*1.5*root; for
     * example 4 gives root 2 and strength in [4, 7), and the maximum is just under 11.5.
     */
    private void spawnFromSpeed(final double par1) {
        if (world.disableSpawns) {
            return;
        }
        double var3 = Math.sqrt(par1);
        if (var3 > 5.0) {
            var3 = 5.0;
        }
        world.createExplosion(this, this.posX, this.posY, this.posZ, (float)(4.0 + this.random.nextDouble() * 1.5 * var3), true);
        this.resetSpawnTimer();
    }

    // the removal after the explosion, as the other exploding entities remove themselves
    private void resetSpawnTimer() {
        this.setDead();
    }
    
    @Override
    public final void moveEntity(final MenuItem par1AxisAlignedBB) {
        super.moveEntity(par1AxisAlignedBB);
        final double var2 = this.motionX * this.motionX + this.motionZ * this.motionZ;
        if (!par1AxisAlignedBB.isExplosion()) {
            this.spawnAtLocation(new ItemStack(ResourceTable.cartBlock, 1), 0.0f);
        }
        // A squared speed of 0.01 is a horizontal speed of about 0.1.
        if (par1AxisAlignedBB.special || par1AxisAlignedBB.isExplosion() || var2 >= 0.009999999776482582) {
            this.spawnFromSpeed(var2);
        }
    }
    
    @Override
    public final int fetchResult() {
        return 3;
    }
    
    @Override
    public final void onUpdate() {
        super.onUpdate();
        // The countdown emits a particle each tick and detonates once it reaches exactly 0.
        if (this.ticksUntilSpawn > 0) {
            --this.ticksUntilSpawn;
            world.notifyListeners(LiteralStrings.strings[79], this.posX, this.posY + 0.5, this.posZ, 0.0, 0.0, 0.0);
        }
        else if (this.ticksUntilSpawn == 0) {
            this.spawnFromSpeed(this.motionX * this.motionX + this.motionZ * this.motionZ);
        }
        if (this.collidedHorizontally) {
            final double var1 = this.motionX * this.motionX + this.motionZ * this.motionZ;
            if (var1 >= 0.009999999776482582) {
                this.spawnFromSpeed(var1);
            }
        }
    }
    
    @Override
    public final Block getDefaultDisplayTile() {
        return ResourceTable.cartBlock;
    }
    
    @Override
    public final boolean canExplodeBlock(final Explosion explosion, final World par1World, final int par2, final int par3, final int par4, final Block par5Block, final float par6) {
        return (!this.isSpawnScheduled() || (!FenceBlock.isConnectableMaterial(par5Block) && !FenceBlock.isFenceBlock(par1World, par2, par3 + 1, par4))) && super.canExplodeBlock(explosion, par1World, par2, par3, par4, par5Block, par6);
    }
    
    @Override
    public final void handleStatus(final byte par1) {
        // Status 10 is the same byte spawnBubbles broadcasts, so receivers start the same
        // countdown.
        if (par1 == 10) {
            this.spawnBubbles();
        }
        else {
            super.handleStatus(par1);
        }
    }
    
    @Override
    public final void handleFallDistance(final float par1) {
        // Falls under 3 do nothing. fall/10 is squared because spawnFromSpeed takes the root
        // again, so a fall of 20 yields root 2.
        if (par1 >= 3.0f) {
            final float var2 = par1 / 10.0f;
            this.spawnFromSpeed((double)(var2 * var2));
        }
        super.handleFallDistance(par1);
    }
    
    @Override
    public final void writeToNBT(final CompoundTag par1NBTTagCompound) {
        super.writeToNBT(par1NBTTagCompound);
        par1NBTTagCompound.setInt(ConstantStrings.stringPool[717], this.ticksUntilSpawn);
    }
    
    private void spawnBubbles() {
        // 80 ticks before detonation; the sound and broadcast are skipped when spawns are
        // disabled.
        this.ticksUntilSpawn = 80;
        if (!world.disableSpawns) {
            world.onEntityAdded(this, (byte)10);
            world.playSound(this, ConstantStrings.stringPool[716], 1.0f, 1.0f);
        }
    }
    
    @Override
    public final void readFromNBT(final CompoundTag par1NBTTagCompound) {
        super.readFromNBT(par1NBTTagCompound);
        // The stored value is applied only if the key exists with type 99; otherwise the current
        // value, -1 by default, stays.
        if (par1NBTTagCompound.hasKey(ConstantStrings.stringPool[717], 99)) {
            this.ticksUntilSpawn = par1NBTTagCompound.getInt(ConstantStrings.stringPool[717]);
        }
    }
    
    private boolean isSpawnScheduled() {
        return this.ticksUntilSpawn >= 0;
    }
    
    public BubbleEntity(final World par1World) {
        super(par1World);
    }
}
