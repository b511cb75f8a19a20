/*
 * Holds one record's fields, set once by the constructor, and turns them into a nested key-value
 * payload through toPayload. The payload groups related fields into sub-maps. It converts the two
 * timestamps to epoch seconds and packs level and count into a list inside the detail group. Keys
 * come from shared string tables, so renaming a key means changing those table entries.
 */
package unnamed;

import java.time.OffsetDateTime;

public final class RecordEntry {
   private String userName;
   private String sessionId;
   private IntTag3 settings;
   private String locale;
   private int level;
   private String category;
   private String buildVersion;
   private OffsetDateTime endTime;
   private MainMenuScreen3 schedule;
   private SettingsDeserializer payload;
   private String machineName;
   private String region;
   private String title;
   private boolean enabled;
   private OffsetDateTime startTime;
   private OptionButton header;
   private String recordId;
   private String detail;
   private TableModelBridge metadata;
   /**
    * Sent together with level as a two-element list, level first, and only when detail is
    * non-null.
    */
   private int count;

   public final MatchOptions toPayload() {
      // A null startTime or endTime becomes a null value rather than a missing key. A null detail
      // makes the whole detail group null, so level and count are then left out of the payload.
      // Each nested group is a new MatchOptions stored as a value of the outer one.
      return (new MatchOptions()).put(StringConstants.strings[74], (Object) this.recordId)
         .put(StringConstants.strings[75], (Object) this.title)
         .put(
            StringConstants.strings[76],
            (new MatchOptions())
               .put(LangStrings.strings[396], this.startTime == null ? null : this.startTime.toEpochSecond())
               .put(StringConstants.strings[77], this.endTime == null ? null : this.endTime.toEpochSecond())
         )
         .put(
            StringTable8.strings[95],
            (new MatchOptions()).put(StringConstants.strings[78], (Object) this.userName).put(StringConstants.strings[79], (Object) this.machineName).put(StringConstants.strings[80], (Object) this.sessionId).put(StringConstants.strings[81], (Object) this.buildVersion)
         )
         .put(
            StringConstants.strings[82],
            this.detail == null
               ? null
               : (new MatchOptions()).put(LiteralStrings.strings[347], (Object) this.detail).put(StringTable8.strings[302], new IntList().add(this.level).add(this.count))
         )
         .put(
            StringConstants.strings[83],
            (new MatchOptions())
               .put(ConstantStrings.stringPool[944], (Object) this.region)
               .put(StringConstants.strings[84], (Object) this.category)
               .put(StringConstants.strings[85], (Object) this.locale)
         )
         .put(StringTable11.strings[438], this.enabled);
   }

   /**
    * Stores every argument as given with no checks; only detail, startTime and endTime have null
    * handling, and only in toPayload.
    */
   public RecordEntry(
      String recordId,
      String title,
      OffsetDateTime startTime,
      OffsetDateTime endTime,
      String userName,
      String machineName,
      String sessionId,
      String buildVersion,
      String detail,
      int level,
      int count,
      String locale,
      String region,
      String category,
      boolean enabled
   ) {
      this.recordId = recordId;
      this.title = title;
      this.startTime = startTime;
      this.endTime = endTime;
      this.userName = userName;
      this.machineName = machineName;
      this.sessionId = sessionId;
      this.buildVersion = buildVersion;
      this.detail = detail;
      this.level = level;
      this.count = count;
      this.locale = locale;
      this.region = region;
      this.category = category;
      this.enabled = enabled;
   }
}
