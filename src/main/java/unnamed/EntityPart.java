package unnamed;

/**
 * One hit box of an entity that is made of several parts. The owner moves the parts each tick,
 * and damage dealt to a part is handed to the owner.
 */
public class EntityPart extends Entity {
    public final TargetSelector parent;
    public final String name;

    public EntityPart(TargetSelector parent, String name, float width, float height) {
        super(parent.getRegistry());
        setSize(width, height);
        this.parent = parent;
        this.name = name;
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
    public boolean canBeCollidedWith() {
        return true;
    }

    @Override
    public boolean attackEntityFrom(MenuItem source, float amount) {
        return parent.canSelect(this, source, amount);
    }

    @Override
    public boolean isEntityEqual(Entity entity) {
        return this == entity || parent == entity;
    }

    /**
     * Keeps the last position, so that the part is drawn moving from there.
     */
    public void resetPose() {
        prevPosX = lastTickPosX = posX;
        prevPosY = lastTickPosY = posY;
        prevPosZ = lastTickPosZ = posZ;
    }

    public void setPose(double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
    }
}
