package unnamed;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;
import java.util.UUID;

public abstract class AbstractLivingEntity extends LivingEntity implements CommandSender {
	public double knockbackX;
	public ItemStack currentChunk;
	private BlockCoordinates rideStartPosition;
	private int heldSlot;
	public int damageTicks;
	public DisplaySettings abilities;
	public Evaluator dataWatcher = new Evaluator(this);
	private float fallFlyTicks;
	private ErrorReport2 errorReport;
	private TranslationMap airTicks;
	public float posX2;
	public float heartsLost;
	public GameProfile gameProfile;
	public float bobSpeed;
	private float burnTicks;
	public boolean isAirborne;
	public int hurtCooldown;
	public int attackTime;

	public void initExtra() {
	}

	@Override
	public final void resetCooldown() {
		super.resetCooldown();
		// Watcher slots 16 to 18 take byte, float and int defaults. getMaxHealthValue reads slot
		// 17 as a float.
		parameterBundle.watch(16, Byte.valueOf((byte) 0));
		parameterBundle.watch(17, Float.valueOf(0.0f));
		parameterBundle.watch(18, Integer.valueOf(0));
	}

	public final boolean canPickUpBlock(Block block) {
		return dataWatcher.tryPickUp(block);
	}

	public void playSound(PacketHandler3 packet, String s) {
	}

	public void attackEntity(Entity entity) {
	}

	public void onDeathUpdate(FurnaceEntity furnace) {
	}

	@Override
	public void moveEntity(Entity entity) {
		if (ridingEntity != null && entity == null) {
			dismount: {
				if (!world.disableSpawns) {
					// Put the rider on a free spot beside the mount, else on top of it
					double x = ridingEntity.posX;
					double y = ridingEntity.boundingBox.minY + ridingEntity.height;
					double z = ridingEntity.posZ;
					LivingEntity entityLiving = this;
					// Tries five offsets, (-1,-1), (-1,0), (0,-1), (1,-1) and (1,0), skipping the
					// spot straight above. The first spot with free headroom teleports at once and
					// breaks out, skipping the final teleport.
					for (int i = -1; i <= 1; i++) {
						for (int j = -1; j <= 0; j++) {
							if (i == 0 && j == 0) {
								continue;
							}
							int k = (int) (entityLiving.posX + i);
							int l = (int) (entityLiving.posZ + j);
							AABB aABB = entityLiving.boundingBox.offset(i, 1.0, j);
							if (entityLiving.world.collectVisibleTiles(aABB).isEmpty()) {
								if (AbstractWorld.isPositionFree(entityLiving.world, k, (int) entityLiving.posY, l)) {
									entityLiving.teleportTo(entityLiving.posX + i, entityLiving.posY + 1.0, entityLiving.posZ + j);
									break dismount;
								}
								// A spot whose lower block is free or solid only becomes the
								// fallback, and later matches overwrite earlier ones.
								if (AbstractWorld.isPositionFree(entityLiving.world, k, (int) entityLiving.posY - 1, l) || entityLiving.world.sampleTile(k, (int) entityLiving.posY - 1, l).material == Material2.SOLID) {
									x = entityLiving.posX + i;
									y = entityLiving.posY + 1.0;
									z = entityLiving.posZ + j;
								}
							}
						}
					}
					entityLiving.teleportTo(x, y, z);
				}
			}
			// The mount link is cleared even when disableSpawns skipped the teleport.
			if (ridingEntity != null) {
				ridingEntity.riddenByEntity = null;
			}
			ridingEntity = null;
		} else {
			super.moveEntity(entity);
		}
	}

	/**
	 * Clamps i to Integer.MAX_VALUE - damageTicks so damageTicks += i cannot overflow. heartsLost
	 * holds a fraction of getXpBarCap(). With cap 10, heartsLost 0.5 and i 7, it becomes 1.2, one
	 * heart is lost and 0.2 remains.
	 */
	public final void addXp(int i) {
		this.addHealthData(i);
		int j = Integer.MAX_VALUE - damageTicks;
		if (i > j) {
			i = j;
		}
		heartsLost += (float) i / this.getXpBarCap();
		damageTicks += i;
		while (heartsLost >= 1.0f) {
			// Leftover is turned back into raw points, then divided by the cap read after
			// loseHearts, so the remainder is rescaled if the cap changed.
			heartsLost = (heartsLost - 1.0f) * this.getXpBarCap();
			loseHearts(1);
			heartsLost = heartsLost / (float) this.getXpBarCap();
		}
	}

