package unnamed;
import com.mojang.authlib.GameProfile;

public abstract class Entity extends ColorSettings implements CommandSender {

    public ItemStack heldStack;
    public int damageTicks;
    public DisplaySettings abilities;
    public float heartsLost;
    private int chars;
    public Evaluator inventory = new Evaluator(this);
    public FoodStats movementController = new FoodStats();
    public double chasingPosX;
    public double chasingPosY;
    public ChunkLoadingTicket capeTracker = new ChunkLoadingTicket();
    private float fallFlyTicks;
    private TranslationMap airTicks;
    private ErrorReport2 boundingBox;
    public int hurtCooldown;
    public GameProfile gameProfile;
    private Alignment activeTickEntries;
    private BlockPos blockPos;

    public double prevChasingPosX;
    public double prevChasingPosY;
    public double prevChasingPosZ;

    public int deathTime;
    public BlockPos pathTarget;
    public int regenTimer;
    public boolean isAirborne;
    public int sleepTimer;
    public SlotContainer equipment;
    public SlotContainer activeCape;
    public double chasingPosZ;

    @Override
    public void tick() {
        if(this.heldStack != null) {
            ItemStack selected = this.inventory.getSelectedStack();
            if(selected == this.heldStack) {
                // Particles appear every fourth tick once the countdown reaches 25 or less. The
                // item finishes when the countdown hits exactly 0.
                if (this.hurtCooldown <= 25 && this.hurtCooldown % 4 == 0) {
                    this.spawnItemParticles(selected, 5);
                }

                --this.hurtCooldown;
                if (this.hurtCooldown == 0 && !this.world.disableSpawns) {
                    this.finishUsingItem();
                }
            } else {
                // Switching away from the held stack ends its use.
                this.resetSpawn();
            }
        }

        if (this.deathTime > 0) {
            --this.deathTime;
        }

        Entity player = this;
        if (this.isAirborne) {
            ++this.sleepTimer;
            // While airborne the timer is capped at 100. Afterwards it keeps counting to 110 and
            // then returns to 0.
            if (this.sleepTimer > 100) {
                this.sleepTimer = 100;
            }

            if (!this.world.disableSpawns) {
                Entity sleeper = this;
                // pathTarget must be non-null whenever isAirborne is set.
                if (!(sleeper.world.sampleTile(sleeper.pathTarget.x, sleeper.pathTarget.y, sleeper.pathTarget.z) == Blocks.AIR)) {
                    this.updateMovement(true, true, false);
                } else {
                    if (player.world.isRaining()) {
                        this.updateMovement(false, true, true);
                    }
                }
            }
        } else if (this.sleepTimer > 0) {
            ++this.sleepTimer;
            if (this.sleepTimer >= 110) {
                this.sleepTimer = 0;
            }
        }

        super.tick();

        if (!this.world.disableSpawns && this.activeCape != null) {
            // If the cape container can no longer be used, fall back to equipment.
            if (!this.activeCape.canInteract(this)) {
                this.mergeWithNearby();
                this.activeCape = this.equipment;
            }
        }

        Entity self = this;
        if (this.isWetOrFire()) {
            if (self.abilities.disableDamage) {
                this.fallDistance = 0;
            }
        }

        // keep last tick's chasing position
        this.prevChasingPosX = this.chasingPosX;
        this.prevChasingPosY = this.chasingPosY;
        this.prevChasingPosZ = this.chasingPosZ;

        // calculate position offsets
        double d = this.posX - this.chasingPosX;
        double d1 = this.posY - this.chasingPosY;
        double d2 = this.posZ - this.chasingPosZ;

        // snap to the real position when it is too far away
        if (d > 10.0D) {
            this.prevChasingPosX = this.chasingPosX = this.posX;
        }

        if (d2 > 10.0D) {
            this.prevChasingPosZ = this.chasingPosZ = this.posZ;
        }

        if (d1 > 10.0D) {
            this.prevChasingPosY = this.chasingPosY = this.posY;
        }

        if (d < -10.0D) {
            this.prevChasingPosX = this.chasingPosX = this.posX;
        }

        if (d2 < -10.0D) {
            this.prevChasingPosZ = this.chasingPosZ = this.posZ;
        }

        if (d1 < -10.0D) {
            this.prevChasingPosY = this.chasingPosY = this.posY;
        }

        // The chasing position closes a quarter of the gap each tick: a gap of 8 moves it by 2,
        // leaving 6, then 4.5 on the next tick.
        this.chasingPosX += d * 0.25D;
        this.chasingPosZ += d2 * 0.25D;
        this.chasingPosY += d1 * 0.25D;

        if(this.renderModel == null) {
            this.blockPos = null;
        }

        if (!this.world.disableSpawns) {
            // food, regeneration and starvation
            FoodStats stats = this.movementController;
            Entity owner = this;
            FoodStats food = stats;
            Difficulty difficulty = owner.world.dimension;
            // Save the food level before this tick changes it.
            food.prevFoodLevel = food.foodLevel;
            // Exhaustion is spent in steps of 4. Each step costs one saturation point first, and a
            // food level only once saturation is empty and the difficulty is not peaceful. Both
            // values are clamped at 0.
            if (food.exhaustionLevel > 4.0f) {
                food.exhaustionLevel -= 4.0f;
                if (food.saturationLevel > 0.0f) {
                    food.saturationLevel = Math.max(food.saturationLevel - 1.0f, 0.0f);
                } else if (difficulty != Difficulty.PEACEFUL) {
                    food.foodLevel = Math.max(food.foodLevel - 1, 0);
                }
            }
            Entity healer = owner;
            // Regeneration needs the rule enabled, a food level of at least 18, and health above 0
            // but below max. Every 80 ticks it heals 1 and adds 3 exhaustion.
            if (owner.world.chunkCache.getRules().isEnabled(StringConstants.strings[29]) && food.foodLevel >= 18
                    && (owner.getHealth() > 0.0f && healer.getHealth() < healer.getMaxHealth() ? 1 : 0) != 0) {
                food.foodTimer++;
                if (food.foodTimer >= 80) {
                    owner.heal(1.0f);
                    food.addExhaustion(3.0f);
                    food.foodTimer = 0;
                }
            } else if (food.foodLevel <= 0) {
                food.foodTimer++;
                if (food.foodTimer >= 80) {
                    // Starvation damage applies at any health on hard, above 1 on easy, and
                    // otherwise only above 10.
                    if (owner.getHealth() > 10.0f || difficulty == Difficulty.HARD || owner.getHealth() > 1.0f && difficulty == Difficulty.EASY) {
                        owner.attackEntityFrom(PartTarget.STARVE, 1.0f);
                    }
                    food.foodTimer = 0;
                }
            } else {
                food.foodTimer = 0;
            }
            int n = 1;
            this.addStat(StatList.minutesPlayed, n);
        }
    }

