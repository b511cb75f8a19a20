package unnamed;

import java.util.ArrayList;

/**
 * The keyed form of ValueParser's text: each child goes into one compound tag under its own
 * name, which Described keeps as its description.
 */
public final class ArrayNode extends Described {
	public ArrayList children = new ArrayList();

	public ArrayNode(String name) {
		this.description = name;
	}

	@Override
	public final Tag getIcon() {
		CompoundTag tag = new CompoundTag();
		for (Object child : children) {
			// Every child must be a Described, or the cast throws.
			Described node = (Described) child;
			tag.setTag(node.description, node.getIcon());
		}
		return tag;
	}
}