	public void onEntityUpdate(AbstractPacket packet) {
	}

	@Override
	public final int getAttackStrength(AbstractLivingEntity entity) {
		AbstractWorld i;
		if ((i = this.world).chunkCache.getGameRules().getBoolean(StringConstants3.stringTable[31])) {
			return 0;
		}
		// Seven per attackTime, capped at 100, so 15 gives 100 rather than 105. The game rule
		// check returns 0 first.
		int indirectStrength = this.attackTime * 7;
		return indirectStrength > 100 ? 100 : indirectStrength;
	}

	@Override
	public final String getEntityName() {
		return StringConstants3.stringTable[25];
	}

	public void handleSlotUpdate(SlotInventory slot) {
	}
	
	public void resetHeight() {
		this.yOffset = 1.62f;
	}

	@Override
	public final int getMaxPortalTime() {
		return 10;
	}

	public final float getBlockSpeed(Block block) {
		float speed;
		// Enchantment bonus applies only when the held item already speeds up this block. Level 2
		// gives f = 5.
		if ((speed = dataWatcher.getSelectedItemMultiplier(block)) > 1.0f) {
			int level = EnchantmentUtil.getQuaternaryEnchantLevel(this);
			ItemStack held = dataWatcher.getSelectedStack();
			if (level > 0 && held != null) {
				float f = level * level + 1;
				if (!held.canHarvestBlock(block) && speed <= 1.0f) {
					speed += f * 0.08f;
				} else {
					speed += f;
				}
			}
		}
		if (this.hasFlag(StatusEffect.digSpeed)) {
			// Each amplifier step changes speed by 20%, so amplifier 0 gives ×1.2 here and ×0.8
			// below.
			speed *= 1.0f + (this.getEffect(StatusEffect.digSpeed).getAmplifier() + 1) * 0.2f;
		}
		if (this.hasFlag(StatusEffect.digSlowdown)) {
			speed *= 1.0f - (this.getEffect(StatusEffect.digSlowdown).getAmplifier() + 1) * 0.2f;
		}
		// The two divisions stack, so being in a solid material and airborne gives speed / 25.
		if (this.isInMaterial(Material2.SOLID) && !EnchantmentUtil.hasEnchantmentBonus(this)) {
			speed /= 5.0f;
		}
		if (!onGround) {
			speed /= 5.0f;
		}
		return speed;
	}

	@Override
	public final AbstractWorld getTertiary() {
		return world;
	}

	@Override
	public final float getMaxHealthValue() {
		AbstractLivingEntity self = this;
		return parameterBundle.readFloat(17);
	}

	public final void resetSpawn() {
		currentChunk = null;
		hurtCooldown = 0;
		if (!this.world.disableSpawns) {
			this.setSprinting(false);
		}
	}

	@Override
	public final boolean isSwimming2() {
		if (!isAirborne && super.isSwimming2()) {
			return true;
		}
		return false;
	}

	public final boolean isBlockSolid(int i, int j, int k) {
		if (abilities.smooth) {
			return true;
		}
		// Air is never solid. A non-solid block counts only if the held stack can harvest it or
		// mines it faster than 1.
		Block block = this.world.sampleTile(i, j, k);
		if (block.material != Material2.AIR) {
			Material2 material;
			if ((material = block.material).solid) {
				return true;
			}
			if (dataWatcher.getSelectedStack() != null) {
				ItemStack stack = dataWatcher.getSelectedStack();
				if (stack.canHarvestBlock(block) || stack.getBlockSpeed(block) > 1.0f) {
					return true;
				}
				return false;
			}
		}
		return false;
	}

