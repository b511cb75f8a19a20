package unnamed;

/**
 * A command that the server's dispatcher registers. The code gives it no name, usage or action,
 * so its name and usage are placeholders (its class name) and running it does nothing.
 */
public final class ExtraCommand extends AbstractArgumentParser {
	@Override
	public final String getName() {
		return "ExtraCommand";
	}

	@Override
	public final String getUsage() {
		return "ExtraCommand";
	}

	@Override
	public final void execute(CommandSender sender, String[] args) {
	}
}
