package unnamed;

import java.util.List;

/**
 * A boat. It floats on water, carries one rider who drives it forward along his view, and breaks
 * into its item when it is hit hard enough or runs into something too fast.
 */
public class RowBoat extends Entity {
    private double speedMultiplier;
    public float damageTaken;
    public int timeSinceHit;
    public int forwardDirection;

    public RowBoat(World world) {
        super(world);
        speedMultiplier = 0.07;
        forwardDirection = 1;
        setSize(1.5F, 0.6F);
        yOffset = height / 2.0F;
    }

    public RowBoat(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y + yOffset, z);
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
    }

    @Override
    public void entityInit() {
    }

    @Override
    public void readFromNBT(CompoundTag tag) {
    }

    @Override
    public void writeToNBT(CompoundTag tag) {
    }

    @Override
    public boolean canTriggerWalking() {
        return false;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !dead;
    }

    @Override
    public boolean canBePushed() {
        return true;
    }

    @Override
    public AABB getCollisionBox(Entity entity) {
        return entity.boundingBox;
    }

    @Override
    public AABB getCollisionBoundingBox() {
        return boundingBox;
    }

    @Override
    public double getMountedYOffset() {
        return -0.3;
    }

    /**
     * Every hit rocks the boat; once the damage passes 40 it breaks and drops itself.
     */
    @Override
    public boolean attackEntityFrom(MenuItem source, float amount) {
        if (world.isRemote || dead) {
            return true;
        }
        forwardDirection = -forwardDirection;
        timeSinceHit = 10;
        damageTaken += amount * 10.0F;
        setBeenAttacked();
        if (damageTaken > 40.0F) {
            if (riddenByEntity != null) {
                riddenByEntity.mountEntity(this);
            }
            dropItemWithOffset(GameItems.boat, 1, 0.0F);
            setDead();
        }
        return true;
    }

    /**
     * A player gets in when the boat is free; the rider gets out by using it again.
     */
    @Override
    public boolean interactFirst(AbstractLivingEntity player) {
        if (riddenByEntity != null && riddenByEntity != player) {
            return true;
        }
        if (!world.isRemote) {
            player.mountEntity(this);
        }
        return true;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (timeSinceHit > 0) {
            timeSinceHit--;
        }
        if (damageTaken > 0.0F) {
            damageTaken--;
        }
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;

        // The share of the boat's height that is under water, sampled in five slices.
        double submerged = 0.0;
        for (int i = 0; i < 5; i++) {
            double minY = boundingBox.minY + (boundingBox.maxY - boundingBox.minY) * i / 5.0 - 0.125;
            double maxY = boundingBox.minY + (boundingBox.maxY - boundingBox.minY) * (i + 1) / 5.0 - 0.125;
            AABB slice = AABB.create(boundingBox.minX, minY, boundingBox.minZ, boundingBox.maxX, maxY, boundingBox.maxZ);
            if (world.isBoxInMaterial(slice, Material3.water)) {
                submerged += 0.2;
            }
        }
        if (submerged < 1.0) {
            motionY += 0.04 * (submerged * 2.0 - 1.0);
        } else {
            if (motionY < 0.0) {
                motionY /= 2.0;
            }
            motionY += 0.007;
        }

        if (riddenByEntity instanceof LivingEntity) {
            float forward = ((LivingEntity) riddenByEntity).forwardSpeed;
            if (forward > 0.0F) {
                double yaw = riddenByEntity.rotationYaw * Math.PI / 180.0;
                motionX += -Math.sin(yaw) * speedMultiplier * 0.05;
                motionZ += Math.cos(yaw) * speedMultiplier * 0.05;
            }
        }

        double speed = Math.sqrt(motionX * motionX + motionZ * motionZ);
        if (speed > 0.35) {
            motionX *= 0.35 / speed;
            motionZ *= 0.35 / speed;
            speed = 0.35;
        }
        // The rider speeds the boat up slowly and it slows down again when nobody drives.
        if (speed > 0.0 && riddenByEntity != null) {
            speedMultiplier = Math.min(speedMultiplier + (0.35 - speedMultiplier) / 35.0, 0.35);
        } else {
            speedMultiplier = Math.max(speedMultiplier - (speedMultiplier - 0.07) / 35.0, 0.07);
        }
        if (onGround) {
            motionX *= 0.5;
            motionY *= 0.5;
            motionZ *= 0.5;
        }

        moveEntity(motionX, motionY, motionZ);

        if (collidedHorizontally && speed > 0.2) {
            if (!world.isRemote && !dead) {
                if (riddenByEntity != null) {
                    riddenByEntity.mountEntity(this);
                }
                dropItemWithOffset(GameItems.boat, 1, 0.0F);
                setDead();
            }
        } else {
            motionX *= 0.99;
            motionY *= 0.95;
            motionZ *= 0.99;
        }

        rotationPitch = 0.0F;
        double dx = prevPosX - posX;
        double dz = prevPosZ - posZ;
        if (dx * dx + dz * dz > 0.001) {
            float targetYaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI);
            float turn = MathHelper2.wrapDegreesFloat(targetYaw - rotationYaw);
            rotationYaw += Math.max(-20.0F, Math.min(20.0F, turn));
        }

        if (!world.isRemote) {
            List near = world.collectEntriesInBox(this, boundingBox.expand(0.2, 0.0, 0.2), null);
            for (int i = 0; i < near.size(); i++) {
                Entity other = (Entity) near.get(i);
                if (other != riddenByEntity && other.canBePushed() && other instanceof RowBoat) {
                    other.applyEntityCollision(this);
                }
            }
            if (riddenByEntity != null && riddenByEntity.dead) {
                riddenByEntity = null;
            }
        }
    }
}
