package unnamed;

/**
 * An event of the client bus that ClientMain subscribes its packet handler to. The first commit
 * calls it ChangeListener, the name of the metrics listener interface.
 */
public class ChangeEvent extends ModelHolder5 {
}
