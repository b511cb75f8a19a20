/*
 * A tree cell renderer that draws on the default renderer's output. When the tree's model is an
 * IconTreeModel, it picks one of three icons from the model's override, error and warning maps,
 * checked in that order, and adds a matching suffix to the tooltip. For every model, it cuts the
 * label off at the first '('.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public final class IconTreeCellRenderer extends DefaultTreeCellRenderer
{
    private Icon firstIcon;
    private Icon secondIcon;
    private Icon thirdIcon;

    @Override
    public final Component getTreeCellRendererComponent(final JTree tree, final Object o, final boolean b, final boolean b2, final boolean b3, final int n, final boolean b4) {
        final Component treeCellRendererComponent = super.getTreeCellRendererComponent(tree, o, b, b2, b3, n, b4);
        final TreeModel treeModel = tree.getModel();
        if (treeModel instanceof IconTreeModel) {
            final IconTreeModel iconModel = (IconTreeModel)treeModel;
            final TreeNode treeNode = (TreeNode)o;
            // This default suffix stays in place when the node is in none of the three maps, so
            // the tooltip is then the label plus this string.
            String s = LiteralStrings.strings[139];
            // The first map that holds an entry for the node wins, so a node in both the override
            // and error maps gets only the override treatment. A null icon field leaves the
            // default renderer's icon as it is, but the suffix still changes.
            if (iconModel.overrideIcons != null && iconModel.overrideIcons.get(treeNode) != null) {
                if (this.firstIcon != null) {
                    this.setIcon(this.firstIcon);
                }
                s = StringTable12.strings[170];
            }
            else if (iconModel.errorIcons != null && iconModel.errorIcons.get(treeNode) != null) {
                if (this.secondIcon != null) {
                    this.setIcon(this.secondIcon);
                }
                s = StringTable12.strings[171];
            }
            else if (iconModel.warnIcons.get(treeNode) != null) {
                if (this.thirdIcon != null) {
                    this.setIcon(this.thirdIcon);
                }
                s = StringTable12.strings[172];
            }
            // getText() is read here, before the label is cut below, so the tooltip keeps the full
            // node text.
            if (treeCellRendererComponent instanceof JComponent) {
                ((JComponent)treeCellRendererComponent).setToolTipText(this.getText() + s);
            }
        }
        // show only the part of the label before the first '('
        final String s2 = o.toString();
        final int n2 = s2.indexOf(40);
        String s4;
        // When indexOf finds no '(' (-1), or finds it at index 0, the whole string is kept. For
        // example "foo(bar)" becomes "foo", while "(bar)" stays "(bar)".
        if (n2 <= 0) {
            s4 = s2;
        }
        else {
            s4 = s2.substring(0, n2);
        }
        this.setText(s4);
        return treeCellRendererComponent;
    }
}