    public void copyFrom(Entity other, boolean full) {
        // A full copy moves health, food and portal state too. Otherwise only inventory and
        // counters move, and only when the rule is enabled. Assignment shares the FoodStats and
        // tracker objects instead of copying them.
        if (full) {
            this.inventory.copyFrom(other.inventory);
            this.setHeight(other.getHealth());
            this.movementController = other.movementController;
            this.regenTimer = other.regenTimer;
            this.damageTicks = other.damageTicks;
            this.heartsLost = other.heartsLost;
            this.setAbsorption(other.getHealthData());
            this.portalCheckTicks = other.portalCheckTicks;
        } else if (this.world.chunkCache.getRules().isEnabled(StringConstants.strings[31])) {
            this.inventory.copyFrom(other.inventory);
            this.regenTimer = other.regenTimer;
            this.damageTicks = other.damageTicks;
            this.heartsLost = other.heartsLost;
            this.setAbsorption(other.getHealthData());
        }

        this.capeTracker = other.capeTracker;
    }

    public void playSound(int x, int y, int z, String text) {
    }

    private void addHealthData(int amount) {
        int current = this.getHealthData();
        // Slot 18 of the data watcher holds this value, which is read, added to and written back.
        this.dataWatcher.updateObject(18, current + amount);
    }

    public final int getHealthData() {
        return this.dataWatcher.getInt(18);
    }

    @Override
    public final void resetPose() {
        // Eye height and size are set before the parent reset, then health is restored to max.
        this.eyeHeight = 1.62f;
        this.setSize(0.6f, 1.8f);
        super.resetPose();
        this.setHeight(this.getMaxHealth());
        this.deathCounter = 0;
    }

    @Override
    public final Link getDisplayNameComponent() {
        Scoreboard scoreboard = this.getScoreboard();
        Entity self = this;
        Cache2 component = new Cache2(Tag.formatName(scoreboard, self.gameProfile.getName()));
        BaseStyle style = component.getStyle();
        ClickAction action = ClickAction.SUGGEST_COMMAND;
        StringBuilder stringBuilder = new StringBuilder().append(StringConstants.strings[48]);
        Entity named = this;
        style.setClickEvent(new EntryPayload(action, stringBuilder.append(named.gameProfile.getName()).append(StringTable.strings[179]).toString()));
        return component;
    }

    public void mergeWithNearby() {
        this.activeCape = this.equipment;
    }

    public void handlePacket(Packet3 packet) {
    }
}
