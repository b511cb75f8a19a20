/*
 * Holds two public lists of titled entries and queries them by title. removeByName removes every
 * exact title match from both lists. getMatchingItems returns the entries whose title equals the
 * current session's player UUID after one literal substring is removed from both sides. The
 * extraItems matches come first, then the items matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NamedEntryList {

   private BaseWidget2 attributeSource;
   private TextFormatter ownerSource;
   private DoubleSidedModelRenderer stateSource;
   private KeyBindButton valueSource;
   private UuidRegistry nameSource;
   public List<ErrorReport2> extraItems = new ArrayList();
   private ChunkLoadingTicket ticket;
   private StatsHolder stats;
   public List<ErrorReport2> items = new ArrayList();
   // Shared counters that the compression context resets and the scatter feature caps.
   public static int lastEntryId;
   public static int entryCount;
   public static int minWeight;
   public static int maxWeight;
   public static int maxEntries;

   public final void removeByName(String name) {
      // The comparison is exact and case-sensitive, and every match is removed, not just the
      // first.
      this.items.removeIf(entry -> entry.getTitle().equals(name));
      this.extraItems.removeIf(entry -> entry.getTitle().equals(name));
   }

   public NamedEntryList() {
      ClientMain r = ClientMain.getInstance();
      UuidRegistry window = r.window;
   }

   public final List<ErrorReport2> getMatchingItems() {
      ArrayList res = new ArrayList();
      Iterator iterator = this.extraItems.iterator();

      ErrorReport2 item;
      while(iterator.hasNext()) {
         item = (ErrorReport2)iterator.next();
         // The same literal is stripped from both the title and the UUID, so they match even if
         // only one of them contains it. An entry that appears in both lists is returned twice.
         if(item.getTitle().replace(LiteralStrings.strings[ 183 ], LiteralStrings.strings[ 139 ]).equals(GameClient.getInstance().session.playerUuid.replace(LiteralStrings.strings[ 183 ], LiteralStrings.strings[ 139 ]))) {
            res.add(item);
         }
      }

      iterator = this.items.iterator();

      while(iterator.hasNext()) {
         item = (ErrorReport2)iterator.next();
         if(item.getTitle().replace(LiteralStrings.strings[ 183 ], LiteralStrings.strings[ 139 ]).equals(GameClient.getInstance().session.playerUuid.replace(LiteralStrings.strings[ 183 ], LiteralStrings.strings[ 139 ]))) {
            res.add(item);
         }
      }

      return res;
   }
}
