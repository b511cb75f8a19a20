package unnamed;
import com.mojang.authlib.GameProfile;

public abstract class AbstractLivingEntity extends LivingEntity
        implements
            CommandSender {

    public double lastTickPosY;
    public ItemStack currentChunk;
    public SlotContainer equipment;
    public float swingProgress;
    private BlockPos blockPos;
    private int heldSlot;
    public int deathTime;
    public double posY2;
    public double motionX4;
    public DisplaySettings abilities;
    public Evaluator dataWatcher = new Evaluator(this);
    public FishingHook fishingHook;
    public double knockbackX;
    public float heartsLost;
    public ChunkLoadingTicket capeTracker = new ChunkLoadingTicket();
    public boolean hasTarget;
    private float swingProgress2;
    private ErrorReport2 boundingBox;
    private Alignment renderState;
    public float fallFlyTicks;
    public float posX2;
    public GameProfile gameProfile;
    private PositionRecord lastPos;
    public float bobSpeed;
    public int damageTicks;
    public int sleepTimer;
    private float burnTicks;
    private float fallSpeed;
    public int hurtTime2;
    public SlotContainer activeCape;
    public BlockPos pathTarget;
    public boolean isAirborne;
    private TranslationMap airTicks;
    public double motionY4;
    public ErrorReport2 collisionBox;
    public float health3;
    public FoodStats movementController = new FoodStats();
    public double motionZ4;
    public int hurtCooldown;
    public int attackTime;
    public BlockPos horseInventory;

    public void updateMovement(final boolean wasHit, final boolean updateWorld, final boolean wasMoving) {
        this.setSize(0.6f, 1.8f);
        this.resetHeight();
        BlockPos target;
        if ((target = pathTarget) != null && world.sampleTile(target.x, target.y, target.z) == Blocks.AIR) {
            ConnectedWireBlock.setConnected(world, target.x, target.y, target.z, false);
            BlockPos placement;
            // With no valid placement, the block directly above the target is used.
            if ((placement = ConnectedWireBlock.findValidPlacement(world, target.x, target.y, target.z, 0)) == null) {
                placement = new BlockPos(target.x, target.y + 1, target.z);
            }
            // Adding 0.5 on x and z centres the point in the block; y is raised by yOffset plus
            // 0.1.
            this.getChunkFromChunkCoords(placement.x + 0.5f, placement.y + this.yOffset + 0.1f, placement.z + 0.5f);
        }
        this.isAirborne = false;
        if (!world.disableSpawns && updateWorld) {
            world.onWorldTick();
        }
        if (wasHit) {
            this.sleepTimer = 0;
        } else {
            this.sleepTimer = 100;
        }
        // A null pathTarget here clears horseInventory and hasTarget.
        if (wasMoving) {
            this.setTarget(pathTarget, false);
        }
    }

    public void onEvent(final TileEntityBeacon beacon) {
    }

    /**
     * Loads the chunks around the position. Where the block there is {@code Blocks.AIR}, returns the
     * placement found by {@code ConnectedWireBlock}; otherwise returns the position itself when
     * {@code mustExist} is set and neither it nor the block above is liquid or solid, else null.
     */
    public static BlockPos findLandingPosition(final AbstractWorld world, final BlockPos position, final boolean mustExist) {
        final AbstractWorld sameWorld = world;
        final WorldAccess worldProvider;
        (worldProvider = world.chunkProvider2).getChunk(position.x - 3 >> 4, position.z - 3 >> 4);
        worldProvider.getChunk(position.x + 3 >> 4, position.z - 3 >> 4);
        worldProvider.getChunk(position.x - 3 >> 4, position.z + 3 >> 4);
        worldProvider.getChunk(position.x + 3 >> 4, position.z + 3 >> 4);
        // Over air the placement search decides alone, so mustExist is ignored and the result may
        // be null.
        if (world.sampleTile(position.x, position.y, position.z) == Blocks.AIR) {
            final BlockPos placement;
            return placement = ConnectedWireBlock.findValidPlacement(world, position.x, position.y, position.z, 0);
        }
        final Block block;
        final Material3 material = (block = world.sampleTile(position.x, position.y, position.z)).material;
        final Block blockAbove;
        final Material3 materialAbove = (blockAbove = world.sampleTile(position.x, position.y + 1, position.z)).material;
        final boolean free = !material.isLiquid() && !material.isSolid();
        final boolean freeAbove = !materialAbove.isLiquid() && !materialAbove.isSolid();
        // When mustExist is false this branch always returns null.
        if (mustExist && free && freeAbove) {
            return position;
        }
        return null;
    }

    public void setSlot(final ItemStack stack, final int cooldown) {
        // Passing the stack already held leaves hurtCooldown unchanged.
        if (stack != this.currentChunk) {
            this.currentChunk = stack;
            this.hurtCooldown = cooldown;
            if (!world.disableSpawns) {
                this.setSprinting(true);
            }
        }
    }

    public final void clearSelectedSlot() {
        dataWatcher.setStack(dataWatcher.selectedSlot, null);
    }

    @Override
    public final void onEntityEvent(final LivingEntity entity) {
        // Constants entities get the NONE sound, and registered entities also get their registry
        // handler, so both messages can be sent.
        if (entity instanceof Constants) {
            final SoundEvent sound = SoundEvents.NONE;
            final AbstractLivingEntity self = this;
            this.sendMessage(sound, 1);
        }
        final int entityId = EntityRegistry.getIdOf(entity);
        final BlockPosition2 entry;
        if ((entry = (BlockPosition2) EntityRegistry.dataById.get(entityId)) != null) {
            this.sendMessage(entry.handler, 1);
        }
    }

    /**
     * Piecewise in attackTime and continuous at 30 (17 + 15*3 = 62): below 15 gives 17, 20 gives
     * 17 + 5*3 = 32, and 32 gives 62 + 2*7 = 76.
     */
    public final int getXpForLevel() {
        if (attackTime >= 30) {
            return 62 + (attackTime - 30) * 7;
        }
        if (attackTime >= 15) {
            return 17 + (attackTime - 15) * 3;
        }
        return 17;
    }

    /**
     * Always true when abilities.smooth is set; otherwise false only for a null stack.
     */
    public final boolean isChunkLoaded(final ItemStack itemStack) {
        if (!abilities.smooth) {
            if (itemStack == null) {
                return false;
            }
            final ItemStack sameStack = itemStack;
            final ItemStack otherStack = itemStack;
            final Item item = itemStack.item;
        }
        return true;
    }

    public final void setTarget(final BlockPos target, final boolean isTarget) {
        if (target != null) {
            // Stores a new BlockPos built from target rather than the caller's instance.
            horseInventory = new BlockPos(target);
            hasTarget = isTarget;
            return;
        }
        horseInventory = null;
        hasTarget = false;
    }

    @Override
    public final void decayParticles(final float decayTime) {
        final Evaluator inventory = dataWatcher;
        float amount = decayTime;
        final Evaluator target = inventory;
        // A quarter of decayTime, floored at 1 and truncated at the cast: 10 gives 2.5 and grows
        // by 2, while 2 gives 0.5 and is raised to 1.
        float damageAmount = amount / 4.0f;
        if (damageAmount < 1.0f) {
            damageAmount = 1.0f;
        }
        for (int slot = 0; slot < target.extraSlots.length; ++slot) {
            ItemStack stack;
            if (target.extraSlots[slot] != null) {
                stack = target.extraSlots[slot];
                if (stack.item instanceof BlockStateColor) {
                    target.extraSlots[slot].tryGrow((int) damageAmount, target.world);
                    // A stack whose damage reaches 0 is removed from its slot.
                    if (target.extraSlots[slot].damage == 0) {
                        target.extraSlots[slot] = null;
                    }
                }
            }
        }
    }

    @Override
    public final void handleStatus(final byte state) {
        if (state == 9) {
            this.updateRidingState();
        } else {
            super.handleStatus(state);
        }
    }

    public void onAction(final TimedExplosive explosive) {
    }

    public final void addExhaustion(final float hearts) {
        // Exhaustion is dropped while flipped or while the world disables spawns.
        if (!abilities.flipped && !world.disableSpawns) {
            movementController.addExhaustion(hearts);
        }
    }

    public void onBlockEvent(final RegistryEntry3 entry, final int value) {
    }

    @Override
    public final String forceAttack_() {
        return StringConstants3.stringTable[24];
    }

    @Override
    public final int getMaxAirSupply() {
        if (abilities.flipped) {
            return 0;
        }
        return 80;
    }
}
