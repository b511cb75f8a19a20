package unnamed;
import com.mojang.authlib.GameProfile;

public abstract class AbstractLivingEntity extends LivingEntity implements CommandSender {
    private float burnTicks;
    public int damageTicks;
    public boolean hasTarget;
    public float lookSpeed;
    public int sleepTimer;
    public int attackTime;
    private float swingProgress;

    public ErrorReport2 lastDamageSource;

    public BlockPosition bedPosition;

    public GameProfile gameProfile;

    public SlotContainer inventoryContainer;
    public SlotContainer activeCape;

    public Evaluator dataWatcher = new Evaluator(this);

    public ChunkLoadingTicket chunkTicket = new ChunkLoadingTicket();

    public FoodStats foodStats = new FoodStats();

    public boolean isAirborne;

    public DisplaySettings displaySettings;

    private float fallFlyTicks;

    private ClassLoaderHandler classLoaderHandler;

    private ErrorReport2 boundingBox;

    private int heldSlot;

    @Override
    public void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);

        // items
        String inventoryKey = StringConstants3.stringTable[34];
        Evaluator inventoryRef = dataWatcher;

        ListTag itemList = new ListTag();
        Evaluator inventory = inventoryRef;
        {
            for (int slot = 0; slot < inventory.mainSlots.length; slot++) {
                // Empty slots are skipped, so the list holds only filled slots, each tagged with
                // its own index.
                if (inventory.mainSlots[slot] != null) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.put(LiteralStrings.strings[902], (byte) slot);
                    inventory.mainSlots[slot].writeToNBT(itemTag);
                    itemList.appendTag(itemTag);
                }
            }
            // extra slots are stored with their index offset by 100
            for (int slot = 0; slot < inventory.extraSlots.length; slot++) {
                if (inventory.extraSlots[slot] != null) {
                    CompoundTag itemTag = new CompoundTag();
                    // Extra slot indexes share the byte key with main slots, so extra slot 0 is
                    // written as 100 and slot 3 as 103; main slot indexes must stay below 100 to
                    // remain distinct.
                    itemTag.put(LiteralStrings.strings[902], (byte) (slot + 100));
                    inventory.extraSlots[slot].writeToNBT(itemTag);
                    itemList.appendTag(itemTag);
                }
            }
        }

        tag.put(inventoryKey, itemList);
        tag.put(StringConstants3.stringTable[35], dataWatcher.selectedSlot);
        tag.put(StringConstants3.stringTable[36], isAirborne);
        // The timer is narrowed to a short, so values outside the short range do not survive the
        // round trip.
        tag.put(StringConstants3.stringTable[37], (short) sleepTimer);
        tag.put(StringConstants3.stringTable[38], lookSpeed);
        tag.put(StringConstants3.stringTable[39], attackTime);
        tag.put(StringConstants3.stringTable[40], damageTicks);
        tag.put(StringConstants3.stringTable[41], getScore());

        // Bed coordinates and the flag are written only when a bed position exists; otherwise
        // those keys are absent.
        if (bedPosition != null) {
            tag.put(LiteralStrings.strings[544], bedPosition.x);
            tag.put(LiteralStrings.strings[545], bedPosition.y);
            tag.put(LiteralStrings.strings[546], bedPosition.z);
            tag.put(StringConstants3.stringTable[42], hasTarget);
        }

        {
            FoodStats foodRef = foodStats;
            CompoundTag target = tag;

            FoodStats food = foodRef;

            target.put(StringConstants.strings[2], food.foodLevel);
            target.put(StringConstants.strings[3], food.previousFoodLevel);
            target.put(StringConstants.strings[4], food.saturationLevel);
            target.put(StringConstants.strings[5], food.exhaustionLevel);
        }

        {
            DisplaySettings settingsRef = this.displaySettings;
            CompoundTag target = tag;

            DisplaySettings settings = settingsRef;

            CompoundTag settingsTag = new CompoundTag();

            settingsTag.put(StringTable2.strings[811], settings.heldSlot);
            settingsTag.put(StringTable2.strings[812], settings.mode);
            settingsTag.put(StringTable2.strings[813], settings.flipped);
            settingsTag.put(StringTable2.strings[814], settings.visible);
            settingsTag.put(StringTable2.strings[815], settings.smooth);
            settingsTag.put(StringTable2.strings[816], settings.zoomStep);
            settingsTag.put(StringTable2.strings[817], settings.opacity);

            target.put(StringTable2.strings[818], settingsTag);
        }

        {

            String chestKey = StringConstants3.stringTable[43];

            ChunkLoadingTicket ticket = chunkTicket;

            ListTag chestList = new ListTag();

            ItemStack stack;

            // Chest slots are stored by index; empty ones produce no entry.
            for(int slot = 0; slot < ticket.size; ++slot) {
                if ((stack = ticket.getStack(slot)) != null) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.put(LiteralStrings.strings[902], (byte) slot);
                    stack.writeToNBT(itemTag);
                    chestList.appendTag(itemTag);
                }
            }

            tag.put(chestKey, chestList);

        }
    }

    public void writeSpawnData(SpawnData data) { }

    public AbstractLivingEntity(AbstractWorld world, GameProfile profile) {
        super(world);
        lastDamageSource = null;
        displaySettings = new DisplaySettings();
        fallFlyTicks = 0.02F;

        // The uuid is derived from the profile before the profile is stored.
        uuid = getOfflineUUID(profile);
        gameProfile = profile;
        inventoryContainer = new PlayerContainer(dataWatcher, !world.disableSpawns, this);
        // Both fields start as the same container.
        activeCape = inventoryContainer;

        yOffset = 1.62F;
        BlockPosition spawn = world.getSpawnPosition();
        // Places the entity centred on the spawn block and one block up: spawn (10, 64, -3) gives
        // (10.5, 65, -2.5).
        setPositionAndRotation(spawn.x + 0.5D, spawn.y + 1, spawn.z + 0.5D, 0.0F, 0.0F);
        foodLevel = 20;
    }

    public void readSpawnData(FlaggedTag tag, SpawnContext context) {

    }

    public final Balloon dropItem(ItemStack stack, boolean scatter, boolean named) {
        // A null stack or one with damage 0 spawns nothing, returns null and counts no stat.
        if (stack == null) return null;
        if (stack.damage == 0) return null;
        // The item starts 0.3 below eye height.
        Balloon item = new Balloon(world, posX, posY - 0.30000001192092896D + getEyeHeight(), posZ, stack);
        item.cooldown = 40;
        if (named) {
            AbstractLivingEntity self = this;
            String name = gameProfile.getName();
            Balloon sameItem = item;

            item.displayName = name;
        }
        if (scatter) {
            // Scattered drops get a random horizontal direction, speed up to 0.5 and a fixed
            // upward 0.2.
            float speed = random.nextFloat() * 0.5F;
            float angle = random.nextFloat() * 3.1415927F * 2.0F;
            item.motionX = (-MathHelper2.fastSin(angle) * speed);
            item.motionZ = (MathHelper2.fastCos(angle) * speed);
            item.motionY = 0.20000000298023224D;
        } else {
            // Otherwise the item is thrown along the look direction at 0.3 with 0.1 lift: yaw 0
            // and pitch 0 give motion (0, 0.1, 0.3) before the jitter below.
            item.motionX = (-MathHelper2.fastSin(rotationYaw / 180.0F * 3.1415927F) * MathHelper2.fastCos(rotationPitch / 180.0F * 3.1415927F) * 0.3F);
            item.motionZ = (MathHelper2.fastCos(rotationYaw / 180.0F * 3.1415927F) * MathHelper2.fastCos(rotationPitch / 180.0F * 3.1415927F) * 0.3F);
            item.motionY = (-MathHelper2.fastSin(rotationPitch / 180.0F * 3.1415927F) * 0.3F + 0.1F);
            // Adds up to 0.02 of random horizontal spread and up to 0.1 of vertical jitter either
            // way.
            float angle = random.nextFloat() * 3.1415927F * 2.0F;
            float spread = 0.02F * random.nextFloat();
            item.motionX += Math.cos(angle) * spread;
            item.motionY += (random.nextFloat() - random.nextFloat()) * 0.1F;
            item.motionZ += Math.sin(angle) * spread;
        }
        spawnDroppedItem(item);
        onTrigger(Stats.itemsDropped, 1);
        return item;
    }

    public void onChestChanged(ChestInventory chest) {
    }

    public void onLimitsChanged(DefaultLimits limits) {
    }

    @Override
    public final float getMaxHealth() {
        return (float) getAttributeInstance(AttributeRegistry.maxHealth).getBaseValue();
    }

    public final Balloon dropItem(ItemStack stack) {
        return dropItem(stack, false, false);
    }

    @Override
    public final void setAbsorptionAmount(float f) {
        // Negative amounts are clamped to zero before being written to data slot 17.
        if (f < 0.0F) f = 0.0F;
        {
            AbstractLivingEntity self = this;
            entityData.update(17, Float.valueOf(f));
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();

        respawnPlayer();
    }

    @Override
    public void setEquipment(int slot, ItemStack stack) {
        // An out-of-range slot is reported and ignored, leaving the slots unchanged.
        try {
            dataWatcher.extraSlots[slot] = stack;
            return;
        } catch (ArrayIndexOutOfBoundsException e) {
            ArrayIndexOutOfBoundsException cause = e;
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final boolean isSpectator() {
        // Spectator whenever the mode flag is false.
        return !displaySettings.mode;
    }

    @Override
    public void onEntitySpawn(MenuItem source) {
        super.onEntitySpawn(source);
        setSize(0.2F, 0.2F);
        setPosition(posX, posY, posZ);
        motionY = 0.10000000149011612D;
        AbstractLivingEntity self = this;
        if (gameProfile.getName().equals(StringConstants3.stringTable[30])) {
            dropItem(new ItemStack(GameItems.specialItem, 1), true, false);
        }
        {
            AbstractWorld currentWorld;
            // Contents are dropped unless the game rules contain this key.
            if (!(currentWorld = world).gameRules.getRules().contains(StringConstants3.stringTable[31])) {
                dataWatcher.dropContents();
            }
        }
        // With a source, the horizontal push of 0.1 points along the sum of previous and current
        // yaw; without one, horizontal motion is zeroed.
        if (source != null) {
            motionX = -MathHelper2.fastCos(((prevRotationYaw + rotationYaw) * 3.1415927F) / 180.0F) * 0.1F;
            motionZ = -MathHelper2.fastSin(((prevRotationYaw + rotationYaw) * 3.1415927F) / 180.0F) * 0.1F;
        } else {
            motionZ = 0.0D;
            motionX = 0.0D;
        }

        yOffset = 0.1F;
        onTrigger(Stats.spawns, 1);
    }
}