	@Override
	public void onPlaySound(String s, float f, float f1) {
		AbstractWorld i = this.world;
		float f2 = f1;
		float f3 = f;
		String s1 = s;
		AbstractLivingEntity entityPlayer = this;
		AbstractWorld world = i;
		for (int j = 0; j < world.worldAccesses.size(); ++j) {
			((GraphicsCanvas) world.worldAccesses.get(j)).onPlaySound(entityPlayer, s1, entityPlayer.posX, entityPlayer.posY - entityPlayer.yOffset, entityPlayer.posZ, f3, f2);
		}
	}

	@Override
	public final String getLabel() {
		return gameProfile.getName();
	}

	public void onBlockChange(int i, int j, int k) {
	}

	@Override
	public final ItemStack[] getYOffset() {
		return dataWatcher.extraSlots;
	}

	public static UUID getOfflineUUID(GameProfile gameProfile) {
		UUID id;
		if ((id = gameProfile.getId()) == null) {
			// When the profile has no id, builds a name-based UUID from the prefix and name in
			// UTF-8, so the same name always gives the same id.
			id = UUID.nameUUIDFromBytes((StringConstants3.stringTable[49] + gameProfile.getName()).getBytes(Charsets.UTF_8));
		}
		return id;
	}

	@Override
	public final void onUpdate() {
		// The rider is dismounted before despawning, and the movement update is skipped.
		if (!this.world.disableSpawns && this.checkDespawn()) {
			this.moveEntity((Entity) null);
			boolean bl = false;
			this.handleDespawn(1, bl);
			return;
		}
		// The position is captured before super.onUpdate so the deltas cover only this tick.
		double prevX = this.posX;
		double prevY = this.posY;
		double prevZ = this.posZ;
		float prevYaw = this.rotationYaw;
		float prevPitch = this.rotationPitch;
		super.onUpdate();
		this.bobSpeed = this.posX2;
		this.posX2 = 0.0f;
		double d2 = this.posX - prevX;
		double d3 = this.posY - prevY;
		double d4 = this.posZ - prevZ;
		int i;
		// Record the distance travelled on whatever the entity is riding
		if (this.ridingEntity != null && (i = Math.round(MathHelper2.sqrtDouble(d2 * d2 + d3 * d3 + d4 * d4) * 100.0f)) > 0) {
			if (this.ridingEntity instanceof RailCart) {
				this.addStat(ReferenceIndex.MINECART_DISTANCE, i);
				if (this.rideStartPosition == null) {
					this.rideStartPosition = new BlockCoordinates(MathHelper2.floorDouble(this.posX), MathHelper2.floorDouble(this.posY), MathHelper2.floorDouble(this.posZ));
				} else if (this.rideStartPosition.distanceSqTo(MathHelper2.floorDouble(this.posX), MathHelper2.floorDouble(this.posY), MathHelper2.floorDouble(this.posZ)) >= 1000000.0) {
					this.addStat(StatHelper.ITEMS_USED, 1);
				}
			} else if (this.ridingEntity instanceof RowBoat) {
				this.addStat(ReferenceIndex.BOAT_DISTANCE, i);
			} else if (this.ridingEntity instanceof CompanionMob) {
				this.addStat(ReferenceIndex.MOB_DISTANCE, i);
			} else if (this.ridingEntity instanceof FlaggedTag) {
				this.addStat(ReferenceIndex.OTHER_DISTANCE, i);
			}
		}
		// Rotation is restored so super.onUpdate's turn does not stick while on a companion mob.
		if (this.ridingEntity instanceof CompanionMob) {
			this.rotationPitch = prevPitch;
			this.rotationYaw = prevYaw;
			this.targetYaw = ((CompanionMob) this.ridingEntity).targetYaw;
		}
	}

	@Override
	public final ComponentDescriptor getDisplayNameComponent() {
		IconData icons = this.getIconData();
		AbstractLivingEntity self = this;
		return icons.getComponent(gameProfile.getName());
	}

	@Override
	public final String getHurtSound(int i) {
		if (i > 4) {
			return StringConstants3.stringTable[45];
		}
		return StringConstants3.stringTable[46];
	}
}
