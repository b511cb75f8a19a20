package unnamed;

/**
 * A command failed; the dispatcher shows the message, formatted with args, to the sender in red.
 */
public class CommandException extends FormatException {

    public CommandException(String message, Object... args) {
        super(message, args);
    }
}
