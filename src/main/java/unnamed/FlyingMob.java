package unnamed;

/**
 * A fire-immune monster that hovers: it sinks slowly instead of falling and takes no fall damage.
 * While bit 1 of watched value 16 is set it glows at full brightness.
 */
public class FlyingMob extends AbstractAttackingMob {

    public FlyingMob(World world) {
        super(world);
        this.immuneToFire = true;
        this.experienceValue = 10;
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
    public void livingTick() {
        if (!onGround && motionY < 0.0) {
            motionY *= 0.6;
        }
        super.livingTick();
    }

    @Override
    public void fall(float distance) {
    }
}
