/*
 * Runs a rideable, breedable animal that keeps its state in data watcher slots: 16 holds the bit
 * flags, 19 the type byte, 20 the packed variant, 21 a string and 22 the armour index. Player use
 * goes through onHitEntity, which feeds the animal, equips it, adds a chest, opens the inventory
 * or mounts the player, while updateMoodFlags copies the inventory's saddle and armour slots back
 * into flag 4 and slot 22. Each tick onLivingUpdate advances the timers and eases the sitting,
 * lying and flag-128 animation values, and moveEntityWithHeading steers from the rider and
 * launches charged jumps. setAttributeValue at spawn and createChild when breeding pick the type,
 * the variant and three rolled attributes, and writeToNBT and readFromNBT persist them. Every
 * setter of type, variant or armour index clears soundName, so refreshMoodSounds must rebuild the
 * cached key and slotLabels after any change.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * The tick counters below share one pattern: 0 means idle, setting 1 starts them, and
 * onLivingUpdate increments them until a threshold resets them to 0.
 */
public class FlaggedTag extends BreedableAnimal implements Tickable2 {

    /**
     * Three labels rebuilt by refreshMoodSounds: [0] from the variant's low byte, or a fixed entry
     * for types other than 0, [1] from the variant's second byte and [2] from the armour index; an
     * entry is null when its table entry is null.
     */
    public String[] slotLabels = new String[3];
    /**
     * Reset to false on every tick that flag 64 is clear; while true, it lifts the rule in
     * moveEntityWithHeading that holds a lying, ridden animal still on the ground.
     */
    public boolean awake;
    /**
     * Cached key built by refreshMoodSounds; the setters of type, variant and armour index set it
     * to null, and so does the client when the data watcher is dirty, so null means it no longer
     * matches the current data.
     */
    public String soundName;
    /**
     * Lying animation value in 0..1, eased in onLivingUpdate; the previous tick's value also sets
     * the rider offset in updateRiderPosition.
     */
    public float sleepProgress;
    public float prevSleepProgress;
    /**
     * Moves toward 1 while flag 128 is set and toward 0 otherwise, staying in 0..1.
     */
    public float wagProgress;
    public float prevWagProgress;
    /**
     * Started at 1 by a one-in-200 roll in onAttackTick and reset once it passes 8, so it stays
     * non-zero for about 8 ticks.
     */
    public int hurtCooldown;
    /**
     * addFood keeps this in 0..100; readFromNBT assigns the saved value without clamping.
     */
    public int fullness;
    /**
     * Consumed by moveEntityWithHeading: a positive charge while ridden and on the ground becomes
     * a jump scaled by it and then drops to 0; landing also clears it.
     */
    public float pounceCharge;
    public boolean hasSpeed;
    /**
     * Filter for the nearest-entity search in onAttackTick, whose result is cast to FlaggedTag
     * there.
     */
    private static EntitySelector entitySelector = new FlagChecker();
    /**
     * Jump-strength attribute built in the static block, registered in setTamed, given base values
     * in setAttributeValue and createChild, and read as the vertical scale of a charged jump.
     */
    private static Measurable speedAttribute;

    static {
        // Default 0.7, bounded to the range 0.0 to 2.0.
        RangedDoubleSetting setting = new RangedDoubleSetting(StringConstants3.stringTable[413], 0.7, 0.0, 2.0);
        setting.label = StringConstants3.stringTable[414];
        setting.visible = true;
        speedAttribute = setting;
    }

    /**
     * Indexed by the armour index 0..3 from slot 22; entry 0 is null, so an animal without armour
     * gets no third label.
     */
    private static String[] ITEM_NAMES = new String[] { null, StringConstants3.stringTable[415],
            StringConstants3.stringTable[416], StringConstants3.stringTable[417] };
    /**
     * Uses the same index as ITEM_NAMES and is appended to soundName.
     */
    private static String[] MOOD_NAMES = new String[] { LiteralStrings.strings[139], StringConstants3.stringTable[418],
            StringConstants3.stringTable[419], StringConstants3.stringTable[420] };
    /**
     * Returned by getDropCount for armour index 0, 1, 2 or 3.
     */
    private static int[] moodOffsets = new int[] { 0, 5, 7, 11 };
    /**
     * Indexed by the variant's low byte, 0..6, which matches the rand.nextInt(7) rolls at spawn
     * and in breeding; SOUND_PITCHES below is indexed the same way.
     */
    private static String[] SOUND_NAMES = new String[] { StringConstants3.stringTable[421],
            StringConstants3.stringTable[422], StringConstants3.stringTable[423], StringConstants3.stringTable[424],
            StringConstants3.stringTable[425], StringConstants3.stringTable[426], StringConstants3.stringTable[427] };
    private static String[] SOUND_PITCHES = new String[] { StringConstants3.stringTable[428],
            StringConstants3.stringTable[429], StringConstants3.stringTable[430], StringConstants3.stringTable[431],
            StringConstants3.stringTable[432], StringConstants3.stringTable[433], StringConstants3.stringTable[434] };
    /**
     * Indexed by the variant's second byte, 0..4, which matches the rand.nextInt(5) rolls;
     * TIER_SUFFIXES pairs with it, and entry 0 here is null.
     */
    private static String[] TIER_THRESHOLDS = new String[] { null, StringConstants3.stringTable[435],
            StringConstants3.stringTable[436], StringConstants3.stringTable[437], StringConstants3.stringTable[438] };
    private static String[] TIER_SUFFIXES = new String[] { LiteralStrings.strings[139],
            StringConstants3.stringTable[439], StringConstants3.stringTable[440], StringConstants3.stringTable[441],
            StringConstants3.stringTable[442] };
    /**
     * Counts up from 1 and returns to 0 once it passes 300 in onLivingUpdate.
     */
    private int cooldownTicks;
    /**
     * Inventory rebuilt by initLoot: slot 0 decides flag 4, slot 1 decides the armour index, and
     * slots from 2 upward are saved only while flag 8 is set.
     */
    private ChunkStrings lootTable;
    /**
     * Server only: startPanic sets it to 1 and lies the animal down, and the lie-down ends once
     * the count passes 20.
     */
    private int panicTicks;
    /**
     * Sitting animation value in 0..1, eased by flag 32 and forced to 0 on every tick that flag 64
     * is set.
     */
    private float sitProgress;
    /**
     * refreshSoundSet sets this to 1 together with flag 128; once the count passes 30, the flag is
     * cleared.
     */
    private int healingTicks;
    /**
     * Counts onAttackTick calls only while flag 32 is set; it resets only when it passes 50 and
     * ends the sit.
     */
    private int idleTicks;
    /**
     * Step counter for the ridden footstep sounds; it drops to 0 whenever the rider's forward
     * input is zero or negative.
     */
    private int attackStreak;
    private float prevSitProgressRaw;
    /**
     * Only read and written through writeToNBT and readFromNBT.
     */
    private boolean lieDown;
    /**
     * True from the launch of a charged jump until the animal is on the ground again, which blocks
     * a second launch in mid-air.
     */
    private boolean pouncing;

    /**
     * Interpolates between the previous and current sitProgress by the partial tick. With prev
     * 0.2, current 0.6 and partialTicks 0.5, the result is 0.4.
     */
    public final float getWagProgress(float partialTicks) {
        return prevSitProgressRaw + (sitProgress - prevSitProgressRaw) * partialTicks;
    }
    /**
     * Second argument for the inventory built in initLoot: 17 when flag 8 is set and the type is 1
     * or 2, otherwise 2; for example, type 0 with flag 8 still gives 2.
     */
    private int getSkinKind() {
        int i1 = getType();
        return hasFlag(8) && (i1 == 1 || i1 == 2) ? 17 : 2;
    }

