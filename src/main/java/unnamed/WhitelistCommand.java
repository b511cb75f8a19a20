/*
 * Handles a whitelist command with six sub-commands, chosen by exact match on the first argument.
 * These enable or disable the whitelist, list the entries with counts, add a player resolved
 * through the user cache, remove a whitelisted player matched by name, or only send a message.
 * Every branch returns after acting. Anything else, including no arguments, ends in a
 * CommandException carrying the same string that getUsage returns. complete offers the six
 * sub-command names for the first argument, and player names for the second argument of the add
 * and remove forms.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;

public final class WhitelistCommand extends AbstractArgumentParser {
    
    @Override
    public final void execute(CommandSender sender, String[] args) {
        // Empty arguments skip every branch and fall through to the usage exception at the end.
        if (args.length > 0) {
            MinecraftServer server = MinecraftServer.getInstance();

            // Matching uses case-sensitive equals, so only the exact sub-command text selects a
            // branch.
            if (args[0].equals(StringTable11.strings[548])) {
                server.playerList.whitelistEnabled = true;
                sendLocalized(sender, this, StringConstants.strings[419], new Object[0]);
                
                return;
            }
            
            if (args[0].equals(StringTable14.strings[88])) {
                server.playerList.whitelistEnabled = false;
                sendLocalized(sender, this, StringConstants.strings[420], new Object[0]);

                return;
            }
            
            if (args[0].equals(LiteralStrings.strings[603])) {
                // The first message reports two counts: the whitelisted names and the saved player
                // ids. The second joins the whitelist keys into one line.
                sender.sendMessage(new CompositeMessage(StringConstants.strings[421], new Object[]{server.playerList.getWhitelistedNames().length, server.playerList.getSavedPlayerIds().length}));
                sender.sendMessage(new NamedTag(joinArgs((Object[])server.playerList.whitelist.keys())));

                return;
            }

            if (args[0].equals(LangStrings.strings[563])) {
                // A missing name throws before any lookup happens.
                if (args.length < 2) {
                    throw new CommandException(StringConstants.strings[422]);
                }

                GameProfile profile = server.userCache.getProfile(args[1]);

                // A name unknown to the user cache throws a FormatException carrying that name,
                // and nothing is added.
                if (profile == null) {
                    throw new FormatException(StringConstants.strings[423], args[1]);
                }

                server.playerList.whitelist.add(new JsonGameProfile(profile));
                sendLocalized(sender, this, StringConstants.strings[424], new Object[]{args[1]});

                return;
            }

            if (args[0].equals(ConstantStrings.stringPool[335])) {
                if (args.length < 2) {
                    throw new CommandException(StringConstants.strings[425]);
                }
                
                String arg = args[1];
                ProfileWhitelist whitelist = server.playerList.whitelist;

                GameProfile profile = null;
                
                // The scan is linear over the whitelist entries, matches names case-insensitively
                // and stops at the first hit.
                for (Iterator<JsonGameProfile> iterator = whitelist.entries.values().iterator(); iterator.hasNext();) {
                    JsonGameProfile entry = iterator.next();
    
                    if (arg.equalsIgnoreCase(((GameProfile) entry.value).getName())) {
                        profile = (GameProfile) entry.value;
                        
                        break;
                    }
                }
                
                if (profile == null) {
                    throw new FormatException(StringConstants.strings[426], args[1]);
                }

                // Removal uses the profile found in the scan, while the confirmation echoes the
                // argument as it was typed.
                whitelist.remove(profile);
                sendLocalized(sender, this, StringConstants.strings[427], new Object[]{args[1]});

                return;
            }

            if (args[0].equals(StringConstants.strings[428])) {
                sendLocalized(sender, this, StringConstants.strings[429], new Object[0]);

                return;
            }
        }

        // This is reached when there are no arguments or when the first argument matches none of
        // the six sub-commands.
        throw new CommandException(StringConstants.strings[418]);
    }

    @Override
    public final int getFlags() {
        return 3;
    }

    @Override
    public final String getUsage() {
        return StringConstants.strings[418];
    }

    @Override
    public final List complete(String[] args) {
        if (args.length == 1) {
            // These are the same six strings that execute compares against.
            return complete(args, StringTable11.strings[548], StringTable14.strings[88], LiteralStrings.strings[603], LangStrings.strings[563], ConstantStrings.stringPool[335], StringConstants.strings[428]);
        }

        if (args.length == 2) {
            if (args[0].equals(ConstantStrings.stringPool[335])) {
                // Remove completes from the names already on the whitelist.
                return complete(args, MinecraftServer.getInstance().playerList.whitelist.keys());
            }

            if (args[0].equals(LangStrings.strings[563])) {
                MinecraftServer server = MinecraftServer.getInstance();
                UserCache cache = server.userCache;
                
                // Add completes from every name held in the user cache, copied into an array sized
                // to the key set.
                return complete(args, (String[])Lists.newArrayList(cache.byName.keySet()).toArray(new String[cache.byName.keySet().size()]));
            }
        }

        // Any other argument count or sub-command yields no suggestions.
        return null;
    }

    @Override
    public final String getName3() {
        return StringConstants.strings[417];
    }
    
}
