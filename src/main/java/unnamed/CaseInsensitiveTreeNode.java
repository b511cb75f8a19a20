/*
 * Tree node whose equality and hash compare its String user object ignoring case, so nodes "Foo"
 * and "foo" are equal; a non-String user object throws ClassCastException.
 */
package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

public final class CaseInsensitiveTreeNode extends DefaultMutableTreeNode {

	@Override
	public final int hashCode() {
		return ((String) this.getUserObject()).toLowerCase().hashCode();
	}

	@Override
	public final String toString() {
		return (String) this.getUserObject();
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof CaseInsensitiveTreeNode
			&& ((String) this.getUserObject()).toLowerCase().equals(((String) ((CaseInsensitiveTreeNode) other).getUserObject()).toLowerCase());
	}
}
