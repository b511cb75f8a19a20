package unnamed;

import com.google.common.collect.HashMultimap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom item implementation for the potion items.
 */
public final class EnchantmentTooltip extends Item {

	/**
	 * Using the item on a block does nothing.
	 */
	@Override
	public final boolean canPlaceAt(ItemStack stack, AbstractLivingEntity entity, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	/**
	 * Icon used when the 0x4000 flag is set.
	 */
	private ShaderParams handSlot;

	/**
	 * Icon used when the 0x4000 flag is not set.
	 */
	private ShaderParams mainSlot;

	/**
	 * Icon returned for render pass 0.
	 */
	private ShaderParams offSlot;

	/**
	 * Effect lists mapped to the flags that produce them, filled once for the sub-item listing.
	 */
	private static Map tooltipCache = new LinkedHashMap();

	/**
	 * Effect lists cached by their flags.
	 */
	private HashMap entryCache = new HashMap();

	/**
	 * Always 32 for this item.
	 * @return 32
	 */
	@Override
	public final int getMaxLevel() {
		return 32;
	}

	/**
	 * Value of {@link FlagFormulaEvaluator#countSetBits} for the given flags.
	 * @param id the flags of the potion.
	 * @return the looked-up value.
	 */
	public static int levelCost(int id) {
		return FlagFormulaEvaluator.countSetBits(id, false);
	}

	/**
	 * The name of the item represented in localized text.
	 * @param stack the stack to name.
	 * @return the name of the stack.
	 */
	@Override
	public final String getDisplayName(ItemStack stack) {
		// The damage carries the potion flags. Flags of 0 always get the fixed name.
		if (stack.damage == 0) {
			return Resources.decode(StringTable8.strings[145]).trim();
		}
		String header = LiteralStrings.strings[139];
		if (isHandSlot(stack.damage)) {
			header = Resources.decode(StringTable8.strings[146]).trim() + LiteralStrings.strings[179];
		}
		{
			List entries = GameItems.potionRegistry.getStackEntries(stack);
			if ((entries != null) && (!entries.isEmpty())) {
				// Only the first effect names the item.
				String name = ((PotionEffect) entries.get(0)).getEffectName();
				name += StringTable8.strings[147];
				return header + Resources.decode(name).trim();
			}
		}
		// With no effects, the name comes from the flag label plus the base item name.
		String name = FlagFormulaEvaluator.flagLabel(stack.damage);
		return Resources.decode(name).trim() + LiteralStrings.strings[179] + super.getDisplayName(stack);
	}

	/**
	 * Right-Clicking with the 0x4000 flag set consumes an item unless in creative mode and throws it; otherwise the potion is used over 32 ticks.
	 * @param stack the stack to be used.
	 * @param world the world it is used in.
	 * @param entity the entity using the stack.
	 * @return the resulting item stack.
	 */
	@Override
	public final ItemStack onItemRightClick(ItemStack stack, World world, AbstractLivingEntity entity) {
		if (isHandSlot(stack.damage)) {
			if (!entity.abilities.creativeMode) {
				// The count drops before the cloud is built from the same stack.
				--stack.stackSize;
			}
			// The pitch falls between 0.4 / 1.2 and 0.4 / 0.8, that is from about 0.33 up to 0.5.
			world.playSound(entity, LiteralStrings.strings[81], 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
			if (!world.disableSpawns) {
				world.addEntity(new AreaEffectCloud(world, entity, stack));
			}
			return stack;
		}
		// Nothing is consumed here. The 32 matches getMaxLevel.
		entity.addEffect(stack, 32);
		return stack;
	}

	/**
	 * Color of the item for the given render pass; passes above 0 are white.
	 * @param stack the stack of items viewed.
	 * @param pass the render pass.
	 * @return the color of the item stack.
	 */
	@Override
	public final int getColor(ItemStack stack, int pass) {
		// Only pass 0 is tinted by the flags. The overlay pass stays white.
		if (pass > 0) {
			return 0xFFFFFF;
		}
		{
			return FlagFormulaEvaluator.countSetBits(stack.damage, false);
		}
	}

	/**
	 * The action used while the item is in use.
	 * @return the use action.
	 */
	@Override
	public final EnumAction getItemUseAction() {
		return EnumAction.NONE;
	}

	/**
	 * Returns the overlay icon for pass 0, otherwise the default icon.
	 */
	@Override
	public final ShaderParams getIcon(int damage, int pass) {
		return pass == 0 ? offSlot : super.getIcon(damage, pass);
	}

	/**
	 * Always true for this item.
	 */
	@Override
	public final boolean hasEffect() {
		return true;
	}

	/**
	 * Returns the icon for the given flags, depending on whether the 0x4000 flag is set.
	 */
	@Override
	public final ShaderParams getIcon(int flags) {
		if (isHandSlot(flags)) {
			return handSlot;
		}
		return mainSlot;
	}

	/**
	 * Loads the three icons, named after the item's icon name.
	 * @param register the icon register.
	 */
	@Override
	public final void registerIcons(IconRegister register) {
		mainSlot = register.registerIcon(toString2() + StringTable8.strings[151]);
		handSlot = register.registerIcon(toString2() + StringTable8.strings[152]);
		offSlot = register.registerIcon(toString2() + StringTable8.strings[143]);
	}

	/**
	 * Returns the creative inventory listing: every flag combination that yields effects, computed once and cached.
	 * @param item the item to list.
	 * @param type the listing category.
	 * @param output the list the stacks are added to.
	 */
	@Override
	public final void getSubItems(Item item, GameObjectType type, List output) {
		super.getSubItems(item, type, output);
		// The map is static, so it is filled once for all instances. If no flag value yields
		// effects, it stays empty and the scan runs again on every call.
		if (tooltipCache.isEmpty()) {
			for (int meta = 0; meta <= 15; ++meta) {
				for (int kind = 0; kind <= 1; ++kind) {
					// Kind 0 sets bit 0x2000 and kind 1 sets bit 0x4000, the throw flag tested by
					// isHandSlot. For example, meta 5 gives 8197 for kind 0 and 16389 for kind 1.
					int base = kind == 0 ? meta | 8192 : meta | 16384;
					for (int variant = 0; variant <= 2; ++variant) {
						// Variant 0 keeps the base, variant 1 adds 0x20 and variant 2 adds 0x40,
						// so meta 5, kind 1, variant 2 gives 16453.
						int flags = variant != 0 ? (variant == 1 ? base | 0x20 : variant == 2 ? base | 0x40 : base) : base;
						{
							List effects = FlagFormulaEvaluator.buildEntries(flags, false);
							if ((effects != null) && (!effects.isEmpty())) {
								// The map is keyed by the effect list, so flag values whose lists
								// are equal collapse into one listing. A later flag value replaces
								// the stored one but keeps the first entry's position.
								tooltipCache.put(effects, flags);
							}
						}
					}
				}
			}
		}
		for (Object value: tooltipCache.values()) {
			output.add(new ItemStack(item, 1, (Integer) value));
		}
	}

	public final List fetchList(ItemStack stack) {
		return getStackEntries(stack);
	}

	/**
	 * Returns a list of the potion entries, retrieved from NBT if pre-existing and created from metadata if not.
	 * @param stack the potion stack containing the entries.
	 * @return the list of entries.
	 */
	public final List getStackEntries(ItemStack stack) {
		// The key must hold a list (type 9) whose elements are compounds (type 10). Effects that
		// fail to read are dropped, and this path builds a new list on every call without touching
		// entryCache.
		if ((stack.hasTagCompound()) && (stack.tagCompound.hasKeyOfType(StringTable8.strings[144], 9))) {
			List customEffects = new ArrayList();
			ListTag tagList = stack.tagCompound.getTagList(StringTable8.strings[144], 10);
			for (int index = 0; index < tagList.size(); ++index) {
				CompoundTag tag = tagList.getCompound(index);
				PotionEffect effect = PotionEffect.readFromNbt(tag);
				if (effect != null) {
					customEffects.add(effect);
				}
			}
			return customEffects;
		}

		{
			// A null result from buildEntries is stored, but it reads back as a miss, so those
			// flags are rebuilt on every lookup.
			List last = (List) entryCache.get(stack.damage);
			if (last == null) {
				last = FlagFormulaEvaluator.buildEntries(stack.damage, false);
				entryCache.put(stack.damage, last);
			}
			return last;
		}
	}

	/**
	 * Consumes the stack unless in creative mode, applies its effects and leaves an empty bottle.
	 * @param stack the item stack used.
	 * @param world the world it is used in.
	 * @param entity the entity who used the stack.
	 * @return the remaining stack.
	 */
	@Override
	public final ItemStack resolve(ItemStack stack, World world, AbstractLivingEntity entity) {
		// The count drops before the bottle check, so using the last potion returns a bare bottle
		// instead of the stack. Creative mode never gets a bottle.
		if (!entity.abilities.creativeMode) {
			--stack.stackSize;
		}
		{
			List entries;
			if ((!world.disableSpawns) && ((entries = getStackEntries(stack)) != null)) {
				Iterator iterator = entries.iterator();
				while (iterator.hasNext()) {
					PotionEffect effect = (PotionEffect) iterator.next();
					// The entity gets new PotionEffect instances rather than the ones held in
					// entryCache.
					entity.addPotionEffect(new PotionEffect(effect));
				}
			}
			if (!entity.abilities.creativeMode) {
				if (stack.stackSize <= 0) {
					return new ItemStack(GameItems.EMPTY);
				}
				entity.inventory.insertStack(new ItemStack(GameItems.EMPTY));
			}
			return stack;
		}
	}

	/**
	 * Whether or not the stack has entries.
	 * @return the status of the call.
	 */
	@Override
	public final boolean hasEntries(ItemStack stack) {
		List entries = getStackEntries(stack);
		if ((entries != null) && (!entries.isEmpty())) {
			return true;
		}

		return false;
	}

	/**
	 * Adds status effects to the tooltip as text.
	 * @param stack the item stack tested.
	 * @param entity the player's entity.
	 * @param list the list to output text to.
	 * @param advanced whether or not advanced mode is on.
	 */
	@Override
	public final void addInformation(ItemStack stack, AbstractLivingEntity entity, List list, boolean advanced) {
		if (stack.damage == 0) {
			return;
		}
		{
			// HashMultimap keeps each equal label and modifier pair only once, and it lists them
			// in no set order.
			List entries = GameItems.potionRegistry.getStackEntries(stack);
			HashMultimap map = HashMultimap.create();
			if ((entries != null) && (!entries.isEmpty())) {
				Iterator iterator = entries.iterator();
				while (iterator.hasNext()) {
					PotionEffect effect = (PotionEffect) iterator.next();
					String line = Resources.decode(effect.getEffectName()).trim();
					StatusEffect status = StatusEffect.registry[effect.potionId];
					Map modifiers = status.attributeModifiers;
					if ((modifiers != null) && (modifiers.size() > 0)) {
						Iterator modifierIterator = modifiers.entrySet().iterator();
						while (modifierIterator.hasNext()) {
							Map.Entry modifierEntry = (Map.Entry) modifierIterator.next();
							PlayerProfile3 modifier = (PlayerProfile3) modifierEntry.getValue();
							// The shown amount is scaled by the effect's amplifier.
							PlayerProfile3 scaled = new PlayerProfile3(modifier.name, status.calculateAttributeModifierAmount(effect.getAmplifier(), modifier), modifier.type);
							map.put(((Measurable) modifierEntry.getKey()).getLabel(), scaled);
						}
					}
					// Amplifier 0 adds no level suffix.
					if (effect.getAmplifier() > 0) {
						line = line + LiteralStrings.strings[179] + Resources.decode(StringTable8.strings[148] + effect.getAmplifier()).trim();
					}
					// Durations of 20 ticks or less show no time.
					if (effect.getDuration() > 20) {
						line = line + LiteralStrings.strings[484] + StatusEffect.getDisplayName(effect) + LiteralStrings.strings[56];
					}
					if (status.isBadEffect) {
						list.add(ChatColor.BAD_COLOR + line);
					} else {
						list.add(ChatColor.TEXT_COLOR + line);
					}
				}
			} else {
				String line = Resources.decode(StringTable8.strings[149]).trim();
				list.add(ChatColor.TEXT_COLOR + line);
			}
			if (!map.isEmpty()) {
				list.add(LiteralStrings.strings[139]);
				list.add(ChatColor.HEADER_COLOR + Resources.decode(StringTable8.strings[150]));
				Iterator entryIterator = map.entries().iterator();
				while (entryIterator.hasNext()) {
					Map.Entry entry = (Map.Entry) entryIterator.next();
					PlayerProfile3 modifier = (PlayerProfile3) entry.getValue();
					double amount = modifier.weight;
					// Types 1 and 2 are shown as percentages, for example 0.15 becomes 15. Type 0
					// is shown as is.
					if (modifier.type == 1) {
						amount *= 100.0D;
					} else if (modifier.type == 2) {
						amount *= 100.0D;
					}
					// A zero amount adds no line. Negative amounts are flipped and use the other
					// message key and the bad colour.
					if (amount > 0.0D) {
						list.add(ChatColor.GOOD_COLOR + Resources.decodeArgs(StringTable7.strings[819] + modifier.type, ItemStack.decimalFormat.format(amount), Resources.decode(StringTable7.strings[820] + entry.getKey())));
					} else if (amount < 0.0D) {
						amount *= -1.0D;
						list.add(ChatColor.BAD_COLOR + Resources.decodeArgs(StringTable7.strings[821] + modifier.type, ItemStack.decimalFormat.format(amount), Resources.decode(StringTable7.strings[820] + entry.getKey())));
					}
				}
			}
		}
	}

	/**
	 * Whether the 0x4000 flag is set in the given flags.
	 * @param flags the bit flags in consideration.
	 * @return whether the flag is set.
	 */
	public static boolean isHandSlot(int flags) {
		if ((flags & 0x4000) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Looks up one of the potion item's icons by name.
	 * @param name the icon name.
	 * @return the matching icon, or null if none matches.
	 */
	public static ShaderParams slotByName(String name) {
		// This returns the registry instance's icons, not this instance's, so it depends on
		// registerIcons having run on that instance.
		if (name.equals(StringTable8.strings[153])) {
			return GameItems.potionRegistry.mainSlot;
		}
		if (name.equals(StringTable8.strings[154])) {
			return GameItems.potionRegistry.handSlot;
		}
		if (name.equals(LiteralStrings.strings[314])) {
			return GameItems.potionRegistry.offSlot;
		}
		return null;
	}

	/**
	 * Whether any effect for the given flags is instant.
	 * @param id the flags of the potion.
	 * @return true if an instant effect is found.
	 */
	public final boolean hasEntry(int id) {
		List effects;
		// This shares entryCache with getStackEntries, keyed by the same flag values.
		if ((effects = getEntries(id)) != null && (!effects.isEmpty())) {
			Iterator iterator = effects.iterator();
			while (iterator.hasNext()) {
				PotionEffect effect = (PotionEffect) iterator.next();
				if (StatusEffect.registry[effect.potionId].isInstant()) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Gets the effects for the given flags, cached after the first lookup.
	 * @param id the flags of the potion.
	 * @return the effects for the flags, possibly null.
	 */
	public final List getEntries(int id) {
		List last = (List) entryCache.get(id);
		if (last == null) {
			last = FlagFormulaEvaluator.buildEntries(id, false);
			entryCache.put(id, last);
		}
		return last;
	}

	/**
	 * Default constructor for potion items.
	 */
	public EnchantmentTooltip() {
		defaultMaxDamage = 1;
		enabled = true;
		count = 0;
		itemProperties = GameObjectType.namedType;
	}

	public final List getVariants(int id) {
		return getEntries(id);
	}

	public final List getEffects(ItemStack stack) {
		return getStackEntries(stack);
	}
}
