package unnamed;

public final class ActionHandler extends Item {
	@Override
	public final boolean canInteract(ItemStack stack, Entity holder, LivingEntity target) {
		// An unnamed stack returns false without trying the parent.
		if (!stack.hasDisplayName()) return false;
		if (target instanceof AbstractMob) {
			((AbstractMob) target).setCustomName(stack.getDisplayName());
			((AbstractMob) target).setCustomNameAlwaysVisible(true);
			// Only the naming path lowers the stack size.
			stack.stackSize--;
			return true;
		}
		return super.canInteract(stack, holder, target);
	}

	public ActionHandler() {
		itemProperties = GameObjectType.shovel;
	}

	/** The per-frame share of a per-second amount, as ItemListScreen.clampScale gives it. */
	public static float clampScale(float perSecond) {
		return ItemListScreen.clampScale(perSecond);
	}
}
