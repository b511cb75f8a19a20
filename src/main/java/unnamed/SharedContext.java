package unnamed;

/**
 * The state that the connect screens share; one instance is made when ConnectScreen loads.
 */
public final class SharedContext {
}
