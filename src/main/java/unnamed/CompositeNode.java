/*
 * Groups child nodes under a name held in the inherited description field. Its icon is a list tag
 * that holds the icons of all its children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeNode extends Described {

	private NamedEnumRegistry sourceRef;
	public ArrayList children;
	private ListSelectionDialog parent;
	private ComponentHolder2 metadata;
	
	public CompositeNode(String name) {
		children = new ArrayList();
		this.description = name;
	}

	@Override
	public final Tag getIcon() {
		final ListTag tag = new ListTag();
		Iterator iterator = children.iterator();
		while (iterator.hasNext()) {
			Described node = (Described) iterator.next();
			tag.add(node.getIcon());
		}
		return tag;
	}
}
