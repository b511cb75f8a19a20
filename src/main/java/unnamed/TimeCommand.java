/*
 * A two-argument server command that changes world time. The first argument picks between setting
 * an absolute value on every world and adding an amount to each world's current time. Two keywords
 * map to 1000 and 13000; any other value goes through parseInt. Anything unmatched raises a
 * CommandException carrying the usage string.
 */
package unnamed;

import java.util.List;

public final class TimeCommand extends Command2
{


	@Override
	public final void execute(CommandSender sender, String[] args)
	{
		// Fewer than two arguments, or an unknown first argument, falls through to the usage
		// exception.
		if (args.length > 1)
		{
			if (args[0].equals(ConstantStrings.stringPool[934]))
			{
				int value;
				if (args[1].equals(StringTable8.strings[426]))
				{
					value = 1000;
				}
				else if (args[1].equals(StringTable8.strings[427]))
				{
					value = 13000;
				}
				else
				{
					value = parseInt(sender, args[1], 0);
				}
				int time = value;
				for (int index = 0; index < MinecraftServer.getProfiler().worlds.length; ++index)
				{
					// Every world gets the same absolute value, passed to setWorldSeed.
					MinecraftServer.getProfiler().worlds[index].setWorldSeed((long) time);
				}
				notifyAdmins(sender, this, StringTable8.strings[428], Integer.valueOf(value));
				return;
			}
			else if (args[0].equals(StringTable12.strings[563]))
			{
				int value;
				int time = value = parseInt(sender, args[1], 0);
				for (int index = 0; index < MinecraftServer.getProfiler().worlds.length; ++index)
				{
					ServerWorld worldA = MinecraftServer.getProfiler().worlds[index];
					World world = worldA;
					ServerWorld serverWorld = (ServerWorld)world;
					// Each world is offset from its own current time, so a world at 5000 given
					// 1000 becomes 6000.
					worldA.setWorldSeed(world.chunkCache.getTime() + time);
				}
				notifyAdmins(sender, this, StringTable8.strings[429], Integer.valueOf(value));
				return;
			}
		}
		throw new CommandException(StringTable8.strings[425]);
	}


	@Override
	public final String getUsage()
	{
		return StringTable8.strings[425];
	}


	@Override
	public final List complete(String[] args)
	{
		// The first argument completes to the two subcommand names. Only the absolute form offers
		// keyword completions for the second argument; otherwise the result is null.
		if (args.length == 1)
		{
			return getMatches(args, ConstantStrings.stringPool[934], StringTable12.strings[563]);
		}
		else
		{
			return args.length == 2 && args[0].equals(ConstantStrings.stringPool[934]) ? getMatches(args, StringTable8.strings[426], StringTable8.strings[427]) : null;
		}
	}


	@Override
	public final String getName3()
	{
		return StringTable11.strings[238];
	}


	@Override
	public final int getPermissionLevel()
	{
		return 2;
	}


}
