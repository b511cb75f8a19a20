package unnamed;

/**
 * A HUD mod that ModuleManager lists in the mod menu: a LayoutElement with its own options,
 * listeners and place on the screen.
 */
public abstract class Module extends LayoutElement {

   public Module(String name) {
      super(name);
   }

   public Module(String typeName, String typeId) {
      super(typeName, typeId);
   }
}
