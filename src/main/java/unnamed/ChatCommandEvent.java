package unnamed;

/**
 * An event of the client bus that ClientMain subscribes its packet handler to. The first commit
 * calls it ChatCommandTask, the name of the time module's tick task.
 */
public class ChatCommandEvent extends ModelHolder5 {
}
