package unnamed;

/**
 * Posted when the client has finished loading its resources.
 */
public class StartupEvent extends ModelHolder5 {
}
