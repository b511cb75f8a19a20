/*
 * A server command that takes one player name and removes that player from the operator list. The
 * name is matched, ignoring case, against the profiles held in the op list, and the match is
 * removed before other operators are told of it. Tab completion offers the names already in the op
 * list.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;

public final class OpCommand extends Command2
{
	
	private PlayerSettings playerSettings;
	
	@Override
	public final String getName()
	{
		return StringTable4.strings[526];
	}
	
	@Override
	public final String getUsage()
	{
		return StringTable4.strings[527];
	}
	
	@Override
	public final void execute(final CommandSender sender, final String[] args)
	{
		// Exactly one non-empty argument is accepted; anything else throws with the usage text.
		if ((args.length == 1) && (args[0].length() > 0))
		{
			final MinecraftServer server = MinecraftServer.getServer();
			final JsonFileCache opsList = server.playerList.opList;
			final String username = args[0];
			final ProfileCacheFile opsFile = (ProfileCacheFile) opsList;
			final ProfileCacheFile opsFileCopy = (ProfileCacheFile) opsList;
			GameProfile profile = null;
			// The search is linear over all op-list entries and stops at the first
			// case-insensitive match, so "Alex" finds an entry stored as "alex".
			final Iterator iterator = opsList.entries.values().iterator();
			// Finds the listed profile whose name matches, ignoring case
			while (iterator.hasNext())
			{
				final JsonPayload entry = (UserCacheEntry) iterator.next();
				final UserCacheEntry cacheEntry = (UserCacheEntry) entry;
				if (username.equalsIgnoreCase(((GameProfile) entry.value).getName()))
				{
					final UserCacheEntry matchedEntry = (UserCacheEntry) entry;
					profile = (GameProfile) entry.value;
					break;
				}
			}
			// A name not found in the list throws, so nothing is removed and no notice is sent.
			if (profile == null)
				throw new FormatException(StringTable4.strings[528], new Object[]
				{ args[0] });
			
			final PlayerList configManager = server.playerList;
			// The stored profile is removed, not one built from the typed name, so the entry's own
			// casing and identity are used.
			configManager.opList.remove(profile);
			notifyOperators(sender, this, StringTable4.strings[529], new Object[]
			{ args[0] });
		}
		else
			throw new CommandException(StringTable4.strings[527]);
	}
	
	@Override
	public final List getTabCompletions(final String[] args)
	{
		// Only the first argument is completed; for any other position null is returned.
		if (args.length == 1)
		{
			final MinecraftServer server = MinecraftServer.getServer();
			final PlayerList configManager = server.playerList;
			return completeFrom(args, configManager.opList.getKeys());
		}
		else
			return null;
	}
	
	@Override
	public final int getRequiredPermissionLevel()
	{
		// Needs level 3, above the level 2 required by the seed command.
		return 3;
	}
}
