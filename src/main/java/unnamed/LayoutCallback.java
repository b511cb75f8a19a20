package unnamed;

/**
 * Called once for each enchantment of a stack, with the enchantment that measures its level.
 */
public interface LayoutCallback extends ItemHandler {
   void accept(LayoutHelper helper, int index);

   @Override
   default void handle(BlockType2 item, int pos) {
      this.accept(item, pos);
   }
}
