package unnamed;
import java.util.List;

public abstract class AbstractLivingEntity extends LivingEntity implements BoundsHolder {
    public ItemStack heldStack;

    public SlotContainer equipment;

    private int heldSlot;
    public int damageTicks;

    public double motionY4;

    public DisplaySettings displaySettings;

    public Evaluator inventory = new Evaluator(this);

    private float fallFlyTicks;

    private ErrorReport2 boundingBox;

    private TranslationMap airTicks;
    public float posX2;
    private Alignment renderState;
    public float bobSpeed;

    private float burnTicks;
    public int hurtTime2;
    private float swingProgress;

    public SlotContainer activeCape;
    public boolean isAirborne;
    private PositionRecord lastPos;
    public int hurtCooldown;

    public final boolean tryMountEntity(Entity entity) {
        ItemStack selectedStack = this.inventory.getSelectedStack();
        ItemStack stackCopy = selectedStack != null ? selectedStack.copy() : null;

        if (entity.acceptsEntity(this)) {
            // Adjust the stack only if the same stack object is still selected after acceptsEntity
            // ran.
            if (selectedStack != null && selectedStack == this.inventory.getSelectedStack()) {
                // A stack whose damage reaches 0 is cleared from the hand unless
                // displaySettings.inverted is set.
                if (selectedStack.damage > 0 || this.displaySettings.inverted) {
                    // With inverted set, damage that the interaction lowered is put back to its
                    // earlier value.
                    if (selectedStack.damage < stackCopy.damage && this.displaySettings.inverted) {
                        selectedStack.damage = stackCopy.damage;
                    }
                } else {
                    this.clearHeldItem();
                }
            }

            return true;
        } else if (selectedStack == null) {
            return false;
        } else {
            if (entity instanceof LivingEntity) {
                // With inverted set, the copy is used, so the held stack itself is left unchanged.
                if (this.displaySettings.inverted) {
                    selectedStack = stackCopy;
                }

                if (selectedStack.useOnEntity(this, (LivingEntity) entity)) {
                    // A stack used up to damage 0 is removed, but the call still reports success.
                    if (selectedStack.damage > 0 || this.displaySettings.inverted) {
                        return true;
                    }

                    this.clearHeldItem();
                    return true;
                }
            }

            return false;
        }
    }

    public void tryMerge(Balloon balloon) {
        this.world.queueBalloon(balloon);
    }

