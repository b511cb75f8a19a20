package unnamed;

public abstract class AbstractNamedValue {
   private String name;
   private String description;
   private ModelRenderHelper key;
   private Attributes2 attributes;

   public AbstractNamedValue(String name, String description) {
   }
}
