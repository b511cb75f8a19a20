package unnamed;

/**
 * One of the client menu's tabs: the layer it shows, and what its callers leave on it when they open
 * the menu on it. ClientMain.resetState marks the modules tab dirty so it lists the new module
 * manager's modules; the options mark the settings tab expanded and hand it their stored selection.
 */
public class ModulesTab {
   public Widget3 layer;
   public boolean dirty;
   public boolean expanded;
   public EventBus eventBus;
   public ConfigOption selection;

   public ModulesTab(Widget3 layer) {
      this.layer = layer;
   }
}
