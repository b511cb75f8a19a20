/*
 * Defines a small undead mob that stays out of collision checks and does not spawn within 5.0 of a
 * player. Damage from a FileEntry source or MenuItem.MAGIC arms conversionCooldown, and tick()
 * later scans nearby space for infested blocks and converts them back. When the mob has no target
 * and no path, tick() tries to turn a random neighbouring host block into an infested block and
 * then kills the mob. If it has a target but no path, the target is dropped. All of this tick
 * logic runs only on the server side.
 */
package unnamed;

import org.apache.commons.lang3.tuple.ImmutablePair;

public class BlockConvertingMob extends AbstractAttackingMob {
    /**
     * Ticks left before the infested-block scan, where zero or less means no scan is pending.
     * attackEntityFrom sets it to 20 and tick() counts it down once per server tick, so the scan
     * runs 20 ticks after the hit.
     */
    private int conversionCooldown;

    @Override
    public final boolean canBeCollidedWith() {
        return false;
    }

    @Override
    public final void onUpdate() {
        // Copying the facing yaw into the body yaw before the parent update keeps the body turned
        // the way the mob looks.
        this.renderYawOffset = this.rotationYaw;
        super.onUpdate();
    }

    public BlockConvertingMob(final World world) {
        super(world);
        this.setSize(0.3f, 0.7f);
    }

    @Override
    public final CreatureAttribute getCreatureAttribute() {
        return CreatureAttribute.UNDEAD;
    }

    @Override
    public final Entity getNearestTarget() {
        // Only entities within 8.0 are considered, and createPath reuses this lookup as its
        // result.
        return this.world.findNearest(this, 8.0);
    }

    @Override
    public final boolean checkSpawnConditions() {
        return true;
    }

