/*
 * Holds a slot index and horizontal position, both assigned once by the constructor.
 */
package unnamed;

public final class Position2 {
   private SlotHolder holder;
   public int xPos;
   private StateSource container;
   public int slotIndex;

   public Position2(StateSource container, int slotIndex, int xPos) {
      this.slotIndex = slotIndex;
      this.xPos = xPos;
   }
}
