package unnamed;

/**
 * A command's arguments were not accepted. Without arguments it names the player that was not
 * found, as LocalizedException does.
 */
public class CommandSyntaxException extends FormatException {

    public CommandSyntaxException() {
        this(StringTable8.strings[810]);
    }

    public CommandSyntaxException(String message, Object... args) {
        super(message, args);
    }
}
