package unnamed;

/**
 * Posted once when the client layer has finished starting.
 */
public class ClientStartEvent extends ModelHolder5 {
}
