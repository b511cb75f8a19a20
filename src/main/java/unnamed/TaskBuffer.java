package unnamed;

import java.util.Vector;

/**
 * Holds three Vectors, a count and a dirty flag; isDirty reads the flag under the instance lock,
 * and update has an empty body.
 */
public final class TaskBuffer {
   private Vector listeners = new Vector();
   private Vector pendingA;
   private Vector pendingB;
   private int count;
   private boolean dirty;
   private Chicken handler;

   public final void update(TreeNode treeNode, ChangeValue changeValue) {
   }

   public final synchronized boolean isDirty() {
      return this.dirty;
   }

   public TaskBuffer() {
      this.pendingB = new Vector();
      this.pendingA = new Vector();
      this.count = 0;
      this.dirty = false;
   }
}
