/*
 * A Swing tree model that only hands its root node to DefaultTreeModel.
 */
package unnamed;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public final class ConfigTreeModel
extends DefaultTreeModel {
    public ConfigTreeModel(TreeNode root) {
        super(root);
    }
}
