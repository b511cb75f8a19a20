package unnamed;

/**
 * The coloured mob as its renderer and models see it; ConfigHandler is the mob itself. Written
 * from the callers: the coat layer is tinted from the palette by colour index, or faded through
 * it for a mob with the custom name the renderer looks for. The biomes list it among the
 * creatures, so it has the animal base, and the spawner counts it against their cap.
 */
public abstract class PigState extends BreedableAnimal {
    /**
     * One RGB row per colour index, under the names that the two renderers read; the code gives
     * no values, so it stays unset.
     */
    public static float[][] palette;
    public static float[][] variantColors = palette;
    /**
     * Ticks lived, and the per-entity offset that keeps mobs out of step in the fade.
     */
    public int age;
    public int offset;

    public PigState(World world) {
        super(world);
        offset = entityId;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        age++;
    }

    // watched byte 16: the colour in the low four bits, the sheared flag in bit 16; both are saved
    @Override
    public void initDataWatcher() {
        super.initDataWatcher();
        dataWatcher.addObject(16, Byte.valueOf((byte) 0));
    }

    @Override
    public void writeToNBT(CompoundTag tag) {
        super.writeToNBT(tag);
        tag.setBoolean("Sheared", isSheared());
        tag.setByte("Color", (byte) getColorIndex());
    }

    @Override
    public void readFromNBT(CompoundTag tag) {
        super.readFromNBT(tag);
        setSheared(tag.getBoolean("Sheared"));
        setColorIndex(tag.getByte("Color"));
    }

    /**
     * The flag that keeps the coat layer from being drawn.
     */
    public boolean isDead() {
        return isSheared();
    }

    public boolean isSheared() {
        return (dataWatcher.getByte(16) & 16) != 0;
    }

    public void setSheared(boolean sheared) {
        byte flags = dataWatcher.getByte(16);
        dataWatcher.updateObject(16, Byte.valueOf((byte) (sheared ? flags | 16 : flags & ~16)));
    }

    public void setColorIndex(int color) {
        dataWatcher.updateObject(16, Byte.valueOf((byte) (dataWatcher.getByte(16) & 240 | color & 15)));
    }

    // the grass eaten grows the wool back
    @Override
    public void onEatGrass() {
        setSheared(false);
    }

    public boolean isPowered() {
        return hasCustomName();
    }

    public String getSkinName() {
        return getCustomName();
    }

    public int getColorIndex() {
        return dataWatcher.getByte(16) & 15;
    }

    /**
     * The head's lowering (0 at rest, 1 fully down) and its tilt for the models; the code keeps no
     * timer for them, so the head stays at rest.
     */
    public float getLegProgress(float partialTicks) {
        return 0.0F;
    }

    public float getBodySway(float partialTicks) {
        return 0.0F;
    }
}
