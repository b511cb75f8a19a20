/*
 * A command that kills the sending player by dealing Float.MAX_VALUE damage from MenuItem.KILL and
 * then replies with a message. Its name and usage text come from a string table.
 */
package unnamed;

public final class DefaultEntityAi extends AbstractArgumentParser {

	private PlantFeature feature;
	private DecorativeBlock block;

	@Override
	public final String getName3() {
		return StringTable9.strings[553];
	}

	@Override
	public final int getFlags() {
		return 0;
	}

	@Override
	public final String getUsage() {
		return StringTable9.strings[554];
	}

	@Override
	public final void execute(CommandSender sender, String[] args) {
		ServerPlayer player;
		(player = getPlayer(sender))
				.attackEntityFrom(MenuItem.KILL, Float.MAX_VALUE);
		sender.sendMessage(new CompositeMessage(StringTable9.strings[555]));
	}
}
