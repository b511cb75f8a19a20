/*
 * Decides whether an owner mob's task may run, based on the owner's state and its target, and
 * toggles the owner's enabled flag around the task. onPress disables the owner. onUpdate drops the
 * navigator's path and enables the owner again.
 */
package unnamed;

public final class CancelableTask extends AbstractInputHandler
{
    public boolean finished;
    private TameableMob owner;

    @Override
    public final void onPress()
    {
        owner.setEnabled(false);
    }

    public CancelableTask(TameableMob owner)
    {
        this.owner = owner;
        this.slotIndex = 5;
    }

    @Override
    public final void onUpdate()
    {
        TameableMob owner;
        PathNavigator2 navigator;
        (navigator = (owner = this.owner).navigator).path = null;
        this.owner.setEnabled(true);
    }

    @Override
    public final boolean isActive()
    {
        // Each guard fails fast: an owner that is not ready, is in liquid or lacks the hasTarget
        // flag makes the task inactive.
        if (this.owner.isReady() == false)
        {
            return false;
        }

        if (this.owner.isInLiquid() == true)
        {
            return false;
        }

        if (this.owner.hasTarget == false)
        {
            return false;
        }

        LivingEntity target;

        // With hasTarget set but no target object, the task counts as active.
        if ((target = this.owner.getTarget()) != null)
        {
            // 144 is a squared distance, so this tests a target within 12 units; such a target
            // riding something makes the task inactive.
            if (this.owner.distanceSqTo(target) < 144.0D)
            {
                LivingEntity checked;

                if ((checked = target).ridingEntity2 != null)
                {
                    return false;
                }
            }

            // Otherwise the result is the finished flag; a target 20 units away (400 squared)
            // skips the riding check and lands here.
            if (this.finished == true)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return true;
        }
    }
}
