/*
 * Keeps a string value alongside the dates, source and reason held by ExpirableEntry. The JSON
 * constructor and readJson use the same key, so an entry written out can be read back.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.util.Date;

public final class LockedEntry extends ExpirableEntry {
   @Override
   public final void readJson(JsonObject json) {
      // Entries without a value are not serialized at all
      if (this.value != null) {
         json.addProperty(StringTable6.strings[442], (String)this.value);
         super.readJson(json);
      }
   }

   public LockedEntry(String value, Date created, String source, Date expires, String reason) {
      super(value, created, source, expires, reason);
   }

   public LockedEntry(JsonObject json) {
      // If the key is missing, the value becomes null and the entry is then skipped when written.
      super(json.has(StringTable6.strings[442]) ? json.get(StringTable6.strings[442]).getAsString() : null, json);
   }

   public LockedEntry(String value) {
      // Dates, source and reason are all left null.
      this(value, (Date)null, (String)null, (Date)null, (String)null);
   }
}
