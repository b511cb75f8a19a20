/*
 * Implements a private-message command. Completion offers the names of the players in the server's
 * player list. Execution needs a target name plus text, and it refuses an unknown target or the
 * sender as target. It then delivers two messages in the whisper colour that are built from the
 * same text.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Sends a message from the sender to a named player and echoes it back to the sender.
 */
public final class ArgumentValidator extends AbstractArgumentParser {

    private PlacementAction action;

    @Override
    public final List getAliases() {
        return Arrays.asList(LiteralStrings.strings[435], LiteralStrings.strings[436]);
    }

    @Override
    public final List complete(String[] args) {
        MinecraftServer server = MinecraftServer.getProfiler();
        return this.completeWith(args, server.playerList.getPlayerNames());
    }

    @Override
    public final void execute(CommandSender sender, String[] args) {
        // Fewer than two arguments, the target and at least one word, throws with the usage string
        // as the message.
        if (args.length < 2) {
            throw new CommandException(LiteralStrings.strings[438]);
        } else {
            ServerPlayer target;
            if ((target = this.findPlayer(sender, args[0])) == null) {
                throw new CommandSyntaxException();
            } else if (target == sender) {
                throw new CommandSyntaxException(LiteralStrings.strings[439]);
            } else {
                // Builds the text from the arguments starting at index 1. The flag passed is true
                // only for senders that are not entities.
                TagCollection text = resolveTarget(sender, args, 1, !(sender instanceof Entity));
                // The message the target receives names the sender, while the echo shown to the
                // sender names the target.
                CompositeMessage received = new CompositeMessage(LiteralStrings.strings[440], sender.getSecondary(), text.copy());
                CompositeMessage sent = new CompositeMessage(LiteralStrings.strings[441], target.getSecondary(), text.copy());
                received.args().setColor(ChatColor.WHISPER).setStyleFlag(Boolean.TRUE);
                sent.args().setColor(ChatColor.WHISPER).setStyleFlag(Boolean.TRUE);
                target.sendMessage(received);
                sender.sendMessage(sent);
            }
        }
    }

    @Override
    public final String getName() {
        return LiteralStrings.strings[437];
    }

    @Override
    public final boolean accepts(String[] args, int index) {
        // Returns true only for index 0, the position of the target name.
        return index == 0;
    }

    @Override
    public final int getMaxArgs() {
        return 0;
    }

    @Override
    public final String getUsage() {
        return LiteralStrings.strings[438];
    }

}
