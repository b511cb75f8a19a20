package unnamed;

/**
 * Where a mob is walking to and how fast; AbstractMob turns it into movement each tick while
 * moving is set.
 */
public class MoveHelper {
    public AbstractMob entity;
    public double targetX;
    public double targetY;
    public double targetZ;
    public double speed;
    public boolean moving;

    public MoveHelper(AbstractMob entity) {
        this.entity = entity;
        this.targetX = entity.posX;
        this.targetY = entity.posY;
        this.targetZ = entity.posZ;
    }

    public void moveTo(double x, double y, double z, double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.moving = true;
    }

    /** Walks toward where the entity stands now, as the mating goal calls it each tick. */
    public void setMoveTo(Entity target, double speed) {
        this.moveTo(target.posX, target.posY, target.posZ, speed);
    }
}
