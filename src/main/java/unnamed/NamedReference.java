/*
 * Pairs a reference owner with a label, both fixed at construction.
 */
package unnamed;

public final class NamedReference {
   private String label;
   private ReferenceOwner owner;

   public NamedReference(ReferenceOwner owner, String label) {
      this.owner = owner;
      this.label = label;
   }
}
