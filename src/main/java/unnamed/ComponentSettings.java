package unnamed;

public class ComponentSettings {
   public float scale = 1.0F;
   public ComponentBehavior behavior;
   public boolean enabled;
   public String label;
   public float height = 1.0F;
   private ContainerScreen2 container;
   public int order = 1;
   public ComponentBehavior kind = ComponentBehavior.DEFAULT;
   // the kind under the name the JSON reader sets; SettingsDeserializer copies it into kind
   public ComponentBehavior alignment;
   private ChunkPacket chunkPacket;

   /**
    * New settings start disabled, with DEFAULT behavior, scale and height 1.0, and order 1.
    */
   public ComponentSettings() {
      this.behavior = ComponentBehavior.DEFAULT;
      this.enabled = false;
   }
}
