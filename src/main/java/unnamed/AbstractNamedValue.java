/*
 * Abstract base declaring private name, description and ModelRenderHelper key fields.
 */
package unnamed;

public abstract class AbstractNamedValue {
   private String name;
   private String description;
   private ModelRenderHelper key;

   public AbstractNamedValue(String name, String description) {
   }
}
