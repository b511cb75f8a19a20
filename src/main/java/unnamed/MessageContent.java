package unnamed;

/**
 * The message type that the reflected message event's constructor takes beside its sender.
 */
public class MessageContent {
}
