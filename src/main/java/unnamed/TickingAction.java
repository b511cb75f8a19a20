/*
 * Applies an action tied to a ShaderProgram owner and to one world position. canContinue checks
 * owner.delay against the player's levels. tick takes those levels, clears slot 0, shrinks or
 * clears slot 1 by countStates and zeroes delay. It may then advance a counter stored in the block
 * data at that position. The position comes from the constructor's x, y and maxTicks, and every
 * world call in tick uses it.
 */
package unnamed;

public final class TickingAction extends TileState
{
    private int pendingCount;
    private World world;
    private int y;
    private ShaderProgram owner;
    private int maxTicks;

    /**
     * False when a player out of creative mode has fewer levels than owner.delay, when delay is
     * not positive, or when inactive.
     */
    @Override
    public final boolean canContinue(AbstractLivingEntity entity)
    {
        if (!entity.abilities.creativeMode && entity.experienceLevel < owner.delay ||
                owner.delay <= 0 || !this.isActive())
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public TickingAction(ShaderProgram shaderProgram, StateSource population, int index, int displayX, int displayY, World world, int x, int y, int maxTicks)
    {
        super(population, index, displayX, displayY);
        owner = shaderProgram;
        this.world = world;
        // The x coordinate is stored in pendingCount, and every world call passes it first.
        pendingCount = x;
        this.y = y;
        this.maxTicks = maxTicks;
    }

    @Override
    public final boolean canUse(ItemStack stack)
    {
        return false;
    }

    @Override
    public final void tick(AbstractLivingEntity entity, ItemStack stack)
    {
        if (!entity.abilities.creativeMode)
        {
            // A player out of creative mode pays delay in levels before delay is reset below.
            entity.addExperienceLevel(-owner.delay);
        }
        
        // Slot 0 is cleared in every case.
        ShaderProgram.getState(owner).setState(0, null);
        
        if (ShaderProgram.countStates(owner) > 0)
        {
            ItemStack secondComponent = ShaderProgram.getState(owner).getStateByIndex(1);
            
            // Slot 1 count drops by countStates. For example, 5 with count 3 becomes 2, while 3
            // with count 3 clears the slot.
            if (secondComponent == null || secondComponent.stackSize <= ShaderProgram.countStates(owner))
            {
                ShaderProgram.getState(owner).setState(1, null);
            }
            else
            {
                secondComponent.stackSize -= ShaderProgram.countStates(owner);
                ShaderProgram.getState(owner).setState(1, secondComponent);
            }
        }
        else
        {
            ShaderProgram.getState(owner).setState(1, null);
        }
        
        // With delay at zero, canContinue returns false until delay is set positive again.
        owner.delay = 0;
        
        // Non-creative players with spawns enabled and a non-AIR tile have a 12% chance here.
        // Short-circuiting means the random value is drawn only when the earlier tests pass.
        if (!entity.abilities.creativeMode && !world.disableSpawns && world.sampleTile(pendingCount, y, maxTicks) != ResourceTable.AIR && entity.random.nextFloat() < 0.12F)
        {
            int subCount = world.getColorIndex(pendingCount, y, maxTicks);
            // The low two bits are kept and the upper bits count up. For example, 6 gives cnt 2
            // and spread 1, which becomes 2 and is written back as 2|2<<2 = 10. For 9, spread
            // becomes 3, which exceeds 2.
            int cnt = subCount & 3;
            int maxSpread = subCount >> 2;
            
            ++maxSpread;
            
            if (maxSpread > 2)
            {
                world.canSeeSky2(pendingCount, y, maxTicks);
                world.notifyBlockUpdate(1020, pendingCount, y, maxTicks, 0);
            }
            else
            {
                world.setBlock(pendingCount, y, maxTicks, cnt | maxSpread << 2, 2);
                world.notifyBlockUpdate(1021, pendingCount, y, maxTicks, 0);
            }
        }
        else if (!world.disableSpawns)
        {
            world.notifyBlockUpdate(1021, pendingCount, y, maxTicks, 0);
        }
    }
}
