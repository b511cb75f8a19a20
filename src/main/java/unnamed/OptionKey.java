package unnamed;

/**
 * The named options that the options file lists on its last line: an option is listed while it is
 * writable and not hidden, and a name read back from that line unhides it. The code names no such
 * option, so none stands here.
 */
public enum OptionKey {
   ;

   public boolean hidden;
   public final boolean writable;
   public final String optionName;

   OptionKey(String optionName, boolean writable) {
      this.optionName = optionName;
      this.writable = writable;
   }

   /**
    * The option with this name, or null when none has it.
    */
   public static OptionKey fromName(String name) {
      for (OptionKey key : values()) {
         if (key.optionName.equals(name)) {
            return key;
         }
      }

      return null;
   }
}
