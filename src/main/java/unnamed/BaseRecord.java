/*
 * Gives each record a process-wide sequence number and fills its defaults at construction, so a
 * new record already has a time, a thread, a priority and placeholder names. The table-facing
 * fields (timestamp, size, location) are copies taken in the constructor, not live views, so they
 * keep their first values when the source fields change later.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseRecord implements Serializable {
   public String threadName;
   public String category;
   public String name;
   public String path;
   public String status;
   private static long idCounter = 0L;
   public long id;
   public String label;
   private WorldRecords records;
   public ColorVariant priority;
   private Throwable error;
   public long createdAt;
   private ShaderLog log;
   private VineBlock vineBlock;
   private NoteBlock noteBlock;
   /** The creation time, number and path under the names the record table reads them by. */
   public long timestamp;
   public long size;
   public String location;
   public String type;
   public String author;
   public String checksum;

   /**
    * Synchronized so that records built on different threads never share an id; the pre-increment
    * makes the first id 1, not 0.
    */
   private static synchronized long nextId() {
      return ++idCounter;
   }

   public BaseRecord() {
      this.createdAt = System.currentTimeMillis();
      this.status = StringTable9.strings[131];
      this.category = LiteralStrings.strings[139];
      this.priority = ColorVariant.HIGH;
      this.id = nextId();
      this.threadName = Thread.currentThread().toString();
      this.path = LiteralStrings.strings[139];
      this.name = LiteralStrings.strings[139];
      // Copied once here, so changing path or createdAt afterwards leaves timestamp, size and
      // location with their old values.
      this.timestamp = this.createdAt;
      this.size = this.id;
      this.location = this.path;
   }

   public String toString() {
      StringBuffer buffer = new StringBuffer();
      // Gives the priority and category, each wrapped in fixed table text.
      buffer.append((new StringBuffer()).append(StringTable9.strings[132]).append(this.priority).append(LiteralStrings.strings[310]).append(this.category).append(LiteralStrings.strings[826]).toString());
      return buffer.toString();
   }
}
