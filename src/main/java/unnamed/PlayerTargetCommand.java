/*
 * Command that sends one registry entry, or every entry, to a player. execute needs at least two
 * arguments: the first must match a fixed subcommand word, and the second names a registry entry
 * or a special literal. An optional third argument selects the player; without it, the selector is
 * resolved from the sender alone. complete offers the subcommand, then registry names, then online
 * player names, according to position.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public final class PlayerTargetCommand extends AbstractArgumentParser
{
	/**
	 * Executes a command.
	 */
	@Override public final void execute(final CommandSender sender, final String[] args)
	{
		if (args.length >= 2)
		{
			RegistryEntry3 targetAchievement = null;
			// A failed lookup is allowed only when args[1] is the special literal, so a null
			// targetAchievement below means every component is sent.
			if ((targetAchievement = ReferenceIndex.lookupByName(args[1])) == null
					&& !args[1].equals(LiteralStrings.strings[834]))
				throw new CommandException(StringConstants3.stringTable[453], args[1]);
			ServerPlayer specifiedPlayer = null;
			if (args.length >= 3)
				specifiedPlayer = resolveSelector(sender, args[2]);
			else
				specifiedPlayer = resolveSelector(sender);
			// If the subcommand does not match, control falls through to the usage exception at
			// the end, the same as with fewer than two arguments.
			if (args[0].equalsIgnoreCase(StringConstants3.stringTable[454]))
			{
				if (targetAchievement == null)
				{
					for (final TextComponent achievement : SoundEvents.textComponents)
						specifiedPlayer.sendComponent(achievement, 1);
					sendTranslation(sender, this, StringConstants3.stringTable[455],
							new Object[] {specifiedPlayer.getLabel()});
				}
				else
				{
					if (targetAchievement instanceof TextComponent)
					{
						// collect the parents the player is missing, then send them root first
						TextComponent current = (TextComponent) targetAchievement;
						final ArrayList<TextComponent> arrayList = Lists.newArrayList();
						// Stops at the first parent the player already has. For a chain A, B, C
						// with A owned and target C, only B is collected.
						while (current.parent != null)
						{
							if (specifiedPlayer.playerData.contains(current.parent))
								break;
							arrayList.add(current.parent);
							current = current.parent;
						}
						// The list is built child first, so it is reversed to send the parents
						// nearest the root first, before the target itself.
						for (final TextComponent parent : Lists.reverse(arrayList))
							specifiedPlayer.sendComponent(parent, 1);
					}
					specifiedPlayer.sendComponent(targetAchievement, 1);
					sendTranslation(sender, this, StringConstants3.stringTable[456],
							new Object[] {specifiedPlayer.getLabel(), targetAchievement.createChildCopy()});
				}
				return;
			}
		}
		throw new TranslatedException(StringConstants3.stringTable[452]);
	}

	@Override public final int getFlags()
	{
		return 2;
	}

	/**
	 * @return Whether the argument at the given index names a player.
	 */
	@Override public final boolean accepts(final String[] args, final int i)
	{
		// Only the third argument is treated as a player name.
		return i == 2;
	}

	/**
	 * @return The completions for the last argument, or null if there are none.
	 */
	@Override public final List complete(final String[] args)
	{
		if (args.length == 1)
			return this.filterCompletions(args, new String[]
			{StringConstants3.stringTable[454]});
		if (args.length == 2)
		{
			final ArrayList<String> arrayList = Lists.newArrayList();
			for (final RegistryEntry3 achievement : (List<RegistryEntry3>) ReferenceIndex.sharedEntries)
				arrayList.add(achievement.registryName);
			return this.filterCompletions(args, arrayList);
		}
		// Positions beyond the third get no completions.
		if (args.length != 3)
			return null;
		final MinecraftServer world = MinecraftServer.getInstance();
		return this.filterCompletions(args, world.playerList.getPlayerNames());
	}

	/**
	 * Gets command name.
	 *
	 * @return The name of the command.
	 */
	@Override public final String getName3()
	{
		return StringConstants3.stringTable[451];
	}

	/**
	 * Gets command usage.
	 *
	 * @return The command syntax.
	 */
	@Override public final String getUsage()
	{
		return StringConstants3.stringTable[452];
	}
}
