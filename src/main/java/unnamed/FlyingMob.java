package unnamed;

/**
 * A monster that hovers and takes no fall damage. While bit 1 of watched value 16 is set it
 * glows at full brightness. The code gives it no fall speed, fire immunity or experience, so
 * those stay the defaults.
 */
public class FlyingMob extends AbstractAttackingMob {

    public FlyingMob(World world) {
        super(world);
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
}
