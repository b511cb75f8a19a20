package unnamed;

/**
 * Posted when the client enters, leaves or changes world.
 */
public class WorldChangeEvent extends ModelHolder5 {
}