    /**
     * onHitEntity, isSpecialState and onAttackTick branch on this negation of
     * isBoundingBoxClear().
     */
    public final boolean isMoodFlagSet() {
        return !isBoundingBoxClear();
    }

    // isArmorItem, under the name that the armour slot calls
    public static boolean isAllowed(Item item) {
        return isArmorItem(item);
    }

    /**
     * Only these three items pass; readFromNBT uses this test to reject any other stack saved in
     * the armour slot.
     */
    public static boolean isArmorItem(Item item) {
        return item == GameItems.ironHorseArmor || item == GameItems.goldenHorseArmor
                || item == GameItems.diamondHorseArmor;
    }

    /**
     * Handles a player using the animal, checking in this order: one item passed straight to the
     * parent, types 3 and 4 refused without flag 2, armour for type 0, food, chest, saddle, then
     * mounting. It returns false itself only in the type 3 and 4 refusal; otherwise it returns
     * true or the parent's result.
     */
    @Override
    public final boolean onHitEntity(AbstractLivingEntity player) {
        int i;
        // The held stack, read through lastAttacker; when it is null, every item branch is skipped
        // and only the mounting step can apply.
        ItemStack itemstack = player.lastAttacker.getHeldItem();
        boolean used = false;
        
        // This item is handed to the parent before any check of this class.
        if (itemstack != null && itemstack.item == GameItems.CREATE_ITEM) {
            return super.onHitEntity(player);
        }
        
        // Types 3 and 4 refuse every use until flag 2 is set.
        if (!hasFlag(2) && isSpecialType()) {
            return false;
        }
        if (hasFlag(2) && isMoodFlagSet() && player.isDead()) {
            setOwnerSafe(player);
            return true;
        }
        // When a rider is already present and isMoodFlagSet holds, the parent decides.
        if (isMoodFlagSet() && riddenByEntity != null) {
            return super.onHitEntity(player);
        }
        if (itemstack != null) {
            // Only type 0 takes armour. A match sets i to 1, 2 or 3 and ends the call: without
            // flag 2 it plays the mood sound, and with flag 2 it opens the inventory.
            if (isFlagSetSelf()) {
                
                i = -1;
                
                if (itemstack.item == GameItems.ironHorseArmor) {
                    i = 1;
                }
                else if (itemstack.item == GameItems.goldenHorseArmor) {
                    i = 2;
                }
                else if (itemstack.item == GameItems.diamondHorseArmor) {
                    i = 3;
                }
                
                if (i >= 0) {
                    if (!hasFlag(2)) {
                        playMoodSound();
                        return true;
                    } else {
                        setOwnerSafe(player);
                        return true;
                    }
                }
            }
            // Every type except 3 and 4 tries the food table.
            if (!isSpecialType()) {
                float healing = 0.0f;
                int cooldown = 0;
                int fullnessGain = 0;
                
                // Each food sets a heal amount, a cooldown amount and a fullness gain. The hay
                // block gives no fullness.
                if (itemstack.item == GameItems.wheat) {
                    healing = 2.0f;
                    cooldown = 60;
                    fullnessGain = 3;
                }
                else if (itemstack.item == GameItems.sugar) {
                    healing = 1.0f;
                    cooldown = 30;
                    fullnessGain = 3;
                }
                else if (itemstack.item == GameItems.bread) {
                    healing = 7.0f;
                    cooldown = 180;
                    fullnessGain = 3;
                }
                else if (Block.fromItem(itemstack.item) == Blocks.hayBlock) {
                    healing = 20.0f;
                    cooldown = 180;
                }
                else if (itemstack.item == GameItems.apple) {
                    healing = 3.0f;
                    cooldown = 60;
                    fullnessGain = 3;
                }
                else if (itemstack.item == GameItems.goldenCarrot) {
                    healing = 4.0f;
                    cooldown = 60;
                    fullnessGain = 5;
                    // With flag 2 set and getHealthRaw() at exactly 0, these two foods also call
                    // heal(player) and count as used.
                    if (hasFlag(2) && getHealthRaw() == 0) {
                        used = true;
                        heal(player);
                    }
                }
                else if (itemstack.item == GameItems.goldenApple) {
                    healing = 10.0f;
                    cooldown = 240;
                    fullnessGain = 10;
                    if (hasFlag(2) && getHealthRaw() == 0) {
                        used = true;
                        heal(player);
                    }
                }
                
                // Healing counts only below max health, so bread given to an animal at full health
                // heals nothing here.
                if (getHealth() < getMaxHealth() && (double) healing > 0.0d) {
                    healAmount(healing);
                    used = true;
                }
                
                // The cooldown is applied only while isMoodFlagSet is false.
                if (!isMoodFlagSet() && cooldown > 0) {
                    setCooldownAmount(cooldown);
                    used = true;
                }
                
                // Fullness is added when another step already used the item or flag 2 is clear.
                // For example, wheat given to a hurt animal heals 2 and then adds 3 fullness; with
                // flag 2 set, full health and isMoodFlagSet true, wheat changes nothing and the
                // item is kept.
                if (fullnessGain > 0 && (used || !hasFlag(2)) && fullnessGain < 100) {
                    used = true;
                    addFood(fullnessGain);
                }
                
                // Any use calls refreshSoundSet, which on the server raises flag 128 for about 30
                // ticks, and plays an eating sound with a pitch between 0.8 and 1.2.
                if (used) {
                    refreshSoundSet();
                    worldObj.playSound(this, StringConstants3.stringTable[373], 1.0F,
                            1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.2F);
                }
            }
            // Without flag 2, an item that was not used gets one chance to apply itself through
            // canUseItem; otherwise the animal rears with the mood sound. Either way the call ends
            // here, so the chest and saddle branches below need flag 2.
            if (!hasFlag(2) && !used) {
                if (itemstack != null && itemstack.canUseItem(player, this)) {
                    return true;
                }
                
                playMoodSound();
                return true;
            }
            // For types 1 and 2 without flag 8, a chest sets the flag, plays a sound, and initLoot
            // rebuilds the inventory at 17 slots while copying over slots 0 and 1.
            if (!used && ((i = getType()) == 2 || i == 1) && !hasFlag(8)
                    && itemstack.item == Item.getIdFromItem(Blocks.chest)) {
                setFlag(8, true);
                playSound(StringConstants3.stringTable[397], 1.0F, (rand.nextFloat()
                        - rand.nextFloat()) * 0.2F + 1.0F);
                used = true;
                initLoot();
            }
            // A saddle opens the inventory when flag 4 is clear and isMoodFlagSet holds.
            if (!used && isMoodFlagSet() && !hasFlag(4)
                    && itemstack.item == GameItems.saddle) {
                setOwnerSafe(player);
                return true;
            }
            if (used) {
                // Outside creative mode each use consumes one item, and a stack that reaches 0
                // clears the selected slot.
                if (!player.abilities.creativeMode && --itemstack.stackSize == 0) {
                    player.lastAttacker.setSlot(player.lastAttacker.selectedSlot, null);
                }
                return true;
            }
        }
        // Mounting, reached with no held item or one that was not used: the player takes the
        // animal's yaw and pitch, sitting and lying end, and on the server the player is linked
        // through setAttackedEntity.
        if (isMoodFlagSet() && riddenByEntity == null) {
            if (itemstack != null && itemstack.canUseItem(player, this)) {
                return true;
            }
            player.rotationYaw = rotationYaw;
            player.rotationPitch = rotationPitch;
            setSitting(false);
            setLieDown(false);
            if (!worldObj.isRemote) {
                player.setAttackedEntity(this);
            }
            return true;
        }
        return super.onHitEntity(player);
    }
    /**
     * Clamps to 0..100 and returns the stored value: 98 + 5 stores 100, and a negative amount
     * cannot push it below 0.
     */
    public final int addFood(int amount) {
        int newFullness = MathHelper.clampInt(fullness + amount, 0, 100);
        fullness = newFullness;
        return newFullness;
    }
    /**
     * Spawn setup. It passes the data to the parent first; a NamedBlob result keeps its type, and
     * any other result is replaced by a new NamedBlob holding this call's rolls, which is then
     * returned. The type then decides the base max health, movement speed and jump attribute.
     */
    @Override
    public final DrawableHook setAttributeValue(
            DrawableHook data) {
        DrawableHook result;
        int variant;
        int type;
        
        result = super.setAttributeValue(data);
        variant = 0;
        
        if (result instanceof NamedBlob) {
            type = ((NamedBlob) result).type;
            // The low byte comes from the blob and the second byte is a fresh roll of 0..4; for
            // example, value 3 with a roll of 2 gives 3 | 512 = 515.
            variant = ((NamedBlob) result).value & 0xff | rand.nextInt(5) << 8;
        } else {
            
            // One time in ten the type is 1 with variant 0; otherwise the type is 0 with a low
            // byte of 0..6 and a second byte of 0..4.
            if (rand.nextInt(10) == 0) {
                type = 1;
            } else {
                type = 0;
                variant = rand.nextInt(7) | rand.nextInt(5) << 8;
            }
            result = new NamedBlob(type, variant);
        }
        
        setMoodType(type);
        setSkinVariant(variant);
        
        if (rand.nextInt(5) == 0) {
            setSkinIndex(-24000);
        }
        // Types 3 and 4 get a fixed 15 health and 0.2 speed. All others roll health from 15 to 30
        // through randomAttackBonus; type 0 rolls its speed through randomDouble3 (0.1125 to
        // 0.3375), and every other type gets 0.175.
        if (type == 4 || type == 3) {
            getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(15.0D);
            getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.20000000298023224D);
        } else {
            getAttributeInstance(AttributeRegistry.maxHealth)
                    .setBaseValue(randomAttackBonus());
            if (type == 0) {
                getAttributeInstance(AttributeRegistry.movementSpeed)
                        .setBaseValue(randomDouble3());
            } else {
                getAttributeInstance(AttributeRegistry.movementSpeed)
                        .setBaseValue(0.17499999701976776D);
            }
        }
        
