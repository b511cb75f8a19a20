/*
 * Models a consumable item used over 32 ticks: onStart records the stack and duration, and resolve
 * takes one item, applies the user's effect and swaps an emptied stack for an empty container.
 */
package unnamed;

public final class CountdownBehavior extends Item {


	@Override
	public final int getMaxDuration() {
		return 32;
	}

	@Override
	public final ItemStack resolve(final ItemStack stack, final World world, final AbstractLivingEntity user) {

		// The stack size still drops when disableSpawns skips the effect; only infiniteItems spares it.
		if (!user.abilities.creativeMode) {
			stack.stackSize--;
		}

		if (!world.disableSpawns) {
			user.applyItemEffect();
		}
		// Zero or below means the last item was used.
		if (stack.stackSize <= 0) {
			return new ItemStack(GameItems.emptyContainer);
		} else {
			return stack;
		}
	}

	@Override
	public final UseAction getType() {
		return UseAction.CONSUME;
	}

	@Override
	public final ItemStack onStart(final ItemStack stack, final World world, final AbstractLivingEntity user) {
		user.setSlot(stack, 32);
		return stack;
	}

	public CountdownBehavior() {
		defaultMaxDamage = 1;
		itemProperties = GameObjectType.pickaxe;
	}
}
