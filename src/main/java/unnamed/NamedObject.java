/*
 * Gives subclasses a public name and a string form built from that name, two table strings and the
 * runtime class name.
 */
package unnamed;

public abstract class NamedObject extends BaseObject {
   public String name;

   @Override
   public String toString() {
      StringBuffer buffer;
      return ((buffer = new StringBuffer())
            .append(this.name)
            .append(LiteralStrings.strings[835])
            .append(this.getClass().getName())
            .append(LiteralStrings.strings[56]))
         .toString();
   }
}