    @Override
    public void tick() {
        if (this.hurtTime2 > 0) {
            --this.hurtTime2;
        }

        if (this.world.difficulty == Difficulty.PEACEFUL && this.getScaleY() < this.getMaxHealth()) {
            AbstractWorld currentWorld = this.world;

            // The precedence is (ticksExisted % 20) * 12, so this is zero only when ticksExisted
            // is a multiple of 20. A peaceful heal of 1.0 therefore happens once every 20 ticks
            // while the rule is on.
            if (currentWorld.chunkCache.getRules().getBoolean(StringConstants3.stringTable[29]) && this.ticksExisted % 20 * 12 == 0) {
                this.heal(1.0F);
            }
        }

        // advance each stored stack's animation and let its item update
        Evaluator inv = this.inventory;
        for (int slot = 0; slot < inv.mainSlots.length; ++slot) {
            if (inv.mainSlots[slot] != null) {
                ItemStack stack = inv.mainSlots[slot];
                AbstractWorld ownerWorld = inv.owner.world;
                AbstractLivingEntity owner = inv.owner;
                boolean selected = inv.selectedIndex == slot;
                if (stack.animationTicks > 0) {
                    --stack.animationTicks;
                }
                stack.item.inventoryTick(stack, ownerWorld, owner, selected);
            }
        }

        // Keep last tick's posX2 before it is eased further down in this method.
        this.bobSpeed = this.posX2;
        super.tick();
        EntityRegistry speedAttribute = this.getAttribute(AttributeRegistry.movementSpeed);
        // The movement speed base comes from displaySettings.opacity unless disableSpawns is set.
        // It is then read back for setAIMoveSpeed.
        if (!this.world.disableSpawns) {
            speedAttribute.setX(this.displaySettings.opacity);
        }

        this.prevSwingProgress = this.swingProgress;
        if (this.isFlagSet(3)) {
            // With flag 3 set, 30% of swingProgress is added to the previous value.
            this.prevSwingProgress = (float) ((double) this.prevSwingProgress + (double) this.swingProgress * 0.3D);
        }

        this.setAIMoveSpeed((float) speedAttribute.getX());
        float horizontalSpeed = MathHelper2.sqrtDouble(this.motionX * this.motionX + this.motionZ * this.motionZ);
        // Example: motionY -0.5 gives atan(0.1) * 15, about 1.5.
        float pitchTarget = (float) Math.atan(-this.motionY * 0.20000000298023224D) * 15.0F;
        if (horizontalSpeed > 0.1F) {
            horizontalSpeed = 0.1F;
        }

        if (!this.sprinting || this.getScaleY() <= 0.0F) {
            horizontalSpeed = 0.0F;
        }

        if (this.sprinting || this.getScaleY() <= 0.0F) {
            pitchTarget = 0.0F;
        }

        // Ease 40% of the way toward the capped horizontal speed each tick. Pitch eases 80% toward
        // its target.
        this.posX2 += (horizontalSpeed - this.posX2) * 0.4F;
        this.cameraPitch += (pitchTarget - this.cameraPitch) * 0.8F;
        if (this.getScaleY() > 0.0F) {
            CollisionBox searchBox;
            if (this.ridingEntity != null && !this.ridingEntity.dead) {
                CollisionBox ownBox = this.collisionBox;
                CollisionBox rideBox = this.ridingEntity.collisionBox;
                // While riding a live entity, search the union of both boxes, widened by 1
                // horizontally only.
                searchBox = CollisionBox.create(Math.min(ownBox.minX, rideBox.minX),
                        Math.min(ownBox.minY, rideBox.minY),
                        Math.min(ownBox.minZ, rideBox.minZ),
                        Math.max(ownBox.maxX, rideBox.maxX),
                        Math.max(ownBox.maxY, rideBox.maxY),
                        Math.max(ownBox.maxZ, rideBox.maxZ))
                        .inflate(1.0D, 0.0D, 1.0D);
            } else {
                searchBox = this.collisionBox.inflate(1.0D, 0.5D, 1.0D);
            }
            List nearby = this.world.getCollidingEntities(this, searchBox, null);
            if (nearby != null) {
                for (int index = 0; index < nearby.size(); ++index) {
                    Entity other = (Entity) nearby.get(index);
                    // Dead entities in the list are skipped.
                    if (!other.dead) {
                        other.onCollideWithPlayer(this);
                    }
                }
            }
        }
    }

    public boolean canSeeEntity(AbstractLivingEntity other) {
        Component2 ownMask = this.getCollisionMask();
        Component2 otherMask = other.getCollisionMask();
        // True when there is no own mask, when the masks differ, or when the own mask is valid.
        return ownMask == null || !ownMask.isSameAs(otherMask) || ownMask.isValid();
    }

    /**
     * Fraction of extraSlots holding a stack, so 2 of 4 gives 0.5. With zero slots, 0/0 yields
     * NaN.
     */
    public final float getArmorCoverage() {
        int filled = 0;
        ItemStack[] slots;
        int length = (slots = this.inventory.extraSlots).length;

        for (int index = 0; index < length; ++index) {
            ItemStack stack = slots[index];
            filled += stack == null ? 0 : 1;
        }

        return (float) filled / (float) this.inventory.extraSlots.length;
    }

    @Override
    public final void die() {
        super.die();
        this.equipment.clearDragItem(this);
        if (this.activeCape != null) {
            this.activeCape.clearDragItem(this);
        }

    }

    public void onDamageEvent(TileEntityBase tileEntity) {
    }

