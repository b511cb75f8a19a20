package unnamed;

/**
 * The item form of the two-block-tall plants, one variant for each name.
 */
public final class ItemDoublePlant extends IndexedTextComponent {

	public ItemDoublePlant(Block block, Block iconBlock, String[] names) {
		super(block, iconBlock, names);
	}
}
