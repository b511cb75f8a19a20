package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * A tree model that marks nodes for IconTreeCellRenderer: a node found in overrideIcons, errorIcons
 * or warnIcons is drawn with that kind's icon. The override and error maps stay null until a caller
 * sets them; warnIcons is always present.
 */
public final class IconTreeModel extends DefaultTreeModel {
   public Map<TreeNode, Object> overrideIcons;
   public Map<TreeNode, Object> errorIcons;
   public Map<TreeNode, Object> warnIcons = new HashMap<TreeNode, Object>();

   public IconTreeModel(TreeNode root) {
      super(root);
   }
}
