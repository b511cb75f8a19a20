/*
 * Tracks a player's timed work on one block and what held items do on use. queueUpdate starts the
 * work: it finishes at once when the block's factor reaches 1, and otherwise records the position
 * and marks it scheduled. tick advances tickCount and sends the progress level, as the factor
 * times elapsed ticks plus one, times 10, only when it changes. visitNode either finishes the work
 * or hands it to the deferred state, which tick then completes. When gameType has a ticking phase,
 * blocks finish at once and item use keeps its size.
 */
package unnamed;

public class LightPropagator
{

    /**
     * Last progress level sent, or -1 when none is shown; tick compares against it so unchanged
     * levels are not resent.
     */
    private int lastLevel;
    public GameType gameType;
    public ServerPlayer context;
    private boolean deferred;
    private int tickBase;
    public boolean scheduled;
    public World world;
    private int cachedY;
    /**
     * pendingZ holds the y coordinate and pendingY the z, as queueUpdate stores them and visitNode
     * and tick read them.
     */
    public int pendingX;
    private int startTick;
    public int pendingY;
    public int pendingZ;
    private Handler listener;
    private int tickCount;
    private int cachedX;
    private int cachedZ;

    /**
     * Needs context set, since the new type's abilities are applied to it before it respawns.
     */
    public final void setPhase(GameType newPhase)
    {
        gameType = newPhase;
        newPhase.applyAbilities(context.abilities);
        context.respawn();
    }

    public LightPropagator(World world)
    {
        gameType = GameType.NOT_SET;
        lastLevel = -1;
        this.world = world;
    }

    /**
     * Returns false only when resolveWith hands back the same stack with its damage and size
     * unchanged and a damage value of zero or less.
     */
    public boolean propagateInto(Entity player, World targetWorld, ItemStack stack)
    {
        int damage = stack.damage;
        int size = stack.stackSize;
        ItemStack result = stack.resolveWith(targetWorld, player);
        if(result == stack)
        {
            if(result == null)
                return false;
            if(result.damage == damage && result.getDamageValue() <= 0 && result.stackSize == size)
                return false;
        }
        ((AbstractLivingEntity)player).inventory.mainSlots[((AbstractLivingEntity)player).inventory.selectedSlot] = result;
        // In the ticking phase use is free: the size is put back, and the damage too for stacks
        // with a holder.
        if(gameType.hasTickingPhase())
        {
            result.setStackSize(size);
            if(result.hasHolder())
                result.setItemDamage(damage);
        }
        // A stack whose size reaches zero is cleared from the slot.
        if(result.stackSize == 0)
            ((AbstractLivingEntity)player).inventory.mainSlots[((AbstractLivingEntity)player).inventory.selectedSlot] = null;
        if(!((AbstractLivingEntity)player).isAbilityActive())
            ((ServerPlayer)player).setSlot(((AbstractLivingEntity)player).equipment);
        return true;
    }

    public void visitNode(int x, int y, int z)
    {
        // Acts only on the position queueUpdate recorded. If the block there is air, nothing
        // changes.
        if(x == pendingX && y == pendingZ && z == pendingY)
        {
            int elapsed = tickCount - tickBase;
            Block block = world.sampleTile(x, y, z);
            if(block.material != Material3.AIR)
            {
                float f;
                // Finishes early at 0.7: a factor of 0.25 after 2 elapsed ticks gives 0.25 × 3 =
                // 0.75.
                if((f = block.getPropagationFactor(context, context.propagationTarget, x, y, z) * (float)(elapsed + 1)) >= 0.7F)
                {
                    scheduled = false;
                    world.notifyBlockUpdate(context.entityId, x, y, z, -1);
                    updateNode(x, y, z);
                } else
                if(!deferred)
                {
                    scheduled = false;
                    deferred = true;
                    cachedX = x;
                    cachedY = y;
                    cachedZ = z;
                    // The deferred work keeps the original start, so its progress is counted from
                    // when queueUpdate ran.
                    startTick = tickBase;
                }
                return;
            }
        }
    }

    public boolean interactWithBlock(Entity player, World targetWorld, ItemStack stack, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // The block gets the first chance to handle the click unless the player is remote
        // controlled and holding something.
        if(!((AbstractLivingEntity)player).isRemoteControlled() || ((AbstractLivingEntity)player).inventory.getHeldItem() == null)
            if(targetWorld.sampleTile(x, y, z).onBlockActivated(targetWorld, x, y, z, (AbstractLivingEntity)player, side, hitX, hitY, hitZ))
                return true;
        if(stack == null)
            return false;
        if(gameType.hasTickingPhase())
        {
            // Size and damage are saved so use in the ticking phase leaves the stack as it was.
            int size = stack.stackSize;
            int damage = stack.damage;
            boolean flag = stack.useOnBlock(player, targetWorld, x, y, z, side, hitX, hitY, hitZ);
            stack.setStackSize(size);
            stack.damage = damage;
            return flag;
        } else
        {
            return stack.useOnBlock(player, targetWorld, x, y, z, side, hitX, hitY, hitZ);
        }
    }

