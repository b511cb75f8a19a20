package unnamed;

/**
 * Where the commands report what they did, so that the operators and the server log learn of it.
 */
public interface LogSink {

    void log(CommandSender sender, CommandHandler handler, int flags, String format, Object... params);
}
