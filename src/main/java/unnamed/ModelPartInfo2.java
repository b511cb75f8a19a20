/*
 * Holds a named part's visibility flags, with hidden and disabled starting false.
 */
package unnamed;

public final class ModelPartInfo2 {
   private ConnectionHandler connectionRef;
   public boolean hidden;
   public boolean visible;
   public boolean disabled;
   public String name = StringConstants3.stringTable[677];

   public ModelPartInfo2(String name, boolean visible) {
      // visible is set true here, but the constructor argument overwrites it below, so the
      // argument decides the final value.
      this.visible = true;
      this.hidden = false;
      this.disabled = false;
      this.name = name;
      this.visible = visible;
   }
}
