package unnamed;

import com.mojang.authlib.GameProfile;

// Damage handling, NBT loading, experience levels and jumping.
public abstract class Entity extends LivingEntity implements CommandSender {

	public ItemStack heldItem;
	public SlotContainer inventory;
	private int heldSlot;
	public int damageTicks;
	public DisplaySettings displaySettings;
	public Evaluator itemSlots = new Evaluator(this);
	public EnderChestInventory enderChest = new EnderChestInventory();
	public boolean hasTarget;
	private float groundSpeed;
	private FishingHook fishingHook;
	public float absorption;
	public GameProfile gameProfile;
	public int sleepTimer;
	private float airSpeed;
	public BlockPosition bedLocation;
	public boolean sleeping;
	public FoodStats foodStats = new FoodStats();
	public int itemInUseCount;
	public int experienceLevel;
	public BlockPosition lastExplosionPos;


	@Override
	public void attackEntityFrom(MenuItem source,
								 float amount) {

		if (!invalid) {
			if (!source.isFixed) {
				if (isSwimming() && heldItem.item.getUseAction() == UseAction.BLOCK) {
					if (amount > 0.0F) {
						// Blocking while swimming roughly halves positive damage and adds half a
						// point: 4 becomes (4 + 1) * 0.5 = 2.5.
						amount = (amount + 1.0F) * 0.5F;
					}
				}
			}

			float stackDamage = applyDamage(source,
					applyDamageReduction(source, amount));
			// getHealthValue() soaks damage first, and amount keeps only the excess. For example,
			// 6 damage against 4 leaves 2, and 3 damage against 4 leaves 0.
			amount = Math.max(stackDamage - getHealthValue(), 0.0F);
			// This lowers getHealthValue() by the part it soaked. In the examples above it is set
			// to 4 - 4 = 0 and 4 - 3 = 1.
			setAbsorptionAmount(getHealthValue()
					- (stackDamage - amount));
			if (amount != 0.0F) {
				setSwingProgress(source.weight);
				float beforeHealth = getAbsorptionValue();
				setAbsorption(getAbsorptionValue() - amount);
				combatTracker.setDamageTaken(source, beforeHealth, amount);
			}

		}
	}

	// No-op by default; subclasses override.
	public void openEditor(BlockEntity blockEntity) {
	}

	public final void stopUsingItem() {
		if (heldItem != null) {
			// The use count is passed before clearItemInUse() resets the item in use.
			heldItem.onStoppedUsing(notifyListenersKey, this, itemInUseCount);
		}
		clearItemInUse();
	}

	@Override
	public final String getName() {
		return LiteralStrings.strings[33];
	}

