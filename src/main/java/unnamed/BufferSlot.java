/*
 * Keeps a slot index given at construction, alongside three unassigned object references.
 */
package unnamed;

public final class BufferSlot extends ExpressionParser2 {
   public BufferSlot(int index) {
      this.slotIndex = index;
   }

   private SteeringPlayer shaderRef;
   private DynamicTexture vertexBuffer;
   private int slotIndex;
   private ItemListPanel renderState;
}
