/*
 * Hands out positions from a growing list of BufferWindow nodes and tracks a current node and its
 * index. A request goes to the current node first, then to the next node in the list, and a new
 * node is added at the end when none remain. reset rewinds to before the first node and resets
 * every node, keeping them for reuse in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NodeCursor {
   private UnicodeFontRenderer parent;
   public int index;
   public BufferWindow current;
   public List<BufferWindow> nodes = new ArrayList<BufferWindow>();

   // Moves on to the next node (creating one if needed) when the current one cannot take the goal.
   public final int advanceTo(int goal) {
      // Goals must lie between 1 and 16384 inclusive; zero, negative and larger values throw.
      if (goal > 0 && goal <= '\u4000') {
         if (this.current != null && this.current.advanceTo(goal)) {
            return this.current.advance(goal);
         } else {
            if (this.index + 1 < this.nodes.size()) {
               ++this.index;
               this.current = this.nodes.get(this.index);
            } else {
               this.current = new BufferWindow();
               this.index = this.nodes.size();
               this.nodes.add(this.current);
            }

            if (this.current.advanceTo(goal)) {
               return this.current.advance(goal);
            } else {
               throw new IllegalArgumentException(StringTable9.strings[816] + goal);
            }
         }
      } else {
         throw new IllegalArgumentException(StringTable9.strings[817] + goal);
      }
   }

   public final void reset() {
      this.current = null;
      this.index = -1;

      for(int i = 0; i < this.nodes.size(); ++i) {
         BufferWindow node;
         (node = this.nodes.get(i)).reset();
      }
   }

   public final int allocateLists(int count) {
      return this.advanceTo(count);
   }

   public NodeCursor() {
      this.current = null;
      this.index = -1;
   }
}
