/*
 * Sends a chat message built from JSON to one player. The first argument names the player, and
 * every later argument is joined into one JSON text, parsed by TextComponentSerializer and
 * delivered with sendMessage. Tab completion offers online player names only for the first
 * argument, and the command needs permission level 2.
 */
package unnamed;

import com.google.gson.JsonParseException;

import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;

public final class JsonCommand extends AbstractArgumentParser {
	@Override
	public final List complete(String[] args) {
		if (args.length == 1) {
			return this.complete(args, MinecraftServer.getProfiler().playerList.getPlayerNames());
		}
		else
			return null;
	}

	@Override
	public final void execute(CommandSender hndlr, String[] targetNames) {

		// At least the player and one JSON word are required, and the error reuses the usage text.
		if (targetNames.length < 2)
			throw new TranslatedException(ConstantStrings.stringPool[52]);

		final ServerPlayer target = findPlayer(hndlr, targetNames[0]);

		String firstJson, combined;
		{
			final String[] jsonParts = targetNames;
			StringBuilder builder = new StringBuilder();

			// joins every argument after the player name
			for (int c = 1; c < jsonParts.length; ++c) {
				if (c > 1)
					builder.append(LiteralStrings.strings[179]);
				builder.append(jsonParts[c]);
			}

			firstJson = builder.toString();
		}
		combined = firstJson;	
		try {
			TagCollection root = TextComponentSerializer.fromJson(combined);
			target.sendMessage(root);
		}
		catch (JsonParseException jpe) {
			// A parse failure reports the deepest cause's message, falling back to strings[139]
			// when getRootCause returns null.
			Throwable root = ExceptionUtils.getRootCause(jpe);
			throw new CommandSyntaxException(ConstantStrings.stringPool[53], root == null ? LiteralStrings.strings[139] : root.getMessage());
		}
	}
	
	@Override
	public final boolean accepts(String[] args, int c) {
		if (c == 0)
			return true;
		else
			return false;
	}

	@Override
	public final String getUsage() {
		return ConstantStrings.stringPool[52];
	}

	@Override
	public final String getName3() {
		return ConstantStrings.stringPool[51];
	}
	
	@Override
	public final int getRequiredPermission() {
		return 2;
	}
}
