/*
 * Only holds a dirty flag and two references, with no methods.
 */
package unnamed;

public final class ChunkFlags {

   private boolean dirty;
   private ContentPanel primaryData;
   private TreeNode secondaryData;

}
