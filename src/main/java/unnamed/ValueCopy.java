/*
 * Copies a list entry's slot index, handler and weight into a new instance; the private
 * constructor makes copyOf the only way in.
 */
package unnamed;

public final class ValueCopy extends ListEntry {
   private SortedLabel sourceCopy;
   public boolean enabled;
   private FadingParticle3 storedState;


   public static ValueCopy copyOf(ListEntry source) {
      return new ValueCopy(source.slotIndex, source.handler, source.weight);
   }

   private ValueCopy(int slotIndex, TagCollection handler, int weight) {
      super(slotIndex, handler, weight);
   }
}
