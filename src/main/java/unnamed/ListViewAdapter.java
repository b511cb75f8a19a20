/*
 * Receives SlotContainer update callbacks and acts only on single-slot content changes, passing
 * the new stack and slot index to the client connection's handleClick; progress-bar and
 * whole-container updates are ignored.
 */
package unnamed;

import java.util.List;

public final class ListViewAdapter implements BlockPlacementListener {
   private TargetSeekGoal listOwner;
   private GameClient guiRenderer;
   private BlockAccess2 renderer;

   public ListViewAdapter(GameClient guiRenderer) {
      this.guiRenderer = guiRenderer;
   }

   @Override
   public final void sendProgressBarUpdate(SlotContainer scrollPanel, int slotIndex, int touchY) {
   }

   @Override
   public final void sendSlotContents(SlotContainer scrollPanel, int slotIndex, ItemStack stackBelowCursor) {
      this.guiRenderer.connection.handleClick(stackBelowCursor, slotIndex);
   }

   @Override
   public final void sendContainerContents(SlotContainer scrollPanel, List items) {
   }
}