	@Override
	public void readFromNBT(CompoundTag tag) {
		super.readFromNBT(tag);
		uniqueId = getUUID(gameProfile);
		NbtList tagList = tag
				.getList(LiteralStrings.strings[34], 10);
		Evaluator inventorySlots = itemSlots;

		// Both arrays are replaced first, so slots missing from the tag load as empty.
		inventorySlots.slots = new ItemStack[36];
		inventorySlots.extraSlots = new ItemStack[4];
		for (int i = 0; i < tagList.size(); i++) {
			CompoundTag slotTag = tagList.getCompound(i);
			// Masking reads the byte as unsigned 0 to 255, so slots 100 to 103 stay reachable.
			// Entries in neither range are dropped.
			int j = slotTag.getByte(StringTable.strings[902]) & 255;
			ItemStack itemstack = ItemStack.createFromNbt(slotTag);
			if (itemstack != null) {
				if (j >= 0 && j < inventorySlots.slots.length) {
					inventorySlots.slots[j] = itemstack;
				}
				// slot numbers from 100 on address the extra slots
				if (j >= 100
						&& j < inventorySlots.extraSlots.length + 100) {
					inventorySlots.extraSlots[j - 100] = itemstack;
				}
			}
		}

		itemSlots
				.selectedSlot = tag.getInt(LiteralStrings.strings[35]);
		sleeping = tag
				.getBoolean(LiteralStrings.strings[36]);
		sleepTimer = tag.getShort(LiteralStrings.strings[37]);
		absorption = tag.getFloat(LiteralStrings.strings[38]);
		experienceLevel = tag.getInt(LiteralStrings.strings[39]);
		damageTicks = tag.getInt(LiteralStrings.strings[40]);
		setScore(tag.getInt(LiteralStrings.strings[41]));
		if (sleeping) {
			bedLocation = new BlockPosition(
					MathHelper2.floorDouble(posX), MathHelper2
					.floorDouble(posY), MathHelper2
					.floorDouble(posZ));
			updateMovement(true, true, false);
		}
		// Type 99 accepts any numeric tag. hasTarget is read only when all three coordinates
		// exist; otherwise it keeps its value.
		if (tag.hasKey(
				StringTable.strings[544], 99)
				&& tag.hasKey(
				StringTable.strings[545], 99)
				&& tag.hasKey(
				StringTable.strings[546], 99)) {
			lastExplosionPos = new BlockPosition(
					tag.getInt(StringTable.strings[544]),
					tag.getInt(StringTable.strings[545]),
					tag.getInt(StringTable.strings[546]));
			hasTarget = tag.getBoolean(LiteralStrings.strings[42]);
		}

		// food values
		if (tag.hasKey(FoodStrings.strings[2], 99)) {
			foodStats.foodLevel = tag.getInt(FoodStrings.strings[2]);
			foodStats.foodTimer = tag.getInt(FoodStrings.strings[3]);
			foodStats.saturation = tag.getFloat(FoodStrings.strings[4]);
			foodStats.exhaustion = tag.getFloat(FoodStrings.strings[5]);
		}

		// abilities compound
		if (tag.hasKey(AbilityStrings.strings[818], 10)) {
			CompoundTag abilities = tag.getCompound(AbilityStrings.strings[818]);
			displaySettings.invulnerable = abilities.getBoolean(AbilityStrings.strings[811]);
			displaySettings.flying = abilities.getBoolean(AbilityStrings.strings[812]);
			displaySettings.allowFlying = abilities.getBoolean(AbilityStrings.strings[813]);
			displaySettings.creative = abilities.getBoolean(AbilityStrings.strings[814]);
			// The presence of fly speed also gates reading walk speed.
			if (abilities.hasKey(AbilityStrings.strings[816], 99)) {
				displaySettings.flySpeed = abilities.getFloat(AbilityStrings.strings[816]);
				displaySettings.walkSpeed = abilities.getFloat(AbilityStrings.strings[817]);
			}
			if (abilities.hasKey(AbilityStrings.strings[815], 1)) {
				displaySettings.allowEdit = abilities.getBoolean(AbilityStrings.strings[815]);
			}
		}

		if (tag.hasKey(LiteralStrings.strings[43],
				9)) {
			NbtList nbttaglist1 = tag.getList(
					LiteralStrings.strings[43], 10);

			// The ender chest is cleared only when a list is stored; otherwise its contents stay.
			for (int k = 0; k < enderChest.size; ++k) {
				enderChest.setStack(k, null);
			}

			for (int j1 = 0; j1 < nbttaglist1.size(); ++j1) {
				CompoundTag nbttagcompound1 = nbttaglist1
						.getCompound(j1);
				int k = nbttagcompound1.getByte(StringTable.strings[902]) & 255;

				if (k >= 0 && k < enderChest.size) {
					enderChest.setStack(k,
							ItemStack.createFromNbt(nbttagcompound1));
				}
			}
		}

	}

	private void setScore(
			int score) {
		dataWatcher.setWatched(18,
				Integer.valueOf(score));
	}

	public void adjustCounter(int levels) {

		experienceLevel += levels;
		// Going below zero resets level, absorption and damageTicks together.
		if (experienceLevel < 0) {
			experienceLevel = 0;
			absorption = 0.0F;
			damageTicks = 0;
		}
		if (levels > 0
				&& experienceLevel % 5 == 0) {
			// After playing, heldSlot holds maxHealth. The sound plays again only once maxHealth
			// exceeds heldSlot by more than 100.
			if (heldSlot < maxHealth - 100.0F) {
				// Volume is capped at level 30: level 15 gives 15 / 30 * 0.75 = 0.375.
				float volume = experienceLevel > 30 ? 1.0F
						: experienceLevel / 30.0F;
				notifyListenersKey.notify(this,
						LiteralStrings.strings[47],
						volume
								* 0.75F,
						1.0F);
				heldSlot = maxHealth;
			}
		}
	}

	@Override
	public void onUpdate() {
		super.onUpdate();
		onBlockCollision(Stats.jumps, 1);
		setSwingProgress(isFlagSet(3) ? 0.8F : 0.2F);
	}


}
