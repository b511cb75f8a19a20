/*
 * Tree cell renderer whose getTreeCellRendererComponent throws a NullPointerException on every
 * call instead of returning a component.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTree;

public final class NodeRenderer extends ColoredTreeCellRenderer {

    @Override
    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int nodeRow, boolean treeHasFocus) {
        throw null;
    }
}
