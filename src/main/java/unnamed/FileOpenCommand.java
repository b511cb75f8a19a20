/*
 * Command that reports one value looked up from the running server. Its usage and name both come
 * from StringTable9. On execute it sends one message with the value as its argument when the
 * lookup finds it, or a different message with no arguments when it does not.
 */
package unnamed;

public final class FileOpenCommand extends AbstractArgumentParser {

	private SmoothingLayer commandId;
	private LabelWidget description;
	private WallAttachedBlock label;

	@Override
	public final String getUsage() {
		return StringTable9.strings[911];
	}

	@Override
	public final String getName3() {
		return StringTable9.strings[910];
	}

	@Override
	public final void execute(CommandSender sender, String[] args) {
		String value;
		// A null result from the lookup means no value exists, which selects the message with no
		// arguments.
		if ((value = MinecraftServer.getInstance().lookup(GameType.key, false)) != null) {
			sendMessage(sender, this, StringTable9.strings[778], new Object[]{value});
		} else {
			sendMessage(sender, this, StringTable9.strings[779], new Object[0]);
		}
	}
}
