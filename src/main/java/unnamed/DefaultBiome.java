/*
 * Block of ground material that drops the item from Blocks.droppedItem and records its type as
 * BLOCK.
 */
package unnamed;

import java.util.Random;

public class DefaultBiome extends Block
{
	private Holder5 spawnRules;
	private NoiseSource noiseSource;

	@Override
	public Item getItemDrop(int meta, Random random, int fortune)
	{
		return Item.fromItem(Blocks.droppedItem);
	}

	public DefaultBiome()
	{
		super(Material3.ground);
		GameObjectType objectType = GameObjectType.BLOCK;
		DefaultBiome self = this;
		this.blockPathway = objectType;
	}
}
