/*
 * Stores a name through the setter and hands the same reference back from the getter.
 */
package unnamed;

public final class NamedObject2 extends ResourceStore2 implements NamedValue2 {

   private short damage;
   private String name;


   @Override
   public final void setName(String name) {
      this.name = name;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
