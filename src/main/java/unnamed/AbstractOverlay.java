package unnamed;

/**
 * An element that ModuleManager keeps in moduleEntries instead of its mod list: it takes part in
 * key toggling and the per-frame reset, but has no entry of its own in the mod menu.
 */
public abstract class AbstractOverlay extends LayoutElement {

   public AbstractOverlay(String name) {
      super(name);
   }
}
