/*
 * Holds a listener together with a tree node, both set only by the constructor.
 */
package unnamed;

public final class BlockPair {
   private Listener listener;
   private TreeNode node;

   public BlockPair(Listener listener, TreeNode node) {
      this.listener = listener;
      this.node = node;
   }
}
