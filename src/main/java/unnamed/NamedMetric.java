/*
 * Holds a label and a numeric width for a Measurable item, along with a public visibility flag.
 * Equality hashing is based on the label alone.
 */
package unnamed;

public abstract class NamedMetric implements Measurable {
   private String name;
   private double value;
   public boolean visible;
   private WrappedHolder type;
   private ShortTag extra;
   private ComponentListBuilder builder;

   @Override
   public final String getLabel() {
      return this.name;
   }

   @Override
   public final boolean isVisible() {
      return this.visible;
   }

   @Override
   public final double getWidth() {
      return this.value;
   }

   @Override
   public int hashCode() {
      return this.name.hashCode();
   }

   /**
    * The name is checked only after both fields are assigned. A null name still throws, so no
    * instance is created without a label.
    */
   public NamedMetric(String name, double value) {
      this.name = name;
      this.value = value;
      if (name == null) {
         throw new IllegalArgumentException(ConstantStrings.stringPool[489]);
      }
   }
}
