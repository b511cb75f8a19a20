/*
 * Item class built on EnchantedWeaponEffect: it passes the value 3.0, a tool material and a fixed
 * set of seven blocks to its parent, and replaces the per-block speed for three materials.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public final class Creature extends EnchantedWeaponEffect {

	private WorldGridRenderer field;

	private ResourceRef sprite;
	/**
	 * Static, so every instance hands the same set to the parent constructor.
	 */
	private static Set allowedTypes = Sets.newHashSet(new Block[]{
			Blocks.block1,
			Blocks.block2, Blocks.block3,
			Blocks.block4, Blocks.block5,
			Blocks.block6, Blocks.block7});

	private Panel panel;

	public Creature(ToolMaterial toolMaterial) {
		super(3.0F, toolMaterial, allowedTypes);
	}

	// Blocks of the three listed materials always mine at full speed.
	@Override
	public final float getSpeed(ItemStack stack, Block block) {
		Block target = block;
		// A block whose material is none of the three gets the parent's speed; otherwise the
		// inherited rangeMultiplier value is returned.
		return block.material != Material3.materialOne && block.material != Material3.materialTwo && block.material != Material3.materialThree
				? super.getSpeed(stack, block)
				: this.rangeMultiplier;
	}

	private MipLevelSize tooltip;
}
