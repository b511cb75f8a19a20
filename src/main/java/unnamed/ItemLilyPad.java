package unnamed;

/**
 * The item form of the lily pad, tinted like the other coloured plant items.
 */
public final class ItemLilyPad extends SuffixedNameType {

	public ItemLilyPad(Block block) {
		super(block, false);
	}
}
