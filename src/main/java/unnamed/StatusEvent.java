package unnamed;

/**
 * An event of the client bus that ClientMain subscribes its packet handler to.
 */
public class StatusEvent extends ModelHolder5 {
}
