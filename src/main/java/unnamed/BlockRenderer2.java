package unnamed;

public interface BlockRenderer2
extends Point3D {
    /**
     * Block coordinates are ints, while the double getX, getY and getZ come from Point3D.
     */
    public World getWorld();

    public BasePiece getBlockEntity();

    public int getBlockX();

    public int getBlockY();

    @Override
    public double getY();

    @Override
    public double getX();

    public int getBlockZ();

    @Override
    public double getZ();

    public int getMetadata();
}
