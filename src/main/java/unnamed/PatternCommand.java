/*
 * Records an entry in the server player list's profile cache, either for text that matches a fixed
 * pattern or for an online player's address, and then disconnects every player connected from that
 * address. execute checks the first argument and resolves the target, and parses any further
 * arguments into text stored with the entry. sendResult adds the entry, disconnects the matching
 * players and reports back with one of two messages. The command is usable only after the profile
 * cache reports itself loaded.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternCommand extends AbstractArgumentParser {

    /**
     * Decides whether args[0] is stored as typed or treated as a player name; the match is a
     * whole-string match via matches().
     */
    public static Pattern pattern = Pattern.compile(StringConstants3.stringTable[698]);

    private CommandHandler handler;
    private ButtonScreen tabCompleter;
    private Registry registry;

    @Override
    public final int getRequiredLevel() {
        return 3;
    }

    @Override
    public final String getName3() {
        return StringConstants3.stringTable[692];
    }

    @Override
    public final String getUsage() {
        return StringConstants3.stringTable[693];
    }

    /**
     * Refuses to run until the profile cache is loaded, then applies the parent's checks.
     */
    @Override
    public final boolean canExecute(CommandSender sender) {
        MinecraftServer server;
        PlayerList config;
        LocalFileLoader cache;
        return (cache = (config = (server = MinecraftServer.getProfiler()).playerList).profileCache).loaded && super.canExecute(sender);
    }

    /**
     * Completion is offered only for the first argument, using online player names; any later
     * position yields null.
     */
    @Override
    public final List complete(String[] args) {
        MinecraftServer server;
        return args.length == 1 ? AbstractArgumentParser.complete(args, (server = MinecraftServer.getProfiler()).playerList.getPlayerNames()) : null;
    } 

    /**
     * A missing or one-character first argument fails with the usage string.
     */
    @Override
    public final void execute(CommandSender sender, String[] args) {
        if (args.length > 0 && args[0].length() > 1) {
            Matcher matcher = PatternCommand.pattern.matcher(args[0]);
            TagCollection parsed = null;
            // Arguments from index 1 onward are parsed into the entry's extra text; with a single
            // argument it stays null.
            if (args.length >= 2) {
                int start = 1;
                String[] argsCopy = args;
                CommandSender senderCopy = sender;
                parsed = AbstractArgumentParser.parse(sender, argsCopy, start, false);

            }
            boolean matches = matcher.matches();
            if (matches) {
                sendResult(sender, args[0], parsed == null ? null : parsed.getName());
                return;
            } else {
                // A non-matching argument must name an online player, and that player's address
                // is recorded instead of the typed text.
                MinecraftServer server;
                ServerPlayer player = (server = MinecraftServer.getProfiler()).playerList.getPlayerByUsername(args[0]);
                if (player == null) {
                    throw new LocalizedException(StringConstants3.stringTable[694]);
                } else {
                    this.sendResult(sender, player.getPlayerIP(), parsed == null ? null : parsed.getName());
                    return;
                }
            }
        } else {
            throw new CommandException(StringConstants3.stringTable[693]);
        }
    }
    
    /**
     * The entry is added to the cache before anyone is disconnected, so it is stored even when no
     * player is found at the address.
     */
    private void sendResult(final CommandSender sender, final String s, final String s2) {
        int i = 0;
        LockedEntry chatMessage = new LockedEntry(s, null, sender.getLabel(), null, s2);
        MinecraftServer server;
        PlayerList config;
        (config = (server = MinecraftServer.getProfiler()).playerList).profileCache.add(chatMessage);
        List list;
        // The name array is sized from the address lookup, so each disconnected player fills one
        // slot in loop order.
        final String[] args = new String[(list = (server = MinecraftServer.getProfiler()).playerList.getPlayersByAddress(s)).size()];
        for (final ServerPlayer next : (List<ServerPlayer>) list) {
            next.playerConnection.disconnect(StringConstants3.stringTable[695]);
            args[i++] = next.getLabel();
        }
        // Picks the plain message when nobody was disconnected, and otherwise the message that
        // also lists the joined names of the kicked players.
        if (list.isEmpty()) {
            sendResult2(sender, this, StringConstants3.stringTable[696], new Object[] { s });
        }
        else {
            sendResult2(sender, this, StringConstants3.stringTable[697], new Object[] { s, joinNames((Object[])args) });
        }
    }
}
