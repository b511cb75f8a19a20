package unnamed;

/**
 * The kind of a sound entry, which SoundLoader switches on through EnumSwitchMap2: read from
 * JSON by name, and DEFAULT for new component settings.
 */
public enum ComponentBehavior {
   first,
   second;

   public static final ComponentBehavior DEFAULT = first;

   /**
    * The kind with the given name, ignoring case, or null if none has it.
    */
   public static ComponentBehavior fromName(String name) {
      for (ComponentBehavior kind : values()) {
         if (kind.name().equalsIgnoreCase(name)) {
            return kind;
         }
      }
      return null;
   }
}
