/*
 * Pairs a Listener with a TreeNode, both fixed at construction.
 */
package unnamed;

public final class Holder7 {
   private Listener first;
   private TreeNode second;

   public Holder7(Listener listener, TreeNode node) {
      this.first = listener;
      this.second = node;
   }
}
