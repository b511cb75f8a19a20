/*
 * Holds a level number; the constructor sets only level, and the other fields keep their defaults.
 */
package unnamed;

public final class BlockEntityData2 extends ExpressionParser2
{

    private ZeroInputStream owner;
    private int level;
    private ScheduledAction pos;
    private DirectoryEntryList inventory;
    private RuntimeInfo progress;
    private StateHolder state;

    public BlockEntityData2(int i)
    {
        level = i;
    }
}
