/*
 * A tile entity whose progress value slides between 0 and 1 by 0.1 per onLoad call, rising while
 * clientEventId is positive and falling while it is zero. It plays one sound when rising starts
 * from 0 and another when a fall passes 0.5. Every 20th call it dispatches block event 1 carrying
 * clientEventId, and onEvent stores that value back into clientEventId.
 */
package unnamed;

public class TileEntityEmitter extends TileEntityBase
{
    public float progress;
    public float prevProgress;
    private RectangleRecord rectangle;
    private int tickCount;
    private Explosion explosion;
    private RandomSpawnTask spawnTask;
    public int clientEventId;

    @Override
    public final void invalidate()
    {
        this.clearCache();
        super.invalidate();
    }

    @Override
    public final void onLoad()
    {
        super.onLoad();

        ++this.tickCount;

        // % binds tighter than <<, so this is (tickCount % 20) << 2, which is zero only when
        // tickCount is a multiple of 20.
        if (this.tickCount % 20 << 2 == 0)
        {
            this.world.dispatchBlockEvent(this.posX, this.posY, this.posZ, ResourceTable.emitterBlock, 1, this.clientEventId);
        }

        // Saved before the step, so prevProgress holds the value from the previous call.
        this.prevProgress = this.progress;

        if (this.clientEventId > 0 && this.progress == 0.0F)
        {
            this.world.playSoundAt(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D, StringTable8.strings[252], 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
        }

        // A negative clientEventId matches neither clause, so progress stays where it is.
        if (this.clientEventId == 0 && this.progress > 0.0F || this.clientEventId > 0 && this.progress < 1.0F)
        {
            float previousProgress = this.progress;

            if (this.clientEventId > 0)
            {
                this.progress += 0.1F;
            }
            else
            {
                this.progress -= 0.1F;
            }

            // Ten steps of 0.1 can overshoot 1 through float rounding, so the value is clamped
            // here, and below 0 after the sound check.
            if (this.progress > 1.0F)
            {
                this.progress = 1.0F;
            }

            if (this.progress < 0.5F && previousProgress >= 0.5F)
            {
                this.world.playSoundAt(this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D, StringTable8.strings[253], 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
            }

            if (this.progress < 0.0F)
            {
                this.progress = 0.0F;
            }
        }
    }
    
    @Override
    public final boolean onEvent(final int id, final int value)
    {
        if (id == 1)
        {
            this.clientEventId = value;
            return true;
        }
        else
        {
            return super.onEvent(id, value);
        }
    }
}