    @Override
    public final boolean canSpawnHere() {
        if (!super.canSpawnHere()) {
            return false;
        }
        final double playerRadius = 5.0;
        final AbstractLivingEntity player;
        // Spawning is refused while any player is within 5.0, and this check runs only after the
        // parent checks have passed.
        if ((player = this.world.getClosestPlayer(this, playerRadius)) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void tick() {
        super.tick();
        if (!world.isRemote) {
            if (this.conversionCooldown > 0) {
                --this.conversionCooldown;
                // The scan fires only on the tick the countdown reaches zero, not on later ticks
                // when it stays at zero.
                if (this.conversionCooldown == 0) {
                    final int x = MathHelper.floorDouble(this.posX);
                    final int y = MathHelper.floorDouble(this.posY);
                    final int z = MathHelper.floorDouble(this.posZ);
                    int stop = 0;
                    // offsets are visited outward from the mob: 0, 1, -1, 2, -2, ...
                    for (int dy = 0; stop == 0 && dy <= 5 && dy >= -5; dy = dy <= 0 ? 1 - dy : 0 - dy) {
                        // The horizontal offsets alternate the same way over -10..10. The value
                        // after -10 is 11, which fails the bound, so every column is visited once
                        // unless stop has been set.
                        for (int dx = 0; stop == 0 && dx <= 10 && dx >= -10; dx = dx <= 0 ? 1 - dx : 0 - dx) {
                            for (int dz = 0; stop == 0 && dz <= 10 && dz >= -10; dz = dz <= 0 ? 1 - dz : 0 - dz) {
                                if (this.world.sampleTile(x + dx, y + dy, z + dz) == ResourceTable.INFESTED_BLOCK) {
                                    // When the game rule named by this string entry is false, the
                                    // block is restored to the block and metadata that TypedBlock
                                    // pairs with the current metadata. Otherwise setBlock is
                                    // called with false and nothing is restored.
                                    if (!this.world.worldInfo.getGameRules().getBoolean(LiteralStrings.strings[336])) {
                                        final ImmutablePair pair = TypedBlock.pairForIndex(this.world.getBlockMetadata(x + dx, y + dy, z + dz));
                                        this.world.setBlock(x + dx, y + dy, z + dz, (Block) pair.getLeft(), ((Integer) pair.getRight()).intValue(), 3);
                                    }
                                    else {
                                        this.world.setBlock(x + dx, y + dy, z + dz, false);
                                    }
                                    // onDestroyed runs for each converted block, whichever branch
                                    // did the replacement.
                                    ResourceTable.INFESTED_BLOCK.onDestroyed(this.world, x + dx, y + dy, z + dz, 0);
                                    // Each conversion has a one-in-two chance to end the whole
                                    // scan. break leaves only the dz loop, and stop ends the dx
                                    // and dy loops through their conditions. For example, three
                                    // conversions in a row happen with probability 1/8.
                                    if (this.random.nextBoolean()) {
                                        stop = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // when idle, try to hide inside a random neighbouring block
            if (this.attackTarget == null && !this.hasPath()) {
                final int blockX = MathHelper.floorDouble(this.posX);
                // Adding 0.5 before flooring picks the nearer block level, so posY 64.6 gives 65
                // and 64.4 gives 64.
                final int blockY = MathHelper.floorDouble(this.posY + 0.5);
                final int blockZ = MathHelper.floorDouble(this.posZ);
                final int side = this.random.nextInt(6);
                final Block block = this.world.sampleTile(blockX + DirectionOffsets.yOffsets[side], blockY + DirectionOffsets.xOffsets[side], blockZ + DirectionOffsets.zOffsets[side]);
                // The metadata is read before the neighbour is overwritten, so it can be passed
                // with the original block to TypedBlock.getMetadataFor.
                final int metadata = this.world.getBlockMetadata(blockX + DirectionOffsets.yOffsets[side], blockY + DirectionOffsets.xOffsets[side], blockZ + DirectionOffsets.zOffsets[side]);
                if (!TypedBlock.isHostBlock(block)) {
                    // The return also skips the target-clearing branch, which could not run here
                    // anyway because attackTarget is null.
                    this.resetSpawn();
                    return;
                }
                this.world.setBlock(blockX + DirectionOffsets.yOffsets[side], blockY + DirectionOffsets.xOffsets[side], blockZ + DirectionOffsets.zOffsets[side], ResourceTable.INFESTED_BLOCK, TypedBlock.getMetadataFor(block, metadata), 3);
                this.playSound();
                // After hiding, the mob removes itself and only the infested block is left.
                this.setDead();
            }
            else if (this.attackTarget != null && !this.hasPath()) {
                // A target with no path to it is dropped, so the next tick can take the hiding
                // branch.
                this.attackTarget = null;
            }
        }
    }

    @Override
    public final Item getFirstHandItem() {
        return Item.getItemById(0);
    }

    @Override
    public final void considerAttacking(final Entity target, final float distance) {
        // A hit needs the cooldown to be spent, a distance under 1.2 and bounding boxes that
        // overlap vertically. Each hit resets the cooldown to 20 ticks.
        if (this.attackCooldown <= 0 && distance < 1.2f && target.boundingBox.maxY > this.boundingBox.minY && target.boundingBox.minY < this.boundingBox.maxY) {
            this.attackCooldown = 20;
            this.attackEntity(target);
        }
    }

    @Override
    public final boolean attackEntityFrom(final MenuItem source, final float n) {
        if (this.invulnerable) {
            return false;
        }
        // The scan is armed only when no countdown is running, so repeated hits within 20 ticks do
        // not push it back. An invulnerable mob never arms it, because of the early return above.
        if (this.conversionCooldown <= 0 && (source instanceof FileEntry || source == MenuItem.MAGIC)) {
            this.conversionCooldown = 20;
        }
        return super.attackEntityFrom(source, n);
    }

    @Override
    public final String getDeathSound() {
        return StringTable4.strings[1020];
    }

    @Override
    public final float getBlockPathWeight(final int i, final int j, final int k) {
        if (this.world.sampleTile(i, j - 1, k) == ResourceTable.GRASS) {
            // Positions above grass get a path weight of 10, while other positions fall back to
            // the parent weight.
            return 10.0f;
        }
        return super.getBlockPathWeight(i, j, k);
    }

    @Override
    public final String getHurtSound() {
        return StringTable4.strings[1021];
    }

    @Override
    public final void applyEntityAttributes() {
        super.applyEntityAttributes();
        // Base stats are 8 health, about 0.6 movement speed and 1 attack damage.
        this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(8.0);
        this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.6000000238418579);
        this.getAttribute(AttributeRegistry.attackDamage).setBaseValue(1.0);
    }

    @Override
    public final void playStepSound(final int n, final int n2, final int n3, final Block block) {
        this.playSound(StringTable4.strings[1022], 0.15f, 1.0f);
    }

    @Override
    public final String getAmbientSound() {
        return StringTable4.strings[1019];
    }

    @Override
    public final Entity createPath() {
        return this.getNearestTarget();
    }
}
