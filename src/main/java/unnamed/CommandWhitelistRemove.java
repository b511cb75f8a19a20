/*
 * Removes a player's profile from the server's player data store by name, matching
 * case-insensitively. Tab completion offers the store's keys for the first argument only. The
 * command is usable only while the store's enabled flag is set. A wrong argument count throws the
 * usage error, and a name with no match throws a FormatException.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Iterator;
import java.util.List;

public final class CommandWhitelistRemove extends Command2 {
   private GameProfileList profileList;
   private PlayerData dataStore;

   @Override
   public final List complete(String[] args) {
      if(args.length == 1) {
         MinecraftServer server = MinecraftServer.getProfiler();
         return complete(args, server.playerList.playerDataStore.keys());
      } else {
         return null;
      }
   }

   @Override
   public final void execute(CommandSender sender, String[] args) {
      // Exactly one non-empty argument is required; anything else throws CommandException carrying
      // the same string that getUsage returns.
      if(args.length == 1 && args[0].length() > 0) {
         MinecraftServer server = MinecraftServer.getProfiler();
         JsonFileCache store = server.playerList.playerDataStore;
         String name = args[0];
         GameProfile profile;
         Iterator iterator = store.entries.values().iterator();

         // look up the stored profile whose name matches, ignoring case
         while(true) {
            if(iterator.hasNext()) {
               UserCacheEntry2 entry = (UserCacheEntry2)iterator.next();
               if(name.equalsIgnoreCase(((GameProfile)entry.value).getName())) {
                  profile = (GameProfile)entry.value;
                  break;
               }

               continue;
            }

            // Running out of entries without a match leaves profile null.
            profile = null;
            break;
         }

         if(profile == null) {
            throw new FormatException(StringConstants3.stringTable[543], args[0]);
         } else {
            // The matched profile, not the typed name, goes to the store, so a differently cased
            // name still finds the entry.
            server.playerList.playerDataStore.sendTo(profile);
            execute(sender, this, StringConstants3.stringTable[544], new Object[]{args[0]});
         }
      } else {
         throw new CommandException(StringConstants3.stringTable[542]);
      }
   }

   @Override
   public final int getFlags() {
      return 3;
   }

   @Override
   public final String getName3() {
      return StringConstants3.stringTable[541];
   }

   @Override
   public final boolean canExecute(CommandSender sender) {
      MinecraftServer server;
      PlayerList playerList = (server = MinecraftServer.getProfiler()).playerList;
      // The base permission check runs only when the store is enabled.
      return playerList.playerDataStore.enabled && super.canExecute(sender);
   }

   @Override
   public final String getUsage() {
      return StringConstants3.stringTable[542];
   }
}
