package unnamed;

/**
 * A monster that hovers and takes no fall damage: it rises while its target's eyes are above its
 * own, falls slowly, is hurt by water, and shoots the small fireball at a target within 30 blocks.
 * Like the ghast it is fire-proof (clientSide), so the small fireballs spare it. While bit 1 of
 * watched value 16 is set it glows at full brightness.
 */
public class FlyingMob extends AbstractAttackingMob {

    public FlyingMob(World world) {
        super(world);
        this.clientSide = true;
    }

    @Override
    public void initDataWatcher() {
        super.initDataWatcher();
        dataWatcher.addValue(16, Byte.valueOf((byte) 0));
    }

    public final boolean hasFlyingFlag() {
        return (dataWatcher.getByte(16) & 1) != 0;
    }

    @Override
    public void fall(float distance) {
    }

    @Override
    public void tick() {
        if (!world.isRemote) {
            if (isBoundingBoxClear()) {
                attackEntityFrom(MenuItem.drownDamage, 1.0F);
            }
            if (path != null && path.posY + path.getEyeHeight() > posY + getEyeHeight()) {
                motionY += (0.3D - motionY) * 0.3D;
            }
        }
        if (!onGround && motionY < 0.0D) {
            motionY *= 0.6D;
        }
        super.tick();
    }

    // Close up it hits as the other monsters do; farther, one small fireball every 60 ticks.
    @Override
    public void attackEntity(Entity target, float distance) {
        if (distance < 2.0F || distance >= 30.0F) {
            super.attackEntity(target, distance);
        } else if (attackCooldown <= 0) {
            attackCooldown = 60;
            BlockProjectile fireball = new BlockProjectile(world, this, target.posX - posX, target.boundingBox.minY + target.height / 2.0F - (posY + height / 2.0F), target.posZ - posZ);
            fireball.posY = posY + height / 2.0F + 0.5D;
            world.spawnEntity(fireball);
        }
    }

    @Override
    public Item getDropItem() {
        return GameItems.blazeRod;
    }
}
