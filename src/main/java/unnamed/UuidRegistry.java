/*
 * Keeps entries keyed by UUID and answers whether, or which, entry a piece of text refers to.
 * hasMatch and findByName scan the entries, testing whether the text contains an entry's name.
 * When the client's night option is enabled, text containing the fallback handler's settings
 * string also matches, and findByName then returns the current session player's entry through
 * getByUuid. isRegistered, isSolid and lookup only delegate to these two, and normalizeUuid
 * rewrites a UUID string by pattern into canonical form.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class UuidRegistry {
   private ScreenSwitcher chars;
   private KeyValuePair pair;
   private ItemBarOverlay height;
   private TextureLoader loader;
   private EmptyWorld world;
   private LightingEngine label;
   public Map<UUID, PropertiesReader> entries = new HashMap();
   private MessageParser messageParser;
   private RandomRoomPiece3 room;

   // With byName the text is searched for entry names, otherwise it is parsed as a UUID key.
   public final boolean hasMatch(String text, boolean byName) {
      ClientMain client = ClientMain.getInstance();
      GameOptions options = client.blockEvents.label;
      boolean found = false;
      if (byName) {
         try {
            Iterator values = this.entries.values().iterator();

            while(values.hasNext()) {
               PropertiesReader entry = (PropertiesReader)values.next();
               if (text.contains(entry.getName()) || options.nightOption.isEnabled() && text.contains(options.fallbackHandler.getSettings())) {
                  found = true;
                  break;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // The text is parsed inside the loop, so an empty map returns false without parsing,
         // while text that is not a UUID throws, is caught, and leaves false.
         try {
            Iterator keys = this.entries.keySet().iterator();

            while(keys.hasNext()) {
               UUID key = (UUID)keys.next();
               if (UUID.fromString(text).equals(key)) {
                  found = true;
                  break;
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return found;
   }

   public final PropertiesReader findByName(String text) {
      ClientMain client = ClientMain.getInstance();
      GameOptions options = client.blockEvents.label;
      Iterator values = this.entries.values().iterator();

      while(values.hasNext()) {
         PropertiesReader entry = (PropertiesReader)values.next();
         if (text.contains(entry.getName())) {
            return entry;
         }

         // Checked after each entry's name test, so while the option holds, the player's entry is
         // returned at the first entry whose name misses, ahead of later entries that would match.
         if (options.nightOption.isEnabled() && text.contains(options.fallbackHandler.getSettings())) {
            GameClient gameClient = GameClient.getInstance();
            return this.getByUuid(gameClient.session.playerUuid);
         }
      }

      return null;
   }

   public final boolean isRegistered(String text, boolean byName) {
      return this.hasMatch(text, byName);
   }

   public final boolean isSolid(String text, boolean byName) {
      return this.hasMatch(text, byName);
   }

   public final PropertiesReader lookup(String text) {
      return this.findByName(text);
   }

   public final PropertiesReader getByUuid(String uuid) {
      return this.entries.get(UUID.fromString(uuid));
   }

   public static String normalizeUuid(String uuid) {
      // replaceFirst treats its first argument as a regular expression, and the rewritten text
      // must still parse as a UUID or IllegalArgumentException is thrown.
      return UUID.fromString(uuid.replaceFirst(StringTable4.strings[885], StringTable4.strings[886])).toString();
   }
}
