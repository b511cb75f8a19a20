/*
 * Pairs a name with a value; the constructor's clock reading is not stored anywhere.
 */
package unnamed;

public class NameEntry {
   public String name;
   public String value;
   private long timestamp;

   public NameEntry(String name, String value) {
      this.name = name;
      this.value = value;
      GameClient.getTimeMillis();
   }
}
