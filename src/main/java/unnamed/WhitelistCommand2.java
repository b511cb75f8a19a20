/*
 * Implements a permission-level-3 server command that takes a player name, looks up its
 * GameProfile in the server's user cache and records an entry for it in the player list's
 * bannedProfiles. If a player with that name is online, it disconnects them, and it then notifies
 * operators. Any text after the name becomes the entry's reason string. canSenderUse also requires
 * that list's loaded flag, and tabComplete offers names from the player list when there are
 * arguments.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public final class WhitelistCommand2 extends Command2
{
    private WorkerThread2 server;

    private EmptyHolder userCache;
    
    private WeightedTier playerStore;
    
    private ThresholdTask whitelist;

    @Override
    public final String getCommandName()
    {
        return StringTable4.strings[282];
    }

    @Override
    public final String getUsage()
    {
        return StringTable6.strings[892];
    }

    @Override
    public final boolean canSenderUse(CommandSender iCommandSender)
    {
        MinecraftServer server = MinecraftServer.getServer();

        PlayerList serverConfigurationManager = server.playerList;
        GameProfileList userList = serverConfigurationManager.bannedProfiles;
        // only usable while the list is enabled
        return userList.loaded && super.canSenderUse(iCommandSender);
    }

    @Override
    public final List tabComplete(String[] astring)
    {
        if (astring.length > 0)
        {
            MinecraftServer server = MinecraftServer.getServer();
            return matchingStrings(astring, server.playerList.getPlayerNames());
        }
        else
        {
            return null;
        }
    }

    @Override
    public final void execute(CommandSender iCommandSender, String[] astring)
    {
        if (astring.length > 0 && astring[0].length() > 0)
        {
            MinecraftServer server = MinecraftServer.getServer();
            // findProfile can return null for a name it can't resolve, and that case throws
            // FormatException with the given name.
            GameProfile gameProfile = server.userCache.findProfile(astring[0]);

            if (gameProfile == null)
            {
                throw new FormatException(StringTable6.strings[893], astring[0]);
            }
            else
            {
            	String s = null;

                if (astring.length >= 2)
                {
                    // Joins the arguments from index 1 onward into one message. With a single
                    // argument, s stays null and the entry has no reason text.
                    s = buildMessage(iCommandSender, astring, 1, false).getText();
                }

                UserCacheEntry2 reason = new UserCacheEntry2(gameProfile, null, iCommandSender.getName(), null, s);
                server.playerList.bannedProfiles.put(reason);
                ServerPlayer player = server.playerList.getPlayerByName(astring[0]);

                if (player != null)
                {
                    player.playerConnection.disconnect(StringTable6.strings[894]);
                }

                notifyOperators(iCommandSender, this, StringTable6.strings[895], new Object[] {astring[0]});
            }
        }
        else
        {
            // Reached when there are no arguments or the first one is empty, and it reports the
            // usage string.
            throw new CommandException(StringTable6.strings[892]);
        }
    }

    @Override
    public final int getPermissionLevel()
    {
        return 3;
    }
}
