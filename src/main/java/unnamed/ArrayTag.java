/*
 * Wraps a Block through NavigatorWrapper and reports item metadata 7 for every input value.
 */
package unnamed;

public final class ArrayTag extends NavigatorWrapper {
   private SeededLayer seededLayer;
   private KeybindTimer keybindTimer;
   private InventoryGridPanel inventoryGridPanel;

   @Override
   public final int getItemMetadata(int i) {
      return 7;
   }

   public ArrayTag(Block block) {
      super(block);
   }
}
