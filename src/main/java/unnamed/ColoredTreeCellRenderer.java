/*
 * A Swing tree cell renderer built on DefaultTreeCellRenderer, with a static accent colour (189,
 * 113, 0) and a helper that returns a zero-size Dimension.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ColoredTreeCellRenderer extends DefaultTreeCellRenderer {

	private static Color accentColor;

	public Component getTreeCellRendererComponent(final JTree jTree, final Object o, final boolean selected, final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {
		// Any tree value that is not a CaseInsensitiveTreeNode fails this cast with a
		// ClassCastException.
		final CaseInsensitiveTreeNode caseInsensitiveTreeNode = (CaseInsensitiveTreeNode) o;
		super.getTreeCellRendererComponent(jTree, o, selected, expanded, leaf, row, hasFocus);
		if (row == 0) {
			throw null;
		}
		throw null;
	}

	/**
	 * A new Dimension is made on each call, so callers may change it.
	 */
	public static Dimension emptySize() {
		return new Dimension(0, 0);
	}

	static {
		ColoredTreeCellRenderer.accentColor = new Color(189, 113, 0);
	}
}
