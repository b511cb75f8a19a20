/*
 * Receives a message at a level, with format args, for a sender and handler.
 */
package unnamed;

public interface CommandLogger
{

    public abstract void log(CommandSender sender, CommandHandler handler, int level, String message, Object... args);
}
