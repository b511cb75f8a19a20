package unnamed;

/**
 * A module entry that holds one integer option, clipboard, which the config loader stores without
 * a range check.
 */
public final class IdFilterSettings extends AbstractOverlay {
   public ConfigOption clipboard;

   public IdFilterSettings(String name) {
      super(name);
      this.clipboard = new ConfigOption(this, "clipboard").setValue(Integer.valueOf(0));
   }
}
