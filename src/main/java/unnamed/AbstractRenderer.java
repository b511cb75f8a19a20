package unnamed;

/**
 * Adds no behaviour of its own; the constructor only passes the world to Entity.
 */
public abstract class AbstractRenderer extends Entity
{

    public AbstractRenderer(World world)
    {
        super(world);
    }

    // the tick, the watched values and the saved data, under the names that the effects override
    @Override
    public void onUpdate()
    {
        tick();
    }

    public void tick()
    {
        super.onUpdate();
    }

    @Override
    public void resetCooldown()
    {
        resetState();
    }

    public void resetState()
    {
    }

    @Override
    public void readFromNBT(CompoundTag tag)
    {
        handleEvent(tag);
    }

    @Override
    public void writeToNBT(CompoundTag tag)
    {
        processEvent(tag);
    }

    public void processEvent(CompoundTag tag)
    {
    }

    private CollatorComparator2 comparator;
    private CountdownBehavior countdown;
    private ViewModelAnimator animator;
}
