package unnamed;

/**
 * Event that the entity tracker listens for: a status index and whether the status is dirty.
 */
public class ShowStatus extends ModelHolder5 {
    public int index;
    public boolean dirty;
}
