package unnamed;

public final class ProtectionEnchantment extends BlockType2
{
	/** Holds the type of protection for this enchantment (0-4). */
	private int protectionType;

	/** Names for the different types of enchantments. */
	private static String[] typeNames = new String[]
	{ LiteralStrings.strings[193], StringTable10.strings[623], StringTable4.strings[518], StringTable6.strings[96], StringTable6.strings[97] };

	/** Minimum Enchantability needed for the enchantment to appear. */
	private static int[] minCostStep = new int[]
	{ 1, 10, 5, 5, 3 };

	/** The amount you have to increment the amount of enchantability per level. */
	private static int[] levelCostIncrement = new int[]
	{ 11, 8, 6, 8, 6 };
	/**
	 * All three cost arrays are indexed by protectionType, so it must be 0 to 4.
	 */
	private static int[] maxCostStep = new int[]
	{ 20, 12, 10, 12, 15 };
	private CorridorPiece corridor;
	private LoginHandler loginHandler;
	private BlockPos position;

	public ProtectionEnchantment(int enchID, int weight, int protectionType)
	{
		super(enchID, weight, GuiRowToggle.armor);
		this.protectionType = protectionType;

		// Only type 2 narrows the target from armor to helmet.
		if (protectionType == 2)
		{
			this.rowToggle = GuiRowToggle.helmet;
		}
	}

	/**
	 * Returns the minimal value of enchantability needed on the enchantment level passed.
	 */
	@Override
	public final int getMaxStack(int level)
	{
		// For type 0 at level 3: 1 + 2 × 11 = 23, and getFlammability then gives 23 + 20 = 43.
		return minCostStep[this.protectionType] + (level - 1) * levelCostIncrement[this.protectionType];
	}

	/**
	 * Returns the protection amount for the given level and item, or 0 if this type does not apply to it.
	 */
	@Override
	public final int getMaxStack(int level, MenuItem item)
	{
		// A checked item gets 0 whatever the type.
		if (item.checked)
		{
			return 0;
		}
		else
		{
			// Level 3 gives (6 + 9) / 3 = 5.0; type 0 then returns floor(3.75) = 3.
			float base = (6 + level * level) / 3.0F;

			if (this.protectionType == 0)
			{
				return MathUtil.floorFloat(base * 0.75F);
			}

			if (this.protectionType == 1 && item.special)
			{
				return MathUtil.floorFloat(base * 1.25F);
			}

			if (this.protectionType == 2 && item == MenuItem.rootItem)
			{
				return MathUtil.floorFloat(base * 2.5F);
			}

			if (this.protectionType == 3 && item.isExplosion())
			{
				return MathUtil.floorFloat(base * 1.5F);
			}

			if (this.protectionType == 4 && item.submenu)
			{
				return MathUtil.floorFloat(base * 1.5F);
			}

			return 0;
		}
	}

	/**
	 * Return the name of key in translation table of this enchantment.
	 */
	@Override
	public final String getDisplayName()
	{
		return StringTable6.strings[95] + typeNames[this.protectionType];
	}

	/**
	 * Returns the maximum value of enchantability for the enchantment level passed.
	 */
	@Override
	public final int getFlammability(int level)
	{
		return this.getMaxStack(level) + maxCostStep[this.protectionType];
	}

	/**
	 * Determines if the enchantment passed can be applied together with this enchantment.
	 */
	@Override
	public final boolean isCompatible(BlockType2 other)
	{
		if (other instanceof ProtectionEnchantment)
		{
			ProtectionEnchantment protection = (ProtectionEnchantment) other;
			// Two of the same type never combine. Different types combine only when one of them is
			// type 2.
			return protection.protectionType == this.protectionType ? false : this.protectionType == 2 || protection.protectionType == 2;
		}
		else
		{
			return super.isCompatible(other);
		}
	}

	public static int reduceDamage(Entity entity, int damage)
	{
		int level = EnchantmentUtil.getEnchantmentLevel(BlockType2.protection.id, entity.getInventory());

		if (level > 0)
		{
			// Each level removes 15%. Damage 10 at level 2 loses floor(3.0) = 3, leaving 7.
			damage -= MathUtil.floorFloat((float) damage * level * 0.15F);
		}

		return damage;
	}

	public static double reduceDamageDouble(Entity entity, double amount)
	{
		int level = EnchantmentUtil.getEnchantmentLevel(BlockType2.fire.id, entity.getInventory());

		if (level > 0)
		{
			amount -= MathUtil.floorDouble(amount * (level * 0.15F));
		}

		return amount;
	}

	@Override
	public final int getRenderType()
	{
		return 4;
	}
}
