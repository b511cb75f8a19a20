package unnamed;

/**
 * Base of the message topic client, which keeps all of its connection state itself.
 */
public abstract class AbstractMessageClient {
}
