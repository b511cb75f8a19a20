package unnamed;

/**
 * A crystal that stays where it is placed and turns for drawing. Any hit breaks it with an
 * explosion of strength 6. The code gives no size or starting turn: the size stays the default
 * and the turn 0.
 */
public class HoppingMob extends Entity {
    public int ticks;

    public HoppingMob(World world) {
        super(world);
        yOffset = height / 2.0F;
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
        return true;
    }

    @Override
    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        ticks++;
    }

    @Override
    public boolean attackEntityFrom(MenuItem source, float amount) {
        if (!dead && !world.isRemote) {
            setDead();
            world.createExplosion(null, posX, posY, posZ, 6.0F, true);
        }
        return true;
    }
}