        // The jump attribute is fixed at 0.5 for types 1 and 2 and is otherwise rolled between 0.4
        // and 1.0.
        if (type == 2 || type == 1) {
            getAttributeInstance(FlaggedTag.speedAttribute).setBaseValue(0.5D);
        } else {
            getAttributeInstance(FlaggedTag.speedAttribute)
                    .setBaseValue(randomSpeedBonus2());
        }
        
        setRenderScale(getMaxHealth());
        
        return result;
    }
    /**
     * Server only. Flag 4 follows whether inventory slot 0 holds a stack. For type 0, slot 22
     * becomes 1, 2 or 3 for the three armour items in slot 1, or 0 for an empty slot or any other
     * item; other types leave slot 22 as it is.
     */
    private void updateMoodFlags() {
        if (!worldObj.isRemote) {
            setFlag(4, lootTable.getEntry(0) != null);
            if (isFlagSetSelf()) {
                ItemStack mobStack1 = lootTable.getEntry(1);
                int i = 0;
                ItemStack mobStack2 = mobStack1;
                if (mobStack1 != null) {
                    if (mobStack2.item == GameItems.ironHorseArmor) {
                        i = 1;
                    } else if (mobStack2.item == GameItems.goldenHorseArmor) {
                        i = 2;
                    } else if (mobStack2.item == GameItems.diamondHorseArmor) {
                        i = 3;
                    }
                }
                dataWatcher.setValue(22, Integer.valueOf(i));
                soundName = null;
            }
        }
    }
    /**
     * The type is stored as a byte in slot 19, so values outside -128..127 wrap.
     */
    private void setMoodType(int type) {
        dataWatcher.setValue(19, Byte.valueOf((byte) type));
        soundName = null;
    }
    /**
     * With a rider and flag 4, the rider's input drives movement and charged jumps, and the leg
     * animation follows the distance covered; otherwise the parent moves the animal with the
     * default step height and jump factor.
     */
    @Override
    public final void moveEntityWithHeading(float strafe, float forward) {
        if (riddenByEntity != null && riddenByEntity instanceof LivingEntity && hasFlag(4)) {
            // The animal faces where the rider faces, with half the rider's pitch, and its body
            // and head yaw follow.
            prevRotationYaw = rotationYaw = riddenByEntity.rotationYaw;
            rotationPitch = riddenByEntity.rotationPitch * 0.5F;
            setPitch(rotationYaw, rotationPitch);
            rotationYawHead = renderYawOffset = rotationYaw;
            strafe = ((LivingEntity) riddenByEntity).moveStrafing * 0.5F;
            forward = ((LivingEntity) riddenByEntity).moveForward;
            // Backward input is cut to a quarter, and any input that is not forward restarts the
            // footstep counter.
            if (forward <= 0.0F) {
                forward *= 0.25F;
                attackStreak = 0;
            }
            if (onGround && pounceCharge == 0.0F && hasFlag(64) && !awake) {
                strafe = forward = 0.0F;
            }
            // Charged jump: vertical speed is the jump attribute times the charge, for example 0.7
            // × 0.5 = 0.35; an active jump effect adds (getValue() + 1) × 0.1, and forward input
            // adds 0.4 × charge horizontally along the facing.
            if (pounceCharge > 0.0F && !pouncing && onGround) {
                motionY = getAttributeInstance(FlaggedTag.speedAttribute)
                        .getValue() * pounceCharge;
                if (isLegged(StatusEffect.jump)) {
                    motionY += (double) ((getVision(StatusEffect.jump)
                            .getValue() + 1) * 0.1F);
                }
                pouncing = true;
                jumping = true;
                if (forward > 0.0F) {
                    float sin1 = MathHelper.fastSin(rotationYaw * 3.1415927F
                            / 180.0F);
                    float cos1 = MathHelper.fastCos(rotationYaw * 3.1415927F
                            / 180.0F);
                    motionX += (double) (-0.4F * sin1 * pounceCharge);
                    motionZ += (double) (0.4F * cos1 * pounceCharge);
                    playSound(StringConstants3.stringTable[398], 0.4F, 1.0F);
                }
                pounceCharge = 0.0F;
            }
            stepHeight = 1.0F;
            jumpFactor = getSwingProgress() * 0.1F;
            // Only the server moves the ridden animal, using the movement speed attribute as the
            // AI move speed.
            if (!worldObj.isRemote) {
                setHealthRaw((float) getAttributeInstance(AttributeRegistry.movementSpeed).getValue());
                super.moveEntityWithHeading(strafe, forward);
            }
            if (onGround) {
                pounceCharge = 0.0F;
                pouncing = false;
            }
            prevSwingProgress = swingProgress;
            // The leg animation uses the horizontal distance moved this tick, times 4 and capped
            // at 1, eased by 40% per tick; moving 0.1 blocks from rest gives a swingProgress of
            // 0.16.
            double dx = posX - prevPosX;
            double dz = posZ - prevPosZ;
            float sq = MathHelper.sqrtDouble(dx * dx + dz * dz) * 4.0F;
            if (sq > 1.0F) {
                sq = 1.0F;
            }
            swingProgress += (sq - swingProgress) * 0.4F;
            limbSwing += swingProgress;
        } else {
            stepHeight = 0.5F;
            jumpFactor = 0.02F;
            super.moveEntityWithHeading(strafe, forward);
        }
    }
    @Override
    public final void onMoveTick(float distance) {
        // A distance above 6 ends sitting.
        if (distance > 6.0F && hasFlag(32)) {
            setFlag(32, false);
        }
    }
    @Override
    public final void setSneaking(boolean active) {
        setFlag(32, active);
    }
    /**
     * After the parent update, this advances the tick counters and eases the three animation
     * values, each keeping its previous value for interpolation.
     */
    @Override
    public final void onLivingUpdate() {
        super.onLivingUpdate();
        if (worldObj.isRemote) {
            // On the client, any data watcher change clears soundName.
            if (dataWatcher.dirty) {
                dataWatcher.dirty = false;
                soundName = null;
            }
        }
        // Each counter stays idle at 0 until it is set to 1; it then counts up and resets after
        // its threshold: 30 for healingTicks (which then clears flag 128), 20 for panicTicks
        // (server only, which then ends lying), 8 for hurtCooldown and 300 for cooldownTicks.
        if (healingTicks > 0) {
            healingTicks++;
            if (healingTicks > 30) {
                healingTicks = 0;
                setFlag(128, false);
            }
        }
        if (!worldObj.isRemote && panicTicks > 0) {
            panicTicks++;
            if (panicTicks > 20) {
                panicTicks = 0;
                setLieDown(false);
            }
        }
        if (hurtCooldown > 0) {
            hurtCooldown++;
            if (hurtCooldown > 8) {
                hurtCooldown = 0;
            }
        }
        if (cooldownTicks > 0) {
            cooldownTicks++;
            if (cooldownTicks > 300) {
                cooldownTicks = 0;
            }
        }
        // Each tick adds 40% of the remaining gap plus 0.05: from 0, sitProgress goes 0.45, 0.72,
        // 0.88, 0.98 and is then clamped at 1.
        prevSitProgressRaw = sitProgress;
        if (hasFlag(32)) {
            sitProgress += (1.0F - sitProgress) * 0.4F + 0.05F;
            if (sitProgress > 1.0F) {
                sitProgress = 1.0F;
            }
        } else {
            sitProgress += (0.0F - sitProgress) * 0.4F - 0.05F;
            if (sitProgress < 0.0F) {
                sitProgress = 0.0F;
            }
        }
        prevSleepProgress = sleepProgress;
        // Lying overrides sitting: both sit values are set to zero on every tick that flag 64 is
        // set.
        if (hasFlag(64)) {
            sitProgress = 0.0F;
            prevSitProgressRaw = 0.0F;
            sleepProgress += (1.0F - sleepProgress) * 0.4F + 0.05F;
            if (sleepProgress > 1.0F) {
                sleepProgress = 1.0F;
            }
        } else {
            // When flag 64 is clear the value falls: from 1 it goes to 0.83, then about 0.56, and
            // reaches 0 within a few ticks, where it is clamped; awake is also reset here.
            awake = false;
            sleepProgress += (0.8F * sleepProgress * sleepProgress * sleepProgress
                    - sleepProgress) * 0.6F - 0.05F;
            if (sleepProgress < 0.0F) {
                sleepProgress = 0.0F;
            }
        }
        prevWagProgress = wagProgress;
        // This eases faster, by 70% of the gap: from 0 it goes 0.75, 0.975 and then 1.
        if (hasFlag(128)) {
            wagProgress += (1.0F - wagProgress) * 0.7F + 0.05F;
            if (wagProgress > 1.0F) {
                wagProgress = 1.0F;
            }
        } else {
            wagProgress += (0.0F - wagProgress) * 0.7F - 0.05F;
            if (wagProgress < 0.0F) {
                wagProgress = 0.0F;
            }
        }
    }
    /**
     * True only for type 0, the one type that takes armour in onHitEntity and updateMoodFlags.
     */
    public final boolean isFlagSetSelf() {
        return getType() == 0;
    }

    // whether the armour slot is in use, under the names that the armour slot and the screen call
    public final boolean isAccessible() {
        return this.isFlagSetSelf();
    }

    public final boolean isActive() {
        return this.isFlagSetSelf();
    }
    /**
     * Packed variant: the low byte indexes SOUND_NAMES and SOUND_PITCHES, and bits 8 to 15 index
     * TIER_THRESHOLDS and TIER_SUFFIXES.
     */
    private void setSkinVariant(int variant) {
        dataWatcher.setValue(20, Integer.valueOf(variant));
        soundName = null;
    }
    private int getSkinVariant() {
        return dataWatcher.getInt(20);
    }
    /**
     * Breeding: builds the child's type from both parents' types, gives a type-0 child a mixed
     * variant, and sets each of the three rolled attributes to the mean of both parents and one
     * fresh roll.
     */
    @Override
    public final CooldownEntity createChild(
            CooldownEntity other) {
        FlaggedTag child;
        FlaggedTag mate;
        double maxHealthSum;
        double speedSum;
        double movementSpeedSum;
        
        mate = (FlaggedTag) other;
        child = new FlaggedTag(worldObj);
        
        int ownType = getType();
        int mateType = mate.getType();
        int newType = 2;
        
        // Equal types pass on unchanged; 0 with 1 in either order gives 2; any other mix gives 0.
        if (ownType == mateType) {
            newType = ownType;
        }
        
        else if (ownType == 0 && mateType == 1 || ownType == 1 && mateType == 0) {
            newType = 2;
        } else {
            newType = 0;
        }
        
        // Only a type-0 child gets a setSkinVariant call here.
        if (newType == 0) {
            int variant;
            int highRoll;
            int highByte;
            // Low byte: 4 times in 9 from this parent, 4 in 9 from the mate, and 1 in 9 a fresh
            // value from 0 to 6.
            int lowRoll = rand.nextInt(9);
            
            if (lowRoll < 4) {
                variant = getSkinVariant() & 0xff;
            } else if (lowRoll < 8) {
                variant = mate.getSkinVariant() & 0xff;
            } else {
                variant = rand.nextInt(7);
            }
            
            // Second byte: 2 times in 5 from each parent and 1 in 5 a fresh value from 0 to 4; the
            // & 0xff00 keeps only bits 8 to 15.
            highRoll = rand.nextInt(5);
            
            if (highRoll < 2) {
                highByte = getSkinVariant() & 0xff00;
            } else if (highRoll < 4) {
                highByte = mate.getSkinVariant() & 0xff00;
            } else {
                highByte = rand.nextInt(5) << 8 & 0xff00;
            }
            
            variant |= highByte;
            child.setSkinVariant(variant);
        }
        child.setMoodType(newType);
        // Parent health of 20 and 24 with a roll of 22 gives (20 + 24 + 22) / 3 = 22; the jump
        // attribute and movement speed are averaged the same way.
        maxHealthSum = getAttributeInstance(AttributeRegistry.maxHealth)
                .getBaseValue() + other
                .getAttributeInstance(AttributeRegistry.maxHealth)
                .getBaseValue() + randomAttackBonus();
        child.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(
                maxHealthSum / 3.0D);
        
        speedSum = getAttributeInstance(FlaggedTag.speedAttribute).getBaseValue()
                + other.getAttributeInstance(FlaggedTag.speedAttribute)
                        .getBaseValue() + randomSpeedBonus2();
        child.getAttributeInstance(FlaggedTag.speedAttribute).setBaseValue(speedSum / 3.0D);
        
        movementSpeedSum = getAttributeInstance(AttributeRegistry.movementSpeed)
                .getBaseValue()
                + other.getAttributeInstance(AttributeRegistry.movementSpeed)
                        .getBaseValue() + randomDouble3();
        child.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(
                movementSpeedSum / 3.0D);
        
        return child;
    }
    /**
     * Registers the five slots this class reads; all start at zero except the slot 21 string.
     */
    @Override
    public final void entityInit() {
        super.entityInit();
        dataWatcher.addValue(16, Integer.valueOf(0));
        dataWatcher.addValue(19, Byte.valueOf((byte) 0));
        dataWatcher.addValue(20, Integer.valueOf(0));
        dataWatcher.addValue(21, LiteralStrings.strings[139]);
        dataWatcher.addValue(22, Integer.valueOf(0));
    }
    
    /**
     * Types 3 and 4 always answer false; all others defer to the parent.
     */
    @Override
    public final boolean canBeDrowned() {
        if (!isSpecialType() && super.canBeDrowned()) {
            return true;
        }
        return false;
    }
    
    /**
     * Looks up moodOffsets by the armour index in slot 22, so index 3 returns 11; updateMoodFlags
     * only ever writes 0 to 3 there.
     */
    @Override
    public final int getDropCount() {
        return moodOffsets[getSkinIndex()];
    }
    
    private boolean isSpecialType() {
        int i1 = getType();
        if (i1 == 3 || i1 == 4) {
            return true;
        }
        return false;
    }
    /**
     * Compares the armour index and flag 4 from before and after updateMoodFlags. For the first 20
     * ticks of life it only updates and plays nothing. After that, the nested test plays the first
     * sound exactly when the armour index changed, whether from 0 or not, and gaining flag 4 plays
     * the second sound.
     */
    @Override
    public final void onUpdateSound() {
        
        int moodBefore = getSkinIndex();
        boolean saddledBefore = hasFlag(4);
        
        updateMoodFlags();
        
        if (ticksExisted <= 20) {
            return;
        }
        
        if (moodBefore != 0 || moodBefore == getSkinIndex()) {
            if (moodBefore != getSkinIndex()) {
                playSound(StringConstants3.stringTable[376], 0.5F, 1.0F);
            }
        } else {
            playSound(StringConstants3.stringTable[376], 0.5F, 1.0F);
        }
        if (!saddledBefore && hasFlag(4)) {
            playSound(StringConstants3.stringTable[377], 0.5F, 1.0F);
        }
    }
    /**
     * Used as the inventory title: getShearingName() when isShearing() holds, otherwise a
     * looked-up entry by type, where any value other than 1 to 4 uses the default entry.
     */
    @Override
    public final String getDisplayNameText() {
        if (isShearing()) {
            return getShearingName();
        }
        switch (getType()) {
            case 1:
                return LiteralStrings.lookup(StringConstants3.stringTable[369]);
            case 2:
                return LiteralStrings.lookup(StringConstants3.stringTable[370]);
            case 3:
                return LiteralStrings.lookup(StringConstants3.stringTable[371]);
            case 4:
                return LiteralStrings.lookup(StringConstants3.stringTable[372]);
            default:
                return LiteralStrings.lookup(StringConstants3.stringTable[368]);
        }
    }
    
    /**
     * Replaces the inventory with one built with getSkinKind() and titled with the display name.
     * Copies of the old stacks are carried over up to the smaller size, and the listener moves
     * from the old inventory to the new one; going from 17 down to 2 would keep only slots 0 and
     * 1. updateMoodFlags then resyncs flag 4 and the armour index.
     */
    private void initLoot() {
        ChunkStrings il = lootTable;
        lootTable = new ChunkStrings(StringConstants3.stringTable[375], getSkinKind());
        lootTable.setInventoryName(getDisplayNameText());
        if (il != null) {
            il.removeListener(this);
            int lim = Math.min(il.size, lootTable.size);
            for (int l = 0; l < lim; l++) {
                ItemStack itemstack = il.getEntry(l);
                if (itemstack != null) {
                    lootTable.setSlot(l, itemstack.copy());
                }
            }
        }
        lootTable.addListener(this);
        updateMoodFlags();
    }
    
    /**
     * Armour index from 0 to 3, written by updateMoodFlags.
     */
    public final int getSkinIndex() {
        return dataWatcher.getInt(22);
    }
    /**
     * Acts only on the server, with flag 2, and only when there is no rider other than player. The
     * inventory name is refreshed first because it depends on the type and custom name.
     */
    public final void setOwnerSafe(AbstractLivingEntity player) {
        if (!worldObj.isRemote && (riddenByEntity == null || riddenByEntity == player)
                && hasFlag(2)) {
            lootTable.setInventoryName(getDisplayNameText());
            player.setOwner(this, lootTable);
        }
    }
    /**
     * Saves flags 32, 8, 16 and 2, lieDown, type, variant, fullness and the slot 21 string under
     * separate keys. Chest slots from 2 upward are written with their slot number as a byte, but
     * only while flag 8 is set; the armour and saddle stacks are saved in their own compounds when
     * present.
     */
    @Override
    public final void writeToNBT(CompoundTag tag) {
        super.writeToNBT(tag);
        tag.setBoolean(StringConstants3.stringTable[399],
                hasFlag(32));
        tag.setBoolean(StringConstants3.stringTable[400],
                hasFlag(8));
        tag.setBoolean(StringConstants3.stringTable[401],
                lieDown);
        tag.setBoolean(StringConstants3.stringTable[402],
                hasFlag(16));
        tag.setInteger(StringConstants3.stringTable[403],
                getType());
        tag.setInteger(StringConstants3.stringTable[404], getSkinVariant());
        tag.setInteger(StringConstants3.stringTable[405], fullness);
        tag.setBoolean(StringConstants3.stringTable[406],
                hasFlag(2));
        tag.setString(StringConstants3.stringTable[407],
                dataWatcher.getString(21));
        if (hasFlag(8)) {
            ListTag itemsTag = new ListTag();
            for (int i = 2; i < lootTable.size; ++i) {
                ItemStack itemstack = lootTable.getEntry(i);
                if (itemstack != null) {
                    CompoundTag slotTag = new CompoundTag();
                    slotTag.setByte(LiteralStrings.strings[902], (byte) i);
                    itemstack.writeToNBT(slotTag);
                    itemsTag.appendTag(slotTag);
                }
            }
            tag.setTag(LiteralStrings.strings[901], itemsTag);
        }
        if (lootTable.getEntry(1) != null) {
            tag.setTag(StringConstants3.stringTable[408],
                    lootTable.getEntry(1)
                            .writeToNBT(new CompoundTag()));
        }
        if (lootTable.getEntry(0) != null) {
            tag.setTag(StringConstants3.stringTable[409],
                    lootTable.getEntry(0)
                            .writeToNBT(new CompoundTag()));
        }
    }

    /**
     * Restores what writeToNBT saved; the order matters because flag 8 must be set before initLoot
     * so that the rebuilt inventory has room for the saved chest slots.
     */
    @Override
    public final void readFromNBT(CompoundTag tag) {
        super.readFromNBT(tag);
        setSitting(tag.getBoolean(StringConstants3.stringTable[399]));
        setFlag(16, tag.getBoolean(StringConstants3.stringTable[402]));
        setFlag(8, tag.getBoolean(StringConstants3.stringTable[400]));
        lieDown = tag.getBoolean(StringConstants3.stringTable[401]);
        // setMoodType and setSkinVariant also clear soundName.
        setMoodType(tag.getInteger(StringConstants3.stringTable[403]));
        setSkinVariant(tag.getInteger(StringConstants3.stringTable[404]));
        fullness = tag.getInteger(StringConstants3.stringTable[405]);
        setFlag(2, tag.getBoolean(StringConstants3.stringTable[406]));
        // The string is applied only when the key holds a string tag (type 8); otherwise the
        // current value stays.
        if (tag.hasKey(StringConstants3.stringTable[407], 8)) {
            setSoundName(tag.getString(StringConstants3.stringTable[407]));
        }
        // When the older attribute is present, movement speed becomes a quarter of its base value,
        // so 0.9 becomes 0.225.
        EntityRegistry oldSpeed = getSize().getAttributeByName(StringConstants3.stringTable[410]);
        if (oldSpeed != null) {
            getAttributeInstance(AttributeRegistry.movementSpeed)
                    .setBaseValue(oldSpeed.getBaseValue() * 0.25D);
        }
        if (hasFlag(8)) {
            ListTag itemsTag = tag.getTagList(LiteralStrings.strings[901], 10);
            initLoot();
            for (int i = 0; i < itemsTag.size(); i++) {
                CompoundTag slotTag = itemsTag.getCompound(i);
                // The slot byte is read unsigned (0 to 255), and only slots from 2 up to size − 1
                // are accepted, so any other entry is dropped.
                int slot = slotTag.getByte(LiteralStrings.strings[902]) & 0xff;
                if (slot >= 2 && slot < lootTable.size) {
                    lootTable.setSlot(slot, ItemStack.loadItemStackFromNBT(slotTag));
                }
            }
        }
        ItemStack armor;
        // The armour stack is restored only if it is one of the three armour items.
        if (tag.hasKey(StringConstants3.stringTable[408], 10)
                && (armor = ItemStack.loadItemStackFromNBT(
                        tag.getCompoundTag(StringConstants3.stringTable[408]))) != null) {
            if (isArmorItem(armor.item)) {
                lootTable.setSlot(1, armor);
            }
        }
        // A saved saddle compound takes priority; only when it is missing does the boolean key put
        // a new saddle into slot 0.
        if (tag.hasKey(StringConstants3.stringTable[409], 10)) {
            ItemStack saddle = ItemStack.loadItemStackFromNBT(
                    tag.getCompoundTag(StringConstants3.stringTable[409]));
            if (saddle != null && saddle.item == GameItems.saddle) {
                lootTable.setSlot(0, saddle);
            }
        } else if (tag.getBoolean(StringConstants3.stringTable[411])) {
            lootTable.setSlot(0, new ItemStack(GameItems.saddle));
        }
        // Resyncs flag 4 and the armour index with the stacks just loaded.
        updateMoodFlags();
    }
    
    @Override
    public final boolean isInvulnerable() {
        if (riddenByEntity == null) {
            return true;
        }
        return false;
    }
    
    @Override
    public final boolean attackEntityAsMob() {
        worldObj.setBlockStateEmpty(MathHelper.floorDouble(posX),
                MathHelper.floorDouble(posZ));
        return super.attackEntityAsMob();
    }
    @Override
    public final void handleFall(float distance) {
        // Any fall over 1 plays a sound, even one that deals no damage.
        if (distance > 1.0F) {
            playSound(StringConstants3.stringTable[374], 0.4F, 1.0F);
        }
        // Damage is ceil(distance × 0.5 − 3), so distance up to 6 deals none, 7 deals 1 and 10 deals 2.
        // The rider takes the same amount.
        int amount = MathHelper.ceilFloat(distance * 0.5F - 3.0F);
        if (amount > 0) {
            attackEntityFrom(MenuItem.fall, amount);
            if (riddenByEntity != null) {
                riddenByEntity.attackEntityFrom(MenuItem.fall, amount);
            }
            Block block = worldObj.getBlock(MathHelper.floorDouble(posX),
                    MathHelper.floorDouble(posY - 0.2D - yOffset),
                    MathHelper.floorDouble(posZ));
            // The impact sound comes from the block just below the feet (0.2 below posY minus
            // yOffset), at half volume and three-quarter pitch; liquids are skipped.
            if (block.material != Material3.liquid) {
                SoundSource sndType = block.stepSound;
                worldObj.playSound(this, sndType.getPlaceSound(), sndType.volume * 0.5F,
                        sndType.pitch * 0.75F);
            }
        }
    }
    @Override
    public final int getMaxAirSupply() {
        return 6;
    }
    /**
     * 15 plus 0..7 plus 0..8 gives 15 to 30, most often 22 or 23; used for max health.
     */
    private float randomAttackBonus() {
        return 15.0F + rand.nextInt(8) + rand.nextInt(9);
    }
    /**
     * Each call also raises flag 128 through refreshSoundSet and starts a panic one time in three;
     * types 1 and 2 share a sound, and type 0 or any unlisted type gets the default.
     */
    @Override
    public final String getAmbientSound() {
        refreshSoundSet();
        if (rand.nextInt(3) == 0) {
            startPanic();
        }
        int i1 = getType();
        if (i1 == 3) {
            return StringConstants3.stringTable[382];
        }
        if (i1 == 4) {
            return StringConstants3.stringTable[383];
        }
        if (i1 == 2 || i1 == 1) {
            return StringConstants3.stringTable[385];
        }
        return StringConstants3.stringTable[384];
    }
    /**
     * Same type-to-sound mapping as the ambient sound, without the panic roll.
     */
    @Override
    public final String getHurtSound() {
        refreshSoundSet();
        int i1 = getType();
        if (i1 == 3) {
            return StringConstants3.stringTable[378];
        }
        if (i1 == 4) {
            return StringConstants3.stringTable[379];
        }
        if (i1 == 2 || i1 == 1) {
            return StringConstants3.stringTable[381];
        }
        return StringConstants3.stringTable[380];
    }
    @Override
    public final String getDamageSound() {
        refreshSoundSet();
        // One time in ten this starts a panic, but only while isPanicking() is false.
        if (rand.nextInt(10) == 0 && !isPanicking()) {
            startPanic();
        }
        int i1 = getType();
        if (i1 == 3) {
            return StringConstants3.stringTable[386];
        }
        if (i1 == 4) {
            return StringConstants3.stringTable[387];
        }
        if (i1 == 2 || i1 == 1) {
            return StringConstants3.stringTable[389];
        }
        return StringConstants3.stringTable[388];
    }
    /**
     * A snow layer above the step overrides the block's sound, and liquids stay silent. While
     * ridden, types other than 1 and 2 count steps in attackStreak; otherwise wood and every other
     * block each get their own sound.
     */
    @Override
    public final void playStepSound(int x, int y, int z, Block block) {
        SoundSource sound = block.stepSound;
        if (worldObj.getBlock(x, y + 1, z) == Blocks.snowLayer) {
            sound = Blocks.snowLayer.stepSound;
        }
        if (!block.material.isLiquid()) {
            int type = getType();
            if (riddenByEntity != null && type != 1 && type != 2) {
                attackStreak++;
                // After five steps only every third step makes a sound (6, 9, 12 …), so steps 7
                // and 8 are silent; type 0 also adds a second sound one time in ten.
                if (attackStreak > 5 && attackStreak % 3 == 0) {
                    playSound(StringConstants3.stringTable[392], sound.volume * 0.15F, sound.pitch);
                    if (type == 0 && rand.nextInt(10) == 0) {
                        playSound(StringConstants3.stringTable[393], sound.volume * 0.6F, sound.pitch);
                    }
                } else if (attackStreak <= 5) {
                    playSound(StringConstants3.stringTable[394], sound.volume * 0.15F, sound.pitch);
                }
            } else if (sound == Block.soundTypeWood) {
                playSound(StringConstants3.stringTable[394], sound.volume * 0.15F, sound.pitch);
            } else {
                playSound(StringConstants3.stringTable[395], sound.volume * 0.15F, sound.pitch);
            }
        }
    }
    // the rearing and the inventory screen, under the names that the server's rider packets call
    public final void makeRear() {
        startPanic();
    }

    public final void openInventory(AbstractLivingEntity player) {
        setOwnerSafe(player);
    }

    /**
     * Server only: sets panicTicks to 1 and lies the animal down, which clears sitting;
     * onLivingUpdate ends it after about 20 ticks.
     */
    public final void startPanic() {
        if (!worldObj.isRemote) {
            panicTicks = 1;
            setLieDown(true);
        }
    }
    /**
     * Readiness test for canMateWith: neither ridden nor riding, flag 2 set, isMoodFlagSet true,
     * not type 2, 3 or 4, and health at maximum.
     */
    private boolean isSpecialState() {
        if (riddenByEntity == null && ridingEntity == null) {
            if (hasFlag(2) && isMoodFlagSet() && !isSpecialType() && getType() != 2
                    && getHealth() >= getMaxHealth()) {
                return true;
            }
        }
        return false;
    }
    /**
     * slow passes getSleepFactor(), which is 0.5 to 1, instead of the full factor 1.
     */
    @Override
    public final void setAttackTarget(boolean slow) {
        if (slow) {
            onHitEntity2(getSleepFactor());
        } else {
            onHitEntity2(1.0f);
        }
    }
    /**
     * One time in 200 this starts hurtCooldown. On the server it also heals 1 point one time in
     * 900 while deathTime is 0, starts or ends sitting, and follows the nearest selected entity
     * when flag 16 is set.
     */
    @Override
    public final void onAttackTick() {
        if (rand.nextInt(200) == 0) {
            hurtCooldown = 1;
        }
        super.onAttackTick();
        if (!worldObj.isRemote) {
            if (rand.nextInt(900) == 0 && deathTime == 0) {
                healAmount(1.0F);
            }
            // Sitting starts one time in 300, only unridden, not already sitting, and standing on
            // grass.
            if (!hasFlag(32) && riddenByEntity == null && rand.nextInt(300) == 0
                    && worldObj.getBlock(MathHelper.floorDouble(posX),
                            MathHelper.floorDouble(posY) - 1,
                            MathHelper.floorDouble(posZ)) == Blocks.grass) {
                setSitting(true);
            }
            // idleTicks advances only while sitting, and the sit ends once it passes 50.
            if (hasFlag(32) && ++idleTicks > 50) {
                idleTicks = 0;
                setSitting(false);
            }
            // With flag 16, an animal that is neither sitting nor isMoodFlagSet searches 16 blocks
            // along each axis for the nearest entity the selector accepts, by squared distance,
            // and paths to it when it is more than 4 away.
            if (hasFlag(16) && !isMoodFlagSet() && !hasFlag(32)) {
                double range = 16.0d;
                Entity self = this;
                double nearestDistSq = Double.MAX_VALUE;
                Entity nearest = null;
                List<?> list = worldObj.getEntitiesWithinAABBExcluding(self,
                        self.boundingBox.expand(range, range, range),
                        FlaggedTag.entitySelector);
                for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                    Entity candidate = (Entity) iterator.next();
                    double distSq = candidate.getDistanceSqToEntity(self.posX, self.posY,
                            self.posZ);
                    if (distSq < nearestDistSq) {
                        nearest = candidate;
                        nearestDistSq = distSq;
                    }
                }
                FlaggedTag target = (FlaggedTag) nearest;
                if (target != null && distanceTo(target) > 4.0d) {
                    targetPath = worldObj.findPath(this, target,
                            16.0f, true, false, false, true);
                }
            }
        }
    }
    @Override
    public final float getAmbientSoundFactor() {
        return 0.8F;
    }
    @Override
    public final boolean isAiEnabled() {
        return true;
    }
    
    @Override
    public final int getRenderType() {
        return 400;
    }
    
    /**
     * True when ridden with flag 4, or when sitting or lying; getDamageSound uses it to skip its
     * panic roll.
     */
    @Override
    public final boolean isPanicking() {
        if (riddenByEntity != null && hasFlag(4)) {
            return true;
        }
        if (!hasFlag(32) && !hasFlag(64)) {
            return false;
        }
        return true;
    }
    /**
     * Damage from its own rider is refused outright; everything else returns the parent's result.
     */
    @Override
    public final boolean attackEntityFrom(MenuItem source, float amount) {
        Entity attacker = source.getSourceEntity();
        if (riddenByEntity != null && riddenByEntity.equals(attacker)
                || !super.attackEntityFrom(source, amount)) {
            return false;
        }
        return true;
    }
    private void setSitting(boolean sitting) {
        setFlag(32, sitting);
    }
    /**
     * Lying down clears sitting first, so this path never leaves flags 32 and 64 set together;
     * standing up leaves sitting unchanged.
     */
    private void setLieDown(boolean lying) {
        if (lying) {
            setSitting(false);
        }
        setFlag(64, lying);
    }

    /**
     * Sets size 1.4 × 1.6, clears flag 8 and registers the AI tasks with their priorities;
     * initLoot runs last, and because flag 8 is clear, getSkinKind gives it 2.
     */
    public FlaggedTag(World world) {
        super(world);
        setSize(1.4F, 1.6F);
        hasSpeed = false;
        setFlag(8, false);
        
        navigator.avoidsWater = true;
        
        goalSelector.addTask(0, new IdleTask(this));
        goalSelector.addTask(1, new PanicTask(this, 1.2));
        goalSelector.addTask(1, new RandomActionTask(this, 1.2));
        goalSelector.addTask(2, new ChaseTargetGoal(this, 1.0D));
        goalSelector.addTask(4, new NearestTargetAI(this, 1.0D));
        goalSelector.addTask(6, new WanderGoal(this, 0.7D));
        goalSelector.addTask(7, new WatchClosestTask(this,
                AbstractLivingEntity.class, 6.0F));
        goalSelector.addTask(8, new SwirlParticle(this));
        
        initLoot();
    }
    
    /**
     * Server only: drops every stack in the inventory, then drops a chest if flag 8 is set and
     * clears the flag.
     */
    @Override
    public final void onDeath(MenuItem source) {
        super.onDeath(source);
        if (!worldObj.isRemote) {
            ChunkStrings inventory = lootTable;
            if (inventory != null && !worldObj.isRemote) {
                for (int i = 0; i < inventory.size; i++) {
                    ItemStack itemstack = inventory.getEntry(i);
                    if (itemstack != null) {
                        entityDropItem(itemstack, 0.0F);
                    }
                }
            }
            if (!worldObj.isRemote && hasFlag(8)) {
                dropItem(Item.getIdFromItem(Blocks.chest), 1, 0.0F);
                setFlag(8, false);
            }
        }
    }
    @Override
    public final boolean isBreedingItem(ItemStack stack) {
        return false;
    }
    @Override
    public final boolean isInLoveStatus() {
        return false;
    }
    /**
     * Both animals must be different instances of exactly this class and both pass isSpecialState,
     * with equal types or types 0 and 1 in either order.
     */
    @Override
    public final boolean canMateWith(BreedableAnimal other) {
        if (other == this) {
            return false;
        } else if (other.getClass() != getClass()) {
            return false;
        } else {
            FlaggedTag mate;
            mate = (FlaggedTag) other;
            if (isSpecialState() && mate.isSpecialState()) {
                int ownType = getType();
                int mateType = mate.getType();
                if (ownType != mateType && (ownType != 0 || mateType != 1) && (ownType != 1 || mateType != 0)) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
    }
    
    /**
     * Writes the slot 21 string that writeToNBT saves; readFromNBT restores it through this
     * method.
     */
    public final void setSoundName(String name) {
        dataWatcher.setValue(21, name);
    }
    /**
     * Type 4 gives bone; type 3 gives rotten flesh three times in four and getItemById(0)
     * otherwise; the roll is made on every call, whatever the type.
     */
    @Override
    public final Item getBreedItem() {
        boolean oneInFour = rand.nextInt(4) == 0;
        switch (getType()) {
            case 4:
                return GameItems.bone;
            case 3:
                return oneInFour ? Item.getItemById(0)
                        : GameItems.rottenFlesh;
            default:
                return GameItems.leather;
        }
    }
    /**
     * Registers the jump attribute on the attribute map and sets base max health to 53 and
     * movement speed to 0.225; setAttributeValue and createChild also set these base values.
     */
    @Override
    public final void setTamed() {
        super.setTamed();
        getSize().registerAttribute(speedAttribute);
        getAttributeInstance(AttributeRegistry.maxHealth)
                .setBaseValue(53.0D);
        getAttributeInstance(AttributeRegistry.movementSpeed)
                .setBaseValue(0.22499999403953552D);
    }
    /**
     * Status 7 spawns the first particle kind and status 6 the second, neither passing to the
     * parent; any other status goes to super.
     */
    @Override
    public final void onDeath(byte status) {
        if (status == 7) {
            spawnParticles(true);
            return;
        } else if (status == 6) {
            spawnParticles(false);
            return;
        }
        super.onDeath(status);
    }
    /**
     * Rebuilds soundName from a fixed prefix and refills slotLabels. With type 0, variant 515 (low
     * byte 3, second byte 2) and armour index 2, label 0 is SOUND_NAMES[3], label 1 is
     * TIER_THRESHOLDS[2], label 2 is ITEM_NAMES[2], and the key gets SOUND_PITCHES[3],
     * TIER_SUFFIXES[2] and MOOD_NAMES[2] appended.
     */
    public final void refreshMoodSounds() {
        soundName = StringConstants3.stringTable[396];
        slotLabels[0] = slotLabels[1] = slotLabels[2] = null;
        int i = getType();
        int j = getSkinVariant();
        if (i == 0) {
            int k = j & 0xff, skIndex = j >> 8 & 0xff;
            slotLabels[0] = SOUND_NAMES[k];
            soundName += SOUND_PITCHES[k];
            slotLabels[1] = TIER_THRESHOLDS[skIndex];
            soundName += TIER_SUFFIXES[skIndex];
        } else {
            // Other types use the fixed entry for label 0, leave label 1 null, and append the type
            // number between two copies of one separator.
            slotLabels[0] = LiteralStrings.strings[139];
            soundName += LiteralStrings.strings[85] + i
                    + LiteralStrings.strings[85];
        }
        int u = getSkinIndex();
        slotLabels[2] = ITEM_NAMES[u];
        soundName += MOOD_NAMES[u];
    }
    // variant type is kept as a byte in data watcher slot 19
    public final int getType() {
        return dataWatcher.getByte(19);
    }
    /**
     * 0.45 plus three rolls of 0..0.3, then quartered: from 0.1125 up to 0.3375, most often near
     * 0.225.
     */
    private double randomDouble3() {
        return (0.44999998807907104D + rand.nextDouble() * 0.3D + rand.nextDouble() * 0.3D
                + rand.nextDouble() * 0.3D) * 0.25D;
    }
    /**
     * 0.4 plus three rolls of 0..0.2: from 0.4 up to 1.0, centred on 0.7.
     */
    private double randomSpeedBonus2() {
        return 0.4000000059604645D + rand.nextDouble() * 0.2D + rand.nextDouble() * 0.2D
                + rand.nextDouble() * 0.2D;
    }
    /**
     * Returns 1 for a raw value of 0 or more; below that, the result falls linearly toward 0.5, so
     * -12000 gives 0.5 + 0.5 × 0.5 = 0.75 and -24000 gives 0.5.
     */
    public final float getSleepFactor() {
        int i = getHealthRaw();
        if (i >= 0) {
            return 1.0F;
        } else {
            return 0.5F + (-24000 - i) / -24000.0F * 0.5F;
        }
    }
    /**
     * Server only: raises flag 128 and restarts healingTicks at 1, so onLivingUpdate clears the
     * flag about 30 ticks after the last call.
     */
    private void refreshSoundSet() {
        if (!worldObj.isRemote) {
            healingTicks = 1;
            setFlag(128, true);
        }
    }
    // bit flags are stored together in data watcher slot 16
    public final void setFlag(int mask, boolean value) {
        // Read-modify-write on slot 16. mask is a bit mask, so several bits can be set or cleared
        // together. This class uses 2, 4, 8, 16, 32, 64 and 128.
        int flags = dataWatcher.getInt(16);
        if (value) {
            dataWatcher.setValue(16, Integer.valueOf(flags | mask));
        } else {
            dataWatcher.setValue(16, Integer.valueOf(flags & ~mask));
        }
    }
    /**
     * True when any bit of the mask is set, so hasFlag(6) is true with only flag 2 set.
     */
    public final boolean hasFlag(int mask) {
        return (dataWatcher.getInt(16) & mask) != 0;
    }
    /**
     * Spawns seven particles spread across the width in x and z and across the height from 0.5
     * above posY, each with a small Gaussian velocity (standard deviation 0.02).
     */
    private void spawnParticles(boolean tamed) {
        String particle = tamed ? StringConstants3.stringTable[412] : LiteralStrings.strings[79];
        for (int i = 0; i < 7; i++) {
            double d0 = rand.nextGaussian() * 0.02D;
            double d1 = rand.nextGaussian() * 0.02D;
            double d2 = rand.nextGaussian() * 0.02D;
            worldObj.spawnParticle(particle, posX + rand.nextFloat() * width * 2.0F
                    - width, posY + 0.5D + rand.nextFloat() * height, posZ
                    + rand.nextFloat() * width * 2.0F - width, d0, d1, d2);
        }
    }
    /**
     * Rears through startPanic and plays getMoodSound, which also calls refreshSoundSet and
     * startPanic itself; types 3 and 4 have no sound here and stay silent.
     */
    public final void playMoodSound() {
        startPanic();
        String s = getMoodSound();
        if (s != null) {
            playSound(s, 0.8F, getSoundPitch());
        }
    }
    /**
     * While the previous tick's lying progress is above 0, the rider is moved forward along the
     * body yaw by 0.7 × progress and raised by 0.15 × progress; at full progress that is 0.7 ahead
     * and 0.15 up.
     */
    @Override
    public final void updateRiderPosition() {
        super.updateRiderPosition();
        if (prevSleepProgress > 0.0F) {
            float sin1 = MathHelper.fastSin(renderYawOffset * 3.1415927F / 180.0F);
            float cos1 = MathHelper.fastCos(renderYawOffset * 3.1415927F / 180.0F);
            float f1 = 0.7F * prevSleepProgress;
            float f2 = 0.15F * prevSleepProgress;
            riddenByEntity.setPosition(posX + f1 * sin1,
                    posY + getMountedYOffset() + riddenByEntity.getYOffset() + f2, posZ - f1 * cos1);
            if (riddenByEntity instanceof LivingEntity) {
                ((LivingEntity) riddenByEntity).renderYawOffset = renderYawOffset;
            }
        }
    }
    /**
     * Types 3 and 4 return null, types 1 and 2 share one sound, and all others get the default;
     * every call first raises flag 128 and starts a panic.
     */
    private String getMoodSound() {
        refreshSoundSet();
        startPanic();
        switch (getType()) {
            case 3:
            case 4:
                return null;
            case 1:
            case 2:
                return StringConstants3.stringTable[391];
            default:
                return StringConstants3.stringTable[390];
        }
    }

    // the healing and the move speed under the names that the feeding and the ridden move use
    public final void healAmount(float amount) {
        heal(amount);
    }

    private void setHealthRaw(float speed) {
        setAIMoveSpeed(speed);
    }

    // the effect test and lookup and the attribute map under the names that the jump and the
    // attribute setup use
    private boolean isLegged(StatusEffect effect) {
        return isPotionActive(effect);
    }

    private PotionEffect getVision(StatusEffect effect) {
        return getEffect(effect);
    }

    private RegistryBase getSize() {
        return getAttributeMap();
    }
}
