/*
 * Holds a visibility flag, an enabled flag and an entry list, all set by the constructor and
 * public so callers can change them later.
 */
package unnamed;

import java.util.List;

public class RenderOptions implements DrawableHook {
   public boolean enabled;
   public List entries;
   private Component2 component;
   private EntityRegistry2 registry;
   public boolean visible;

   public RenderOptions(boolean visible, boolean enabled, List entries) {
      this.visible = visible;
      this.enabled = enabled;
      this.entries = entries;
   }
}
