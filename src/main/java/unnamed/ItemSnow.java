package unnamed;

/**
 * The item form of the snow layer, which keeps the layer count in its metadata.
 */
public final class ItemSnow extends ModelWrapper {

	public ItemSnow(Block block, Block iconBlock) {
		super(block, iconBlock);
	}
}
