/*
 * Tree cell editor whose cell is placed with zero horizontal offset. A mouse click selects a cell
 * only when it lands on a leaf node. Editing starts at once for any mouse click that falls on a
 * row; non-mouse events neither select nor start editing here.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public final class LeafTreeCellEditor extends DefaultTreeCellEditor {
    public LeafTreeCellEditor(JTree tree, DefaultTreeCellRenderer renderer) {
        super(tree, renderer);
    }

    /**
     * Ignores every argument and sets the inherited offset to 0, so the editor is never shifted
     * sideways. canEditImmediately later adds this offset to the row bounds.
     */
    public final void determineOffset(JTree jTree, Object o, boolean b, boolean b2, boolean b3, int n) {
        super.offset = 0;
    }

    /**
     * Key and other non-mouse events never select. For a mouse event, the node under the pointer
     * is cast to CaseInsensitiveTreeNode, and selection follows whether it is a leaf.
     */
    public final boolean shouldSelectCell(EventObject eventObject) {
        boolean b = false;
        if (eventObject instanceof MouseEvent) {
            final MouseEvent mouseEvent;
            final CaseInsensitiveTreeNode caseInsensitiveTreeNode = (CaseInsensitiveTreeNode)super.tree.getPathForLocation((mouseEvent = (MouseEvent)eventObject).getX(), mouseEvent.getY()).getLastPathComponent();
            b = caseInsensitiveTreeNode.isLeaf();
        }
        return b;
    }

    public final boolean canEditImmediately(final EventObject eventObject) {
        boolean b = false;
        if (eventObject instanceof MouseEvent) {
            final MouseEvent mouseEvent = (MouseEvent)eventObject;
            final LeafTreeCellEditor leafTreeCellEditor = this;
            // A null path means the click hit no row, so editing does not start; any click on a
            // row yields true.
            final TreePath pathForLocation = super.tree.getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
            final boolean b2;
            if (pathForLocation == null) {
                b2 = false;
            }
            else {
                pathForLocation.getLastPathComponent();
                final Rectangle rowBounds = leafTreeCellEditor.tree.getRowBounds(leafTreeCellEditor.lastRow);
                final Dimension emptySize = ColoredTreeCellRenderer.emptySize();
                rowBounds.translate(leafTreeCellEditor.offset + emptySize.width, emptySize.height);
                rowBounds.contains(mouseEvent.getPoint());
                b2 = true;
            }
            b = b2;
        }
        return b;
    }
}
