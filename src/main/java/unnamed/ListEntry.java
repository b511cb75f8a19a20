/*
 * Holds a slot index, a TagCollection handler and an integer weight, each set by the single
 * constructor.
 */
package unnamed;

public class ListEntry {
   private FileBrowserScreen data;
   public TagCollection handler;
   public int weight;
   private ErrorStream owner;
   public int slotIndex;

   public ListEntry(int slotIndex, TagCollection handler, int weight) {
      this.handler = handler;
      this.slotIndex = slotIndex;
      this.weight = weight;
   }
}
