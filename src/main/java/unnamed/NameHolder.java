/*
 * Holds a mutable name that starts as a fixed string entry. The setter rejects null with
 * IllegalArgumentException and otherwise replaces the name.
 */
package unnamed;

public final class NameHolder extends ResourceStore2 implements NamedSetting {

   private String name;
   private IslandLayer layer;
   private ModelRenderHelper renderHelper;


   public NameHolder() {
      super();
      this.name = LiteralStrings.strings[834];
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void setName(String name) {
      if(name == null) {
         throw new IllegalArgumentException(ConstantStrings.stringPool[499]);
      } else {
         this.name = name;
      }
   }
}
