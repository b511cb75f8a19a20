/*
 * Removes one entry from the bannedIPs store of the server's player list and offers that store's
 * keys as completions for the first argument.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class PlayerNameCommand extends
		AbstractArgumentParser {
	private SmoothingLayer3 layer;

	@Override
	public final List complete(String[] args) {
		 // Completion is offered only for the first argument; any other argument count returns
		 // null.
		 if (args.length == 1) {
                MinecraftServer server = MinecraftServer.getProfiler();
                PlayerList sample;
                return this.complete(args,
                        (sample = server.playerList).bannedIPs.keys());
            } else {
                return null;
            }
      }

	@Override
	public final void execute(CommandSender sender, String[] args) {
		// Any argument count other than one, or a single argument of one character or less, fails
		// with the usage message that getUsage also returns.
		if (args.length != 1 || args[0].length() <= 1) {
			throw new TranslatedException(StringConstants3.stringTable[363]);
		} else {
			 Matcher matcher;
                // The whole argument must match PatternCommand.pattern. On a match the entry is
                // removed and the result is reported to the sender with the argument as its
                // parameter.
                if ((matcher = PatternCommand.pattern.matcher(args[0])).matches()) {
                    MinecraftServer server;
                    (server = MinecraftServer.getProfiler()).playerList.bannedIPs.remove(args[0]);
                    sendResult(sender, this, StringConstants3.stringTable[364],
                        new Object[]{args[0]});
                } else {
                    throw new CommandSyntaxException(StringConstants3.stringTable[365]);
                }
		}
	}

	@Override
	public final boolean canExecute(CommandSender sender) {
		MinecraftServer server;
        LocalFileLoader worker;
        // The command is usable only while the bannedIPs store is enabled and the inherited check
        // also allows the sender.
        if ((worker = (server = MinecraftServer.getProfiler()).playerList.bannedIPs).enabled) {
            boolean allowed = false;
              if ((allowed = super.canExecute(sender))) {
                  return true;
              }
        }

        return false;
	}

	@Override
	public final String getName3() {
		return StringConstants3.stringTable[362];
	}

	@Override
	public final int getFlags() {
		return 3;
	}

	@Override
	public final String getUsage() {
		return StringConstants3.stringTable[363];
	}
}
