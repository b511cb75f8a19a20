package unnamed;

import com.google.common.collect.Sets;

/**
 * Pickaxe: stone and metal blocks mine at the material's speed, and only a pickaxe harvests them.
 */
public final class ItemPickaxe extends EnchantedWeaponEffect {

	public ItemPickaxe(ToolMaterial toolMaterial) {
		super(2.0F, toolMaterial, Sets.newHashSet());
	}

	@Override
	public final boolean canUseBlock(Block block) {
		return block.material == Material3.rock || block.material == Material3.iron;
	}

	@Override
	public final float getSpeed(ItemStack stack, Block block) {
		return this.canUseBlock(block) ? this.rangeMultiplier : super.getSpeed(stack, block);
	}
}
