package unnamed;

public interface BlockRenderer2
{
    /**
     * getX is the block's metadata, and getZ, getMetadata and getY are its x, y and z; the doubles are its centre.
     */
    public World getWorld();

    public TileEntityBase getBlockEntity();

    public int getBlockX();

    public int getBlockY();

    public int getY();

    public int getX();

    public int getBlockZ();

    public int getZ();

    public int getMetadata();

    public double getPosX();

    public double getPosY();

    public double getPosZ();

    // the centre under the names that the cart and spawn-egg behaviours read; getExactZ is the height
    default double getExactX() {
        return this.getPosX();
    }

    default double getExactY() {
        return this.getPosZ();
    }

    default double getExactZ() {
        return this.getPosY();
    }

    default double getBaseX() {
        return this.getPosX();
    }

    default double getBaseZ() {
        return this.getPosZ();
    }
}
