/*
 * A block item's drop picks a rare item at a chance that rises with fortune.
 */
package unnamed;

import java.util.Random;

public final class RandomFeatureSelector extends BaseRegistry {
	private ItemHolder itemHolder;
	private ItemHolder2 itemHolder2;

	@Override
	public final Item getItemDrop(final int metadata, final Random random, int fortune) {
		if (fortune > 3) {
			fortune = 3;
		}
		// Fortune 0 gives 1 in 10, 1 gives 1 in 7, and 3 always drops the rare item.
		if (random.nextInt(10 - fortune * 3) == 0) {
			return GameItems.rareDrop;
		}
		return Item.fromItem(this);
	}
}
