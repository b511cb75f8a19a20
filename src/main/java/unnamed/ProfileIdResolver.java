/*
 * Turns a player name into a UUID string, trying the server's user cache first and then either a
 * remote profile lookup or an offline UUID derived from the name. In online mode before the server
 * is initialized, the name is filtered and passed to the profile repository together with a
 * callback holding a list that is read back afterwards. Names that are null, empty or longer than
 * 16 characters are returned unchanged.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ProfileIdResolver {
   private static Logger logger = LogManager.getLogger();
   private static File firstFile;
   private SocketStreamHandler socketStreamHandler;
   private static File secondFile;
   private static File thirdFile;
   private static File fourthFile;

   public static Logger getLogger() {
      return logger;
   }

   public static String lookupUuid(String playerName) {
      if (!RomanNumerals.isNullOrEmpty(playerName) && playerName.length() <= 16) {
         MinecraftServer server = MinecraftServer.getProfiler();
         GameProfile resolvedProfile;
         // A cached profile counts only if it carries an id; otherwise resolution falls through to
         // the later steps.
         if ((resolvedProfile = server.userCache.findProfile(playerName)) != null && resolvedProfile.getId() != null) {
            return resolvedProfile.getId().toString();
         }

         if (!server.isInitialized() && server.onlineMode) {
            final ArrayList resultList = Lists.newArrayList();
            ProfileLookupCallback callback = new ProfileCollectingCallback(server, resultList);
            // Wraps the single name in a list so it can pass through the NamePredicate filter; a
            // rejected name leaves the array empty.
            String[] filtered = Iterators.toArray(Iterators.filter(Lists.newArrayList(new String[]{playerName}).iterator(), new NamePredicate()), String.class);
            if (server.onlineMode) {
               server.profileRepository.findProfilesByNames(filtered, Agent.MINECRAFT, callback);
            } else {
               String[] names = filtered;
               int count = filtered.length;

               // offline mode: derive the UUID locally from the name
               for(int i = 0; i < count; ++i) {
                  String name = names[i];
                  UUID uuid = AbstractLivingEntity.getOfflineUUID(new GameProfile((UUID)null, name));
                  GameProfile profile = new GameProfile(uuid, name);
                  callback.onProfileLookupSucceeded(profile);
               }
            }

            // Only the first collected profile is used, and only if it has an id; otherwise a
            // fixed string from the table is returned.
            if (resultList.size() > 0 && ((GameProfile)resultList.get(0)).getId() != null) {
               return ((GameProfile)resultList.get(0)).getId().toString();
            }

            return LiteralStrings.strings[139];
         }

         // Reached when the server is initialized or offline, so the UUID comes from the name
         // alone without any network lookup.
         return AbstractLivingEntity.getOfflineUUID(new GameProfile((UUID)null, playerName)).toString();
      } else {
         return playerName;
      }
   }

   static {
      new File(StringTable6.strings[183]);
      new File(StringTable6.strings[184]);
      new File(StringTable6.strings[185]);
      new File(StringTable6.strings[186]);
   }
}
