/*
 * Keeps a synchronized list of name and address entries parsed from response strings. An entry is
 * added only when its combined value is new, which is the host address, a separator from a string
 * table and the payload. Each addition sets a dirty flag that callers poll with isDirty and reset
 * with clearDirty.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressTracker {
   private boolean dirty;
   private ArrayList entries = new ArrayList();

   public final synchronized List getEntries() {
      // Read-only view of the live list, so it reflects later additions.
      return Collections.unmodifiableList(this.entries);
   }

   public final synchronized boolean isDirty() {
      return this.dirty;
   }

   public final synchronized void clearDirty() {
      this.dirty = false;
   }

   public final void addEntry(String response, InetAddress address) {
      this.addServer(response, address);
   }

   public final synchronized void addServer(String response, InetAddress address) {
      String name = LanBroadcastThread.extractBetween(response);
      String payload = LanBroadcastThread.extractPayload(response);
      // Responses with no extracted payload are ignored.
      if (payload != null) {
         String fullAddress = address.getHostAddress() + LiteralStrings.strings[90] + payload;
         boolean found = false;

         for(NameEntry entry : (ArrayList<NameEntry>) this.entries) {
            NameEntry current = entry;
            NameEntry other = entry;
            // Duplicates match on value alone, so a repeat response from the same address with the
            // same payload adds nothing, even under a different name.
            if (entry.value.equals(fullAddress)) {
               NameEntry match = current;
               GameClient.getTimeMillis();
               found = true;
               break;
            }
         }

         if (!found) {
            this.entries.add(new NameEntry(name, fullAddress));
            this.dirty = true;
         }
      }
   }
}
