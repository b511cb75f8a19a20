/*
 * Runs a mob spawner tied to one block. Subclasses supply the world, the three block coordinates
 * and how events are broadcast. Each call to updateSpawner counts spawnDelay down, and at zero it
 * tries to create spawnCount entities around the block. Spawning runs only while a player is
 * within activatingRangeFromPlayer, and it stops early once too many entities of the same class
 * are nearby. When spawnData is set, its tag values are copied onto each created entity and its
 * riders. readFromNBT and writeToNBT persist the delays, counts, ranges and spawn options.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MobSpawnerBase {

	public String entityType = ConstantStrings.stringPool[218];
	public double lastRotation;
	public double rotation;
	private int minSpawnDelay = 200;
	private int maxSpawnDelay = 800;
	/**
	 * Counts down by one on each active update; a value of -1 makes the next spawning update call
	 * resetTimer first.
	 */
	private int spawnDelay = 20;
	private int spawnCount = 4;
	private Entity cachedEntity;
	private NamedElement worldRef;
	private int maxNearbyEntities = 6;
	private int activatingRangeFromPlayer = 16;
	private int spawnRange = 4;
	private SliderButton world;
	private OptionEntry spawnData;
	private NamedItem spawnEntityCache;
	private List spawnPotentials;
	private SlotBarTexture nbtCache;

	public MobSpawnerBase() {
	}

	public abstract void broadcastEvent(int eventId);

	private void resetTimer() {
		// nextInt needs a positive bound, so an equal or inverted range falls back to
		// minSpawnDelay.
		if(maxSpawnDelay <= minSpawnDelay) {
			spawnDelay = minSpawnDelay;
		} else {
			int delayRange = maxSpawnDelay - minSpawnDelay;
			// With the defaults 200 and 800 this is 200 + nextInt(600), giving a delay of 200 to
			// 799 updates.
			this.spawnDelay = minSpawnDelay + getWorld().random.nextInt(delayRange);
		}

		// Each reset draws a new weighted spawn option, so successive waves can create different
		// entities.
		if(spawnPotentials != null && spawnPotentials.size() > 0) {
			setSpawnData((OptionEntry)WeightedRandomPicker.getRandomItem(getWorld().random, spawnPotentials));
		}

		broadcastEvent(1);
	}

	public void setSpawnData(OptionEntry data) {
		spawnData = data;
	}

	public abstract int getX();

	/**
	 * Without spawnData, the stored entityType is returned after one specific value is swapped for
	 * another; otherwise the option's displayName is used.
	 */
	private String getEntityName() {
		if(spawnData == null) {
			if(entityType.equals(ConstantStrings.stringPool[290])) {
				entityType = ConstantStrings.stringPool[291];
			}

			return entityType;
		}

		return spawnData.displayName;
	}

	/**
	 * Built once with no world. spawnEntity adds an entity to a world only when its worldObj is
	 * non-null.
	 */
	public final Entity getCachedEntity() {
		if(cachedEntity == null) {
			Entity entity = ClassRegistry.createEntityByName(getEntityName(), (World)null);
			cachedEntity = spawnEntity(entity);
		}

		return cachedEntity;
	}

	public final void updateSpawner() {
		double x;
		double y;
		double z;
		if(this.isActivated()) {
			// With disableSpawns set, nothing is created: the block only emits two listener
			// notifications at a random point inside itself and advances rotation.
			if(getWorld().disableSpawns) {
				x = getY() + getWorld().random.nextFloat();
				y = getZ() + getWorld().random.nextFloat();
				z = getX() + getWorld().random.nextFloat();
				getWorld().notifyListeners(LiteralStrings.strings[79], x, y, z, 0, 0, 0.0D);
				getWorld().notifyListeners(StringTable4.strings[176], x, y, z, 0, 0, 0.0D);
				if(spawnDelay > 0) {
					--spawnDelay;
				}

				lastRotation = rotation;
				// Spin speed grows as the delay shrinks. At delay 20 the step is 1000/220, about
				// 4.5 degrees; at delay 0 it is 5 degrees.
				rotation = (rotation + 1000.0F / (float)(this.spawnDelay + 200)) % 360.0D;
			} else {
				if(spawnDelay == -1) {
					resetTimer();
				}

				if(spawnDelay > 0) {
					--spawnDelay;
				} else {
					short flag = 0;

					// If entity creation fails, the method returns with spawnDelay still 0, so the
					// next update tries again.
					for(int e = 0; e < spawnCount; ++e) {
						Entity entity;
						if((entity = ClassRegistry.createEntityByName(getEntityName(), getWorld())) == null) {
							return;
						}

						World world = getWorld();
						Class c = entity.getClass();
						// The coordinate from getY is used as the first axis throughout. The
						// one-block box is grown by spawnRange << 1 on the first and third axes (8
						// for the default 4) and by 4 on the second.
						AABB searchBox = AABB.create((double) getY(), (double) getZ(), (double) getX(), ((double) getY() + 1), ((double) getZ() + 1), ((double) getX() + 1)).inflate((double) (spawnRange << 1), 4.0D, (double) (spawnRange << 1));
						List nearby = world.getEntitiesOfClassInBox(c, searchBox, (EntitySelector)null);
						int nearbyCount;
						// A crowded area restarts the full timer instead of retrying on the next
						// update.
						if((nearbyCount = nearby.size()) >= maxNearbyEntities) {
							resetTimer();
							return;
						}

						// The difference of two uniform doubles falls in (-1, 1), so offsets stay
						// within spawnRange and cluster near the block. The second axis varies by
						// -1, 0 or +1.
						x = getY() + (getWorld().random.nextDouble() - getWorld().random.nextDouble()) * spawnRange;
						y = getZ() + getWorld().random.nextInt(3) - 1;
						z = getX() + (getWorld().random.nextDouble() - getWorld().random.nextDouble()) * spawnRange;
						AbstractMob mob = entity instanceof AbstractMob?(AbstractMob)entity:null;
						entity.setLocationAndAngles(x, y, z, getWorld().random.nextFloat() * 360.0F, 0.0F);
						// Non-mob entities skip the placement check.
						if(mob == null || mob.canSpawnHere()) {
							spawnEntity(entity);
							getWorld().notifyBlockUpdate(2004, getY(), getZ(), getX(), 0);
							if(mob != null) {
								mob.spawnSmokeParticles();
							}

							flag = 1;
						}
					}

					// If no entity passed canSpawnHere, spawnDelay stays at 0 and the whole wave
					// is retried on the next update.
					if(flag != 0) {
						resetTimer();
					}
				}

			}
		}
	}

	public abstract int getY();

	public abstract int getZ();

	public final void readFromNBT(CompoundTag tag) {
		entityType = tag.getString(StringTable4.strings[177]);
		spawnDelay = tag.getShort(StringTable4.strings[178]);
		// Tag type 9 is a list and 10 a compound. A missing list clears spawnPotentials, so later
		// resets keep the current spawnData.
		if(tag.hasKey(StringTable4.strings[179], 9)) {
			spawnPotentials = new ArrayList();
			ListTag list = tag.getTagList(StringTable4.strings[179], 10);

			for(int index = 0; index < list.size(); ++index) {
				spawnPotentials.add(new OptionEntry(this, list.getCompound(index)));
			}
		} else {
			spawnPotentials = null;
		}

		if(tag.hasKey(StringTable4.strings[180], 10)) {
			setSpawnData(new OptionEntry(this, tag.getCompoundTag(StringTable4.strings[180]), entityType));
		} else {
			setSpawnData((OptionEntry)null);
		}

		// Each optional group keeps its current field values when its key is absent.
		if(tag.hasKey(StringTable4.strings[181], 99)) {
			minSpawnDelay = tag.getShort(StringTable4.strings[181]);
			maxSpawnDelay = tag.getShort(StringTable4.strings[182]);
			spawnCount = tag.getShort(StringTable4.strings[183]);
		}

		if(tag.hasKey(StringTable4.strings[184], 99)) {
			maxNearbyEntities = tag.getShort(StringTable4.strings[184]);
			activatingRangeFromPlayer = tag.getShort(StringTable4.strings[185]);
		}

		if(tag.hasKey(StringTable4.strings[186], 99)) {
			spawnRange = tag.getShort(StringTable4.strings[186]);
		}

		if(getWorld() != null && getWorld().disableSpawns) {
			// Clearing the cache makes getCachedEntity rebuild it from the newly loaded settings.
			cachedEntity = null;
		}

	}

	private Entity spawnEntity(Entity entity) {
		if(this.spawnData != null) {
			CompoundTag tag = new CompoundTag();
			entity.writeToTag(tag);
			// The entity first writes its own defaults, and spawnData keys overwrite them, so keys
			// not in spawnData keep the entity's values.
			Iterator keys = this.spawnData.tag.getKeySet().iterator();

			String key;
			while(keys.hasNext()) {
				key = (String)keys.next();
				tag.setTag(key, this.spawnData.tag.getTag(key).copy());
			}

			entity.readFromTag(tag);
			if(entity.worldObj != null) {
				entity.worldObj.spawnEntity(entity);
			}

			Entity previous = entity;
			CompoundTag riderTag;

			// Each nested tag describes a rider that mounts the entity spawned before it
			for(; tag.hasKey(LiteralStrings.strings[474], 10); tag = riderTag) {
				riderTag = tag.getCompoundTag(LiteralStrings.strings[474]);
				Entity rider;
				if((rider = ClassRegistry.createEntityByName(riderTag.getString(LiteralStrings.strings[347]), entity.worldObj)) != null) {
					CompoundTag riderData = new CompoundTag();
					rider.writeToTag(riderData);
					Iterator riderKeys = riderTag.getKeySet().iterator();

					while(riderKeys.hasNext()) {
						key = (String)riderKeys.next();
						riderData.setTag(key, riderTag.getTag(key).copy());
					}

					rider.readFromTag(riderData);
					rider.setLocationAndAngles(previous.posX, previous.posY, previous.posZ, previous.rotationYaw, previous.rotationPitch);
					if(entity.worldObj != null) {
						entity.worldObj.spawnEntity(rider);
					}

					previous.mountEntity(rider);
				}

				previous = rider;
			}
		} else if(entity instanceof LivingEntity && entity.worldObj != null) {
			((AbstractMob)entity).addRandomVelocity((DrawableHook)null);
			// Without spawnData, a living entity that already has a world gets
			// addRandomVelocity(null) before it is added to getWorld().
			getWorld().spawnEntity(entity);
		}

		return entity;
	}

	/**
	 * The player search is centred on the middle of the block.
	 */
	private boolean isActivated() {
		return getWorld().getClosestPlayer(getY() + 0.5D, getZ() + 0.5D, getX() + 0.5D, activatingRangeFromPlayer) != null;
	}

	public final boolean isPlayerInRange(int id) {
		// Reacts only to event 1, which resetTimer broadcasts. It sets the delay to minSpawnDelay
		// instead of a random value.
		if(id == 1 && getWorld().disableSpawns) {
			spawnDelay = minSpawnDelay;
			return true;
		} else {
			return false;
		}
	}

	public final boolean setStatus(int id) {
		return this.isPlayerInRange(id);
	}

	public final void updateWatcher() {
		this.updateSpawner();
	}

	public abstract World getWorld();

	public final void readFromNbt(CompoundTag tag) {
		this.readFromNBT(tag);
	}

	public final void writeToNbt(CompoundTag tag) {
		this.writeToNBT(tag);
	}

	public final void writeToNBT(CompoundTag tag) {
		tag.setString(StringTable4.strings[177], getEntityName());
		// All numeric settings are narrowed to short, so values outside -32768..32767 wrap on
		// save.
		tag.setShort(StringTable4.strings[178], (short)spawnDelay);
		tag.setShort(StringTable4.strings[181], (short)minSpawnDelay);
		tag.setShort(StringTable4.strings[182], (short)maxSpawnDelay);
		tag.setShort(StringTable4.strings[183], (short)spawnCount);
		tag.setShort(StringTable4.strings[184], (short)maxNearbyEntities);
		tag.setShort(StringTable4.strings[185], (short)activatingRangeFromPlayer);
		tag.setShort(StringTable4.strings[186], (short)spawnRange);
		if(spawnData != null) {
			tag.setTag(StringTable4.strings[180], spawnData.tag.copy());
		}

		if(spawnData != null || spawnPotentials != null && spawnPotentials.size() > 0) {
			ListTag list = new ListTag();
			Iterator iterator;
			if(spawnPotentials != null && spawnPotentials.size() > 0) {
				iterator = spawnPotentials.iterator();

				while(iterator.hasNext()) {
					OptionEntry entry = (OptionEntry)iterator.next();
					list.appendTag(entry.toTag());
				}
			} else {
				// With no potentials, spawnData is saved as a one-entry list. On reload this fills
				// spawnPotentials, so every reset picks that same entry.
				list.appendTag(spawnData.toTag());
			}

			tag.setTag(StringTable4.strings[179], list);
		}

	}
}
