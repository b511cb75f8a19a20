package unnamed;

public interface TreeTypeSource
{
    /**
     * Supplies a tile entity for a given index; each implementation decides the valid index range.
     */
    TileEntityBase createTreeType(final int index);
}
