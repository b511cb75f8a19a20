package unnamed;

/**
 * The client tick event. It carries no data; listeners read the game state themselves.
 */
public class Settings3 extends ModelHolder5 {
    /** The customization levels that the item list element files its options under by this name. */
    public static final Settings3 values = new Settings3(), child = new Settings3(), grandchild = new Settings3();
}
