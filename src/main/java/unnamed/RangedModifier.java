package unnamed;

public final class RangedModifier extends StatusEffect
{
	
	
	/**
	 * Amplifier 0 gives -0.5 for weakness and 1.3 otherwise; amplifier 1 gives -1.0 and 2.6.
	 */
	@Override
	public final double calculateAttributeModifierAmount(final int amplifier, final PlayerProfile3 modifier)
	{
		// Negative for the weakness effect, positive for every other effect
		return id == StatusEffect.weakness.id ? -0.5F * (amplifier + 1) : 1.3 * (amplifier + 1);
	}
	
	public RangedModifier(final int id, final boolean flag, final int value)
	{
		super(id, flag, value);
	}
}
