package unnamed;

public interface TreeTypeSource
{
    /**
     * Supplies a TreeType for a given index; each implementation decides the valid index range.
     */
    TreeType createTreeType(final int index);
}
