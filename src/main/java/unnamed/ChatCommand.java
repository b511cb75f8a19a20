/*
 * Builds a chat message from the command arguments and hands it to the server's player list for
 * dispatch, and throws a usage error when no arguments are given. Tab completion suggests the
 * player names taken from that same player list.
 */
package unnamed;

import java.util.List;

public final class ChatCommand extends AbstractArgumentParser {

    private CompositeMessage tabCompleter;
    private StructurePlacer pattern;

    @Override
    public final String getCommandName() {
        return StringConstants3.stringTable[671];
    }

    @Override
    public final String getUsage() {
        return StringConstants3.stringTable[672];
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        // An empty argument array is rejected before any message is built, so the message parse
        // always has at least one word, starting from index 0.
        if (args.length > 0) {
            TagCollection message = getMessageFromArgs(sender, args, 0, sender.getStringArg(1, StringConstants3.stringTable[671]));
            MinecraftServer server;
            PlayerList players = (server = MinecraftServer.getInstance()).playerList;
            CompositeMessage chat = new CompositeMessage(StringConstants3.stringTable[673], sender.getSecondary(), message);
            PlayerList playersAlias = players;
            players.dispatch(chat, true);
        } else {
            throw new TranslatedException(StringConstants3.stringTable[672]);
        }
    }

    @Override
    public final List complete(String[] args) {
        MinecraftServer server;
        return complete(args, (server = MinecraftServer.getInstance()).playerList.getPlayerNames());
    }

    @Override
    public final int getFlags() {
        return 0;
    }
}
