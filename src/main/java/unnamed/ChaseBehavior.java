/*
 * Moves a path mob toward the closest player within 10 units while that player holds a chosen
 * item, then refuses to start again for 100 calls after stopping. isActive finds the target and
 * must succeed first, since onUpdate and onRelease dereference it. onUpdate saves and clears the
 * navigator's canOpenDoors flag, and onPress restores it. When the constructor's last flag is set,
 * isDisplayed also ends the chase if the nearby target moves or turns.
 */
package unnamed;

public final class ChaseBehavior extends AbstractInputHandler {

    private boolean   active;
    public boolean    done;
    private double    lastX;
    private double    lastY;
    private double    lastZ;
    private double    range;
    private int       cooldown;
    private double    targetLastX;
    private double    targetLastZ;
    private boolean   savedEnabled;
    private Item      targetTile;
    private AbstractPathMob world;
    private AbstractLivingEntity  target;

    @Override
    public final boolean isDisplayed()
    {
        if (active) {
            // Within 6 units (36 is 6 squared), an isFreeSpace result above 0.01 for the recorded
            // position, or a pitch or yaw change over 5 degrees, ends the behavior. Farther out,
            // the position is only re-recorded.
            if (world.distanceSqTo(target)
                    < 36.0D) {
                if (target.isFreeSpace(
                        lastX, lastY, lastZ)
                    > 0.010000000000000002D) {
                    return false;
                }
                if (Math.abs(target.rotationPitch
                        - targetLastX) > 5.0D
                    || Math.abs(target.rotationYaw
                           - targetLastZ)
                           > 5.0D) {
                    return false;
                }
            } else {
                lastX = target.posX;
                lastY = target.posY;
                lastZ = target.posZ;
            }
            targetLastX = target.rotationPitch;
            targetLastZ = target.rotationYaw;
        }
        // Even when those checks pass, continuing still needs isActive, which also counts down the
        // cooldown and picks the target again.
        return isActive();
    }

    public ChaseBehavior(AbstractPathMob mob, double speed, Item item, boolean scaredByMovement) {
        world         = mob;
        range         = speed;
        targetTile    = item;
        active        = scaredByMovement;
        slotIndex     = 3;
    }

    @Override
    public final boolean isActive()
    {
        // While cooldown is above zero, each call uses up one step of it and fails; onPress sets
        // it to 100.
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        target = world
                          .worldObj.findClosestPlayer(
                          world, 10D);
        if (target == null) {
            return false;
        }
        ItemStack held =
                        target.inventory
                        .getCurrentItem();
        // The item is compared by identity with the one given to the constructor; an empty hand (a
        // null stack) fails.
        if (held != null && held.item == targetTile) {
            return true;
        }
        return false;
    }

    @Override
    public final void onUpdate()
    {
        lastX = target.posX;
        lastY = target.posY;
        lastZ = target.posZ;
        // The rotation too, so the first check compares against the start, not a stale value.
        targetLastX = target.rotationPitch;
        targetLastZ = target.rotationYaw;
        done = true;
        // The old value is kept so onPress can restore it; an onPress without an earlier onUpdate
        // restores false.
        savedEnabled          = world.navigator.canOpenDoors;
        world.navigator.canOpenDoors = false;
    }

    @Override
    public final void onRelease()
    {
        world.tracker.attack(target, 30F,
                                          world.getSpeedFactor());
        // 6.25 is 2.5 squared: inside 2.5 units the path is dropped so the mob stops, otherwise it
        // paths to the target using the constructor's speed value, stored in range.
        if (world.distanceSqTo(target)
                < 6.25D) {
            world.navigator.path = null;
            return;
        } else {
            world.navigator
                    .moveTo(target, range);
            return;
        }
    }

    @Override
    public final void onPress()
    {
        target        = null;
        world.navigator.path = null;
        cooldown      = 100;
        done          = false;
        world.navigator.canOpenDoors = savedEnabled;
    }
}
