/*
 * Makes a companion mob sit when the item is used on it. Using it on an entity goes through
 * canInteract, which acts only on a CompanionMob that is neither sitting nor ready: it sets the
 * mob sitting, plays a sound and takes one from the stack.
 */
package unnamed;

public final class InteractionHandler extends Item
{
	private PositiveRangeSlot targetEntity;
	private SwimmingMob targetBlock;
	private ProtectedBlockRule actionType;
	
	
	@Override
	public final boolean interactWithEntity(final ItemStack itemStack, final LivingEntity entityEnderman, final LivingEntity key) {
		// The result of canInteract is ignored and no user is passed, so this reports true for
		// every entity, including ones that are not companions.
		this.canInteract(itemStack, null, entityEnderman);
		return true;
	}
	
	public InteractionHandler() {
		this.defaultMaxDamage = 1;
		this.itemProperties = GameObjectType.renderType;
	}
	
	@Override
	public final boolean canInteract(final ItemStack itemStack, final Entity user, final LivingEntity livingEntity) {
		if (livingEntity instanceof CompanionMob) {
			final CompanionMob companionMob;
			if (!(companionMob = (CompanionMob)livingEntity).isSitting() && !companionMob.isReady()) {
				companionMob.setSitting(true);
				companionMob.world.playSound(companionMob, StringConstants3.stringTable[377], 0.5f, 1.0f);
				// Lowers the stack's count by one for each successful sit command.
				--itemStack.stackSize;
			}
			// Returns true for any CompanionMob, even one already sitting, where nothing was
			// consumed.
			return true;
		}
		return false;
	}
}
