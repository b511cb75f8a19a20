/*
 * Holds a name and a priority; the constructor overwrites both field defaults.
 */
package unnamed;

public final class NamedValue5 {
   public String name = StringTable8.strings[677];
   public int priority = -10;

   public NamedValue5(String name, int priority) {
      this.name = name;
      this.priority = priority;
   }
}
