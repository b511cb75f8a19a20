package unnamed;

public class ComponentSettings {
   public float scale = 1.0F;
   public ComponentBehavior behavior;
   public boolean enabled;
   public String label;
   public float height = 1.0F;
   private ContainerScreen2 container;
   public int order = 1;
   public EnumSwitchMap2.GlobalRegistry kind;
   private ChunkPacket chunkPacket;

   /**
    * New settings start disabled, with DEFAULT behavior, scale and height 1.0, and order 1.
    */
   public ComponentSettings() {
      this.behavior = ComponentBehavior.DEFAULT;
      this.enabled = false;
   }
}
