package unnamed;

/**
 * The client tick event. It carries no data; listeners read the game state themselves.
 */
public class Settings3 extends ModelHolder5 {
}
