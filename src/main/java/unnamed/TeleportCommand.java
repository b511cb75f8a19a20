/*
 * Sets a text label on an online player's connection. The player is found by exact username
 * through the server's player list. Any arguments after the name are joined into the label.
 * Without them, a default string from the table is used. Operators are told the result with one of
 * two messages, depending on whether a label was given.
 */
package unnamed;

import java.util.List;

public final class TeleportCommand extends Command2 {
    private SessionData session;

    @Override
    public final int getFlags() {
        return 2;
    }

    @Override
    public final String getName() {
        return StringTable4.strings[251];
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        ServerPlayer player;
        String name;
        if (args.length <= 0 || args[0].length() <= 1) { // the first argument must be longer than one character
            throw new CommandException(StringTable4.strings[252]);
        } else if ((player = MinecraftServer.getProfiler().playerList.getPlayerByUsername(args[0])) == null) {
            // An unknown username throws, and no label is changed.
            throw new LocalizedException();
        } else {
            boolean hasLabel = false;
            // This default is what gets applied when only the player name is supplied.
            name = StringTable4.strings[253];

            if (args.length >= 2) { // at least two arguments: the rest is the label
                String[] labelArgs = args;
                CommandSender labelSender = sender;

                hasLabel = true;

                // parseArgument gathers the arguments from index 1 onward into one string.
                name = parseArgument(labelSender, labelArgs, 1, false).getName();
            }

            player.playerConnection.setLabel(name);

            // The message that carries the label includes it as the second format argument. The
            // default case passes only the player's name.
            if (hasLabel) {
                notifyOperators(sender, this, StringTable4.strings[254], new Object[]{player.getName(), name});
            } else {
                notifyOperators(sender, this, StringTable4.strings[255], new Object[]{player.getName()});
            }
        }
    }

    @Override
    public final List complete(String[] args) {
        MinecraftServer server;
        // AbstractLivingEntity names are offered only once at least one argument exists; otherwise there is no
        // completion list.
        if (args.length > 0) {
            server = MinecraftServer.getProfiler();
            // Completion is driven by the names of players currently in the server's player list.
            return this.complete(args, server.playerList.getPlayerNames());
        } else {
            return null;
        }
    }

    @Override
    public final String getUsage() {
        return StringTable4.strings[252];
    }
}