    public void queueUpdate(int x, int y, int z, int side)
    {
        // Out-of-range targets are ignored while gameType is flagged.
        if(gameType.isFlagged() && !context.isInPhaseRange(x, y, z))
            return;
        if(gameType.hasTickingPhase())
        {
            if(!world.propagateInto(null, x, y, z, side))
                updateNode(x, y, z);
            return;
        }
        world.propagateInto(null, x, y, z, side);
        // Progress is counted from this tick.
        tickBase = tickCount;
        float f = 1.0F;
        Block block = world.sampleTile(x, y, z);
        if(block.material != Material3.AIR)
        {
            block.onPropagate(world, x, y, z, context);
            f = block.getPropagationFactor(context, context.propagationTarget, x, y, z);
        }
        // Air leaves f at 1.0 but fails this test, so it is scheduled at level 10; the next tick
        // finds air, sends -1 and clears it.
        if(block.material != Material3.AIR && f >= 1.0F)
        {
            updateNode(x, y, z);
            return;
        }
        scheduled = true;
        pendingX = x;
        pendingZ = y;
        pendingY = z;
        // A factor of 0.35 gives level 3.
        int level = (int)(f * 10F);
        world.notifyBlockUpdate(context.entityId, x, y, z, level);
        lastLevel = level;
    }

    public boolean updateNode(int x, int y, int z)
    {
        if(gameType.isFlagged() && !context.isInPhaseRange(x, y, z))
            return false;
        // In the ticking phase, holding a ranged weapon blocks the change.
        if(gameType.hasTickingPhase() && context.dataWatcher.getCurrentItem() != null && (context.dataWatcher.getCurrentItem().item instanceof RangedWeaponItem))
            return false;
        // The block and its index are read before the change so onBlockDestroyedBy later gets the
        // state that was removed.
        Block block = world.sampleTile(x, y, z);
        int index = world.getColorIndex(x, y, z);
        // event data packs the block's index with the world's color index shifted into the upper bits
        world.notifyBlockEvent(context, 2001, x, y, z, Block.getIdFromBlock(block) + (world.getColorIndex(x, y, z) << 12));
        Block current = world.sampleTile(x, y, z);
        int currentIndex = world.getColorIndex(x, y, z);
        current.onBlockChange(world, x, y, z, currentIndex, context);
        // The result, and whether onBlockPlacedBy and onBlockDestroyedBy run, rest on whether a
        // tile entity is present after onBlockChange.
        boolean flag = world.hasTileEntity(x, y, z);
        if(flag)
            current.onBlockPlacedBy(world, x, y, z, currentIndex);
        if(gameType.hasTickingPhase())
        {
            context.netHandler.notifyBlockChange(new BlockChangePacket(x, y, z, world));
        } else
        {
            ItemStack held = context.dataWatcher.getCurrentItem();
            // Checked before the held item acts on the block, since that use may clear it.
            boolean canUse = context.canUseItem(block);
            if(held != null)
            {
                held.onTrigger(world, block, x, y, z, context);
                // Cleared once used up, as the client's break does (PathNavigator).
                if(held.stackSize == 0)
                    context.clearHeldItem();
            }
            if(flag && canUse)
                block.onBlockDestroyedBy(world, context, x, y, z, index);
        }
        return flag;
    }

    public void tick()
    {
        tickCount++;
        if(deferred)
        {
            // A factor of 0.2 after 3 elapsed ticks gives 0.8, sent as level 8.
            int elapsed = tickCount - startTick;
            Block block = world.sampleTile(cachedX, cachedY, cachedZ);
            if(block.material != Material3.AIR)
            {
                float f = block.getPropagationFactor(context, context.propagationTarget, cachedX, cachedY, cachedZ) * (float)(elapsed + 1);
                int level;
                if((level = (int)(f * 10F)) != lastLevel)
                {
                    world.notifyBlockUpdate(context.entityId, cachedX, cachedY, cachedZ, level);
                    lastLevel = level;
                }
                if(f >= 1.0F)
                {
                    deferred = false;
                    updateNode(cachedX, cachedY, cachedZ);
                }
            } else
            {
                // Deferred work on a block that became air is dropped without sending a level.
                deferred = false;
            }
        } else
        if(scheduled)
        {
            Block block = world.sampleTile(pendingX, pendingZ, pendingY);
            if(block.material == Material3.AIR)
            {
                world.notifyBlockUpdate(context.entityId, pendingX, pendingZ, pendingY, -1);
                lastLevel = -1;
                scheduled = false;
                return;
            }
            int elapsed = tickCount - tickBase;
            float f1 = block.getPropagationFactor(context, context.propagationTarget, pendingX, pendingZ, pendingY) * (float)(elapsed + 1);
            int level;
            if((level = (int)(f1 * 10F)) != lastLevel)
            {
                world.notifyBlockUpdate(context.entityId, pendingX, pendingZ, pendingY, level);
                lastLevel = level;
            }
        }
    }
}
