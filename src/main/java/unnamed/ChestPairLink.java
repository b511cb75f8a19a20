package unnamed;

/**
 * The inventory of two joined chests, as the chest's viewer check sees it: its two halves. The code
 * creates none, so the inventory itself is not written here.
 */
public abstract class ChestPairLink implements StateSource {
    public StateSource firstHalf;
    public StateSource secondHalf;
}
