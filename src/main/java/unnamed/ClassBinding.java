/*
 * Pairs a class with a binding: the three-argument constructor records only the type, and the
 * four-argument one drops its extra argument.
 */
package unnamed;

public final class ClassBinding {
   private NamedDeserializer loader;
   private GsonRegistry parent;
   public Class type;

   public ClassBinding(GsonRegistry registry, NamedDeserializer deserializer, Class type, Object extra) {
      this(registry, deserializer, type);
   }

   public ClassBinding(GsonRegistry registry, NamedDeserializer deserializer, Class type) {
      this.type = type;
   }
}
