/*
 * A DrawableHook holding a public TagCollection position and index, both set by the constructor.
 */
package unnamed;

public class SlotEntry implements DrawableHook {
	public TagCollection pos;
	public int index;
	private RedstoneWireBlock2 redstoneWire;
	private NamedSerializable serializable;
	private IndexSpecParser specParser;

	public SlotEntry(TagCollection pos, int i) {
		this.pos = pos;
		this.index = i;
	}
}
