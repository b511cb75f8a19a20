package unnamed;

/**
 * The client menu's modules tab. ClientMain.resetState marks it dirty so it lists the new module
 * manager's modules.
 */
public class ModulesTab extends LayoutElement {
   public boolean dirty;

   public ModulesTab(String name) {
      super(name);
   }
}
