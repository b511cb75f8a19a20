/*
 * Ore block whose drops depend on which of five Blocks ore instances it is: those drop coal,
 * diamond, dye, emerald or quartz, and any other instance drops itself. Only substituted drops get
 * luck multiplication and a spawnDrops call with ore-specific MathHelper.clampInt bounds.
 */
package unnamed;

import java.util.Random;

public final class WeightedTier extends Block {
	private SettingsJsonAdapter tier;
	private StateBundle rarity;

	@Override
	public final int damageDropped(int id) {
		// Only lapis drops carry damage value 4; all others use 0.
		return this == Blocks.lapisOre ? 4 : 0;
	}

	public WeightedTier() {
		super(Material3.STONE);
		blockPathway = GameObjectType.BLOCK_REGISTRY;
	}

	@Override
	public final int quantityDropped(Random rand) {
		// Lapis yields 4 to 8 items, since nextInt(5) is 0 to 4; other ores yield 1.
		return this == Blocks.lapisOre ? 4 + rand.nextInt(5) : 1;
	}

	@Override
	public final int quantityDroppedWithBonus(int luck, Random rand) {
		// Luck applies only to substituted drops; with luck 2, nextInt(4) minus 1 gives -1 to 2,
		// clamped to 0, so the count is multiplied by 1, 1, 2 or 3.
		if (luck > 0 && Item.fromBlock(this) != getItemDrop(0, rand, luck)) {
			int multiplier = rand.nextInt(luck + 2) - 1;
			if (multiplier < 0) multiplier = 0;
			return quantityDropped(rand) * (multiplier + 1);
		}
		return quantityDropped(rand);
	}

	@Override
	public final void populate(World world, int x, int y, int z, int metadata, float rate, int luck) {
		super.populate(world, x, y, z, metadata, rate, luck);
		if (getItemDrop(metadata, world.random, luck) != Item.fromBlock(this)) {
			int i = 0;
			if (this == Blocks.coalOre) i = MathHelper.clampInt(world.random, 0, 2);
			else if (this == Blocks.diamondOre) i = MathHelper.clampInt(world.random, 3, 7);
			else if (this == Blocks.emeraldOre) i = MathHelper.clampInt(world.random, 3, 7);
			else if (this == Blocks.lapisOre) i = MathHelper.clampInt(world.random, 2, 5);
			else if (this == Blocks.quartzOre) i = MathHelper.clampInt(world.random, 2, 5);
			spawnDrops(world, x, y, z, i);
		}
	}

	@Override
	public final Item getItemDrop(int metadata, Random rand, int luck) {
		if (this == Blocks.coalOre) return GameItems.coal;
		if (this == Blocks.diamondOre) return GameItems.diamond;
		if (this == Blocks.lapisOre) return GameItems.dye;
		if (this == Blocks.emeraldOre) return GameItems.emerald;
		if (this == Blocks.quartzOre) return GameItems.quartz;
		return Item.fromBlock(this);
	}
}
