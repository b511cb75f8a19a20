package unnamed;

/**
 * Posted when the client starts to connect to a server.
 */
public class ConnectEvent extends ModelHolder5 {
}
