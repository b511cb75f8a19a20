/*
 * Runs the shared behaviour of AI-driven living entities: target and goal schedulers, look, move,
 * jump and body helpers, a path navigator, senses, five equipment slots with per-slot drop
 * chances, a custom name held in data-watcher slots 10 and 11, and an optional leash holder. On
 * the server, tick resolves the leash, baseTick may play the ambient sound, and livingTick picks
 * up better equipment lying nearby. When updateAiTasks runs, it ages the mob and checks
 * despawning, clears the senses, and runs the target tasks before the goal tasks. It then advances
 * the path into the move helper and applies movement, look and jump, in that order. Many public
 * methods only forward to one implementation under another name, so overriding one of these
 * aliases changes only the callers that use that name. Equipment, drop chances, name flags and
 * leash data are saved by writeNbt and restored by readNbt, and updateLeash finishes restoring the
 * leash on a later tick.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public abstract class AbstractMob extends LivingEntity
{

    /**
     * Ticks left to keep facing lookTarget in updateActionState; set to 10 to 29 when a nearby
     * player is picked, and counted down on each call.
     */
    public int lookTicks;
    /**
     * Used only by updateBodyRotation, and only while isAiEnabled is true.
     */
    private BodyRotationHelper bodyHelper;
    /**
     * Set by setLeashHolder and readNbt, cleared by clearLeash; after readNbt it can be true while
     * leashHolder is still null, until updateLeash resolves the saved holder.
     */
    public boolean leashed;
    /**
     * Gates the pickup loop in livingTick; saved and restored with the mob.
     */
    public boolean canPickUpLoot;
    public BlockPos homePosition;
    public TargetRecord targetEntity;
    /**
     * Ticked in updateAiTasks after targetSelector, so goals see any target chosen in the same
     * tick.
     */
    public TaskScheduler goalSelector;
    /**
     * Chance per inventory slot, index for index, that dropEquipment drops that slot's item; every
     * slot starts at 0.085. A value above 1 marks the item as guaranteed: it drops even without a
     * recent hit, is not damaged first, and adds no experience.
     */
    public float[] dropChances;
    /**
     * Base experience; getExperiencePoints adds per-item bonuses only when this is above zero.
     */
    public int experienceValue;
    /**
     * Counter that baseTick raises each tick and compares with a random roll to decide when to
     * play the ambient sound; reset to minus the interval after each sound.
     */
    public int ambientSoundTicks;
    /**
     * Consumed by the look step of updateAiTasks; particleEmitter and tracker are set to this same
     * object in the constructor.
     */
    public LookHelper lookHelper;
    public LookHelper particleEmitter;
    public LookHelper tracker;
    // where the mob spawned, for the random mob textures' rules
    public Biome biome;
    public IntTriple blockPos;
    /**
     * Set only through setAttackTarget and its aliases; a non-null value makes getSafeFallDistance
     * depend on health and difficulty.
     */
    public LivingEntity attackTarget;
    /**
     * Its jumping flag is set by the move step or by tasks and is copied to the entity at the end
     * of updateAiTasks.
     */
    public JumpHelper jumpHelper;
    private float defaultPitch;
    /**
     * Ticked first in updateAiTasks; dataStore and targetTasks are set to this same scheduler.
     */
    public TaskScheduler targetSelector;
    // the target tasks again, under the name that the exploding mob adds its own to
    public TaskScheduler dataStore;
    // told when the mob takes a target, asked before it despawns
    public static final MobEventHook damageMob = new MobEventHook();
    /**
     * The same schedulers as goalSelector and targetSelector, under the names some subclasses use.
     */
    public TaskScheduler tasks;
    public TaskScheduler targetTasks;
    /**
     * Slot 0 is the held item and slots 1 to 4 take boots, leggings, chestplate and helmet,
     * matching getArmorPosition and getArmor(slot), which reads inventory[slot + 1].
     */
    public ItemStack[] inventory = new ItemStack[5];
    /**
     * The same array as inventory, under the name some mobs read it by.
     */
    public ItemStack[] equipment = inventory;
    public ItemStack[] heldItems = inventory;
    public ItemStack[] candidates2 = inventory;
    /**
     * Advanced in updateAiTasks, where its current path point becomes the move helper's target.
     */
    public PathNavigator2 navigator;
    // the same navigator, under the names that a tameable mob and SpiderEntity read it by
    public PathNavigator2 ItemBarOverlay;
    public PathNavigator2 navigation;
    /**
     * When true, tryDespawn keeps the timer at 0 and never removes the mob; set on loot pickup and
     * saved.
     */
    public boolean persistenceRequired;
    /**
     * Its seen and unseen lists are emptied at the start of each updateAiTasks call.
     */
    public Senses senses;
    public Senses sensor;
    public Senses sensing;
    public MoveHelper moveHelper;
    /**
     * Used only by updateActionState; cleared when its look time runs out, it dies, or it moves
     * more than 8 blocks away.
     */
    public Entity lookTarget;
    /**
     * Derived from the UUID in the constructor and never negative.
     */
    public int uniqueId;
    /**
     * Only a LivingEntity or HangingEntity holder writes its identity to the saved leash tag.
     */
    public Entity leashHolder;
    /**
     * Leash tag read by readNbt and waiting for updateLeash, which resolves it once and then sets
     * this back to null.
     */
    private CompoundTag leashNbt;

    /**
     * With AI enabled, the body helper replaces the inherited rotation and the amount is returned
     * unchanged. While the mob moves more than about 0.0005 blocks in a tick (2.5e-7 squared), the
     * body takes the movement yaw and the head is held within 75 degrees of it. Standing still,
     * the body turns toward the head by at most maxDelta, and a head turn of more than 15 degrees
     * from lastHeadYaw restarts the still count. Example: after 15 still ticks maxDelta is (1 -
     * 5/10) * 75 = 37.5, and from 20 ticks on it is 0, so the body stops following.
     */
    @Override
    public final float updateBodyRotation(float targetYaw, float amount)
    {
        if(isAiEnabled())
        {
            BodyRotationHelper helper;
            double dx = (helper = bodyHelper).entity.posX - helper.entity.prevPosX;
            double dz = helper.entity.posZ - helper.entity.prevPosZ;
            if(dx * dx + dz * dz > 2.500000277905201e-07)
            {
                helper.entity.renderYawOffset = helper.entity.rotationYaw;
                helper.entity.rotationYawHead = BodyRotationHelper.limitAngle(helper.entity.renderYawOffset, helper.entity.rotationYawHead, 75.0F);
                helper.lastHeadYaw = helper.entity.rotationYawHead;
                helper.headStillTicks = 0;
            } else
            {
                float maxDelta = 75.0F;
                if(Math.abs(helper.entity.rotationYawHead - helper.lastHeadYaw) > 15.0F)
                {
                    helper.headStillTicks = 0;
                    helper.lastHeadYaw = helper.entity.rotationYawHead;
                } else
                {
                    helper.headStillTicks++;
                    if(helper.headStillTicks > 10)
                    {
                        // Body slowly stops following the head once it has stayed still for a while
                        maxDelta = Math.max(1.0F - (helper.headStillTicks - 10) / 10.0F, 0.0F) * 75.0F;
                    }
                }
                helper.entity.renderYawOffset = BodyRotationHelper.limitAngle(helper.entity.rotationYawHead, helper.entity.renderYawOffset, maxDelta);
            }
            return amount;
        }
        return super.updateBodyRotation(targetYaw, amount);
    }

    public boolean isStationary()
    {
        return false;
    }

    // the head height and the second name that the flying mob overrides; none by default
    public float getHeadHeight()
    {
        return 0.0F;
    }

    public String getEntityName2()
    {
        return null;
    }

    /**
     * Base interval in ticks; baseTick sets the sound counter to minus this value after each
     * sound.
     */
    public int getAmbientSoundInterval()
    {
        return 80;
    }

    // the interval, under the name that the trading mob reads it by
    public final int getTime()
    {
        return getAmbientSoundInterval();
    }

    /**
     * Spawning is allowed only where the bounding box overlaps no other entity, no colliding boxes
     * and no liquid; all three checks must pass.
     */
    public boolean canSpawnHere()
    {
        if(world.checkNoEntityCollision(boundingBox, (Entity) null) && world.getCollidingBoxes(this, this.boundingBox).isEmpty() && !world.containsLiquid(this.boundingBox))
        {
            return true;
        } else
        {
            return false;
        }
    }

    // whether the given player may use this mob; the ambient flyers answer no
    public boolean isEnabledFor(AbstractLivingEntity player)
    {
        return true;
    }

    /**
     * A mob that is already leashed, or any Monster, refuses a lead; onPlayerInteract adds the
     * tamed-owner rule on top of this.
     */
    public boolean canBeLeashed()
    {
        return !leashed && !(this instanceof Monster);
    }

    /**
     * End of the getDeathItem chain of aliases; dropFewItems drops nothing when the chain yields
     * null.
     */
    public Item getDropItem()
    {
        return Item.byId(0);
    }

    /**
     * The slot indexes inventory directly, so it must be 0 to 4 as getArmorPosition returns.
     */
    @Override
    public void setEquipment(int slot, ItemStack itemstack)
    {
        inventory[slot] = itemstack;
    }

    /**
     * Order matters: a click by the current holder unleashes first and ends the call. Otherwise, a
     * lead in hand leashes the mob when canBeLeashed holds and the mob is not a tamed TameableMob
     * or the player is its owner, using up one lead. If neither applies, interactMob and then the
     * inherited handler are asked, and the result is true if either accepts.
     */
    @Override
    public final boolean onPlayerInteract(AbstractLivingEntity player)
    {
        if(leashed)
        {
            if(leashHolder == player)
            {
                // The unleash is sent to tracking clients; a player in creative mode gets no lead
                // item back.
                clearLeash(true, !player.abilities.creativeMode);
                return true;
            }
        }
        ItemStack itemstack;
        if((itemstack = player.inventory.getCurrentItem()) != null)
        {
            if(itemstack.item == Blocks.lead && canBeLeashed())
            {
                if(!(this instanceof TameableMob) || !((TameableMob) this).isTamed())
                {
                    setLeashHolder(player, true);
                    itemstack.stackSize--;
                    return true;
                }
                if(((TameableMob) this).isOwner((LivingEntity) player))
                {
                    setLeashHolder(player, true);
                    itemstack.stackSize--;
                    return true;
                }
            }
        }
        if(!interactMob(player) && !super.onPlayerInteract(player))
        {
            return false;
        }
        return true;
    }

    /**
     * A custom name counts only when slot 10's string is non-empty.
     */
    public final boolean hasCustomName()
    {
        return dataWatcher.getString(10).length() > 0;
    }

    /**
     * Armor index 0 to 3 maps to inventory 1 to 4, so 0 is boots and 3 is the helmet.
     */
    public final ItemStack getArmor(int slot)
    {
        return inventory[slot + 1];
    }

    public final ItemStack getItemStackForSlot(int slot)
    {
        return getArmor(slot);
    }

    /**
     * Both schedulers get the world's profiler when there is one, otherwise null. Several helpers
     * are stored under more than one field name, and those aliases are set only here, so
     * reassigning one field later leaves the others on the old object.
     */
    public AbstractMob(World world)
    {
        super(world);
        dropChances = new float[5];
        uniqueId = 0;
        homePosition = null;
        targetEntity = null;
        goalSelector = new TaskScheduler(world != null && world.profiler != null ? world.profiler : null);
        targetSelector = new TaskScheduler(world != null && world.profiler != null ? world.profiler : null);
        tasks = goalSelector;
        targetTasks = targetSelector;
        dataStore = targetSelector;
        lookHelper = new LookHelper(this);
        particleEmitter = tracker = lookHelper;
        moveHelper = new MoveHelper(this);
        jumpHelper = new JumpHelper(this);
        bodyHelper = new BodyRotationHelper(this);
        navigator = new PathNavigator2(this, world);
        ItemBarOverlay = navigation = navigator;
        senses = new Senses(this);
        sensor = sensing = senses;
        for(int i = 0; i < dropChances.length; i++)
        {
            // Every slot starts at 0.085, an 8.5% chance to drop on a recent-hit death before
            // looting.
            dropChances[i] = 0.085F;
        }

        // Keeps the low 31 bits of the UUID's least significant half, so the value is never
        // negative.
        uniqueId = (int) (this.entityUniqueId.getLeastSignificantBits() & 0x7fffffffL);
    }

    public int getMaxSpawnedInChunk()
    {
        return 4;
    }

    /**
     * Drops 0 to 2 of the death item plus 0 to lootingLevel more, each as its own single item; for
     * example, looting 2 gives 0 to 4 items in total.
     */
    @Override
    public void dropFewItems(boolean recentlyHit, int lootingLevel)
    {
        Item item = getDeathItem();
        if(item != null)
        {
            int count = rand.nextInt(3);
            if(lootingLevel > 0)
            {
                count += rand.nextInt(lootingLevel + 1);
            }
            for(int i = 0; i < count; i++)
            {
                dropItem(item, 1, 0.0F);
            }
        }
    }

    public final void setCustomName(String name)
    {
        dataWatcher.set(10, name);
    }

    @Override
    public final ItemStack[] getEquipment()
    {
        return inventory;
    }

    @Override
    public String getDisplayName()
    {
        if(hasCustomName())
        {
            return getCustomName();
        } else
        {
            return super.getDisplayName();
        }
    }

    /**
     * The flag is the byte in slot 11, and only the value 1 counts as visible.
     */
    public final boolean isCustomNameAlwaysVisible()
    {
        return dataWatcher.getByte(11) == 1;
    }

    // the name tag checks under the names that the mob renderer calls
    public final boolean isCableVisible()
    {
        return isCustomNameAlwaysVisible();
    }

    public final boolean isPlayerOwned()
    {
        return hasCustomName();
    }

    public final void setCustomNameAlwaysVisible(boolean visible)
    {
        dataWatcher.set(11, Byte.valueOf((byte)(visible ? 1 : 0)));
    }

    /**
     * A null ambient sound plays nothing; volume and pitch come from the inherited getters.
     */
    public final void playAmbientSound()
    {
        String s = getAmbientSound();
        if(s != null)
        {
            playSound(s, getSoundVolume(), getSoundPitch());
        }
    }

    /**
     * Equipment is written as one compound per slot, left empty for null slots, so the list always
     * has inventory.length entries and readNbt can read slots back by index. Drop chances follow
     * as floats in slot order.
     */
    @Override
    public void writeNbt(CompoundTag tag)
    {
        super.writeNbt(tag);
        tag.putBoolean(StringConstants.strings[881], canPickUpLoot);
        tag.putBoolean(StringConstants.strings[882], persistenceRequired);
        ListTag equipment = new ListTag();
        for(int i = 0; i < inventory.length; i++)
        {
            CompoundTag slotTag = new CompoundTag();
            if(inventory[i] != null)
            {
                inventory[i].writeNbt(slotTag);
            }
            equipment.add(slotTag);
        }
        tag.put(StringConstants.strings[883], equipment);
        ListTag droppingChances = new ListTag();
        for(int i = 0; i < dropChances.length; i++)
        {
            droppingChances.add(new FloatTag(dropChances[i]));
        }
        tag.put(StringConstants.strings[884], droppingChances);
        // The name is written even when hasCustomName is false.
        tag.putString(LiteralStrings.strings[896], getCustomName());
        tag.putBoolean(StringConstants.strings[885], isCustomNameAlwaysVisible());
        tag.putBoolean(StringConstants.strings[886], leashed);
        // A living holder is saved by its two UUID halves and a HangingEntity by its block
        // position; any other holder writes an empty compound, which updateLeash later treats as
        // no holder and clears with a lead drop.
        if(leashHolder != null)
        {
            CompoundTag leashTag = new CompoundTag();
            if(leashHolder instanceof LivingEntity)
            {
                leashTag.putLong(StringTable11.strings[216], leashHolder.entityUniqueId.getMostSignificantBits());
                leashTag.putLong(StringTable11.strings[217], leashHolder.entityUniqueId.getLeastSignificantBits());
            } else
            if(leashHolder instanceof HangingEntity)
            {
                HangingEntity hanging = (HangingEntity) leashHolder;
                leashTag.putInt(StringTable8.strings[118], hanging.blockX);
                leashTag.putInt(LiteralStrings.strings[458], hanging.blockY);
                leashTag.putInt(StringTable8.strings[594], hanging.blockZ);
            }
            tag.put(StringConstants.strings[887], leashTag);
        }
    }

    @Override
    public final ItemStack getHeldItem()
    {
        return inventory[0];
    }

    /**
     * Restores what writeNbt wrote, in the same slot order. The custom name is set only if the key
     * holds a non-empty string; otherwise the value registered in initDataWatcher stays. Equipment
     * and drop chances are replaced only when their lists are present.
     */
    @Override
    public void readNbt(CompoundTag tag)
    {
        super.readNbt(tag);
        canPickUpLoot = tag.getBoolean(StringConstants.strings[881]);
        persistenceRequired = tag.getBoolean(StringConstants.strings[882]);
        if(tag.contains(LiteralStrings.strings[896], 8) && tag.getString(LiteralStrings.strings[896]).length() > 0)
        {
            setCustomName(tag.getString(LiteralStrings.strings[896]));
        }
        boolean alwaysVisible = tag.getBoolean(StringConstants.strings[885]);
        // Written straight to slot 11 with the same 1-or-0 byte encoding as
        // setCustomNameAlwaysVisible.
        dataWatcher.set(11, Byte.valueOf((byte)(alwaysVisible ? 1 : 0)));
        if(tag.contains(StringConstants.strings[883], 9))
        {
            ListTag equipment = tag.getList(StringConstants.strings[883], 10);
            for(int i = 0; i < inventory.length; i++)
            {
                inventory[i] = ItemStack.fromNbt(equipment.getCompound(i));
            }

        }
        if(tag.contains(StringConstants.strings[884], 9))
        {
            ListTag droppingChances = tag.getList(StringConstants.strings[884], 5);
            for(int i = 0; i < droppingChances.size(); i++)
            {
                dropChances[i] = droppingChances.getFloat(i);
            }
        }
        // The leash tag is kept only when leashed is saved as true; the holder is found later by
        // updateLeash, not here.
        leashed = tag.getBoolean(StringConstants.strings[886]);
        if(leashed && tag.contains(StringConstants.strings[887], 10))
        {
            leashNbt = tag.getCompound(StringConstants.strings[887]);
        }
    }

    // the grass eaten, under the name that the eating task calls
    public final void onTickHook()
    {
        onEatGrass();
    }

    public void onEatGrass()
    {
    }

    // the attack target under the name that the target tasks and the reinforcements set it by
    public final void setTarget(LivingEntity target)
    {
        setAttackTarget(target);
    }

    public final void setTargetEntity(LivingEntity target)
    {
        setAttackTarget(target);
    }

    public final void refresh(LivingEntity target)
    {
        setAttackTarget(target);
    }

    /**
     * Every target alias ends here. The field is set before the hook is posted, so the hook
     * already sees the new target on the mob; null is passed through unchanged.
     */
    public void setAttackTarget(LivingEntity target)
    {
        this.attackTarget = target;
        damageMob.post(damageMob.SET_ATTACK_TARGET, this, target);
    }

    /**
     * Runs after super so the inherited attributes exist; follow range gets base 16, then
     * updateAttributes lets subclasses set their own values on top.
     */
    @Override
    public void registerAttributes()
    {
        super.registerAttributes();
        getAttributes().register(AttributeRegistry.followRange).setBaseValue(16.0);
        updateAttributes();
    }

    /**
     * The mob's own attribute values, set once its attributes exist.
     */
    public void updateAttributes()
    {
    }

    public boolean interactMob(AbstractLivingEntity player)
    {
        return false;
    }

    /**
     * Does nothing unless leashed. The lead drop and the detach packet, which carries a null
     * holder, happen only on the server, and the packet also needs a ServerWorld.
     */
    public final void clearLeash(boolean sendPacket, boolean dropLead)
    {
        if(leashed)
        {
            leashed = false;
            leashHolder = null;
            if(!world.isRemote && dropLead)
            {
                dropItem(Blocks.lead, 1, 0.0F);
            }
            if(!world.isRemote && sendPacket && world instanceof ServerWorld)
            {
                ((ServerWorld) world).entityTracker.sendToTracking(this, new EntityAttachPacket(1, this, null));
            }
        }
    }

    /**
     * Registers slot 11 (always-visible byte, starting at 0) and slot 10 (the name string) that
     * the name accessors read; these must exist before any of them runs.
     */
    @Override
    public void initDataWatcher()
    {
        super.initDataWatcher();
        dataWatcher.register(11, Byte.valueOf((byte)0));
        dataWatcher.register(10, LiteralStrings.strings[139]);
    }

    /**
     * Also sets moveForward, so the move step in updateAiTasks both sets the speed and drives the
     * mob forward.
     */
    @Override
    public final void setMoveSpeed(float speed)
    {
        super.setMoveSpeed(speed);
        moveForward = speed;
    }

    /**
     * Strafe and forward input are cleared on every call, so this path only turns the mob and
     * never walks it. It also ages the mob and checks despawning.
     */
    @Override
    public void updateActionState()
    {
        super.updateActionState();
        moveStrafing = 0.0F;
        moveForward = 0.0F;
        // the mob ages here as updateAiTasks ages it, so one far from the players may despawn
        despawnTimer++;
        tryDespawn();
        // On about 2% of calls the nearest player within 8 blocks becomes the look target for 10
        // to 29 ticks; if there is none, a new yaw velocity between -10 and 10 degrees is chosen.
        if(rand.nextFloat() < 0.02F)
        {
            AbstractLivingEntity player = world.getClosestPlayer(this, 8.0);
            if(player != null)
            {
                lookTarget = player;
                lookTicks = 10 + rand.nextInt(20);
            } else
            {
                yawVelocity = (rand.nextFloat() - 0.5F) * 20.0F;
            }
        }
        if(lookTarget != null)
        {
            faceEntity(lookTarget, 10.0F, getVerticalFaceSpeed());
            // The count is tested before it is lowered, so the look ends after the tick where it
            // was already 0, or as soon as the target is dead or more than 8 blocks away (64
            // squared).
            if(lookTicks-- <= 0 || lookTarget.dead || lookTarget.squaredDistanceTo(this) > 64.0)
            {
                lookTarget = null;
            }
        } else
        {
            // Without a look target, the yaw drifts by yawVelocity, which is re-rolled on 5% of
            // calls, and the pitch is levelled.
            if(rand.nextFloat() < 0.05F)
            {
                yawVelocity = (rand.nextFloat() - 0.5F) * 20.0F;
            }
            rotationYaw += yawVelocity;
            rotationPitch = 0.0F;
        }
        boolean inWater = isInWater();
        boolean inLava = isInLava();
        if(inWater || inLava)
        {
            // In water or lava the jump flag is set on about 80% of calls.
            jumping = rand.nextFloat() < 0.8F;
        }
    }

    /**
     * Armor is added with a chance of 0.15 times the local difficulty. Tier starts at 0 or 1, and
     * each of three 9.5% rolls adds 1, so it ranges from 0 to 4 (leather, golden, chainmail, iron,
     * diamond). Example: on a difficulty other than HARD, with every slot empty, all four pieces
     * come with chance 0.75^3, about 0.42.
     */
    public void addRandomArmor()
    {
        if(rand.nextFloat() < 0.15F * world.getLocalDifficulty(posX, posY, posZ))
        {
            int tier = rand.nextInt(2);
            float stopChance = world.difficulty == Difficulty.HARD ? 0.1F : 0.25F;
            if(rand.nextFloat() < 0.095F)
            {
                tier++;
            }
            if(rand.nextFloat() < 0.095F)
            {
                tier++;
            }
            if(rand.nextFloat() < 0.095F)
            {
                tier++;
            }
            // Slots are visited from helmet (i = 3) down to boots (i = 0). The helmet is always
            // tried; before each lower slot, a roll below stopChance ends the whole method and
            // leaves the remaining slots as they are.
            for(int i = 3; i >= 0; i--)
            {
                ItemStack current = getArmor(i);
                // The stop roll is made even when the slot is filled, so an occupied slot can
                // still end the run.
                if(i < 3 && rand.nextFloat() < stopChance)
                {
                    return;
                }
                if(current == null)
                {
                    // Armor index i maps to inventory slot i + 1, so switch cases 4 down to 1 are
                    // helmet, chestplate, leggings and boots; tier never exceeds 4, so each case
                    // finds a match.
                    int armorSlot = i + 1;
                    BlockStateColor armorItem;
                    switch(armorSlot)
                    {
                    case 4:
                        if(tier == 0)
                        {
                            armorItem = Blocks.leatherHelmet;
                            break;
                        }
                        if(tier == 1)
                        {
                            armorItem = Blocks.goldenHelmet;
                            break;
                        }
                        if(tier == 2)
                        {
                            armorItem = Blocks.chainmailHelmet;
                            break;
                        }
                        if(tier == 3)
                        {
                            armorItem = Blocks.ironHelmet;
                            break;
                        }
                        if(tier == 4)
                        {
                            armorItem = Blocks.diamondHelmet;
                            break;
                        }
                    case 3:
                        if(tier == 0)
                        {
                            armorItem = Blocks.leatherChestplate;
                            break;
                        }
                        if(tier == 1)
                        {
                            armorItem = Blocks.goldenChestplate;
                            break;
                        }
                        if(tier == 2)
                        {
                            armorItem = Blocks.chainmailChestplate;
                            break;
                        }
                        if(tier == 3)
                        {
                            armorItem = Blocks.ironChestplate;
                            break;
                        }
                        if(tier == 4)
                        {
                            armorItem = Blocks.diamondChestplate;
                            break;
                        }
                    case 2:
                        if(tier == 0)
                        {
                            armorItem = Blocks.leatherLeggings;
                            break;
                        }
                        if(tier == 1)
                        {
                            armorItem = Blocks.goldenLeggings;
                            break;
                        }
                        if(tier == 2)
                        {
                            armorItem = Blocks.chainmailLeggings;
                            break;
                        }
                        if(tier == 3)
                        {
                            armorItem = Blocks.ironLeggings;
                            break;
                        }
                        if(tier == 4)
                        {
                            armorItem = Blocks.diamondLeggings;
                            break;
                        }
                    case 1:
                        if(tier == 0)
                        {
                            armorItem = Blocks.leatherBoots;
                            break;
                        }
                        if(tier == 1)
                        {
                            armorItem = Blocks.goldenBoots;
                            break;
                        }
                        if(tier == 2)
                        {
                            armorItem = Blocks.chainmailBoots;
                            break;
                        }
                        if(tier == 3)
                        {
                            armorItem = Blocks.ironBoots;
                            break;
                        }
                        if(tier == 4)
                        {
                            armorItem = Blocks.diamondBoots;
                            break;
                        }
                    default:
                        armorItem = null;
                        break;
                    }
                    // Only empty slots are filled, so existing equipment is never replaced here.
                    if(armorItem != null)
                    {
                        setEquipment(i + 1, new ItemStack(armorItem));
                    }
                }
            }
        }
    }

    /**
     * The holder is set before the attach packet is built, so the packet carries the new holder;
     * the packet is sent only on the server and only when asked.
     */
    public final void setLeashHolder(Entity holder, boolean sendPacket)
    {
        leashed = true;
        this.leashHolder = holder;
        if(!world.isRemote && sendPacket && world instanceof ServerWorld)
        {
            ((ServerWorld) world).entityTracker.sendToTracking(this, new EntityAttachPacket(1, this, this.leashHolder));
        }
    }

    /**
     * A slot's item drops when rand minus 1% per looting level is below its chance, and either the
     * mob was recently hit or the chance exceeds 1. Example: the default 0.085 with looting 3
     * drops when rand is below 0.115, while a chance of 2.0 always drops.
     */
    @Override
    public final void dropEquipment(boolean recentlyHit, int lootingLevel)
    {
        for(int j = 0; j < inventory.length; j++)
        {
            ItemStack itemstack = inventory[j];
            boolean guaranteed = dropChances[j] > 1.0F;
            if(itemstack != null && (recentlyHit || guaranteed) && rand.nextFloat() - lootingLevel * 0.01F < dropChances[j])
            {
                // Random damage for items that may drop or not: with k = max(item.count - 25, 1),
                // l = item.count - nextInt(nextInt(k) + 1), clamped to 1..k. Example: count 250
                // gives k = 225 and l between 26 and 225.
                if(!guaranteed && itemstack.isDamageable())
                {
                    int k = Math.max(itemstack.item.count - 25, 1);
                    int l = itemstack.item.count - rand.nextInt(rand.nextInt(k) + 1);
                    if(l > k)
                    {
                        l = k;
                    }
                    if(l <= 0)
                    {
                        l = 1;
                    }
                    itemstack.setDamage(l);
                }
                dropItem(itemstack, 0.0F);
            }
        }

    }

    /**
     * Maps an item to its inventory slot. Pumpkin and skull block items and BlockStateColor with
     * armorType 0 go to 4, and armorTypes 1, 2 and 3 go to 3, 2 and 1. Anything else, including
     * other armorType values, returns 0, the held slot.
     */
    public static int getArmorPosition(ItemStack itemstack)
    {
        if(itemstack.item == Item.fromBlock(Blocks.pumpkin) || itemstack.item == Item.fromBlock(Blocks.skull))
        {
            return 4;
        }
        if(itemstack.item instanceof BlockStateColor)
        {
            switch(((BlockStateColor)itemstack.item).armorType)
            {
            case 0:
                return 4;

            case 1:
                return 3;

            case 2:
                return 2;

            case 3:
                return 1;
            }
        }
        return 0;
    }

    /**
     * Yaw and pitch each move toward the target by at most their limit per call. The yaw formula
     * gives 0 for a target in +z and -90 for one in +x, and the pitch is negative for a target
     * above eye level. Living targets are aimed at eye height, others at the vertical middle of
     * their box.
     */
    public final void faceEntity(Entity target, float maxYawChange, float maxPitchChange)
    {
        double dx = target.posX - posX;
        double dz = target.posZ - posZ;
        double dy;
        if(target instanceof LivingEntity)
        {
            LivingEntity living = (LivingEntity) target;
            dy = living.posY + living.getEyeHeight() - (posY + getEyeHeight());
        } else
        {
            dy = (target.boundingBox.minY + target.boundingBox.maxY) / 2.0 - (posY + getEyeHeight());
        }
        double horizontal = MathUtil.sqrt(dx * dx + dz * dz);
        float targetYaw = (float) (Math.atan2(dz, dx) * 180.0 / 3.141592653589793) - 90.0F;
        float targetPitch = (float) -(Math.atan2(dy, horizontal) * 180.0 / 3.141592653589793);
        rotationPitch = approachAngle(rotationPitch, targetPitch, maxPitchChange);
        rotationYaw = approachAngle(rotationYaw, targetYaw, maxYawChange);
    }

    /**
     * Each equipped slot whose drop chance is at most 1 adds 1 to 3 points, so picked-up items
     * (chance 2.0) add nothing. Example: 5 with a sword and helmet at default chances gives 7 to
     * 11. A value of zero or less is returned unchanged.
     */
    @Override
    public int getExperiencePoints(AbstractLivingEntity player)
    {
        if(experienceValue > 0)
        {
            int points = experienceValue;
            ItemStack[] equipment = inventory;
            for(int i = 0; i < equipment.length; i++)
            {
                if(equipment[i] != null && dropChances[i] <= 1.0F)
                {
                    points += 1 + rand.nextInt(3);
                }
            }
            return points;
        }
        return experienceValue;
    }

    /**
     * The held item is enchanted with chance 0.25 times the difficulty and each armor piece with
     * 0.5 times it, at level (int)(5 + difficulty * nextInt(18)). Example: difficulty 1.5 with a
     * roll of 10 gives level 20.
     */
    public final void enchantEquipment()
    {
        float difficulty = world.getLocalDifficulty(posX, posY, posZ);
        if(inventory[0] != null && rand.nextFloat() < 0.25F * difficulty)
        {
            EnchantmentUtil.enchantRandomly(rand, inventory[0], (int) (5.0F + difficulty * rand.nextInt(18)));
        }
        for(int i = 0; i < 4; i++)
        {
            ItemStack armor = getArmor(i);
            if(armor != null && rand.nextFloat() < 0.5F * difficulty)
            {
                EnchantmentUtil.enchantRandomly(rand, armor, (int) (5.0F + difficulty * rand.nextInt(18)));
            }
        }
    }

    // the enchanting of the equipment under the name that the archer mob calls after equipping it
    public final void spawnParticles()
    {
        enchantEquipment();
    }

    // the same enchanting, under the name that the door-breaking mob calls after equipping itself
    public final void tickBreakDoors()
    {
        enchantEquipment();
    }

    /**
     * Consulted by both distance rules in tryDespawn; returning false keeps the mob unless the
     * hook removes it.
     */
    public boolean canDespawn()
    {
        return true;
    }

    /**
     * Runs on the server from tick. A pending leash tag is resolved once: a UUID pair is matched
     * against living entities within 10 blocks of the box, a block position takes a knot from
     * spawnAt or else from create, and a tag with neither clears the leash and drops a lead. The
     * tag is then discarded, even when no entity matched.
     */
    public void updateLeash()
    {
        if(leashNbt != null)
        {
            if(leashed && leashNbt != null)
            {
                if(leashNbt.contains(StringTable11.strings[216], 4) && leashNbt.contains(StringTable11.strings[217], 4))
                {
                    UUID holderId = new UUID(leashNbt.getLong(StringTable11.strings[216]), leashNbt.getLong(StringTable11.strings[217]));
                    List list = world.getEntitiesInBox(LivingEntity.class, boundingBox.expand(10.0, 10.0, 10.0));
                    Iterator iterator = list.iterator();
                    while(iterator.hasNext())
                    {
                        LivingEntity candidate = (LivingEntity) iterator.next();
                        if(candidate.entityUniqueId.equals(holderId))
                        {
                            leashHolder = candidate;
                            break;
                        }
                    }
                } else
                if(leashNbt.contains(StringTable8.strings[118], 99) && leashNbt.contains(LiteralStrings.strings[458], 99) && leashNbt.contains(StringTable8.strings[594], 99))
                {
                    int x = leashNbt.getInt(StringTable8.strings[118]);
                    int y = leashNbt.getInt(LiteralStrings.strings[458]);
                    int z = leashNbt.getInt(StringTable8.strings[594]);
                    BlockMarkerEntity knot = BlockMarkerEntity.spawnAt(world, x, y, z);
                    if(knot == null)
                    {
                        knot = BlockMarkerEntity.create(world, x, y, z);
                    }
                    leashHolder = knot;
                } else
                {
                    clearLeash(false, true);
                }
            }
            leashNbt = null;
        }
        // A leash whose holder is missing or dead is cleared, with a packet and a lead drop; this
        // also catches a saved UUID that matched no nearby entity.
        if(leashed && (leashHolder == null || leashHolder.dead))
        {
            clearLeash(true, true);
        }
        // Runs on every call, after the leash work, whether or not a leash exists.
        loadAttackTarget();
    }

    // the leash update that the path mobs extend, run after the base's own
    public void loadAttackTarget()
    {
    }

    // the mobs that run their tasks answer true under the name isPersistent
    @Override
    public boolean isAiEnabled()
    {
        return isPersistent();
    }

    /**
     * The check compares exact classes, so subclasses of ExploderMob or HoveringShooter still
     * pass.
     */
    public boolean canAttackClass(Class targetClass)
    {
        return ExploderMob.class != targetClass && HoveringShooter.class != targetClass;
    }

    /**
     * With no target the mob tolerates 3 blocks. With one, the distance is the health above a
     * third of the maximum, minus 4 for each step the difficulty id is below 3, clamped at 0, plus
     * 3. Example: health 20 of 20 with id 2 gives (int)(13.4) = 13, minus 4 is 9, plus 3 is 12.
     */
    @Override
    public int getSafeFallDistance()
    {
        if(attackTarget == null)
        {
            return 3;
        }
        int distance = (int) (getHealth() - getMaxHealth() * 0.33F) - ((3 - world.difficulty.id) << 2);
        if(distance < 0)
        {
            distance = 0;
        }
        return distance + 3;
    }

    /**
     * Adds a follow-range modifier whose amount is a Gaussian scaled by 0.05, with 1 as the last
     * argument, and returns data unchanged.
     */
    public DrawableHook onInitialSpawn(DrawableHook data)
    {
        getAttribute(AttributeRegistry.followRange).addModifier(new PlayerProfile3(StringTable11.strings[447], rand.nextGaussian() * 0.05, 1));
        return data;
    }

    // onInitialSpawn under the name that the spawners and the subclasses use
    public DrawableHook addRandomVelocity(DrawableHook data)
    {
        return handleDrawable(data);
    }

    // the same spawn work under the names that the subclasses override
    public DrawableHook handleDrawable(DrawableHook data)
    {
        return wrapDrawable(data);
    }

    public DrawableHook wrapDrawable(DrawableHook data)
    {
        return updateAITasks(data);
    }

    /**
     * The last spawn alias passes data on to onSpawn; overriding an earlier link without calling
     * super skips the later ones.
     */
    public DrawableHook updateAITasks(DrawableHook data)
    {
        return onSpawn(data);
    }

    /**
     * Leash resolution, and with it loadAttackTarget, runs only on the server, after the inherited
     * tick.
     */
    @Override
    public void tick()
    {
        super.tick();
        if(!world.isRemote)
        {
            updateLeash();
        }
    }

    /**
     * Maximum pitch change per call when updateActionState faces its look target; also returned by
     * getSpeedFactor and getSearchRange.
     */
    public int getVerticalFaceSpeed()
    {
        return 40;
    }

    @Override
    public final ItemStack getEquipmentInSlot(int slot)
    {
        return inventory[slot];
    }

    /**
     * Spawns 20 particles, each with a Gaussian velocity (0.02 per axis). Each is placed at a
     * random point across the box's width on x and z and its height on y, then shifted against its
     * velocity by 10 times that velocity.
     */
    public final void spawnExplosionParticles()
    {
        for(int i = 0; i < 20; i++)
        {
            double d = rand.nextGaussian() * 0.02;
            double d1 = rand.nextGaussian() * 0.02;
            double d2 = rand.nextGaussian() * 0.02;
            world.spawnParticle(ConstantStrings.stringPool[36], posX + rand.nextFloat() * width * 2.0F - width - d * 10.0, posY + rand.nextFloat() * height - d1 * 10.0, posZ + rand.nextFloat() * width * 2.0F - width - d2 * 10.0, d, d1, d2);
        }
    }

    // the despawn check under the name that the hopping mobs call
    public final void despawnEntity()
    {
        tryDespawn();
    }

    // the despawn check under the name that the swimming mob calls
    public final void updateWings2()
    {
        tryDespawn();
    }

    // the despawn check under the name that the hovering mobs call and a flying mob overrides
    public void updatePathing()
    {
        tryDespawn();
    }

    public void tryDespawn()
    {
        Object defaultResult = damageMob.resultOf(damageMob.RESULT_DEFAULT);
        Object denyResult = damageMob.resultOf(damageMob.RESULT_DENY);
        // A persistent mob is never removed here and its timer is held at 0.
        if(persistenceRequired)
        {
            despawnTimer = 0;
            return;
        }
        Object result;
        // On every 32nd timer value (low five bits all set, as at 31 or 63) the hook is asked. A
        // deny result resets the timer, any other non-default result removes the mob, and the
        // default result falls through to the distance rules.
        if((despawnTimer & 0x1f) == 31 && (result = damageMob.query(damageMob.DESPAWN_CHECK, this)) != defaultResult)
        {
            if(result == denyResult)
            {
                despawnTimer = 0;
                return;
            }
            remove();
            return;
        }
        // If no player is returned for range -1, nothing changes on this call.
        AbstractLivingEntity player = world.getClosestPlayer(posX, posY, posZ, -1.0);
        if(player != null)
        {
            double d = player.posX - posX;
            double d1 = player.posY - posY;
            double d2 = player.posZ - posZ;
            double d3 = d * d + d1 * d1 + d2 * d2;
            // Beyond 128 blocks (16384 squared) a despawnable mob is removed at once, and the
            // checks below still run.
            if(canDespawn() && d3 > 16384.0)
            {
                remove();
            }
            // Beyond 32 blocks (1024 squared), once the timer passes 600, each call has a 1 in 800
            // chance to remove a despawnable mob.
            if(despawnTimer > 600 && rand.nextInt(800) == 0 && d3 > 1024.0 && canDespawn())
            {
                remove();
                return;
            }
            // Within 32 blocks the timer resets, so only a mob left far from the player ages
            // toward the random despawn.
            if(d3 < 1024.0)
            {
                despawnTimer = 0;
            }
        }
    }

    /**
     * Null means no ambient sound, so playAmbientSound does nothing.
     */
    public String getAmbientSound()
    {
        return null;
    }

    /**
     * The difference from wrapDegrees is clamped to plus or minus maxStep and added to current;
     * the sum is returned without being wrapped again.
     */
    private static float approachAngle(float current, float target, float maxStep)
    {
        float delta = MathUtil.wrapDegrees(target - current);
        if(delta > maxStep)
        {
            delta = maxStep;
        }
        if(delta < -maxStep)
        {
            delta = -maxStep;
        }
        return current + delta;
    }

    // The death, under the names that the mobs override; each hands on to the next.
    @Override
    public void onDeath(MenuItem source)
    {
        onKilled(source);
    }

    public void onKilled(MenuItem source)
    {
        readAdditional(source);
    }

    public void readAdditional(MenuItem source)
    {
        handleStatusUpdate(source);
    }

    public void handleStatusUpdate(MenuItem source)
    {
        attackEntityFrom2(source);
    }

    /**
     * The last death link calls the living base's onDeath; an override of any earlier link that
     * does not call super skips it.
     */
    public void attackEntityFrom2(MenuItem source)
    {
        super.onDeath(source);
    }

    // The melee hit, under the names that the mobs override; each hands on to the next.
    public boolean attackEntityAsMob(Entity target)
    {
        return attackTarget(target);
    }

    public boolean attackTarget(Entity target)
    {
        return attackEntityWithDamage(target);
    }

    public boolean attackEntityWithDamage(Entity target)
    {
        return attack(target);
    }

    /**
     * The base result is false, so no melee hit lands unless a subclass overrides a link of this
     * chain.
     */
    public boolean attack(Entity target)
    {
        return false;
    }

    // a hook with no target that a subclass overrides; nothing is done by default
    public boolean attackEntityAsMob()
    {
        return false;
    }

    // whether a rider steers the mob; a mob that can be steered overrides it
    public boolean isAggressive()
    {
        return false;
    }

    // the move by strafe and forward input, under the name that the steering task calls
    public final void moveRelative(float strafe, float forward)
    {
        moveEntityWithHeading(strafe, forward);
    }

    // the push by strafe and forward at a given speed, under the name that the segmented flyer calls
    public final void moveRelative(float strafe, float forward, float friction)
    {
        moveFlying(strafe, forward, friction);
    }

    // The drop, under the names that the mobs override; each hands on to the next and the last to
    // getDropItem.
    public Item getDeathItem()
    {
        return getWorldInfo();
    }

    public Item getWorldInfo()
    {
        return getDroppedItem();
    }

    public Item getDroppedItem()
    {
        return getCarriedItem();
    }

    public Item getCarriedItem()
    {
        return getBreedItem();
    }

    public Item getBreedItem()
    {
        return getDropItem();
    }

    // the lava check and the riding check under the names that the swimming and path tasks call,
    // beside the water check isInLiquid
    public final boolean isSubmerged()
    {
        return isInLava();
    }

    public final boolean updateDrowning()
    {
        return isInLava();
    }

    public final boolean isPortalEnabled()
    {
        return isRiding();
    }

    // the look speed, the swing, the leash, the spawn puff and the armour slot under the names
    // that the tasks, the spawners and the dispenser call
    public final int getSpeedFactor()
    {
        return getVerticalFaceSpeed();
    }

    public final int getSearchRange()
    {
        return getVerticalFaceSpeed();
    }

    public final void swingHand()
    {
        swingItem();
    }

    public final void clearAttackState(boolean sendPacket, boolean dropLead)
    {
        clearLeash(sendPacket, dropLead);
    }

    public final void spawnSmokeParticles()
    {
        spawnExplosionParticles();
    }

    // told when the spawner has added this mob to the world; nothing is done by default
    public void broadcastNameTag()
    {
    }

    // the same particles under the name that a mob calls when it goes into the mob-holding block
    public final void playSound()
    {
        spawnExplosionParticles();
    }

    // the same particles under the name that the mob-holding block calls when its mob comes out
    public final void onAddedToWorld()
    {
        spawnExplosionParticles();
    }

    /**
     * All three static aliases return getArmorPosition's slot unchanged.
     */
    public static int getArmorSlot(ItemStack itemstack)
    {
        return getArmorPosition(itemstack);
    }

    public static int getIndex(ItemStack itemstack)
    {
        return getArmorPosition(itemstack);
    }

    public static int slotFor(ItemStack itemstack)
    {
        return getArmorPosition(itemstack);
    }

    public boolean isValidTarget(Class targetClass)
    {
        return canAttackClass(targetClass);
    }

    public final String getNameTagString()
    {
        return getCustomName();
    }

    public final boolean hasNameTag()
    {
        return hasCustomName();
    }

    /**
     * Forwards to getMaxSpawnedInChunk, so overriding either name changes a different set of
     * callers.
     */
    public int getMaxSpawnCount()
    {
        return getMaxSpawnedInChunk();
    }

    /**
     * Reads slot 10 directly, with no check that it is non-empty; hasCustomName makes that check.
     */
    public final String getCustomName()
    {
        return dataWatcher.getString(10);
    }

    /**
     * The counter rises on every call, and the sound plays when nextInt(1000) is below the
     * counter's value before the rise; afterwards the counter is set to minus the interval.
     * Example: with interval 80 the next 81 checks cannot succeed, after which the chance per tick
     * is the counter value over 1000.
     */
    @Override
    public void baseTick()
    {
        super.baseTick();
        world.profiler.push(StringConstants.strings[880]);
        if(isAlive() && rand.nextInt(1000) < ambientSoundTicks++)
        {
            ambientSoundTicks = -getAmbientSoundInterval();
            playAmbientSound();
        }
        world.profiler.pop();
    }

    // the mob's own AI work, run by updateAiTasks after the tasks and the path
    public void mobTick()
    {
    }

    @Override
    public void updateAiTasks()
    {
        // Ages the mob before the despawn check, so the timer tests in tryDespawn see this tick's
        // value.
        despawnTimer++;
        world.profiler.push(StringConstants.strings[889]);
        tryDespawn();
        world.profiler.pop();
        world.profiler.push(StringConstants.strings[890]);
        // Sight results kept in the senses are emptied here and last for at most one tick.
        Senses entitySenses = this.senses;
        entitySenses.seenEntities.clear();
        entitySenses.unseenEntities.clear();
        world.profiler.pop();
        world.profiler.push(StringConstants.strings[891]);
        // Target tasks run before goal tasks, so goals act on a target chosen this same tick.
        targetSelector.tick();
        world.profiler.pop();
        world.profiler.push(StringConstants.strings[892]);
        goalSelector.tick();
        world.profiler.pop();
        world.profiler.push(StringConstants.strings[893]);
        // Navigation update: advance along the path and skip points that can be reached directly
        PathNavigator2 nav = navigator;
        // entityWidth goes up by one per call and serves as the tick count that the progress check
        // below compares with moveSpeed.
        nav.entityWidth++;
        if(!nav.noPath())
        {
            if(nav.canNavigate())
            {
                Vec3 entityPos = nav.getEntityPosition();
                int pathEnd = nav.path.length;
                // pathEnd is the first point from the current index whose y differs from the
                // entity's y cast to int, so shortcuts are sought only along the same level.
                for(int i = nav.path.index; i < nav.path.length; i++)
                {
                    if(nav.path.points[i].y != (int) entityPos.y)
                    {
                        pathEnd = i;
                        break;
                    }
                }
                // Points closer than the entity's width (compared squared) count as reached, and
                // the index moves past the last of them.
                float reachSq = nav.entity.width * nav.entity.width;
                for(int i = nav.path.index; i < pathEnd; i++)
                {
                    if(entityPos.squaredDistanceTo(nav.path.getPosition(nav.entity, i)) < reachSq)
                    {
                        nav.path.index = i + 1;
                    }
                }
                // The clearance box is ceil(width) wide and deep and (int)height + 1 tall.
                int widthSize = MathUtil.ceil(nav.entity.width);
                int sizeY = (int) nav.entity.height + 1;
                int depthSize = widthSize;
                int index = pathEnd - 1;
                // Scans from the farthest same-level point back toward the current index and jumps
                // to the first one reachable in a straight line; if none is, the index stays where
                // it is.
                while(index >= nav.path.index)
                {
                    Vec3 target = nav.path.getPosition(nav.entity, index);
                    int sizeZ = depthSize;
                    int sizeX = widthSize;
                    int blockX = MathUtil.floor(entityPos.x);
                    int blockZ = MathUtil.floor(entityPos.z);
                    double dx = target.x - entityPos.x;
                    double dz = target.z - entityPos.z;
                    boolean direct;
                    directCheck:
                    {
                        double lengthSq = dx * dx + dz * dz;
                        // A point almost on top of the entity (squared distance under 1e-8) gives
                        // no direction and is not taken as a shortcut.
                        if(lengthSq < 1e-08)
                        {
                            direct = false;
                        } else
                        {
                            double invLength = 1.0 / Math.sqrt(lengthSq);
                            double dirX = dx * invLength;
                            double dirZ = dz * invLength;
                            // The first fit test uses a box widened by 2 on x and z; the grid walk
                            // then uses the normal size.
                            sizeX += 2;
                            sizeZ += 2;
                            if(nav.canFitAt(blockX, (int) entityPos.y, blockZ, sizeX, sizeY, sizeZ, entityPos, dirX, dirZ))
                            {
                                sizeX -= 2;
                                sizeZ -= 2;
                                // For the grid walk, stepX and stepZ are the ray lengths needed to
                                // cross one block on each axis, and nextX and nextZ are the
                                // lengths to the first block edge. Example: x = 0.3 with dirX = 1
                                // gives offsetX 0.7, so nextX is 0.7 and stepX is 1. An axis with
                                // zero direction gets infinite values and is never stepped.
                                double stepX = 1.0 / Math.abs(dirX);
                                double stepZ = 1.0 / Math.abs(dirZ);
                                double offsetX = blockX - entityPos.x;
                                double offsetZ = blockZ - entityPos.z;
                                if(dirX >= 0.0)
                                {
                                    offsetX += 1.0;
                                }
                                if(dirZ >= 0.0)
                                {
                                    offsetZ += 1.0;
                                }
                                double nextX = offsetX / dirX;
                                double nextZ = offsetZ / dirZ;
                                int signX = dirX < 0.0 ? -1 : 1;
                                int signZ = dirZ < 0.0 ? -1 : 1;
                                int targetBlockX = MathUtil.floor(target.x);
                                int targetBlockZ = MathUtil.floor(target.z);
                                int remainingX = targetBlockX - blockX;
                                int remainingZ = targetBlockZ - blockZ;
                                do
                                {
                                    // The walk succeeds once the block has reached or passed the
                                    // target block on both axes. Each step moves to whichever
                                    // block edge the ray meets first, and every new block must
                                    // pass canFitAt or the shortcut is refused.
                                    if(remainingX * signX <= 0 && remainingZ * signZ <= 0)
                                    {
                                        direct = true;
                                        break directCheck;
                                    }
                                    if(nextX < nextZ)
                                    {
                                        nextX += stepX;
                                        blockX += signX;
                                        remainingX = targetBlockX - blockX;
                                    } else
                                    {
                                        nextZ += stepZ;
                                        blockZ += signZ;
                                        remainingZ = targetBlockZ - blockZ;
                                    }
                                }
                                while(nav.canFitAt(blockX, (int) entityPos.y, blockZ, sizeX, sizeY, sizeZ, entityPos, dirX, dirZ));
                                direct = false;
                            } else
                            {
                                direct = false;
                            }
                        }
                    }
                    if(!direct)
                    {
                        index--;
                        continue;
                    }
                    nav.path.index = index;
                    break;
                }
                // Drop the path when the entity has made no progress for a while
                if(nav.entityWidth - nav.moveSpeed > 100)
                {
                    // This runs when more than 100 counts have passed since the last record. If
                    // the entity is within 1.5 blocks (2.25 squared) of the recorded position, the
                    // path is dropped; either way the count and position are recorded again.
                    if(entityPos.squaredDistanceTo(nav.currentPos) < 2.25)
                    {
                        nav.path = null;
                    }
                    nav.moveSpeed = nav.entityWidth;
                    nav.currentPos.x = entityPos.x;
                    nav.currentPos.y = entityPos.y;
                    nav.currentPos.z = entityPos.z;
                }
            }
            Vec3 nextPos;
            // The current path point, possibly just advanced above, becomes the move helper's
            // target at nav.speed; the move step later in this same call consumes it.
            if(!nav.noPath() && (nextPos = nav.path.getCurrentPosition(nav.entity)) != null)
            {
                MoveHelper mover = nav.entity.moveHelper;
                mover.targetX = nextPos.x;
                mover.targetY = nextPos.y;
                mover.targetZ = nextPos.z;
                mover.speed = nav.speed;
                mover.moving = true;
            }
        }
        world.profiler.pop();
        world.profiler.push(StringConstants.strings[894]);
        mobTick();
        world.profiler.pop();
        world.profiler.push(StringConstants.strings[895]);
        world.profiler.push(StringTable11.strings[199]);
        // Movement: turn towards the move target and walk there
        MoveHelper mover = moveHelper;
        mover.entity.moveForward = 0.0F;
        // The move flag is consumed each tick and moveForward is reset above it, so movement
        // stops unless a move target is set again every tick.
        if(mover.moving)
        {
            mover.moving = false;
            // dy compares the target's y with the floored y of the box bottom plus 0.5.
            int feetY = MathUtil.floor(mover.entity.boundingBox.minY + 0.5);
            double dx = mover.targetX - mover.entity.posX;
            double dz = mover.targetZ - mover.entity.posZ;
            double dy = mover.targetY - feetY;
            double distanceSq = dx * dx + dy * dy + dz * dz;
            if(distanceSq >= 2.500000277905201e-07)
            {
                float targetYaw = (float) (Math.atan2(dz, dx) * 180.0 / 3.141592653589793) - 90.0F;
                AbstractMob moving = mover.entity;
                float currentYaw = mover.entity.rotationYaw;
                float delta;
                // Body yaw turns at most 30 degrees per tick toward the target, using the same yaw
                // formula as faceEntity.
                if((delta = MathUtil.wrapDegrees(targetYaw - currentYaw)) > 30.0F)
                {
                    delta = 30.0F;
                }
                if(delta < -30.0F)
                {
                    delta = -30.0F;
                }
                moving.rotationYaw = currentYaw + delta;
                // Speed is the requested multiplier times the movementSpeed attribute, and
                // setMoveSpeed also sets moveForward from it.
                mover.entity.setMoveSpeed((float) (mover.speed * mover.entity.getAttribute(AttributeRegistry.movementSpeed).getValue()));
                // A target above the feet and less than one block away horizontally sets the jump
                // flag, which the jump step at the end of this method applies.
                if(dy > 0.0 && dx * dx + dz * dz < 1.0)
                {
                    mover.entity.jumpHelper.jumping = true;
                }
            }
        }
        world.profiler.swap(StringConstants.strings[896]);
        // Look: rotate the head towards the look target or back to the body
        LookHelper looker = this.lookHelper;
        // Pitch is reset to 0 on every call, so it stays raised only while a look request is
        // renewed each tick.
        looker.entity.rotationPitch = 0.0F;
        if(looker.looking)
        {
            looker.looking = false;
            double dx = looker.targetX - looker.entity.posX;
            double dy = looker.targetY - (looker.entity.posY + looker.entity.getEyeHeight());
            double dz = looker.targetZ - looker.entity.posZ;
            double horizontal = MathUtil.sqrt(dx * dx + dz * dz);
            float targetYaw = (float) (Math.atan2(dz, dx) * 180.0 / 3.141592653589793) - 90.0F;
            float targetPitch = (float) -(Math.atan2(dy, horizontal) * 180.0 / 3.141592653589793);
            looker.entity.rotationPitch = LookHelper.approach(looker.entity.rotationPitch, targetPitch, looker.maxPitchChange);
            looker.entity.rotationYawHead = LookHelper.approach(looker.entity.rotationYawHead, targetYaw, looker.maxYawChange);
        } else
        {
            // With no look request, the head returns toward the body yaw at 10 degrees per tick.
            looker.entity.rotationYawHead = LookHelper.approach(looker.entity.rotationYawHead, looker.entity.renderYawOffset, 10.0F);
        }
        float headDelta = MathUtil.wrapDegrees(looker.entity.rotationYawHead - looker.entity.renderYawOffset);
        // The head is held within 75 degrees of the body only while the navigator has a path.
        if(!looker.entity.navigator.noPath())
        {
            if(headDelta < -75.0F)
            {
                looker.entity.rotationYawHead = looker.entity.renderYawOffset - 75.0F;
            }
            if(headDelta > 75.0F)
            {
                looker.entity.rotationYawHead = looker.entity.renderYawOffset + 75.0F;
            }
        }
        world.profiler.swap(ConstantStrings.stringPool[652]);
        // The jump flag from the move step or the tasks is copied to the entity and cleared, so a
        // jump must be requested again every tick.
        JumpHelper jumper = this.jumpHelper;
        AbstractMob jumpingMob = jumper.entity;
        jumpingMob.jumping = jumper.jumping;
        jumper.jumping = false;
        world.profiler.pop();
        world.profiler.pop();
    }

    /**
     * Pickup runs only on the server, only when canPickUpLoot is set, the mob is not dead and the
     * game rule at that key is true. Each live Balloon with a stack within 1 block horizontally of
     * the box is matched to a slot by getArmorPosition, and an empty slot always takes it.
     */
    @Override
    public void livingTick()
    {
        super.livingTick();
        world.profiler.push(StringConstants.strings[888]);
        if(!world.isRemote)
        {
            if(canPickUpLoot && !dead && world.levelProperties.getGameRules().getBoolean(LiteralStrings.strings[336]))
            {
                List list = world.getEntitiesMatching(Balloon.class, boundingBox.expand(1.0, 0.0, 1.0), (EntitySelector) null);
                for(Iterator iterator = list.iterator(); iterator.hasNext();)
                {
                    Balloon itemEntity = (Balloon) iterator.next();
                    ItemStack stack;
                    int slot;
                    if(!itemEntity.dead && itemEntity.getStack() != null && (slot = getArmorPosition(stack = itemEntity.getStack())) >= 0)
                    {
                        boolean shouldPickUp = true;
                        ItemStack current = inventory[slot];
                        if(current != null)
                        {
                            // In the held slot only RangedWeaponItem counts: it replaces a
                            // non-weapon, and between two weapons the higher material.attackDamage
                            // wins. On equal damage the new one is taken if its stack damage is
                            // higher, or if it has a tag and the current item has none; any other
                            // pairing keeps the current item.
                            if(slot == 0)
                            {
                                if(stack.item instanceof RangedWeaponItem && !(current.item instanceof RangedWeaponItem))
                                {
                                    shouldPickUp = true;
                                } else
                                if(stack.item instanceof RangedWeaponItem && current.item instanceof RangedWeaponItem)
                                {
                                    RangedWeaponItem newSword = (RangedWeaponItem) stack.item;
                                    RangedWeaponItem oldSword = (RangedWeaponItem) current.item;
                                    if(newSword.material.attackDamage == oldSword.material.attackDamage)
                                    {
                                        shouldPickUp = !(stack.damage <= current.damage && (!stack.hasTag() || current.hasTag()));
                                    } else
                                    {
                                        shouldPickUp = newSword.material.attackDamage > oldSword.material.attackDamage;
                                    }
                                } else
                                {
                                    shouldPickUp = false;
                                }
                            } else
                            {
                                // Armor slots follow the same rules, with BlockStateColor and
                                // protection in place of the weapon type and attackDamage.
                                if(stack.item instanceof BlockStateColor && !(current.item instanceof BlockStateColor))
                                {
                                    shouldPickUp = true;
                                } else
                                if(stack.item instanceof BlockStateColor && current.item instanceof BlockStateColor)
                                {
                                    BlockStateColor newArmor = (BlockStateColor) stack.item;
                                    BlockStateColor oldArmor = (BlockStateColor) current.item;
                                    if(newArmor.protection == oldArmor.protection)
                                    {
                                        shouldPickUp = !(stack.damage <= current.damage && (!stack.hasTag() || current.hasTag()));
                                    } else
                                    {
                                        shouldPickUp = newArmor.protection > oldArmor.protection;
                                    }
                                } else
                                {
                                    shouldPickUp = false;
                                }
                            }
                        }
                        if(shouldPickUp)
                        {
                            // The replaced item drops when rand minus 0.1 is below the slot's
                            // chance: 18.5% at the default 0.085, and always once the chance is
                            // 2.0.
                            if(current != null && rand.nextFloat() - 0.1F < dropChances[slot])
                            {
                                dropItem(current, 0.0F);
                            }
                            // A diamond with a displayName credits the giftReceived stat to the
                            // player of that name, when getPlayerByName finds one.
                            if(stack.item == Blocks.diamond && itemEntity.displayName != null)
                            {
                                AbstractLivingEntity thrower = world.getPlayerByName(itemEntity.displayName);
                                if(thrower != null)
                                {
                                    thrower.incrementStat(Achievements.giftReceived, 1);
                                }
                            }
                            setEquipment(slot, stack);
                            // A chance of 2.0 makes the item a guaranteed, undamaged death drop
                            // that earns no extra experience, and the persistence flag stops
                            // tryDespawn from removing the mob.
                            dropChances[slot] = 2.0F;
                            persistenceRequired = true;
                            // onPickup is called before the item is removed from the world.
                            onPickup(itemEntity, 1);
                            itemEntity.remove();
                        }
                    }
                }
            }
        }
        world.profiler.pop();
    }
}
