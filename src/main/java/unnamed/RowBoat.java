package unnamed;

import java.util.List;

/**
 * A boat. It carries one rider and breaks into its item when it is hit.
 */
public class RowBoat extends Entity {
    public float damageTaken;
    public int timeSinceHit;
    public int forwardDirection;

    public RowBoat(World world) {
        super(world);
        forwardDirection = 1;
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
        return entity.canBePushed() ? entity.boundingBox : null;
    }

    @Override
    public AABB getCollisionBoundingBox() {
        return boundingBox;
    }

    @Override
    public double getMountedYOffset() {
        return 0.0;
    }

    /**
     * A hit breaks the boat and drops it. The code gives the boat no size or strength figures,
     * so those are left at their defaults.
     */
    @Override
    public boolean attackEntityFrom(MenuItem source, float amount) {
        if (world.isRemote || dead) {
            return true;
        }
        forwardDirection = -forwardDirection;
        damageTaken += amount;
        setBeenAttacked();
        if (damageTaken > 0.0F) {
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

        // The server moves the boat; the client shows it where the server's updates put it.
        if (!world.isRemote) {
            // Water at the boat's bottom lifts it halfway to the water's top each tick, so it
            // comes to rest at the surface; out of water it falls.
            int y = MathHelper2.floorDouble(boundingBox.minY);
            if (world.getBlock(MathHelper2.floorDouble(posX), y, MathHelper2.floorDouble(posZ)).material == Material3.water) {
                motionY = (y + 1 - boundingBox.minY) * 0.5D;
            } else {
                motionY -= 0.04D;
            }
            // The rider's input, as a horse's rider gives it, pushes the boat in the rider's facing.
            if (riddenByEntity instanceof LivingEntity) {
                rotationYaw = riddenByEntity.rotationYaw;
                moveFlying(((LivingEntity) riddenByEntity).moveStrafing * 0.5F, ((LivingEntity) riddenByEntity).moveForward, 0.04F);
            }
            motionX *= 0.9D;
            motionZ *= 0.9D;
            moveEntity(motionX, motionY, motionZ);
            List near = world.collectEntriesInBox(this, boundingBox, null);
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
