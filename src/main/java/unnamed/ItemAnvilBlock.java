package unnamed;

/**
 * The item form of the anvil, which keeps the anvil's damage state in its metadata.
 */
public final class ItemAnvilBlock extends ModelWrapper {

	public ItemAnvilBlock(Block block) {
		super(block, block);
	}
}
