/*
 * Holds two public flags, initialized and locked, set by the constructor; the four-argument
 * constructor ignores its last argument and delegates.
 */
package unnamed;

public final class SettingsHolder2 implements DrawableHook {
   private ShrubBlock owner;
   public boolean initialized = false;
   private Material2 position;
   public boolean locked = false;


   public SettingsHolder2(Material2 position, boolean initialized, boolean locked, Object unused) {
      this(position, initialized, locked);
   }

   public SettingsHolder2(Material2 position, boolean initialized, boolean locked) {
      this.initialized = initialized;
      this.locked = locked;
   }
}
