package unnamed;

/**
 * Item states addressed by index up to a height, plus lookups by rope and current Y.
 */
public interface StateSource {
    public ItemStack getStateAt(int ropeY, int currentY);

    public boolean isSolid();

    /** isSolid is true when the container holds a custom name. */
    public default boolean hasCustomName() {
        return isSolid();
    }

    public void tick();

    public ItemStack getStateOf(int variant);

    public int getHeight();

    public boolean canPlace(int idx, ItemStack newState);

    public void setState(int idx, ItemStack state);

    public void reset();

    public ItemStack getStateByIndex(int idx);

    public boolean matches(Entity victim);

    public int getMode();

    public String getName();

    public void tick4();
}