    @Override
    public final ItemStack getEquipmentAt(int slot) {
        // Slot 0 is the selected stack. Slot n maps to extraSlots[n - 1].
        return slot == 0 ? this.inventory.getSelectedStack() : this.inventory.extraSlots[slot - 1];
    }

    @Override
    public final void onFall(float distance) {
        // When showGrid is set, the whole fall is ignored, including super.onFall.
        if (!this.displaySettings.showGrid) {
            if (distance >= 2.0F) {
                // Recorded in hundredths, only for falls of 2.0 or more.
                this.addStat(ReferenceIndex.distanceFallenStat, (int) Math.round((double) distance * 100.0D));
            }

            super.onFall(distance);
        }
    }

    @Override
    public final boolean canBeDamaged() {
        return this.getScaleY() <= 0.0F || this.isAirborne;
    }

    @Override
    public final ItemStack getHeldItem() {
        return this.inventory.getSelectedStack();
    }

    @Override
    public final int getArmorValue() {
        int total = 0;
        Evaluator inv = this.inventory;

        for (int index = 0; index < inv.extraSlots.length; ++index) {
            if (inv.extraSlots[index] != null) {
                ItemStack stack = inv.extraSlots[index];
                // Only items of type BlockStateColor add their blockData to the total.
                if (stack.item instanceof BlockStateColor) {
                    total += ((BlockStateColor) inv.extraSlots[index].item).blockData;
                }
            }
        }

        return total;
    }

    public final void applyKnockback(double dx, double dy, double dz) {
        if (this.ridingEntity == null) {
            int distance;
            if (this.isInMaterial(Material3.water)) {
                // Distances are in hundredths of a block. Exhaustion works out to 0.015 per block,
                // so 250 hundredths adds 0.0375.
                if ((distance = Math.round(MathHelper2.sqrtDouble(dx * dx + dy * dy + dz * dz) * 100.0F)) > 0) {
                    this.addStat(ReferenceIndex.distanceSwumStat, distance);
                    this.addExhaustion(0.015F * (float) distance * 0.01F);
                }
            } else if (this.isOnLadder()) {
                if ((distance = Math.round(MathHelper2.sqrtDouble(dx * dx + dz * dz) * 100.0F)) > 0) {
                    this.addStat(ReferenceIndex.distanceClimbedStat, distance);
                    this.addExhaustion(0.015F * (float) distance * 0.01F);
                }
            } else if (this.isFlying()) {
                if (dy > 0.0D) {
                    // Only upward flight is counted. A rise of 1.5 records 150.
                    this.addStat(ReferenceIndex.distanceFlownStat, (int) Math.round(dy * 100.0D));
                }
            } else if (this.sprinting) {
                if ((distance = Math.round(MathHelper2.sqrtDouble(dx * dx + dz * dz) * 100.0F)) > 0) {
                    this.addStat(ReferenceIndex.distanceSprintedStat, distance);
                    if (this.isFlagSet(3)) {
                        // With flag 3 set, sprinting costs 0.1 per block instead of 0.01.
                        this.addExhaustion(0.099999994F * (float) distance * 0.01F);
                    } else {
                        this.addExhaustion(0.01F * (float) distance * 0.01F);
                    }
                }
            } else if ((distance = Math.round(MathHelper2.sqrtDouble(dx * dx + dz * dz) * 100.0F)) > 25) {
                this.addStat(ReferenceIndex.distanceWalkedStat, distance);
            }

        }
    }

    @Override
    public final boolean canTriggerWalking() {
        return !this.displaySettings.visible;
    }

    @Override
    public final String getDeathSound() {
        return StringConstants3.stringTable[32];
    }

    public void onBlockCollision(int x, int y, int z) {
    }

    public final int getHeldDurability() {
        if (this.isDamageable()) {
            return this.heldStack.item.getMaxDamage() - this.hurtCooldown;
        } else {
            return 0;
        }
    }

    @Override
    public final boolean canBeAttacked() {
        return true;
    }

    public void onTrigger(TriggerEvent triggered) {
    }

}
