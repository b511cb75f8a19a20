/*
 * Drives a mob toward its attack target and hits it when close. isActive accepts a living target
 * of the optional class and succeeds only if a path to it can be built. onUpdate then starts that
 * path and clears the repath timer. onRelease runs per tick: it faces the target, re-issues
 * movement on a randomized delay and attacks with a 20-call cooldown. isDisplayed decides whether
 * to continue, and onPress clears the navigator path.
 */
package unnamed;

public final class WanderAI extends AbstractInputHandler
{
    private Class targetClass;
    private ExceptionWrapper navigator;
    private double targetX;
    private int cooldown;
    private double targetY;
    private AbstractPathMob world;
    private VertexCursor path;
    private int wanderTimer;
    private double speed;
    private double targetZ;
    private boolean isFlying;
    private World pathSettings;
    private WrappedRuntimeException lookHelper;

    public WanderAI(AbstractPathMob pWorld, double pEntity, boolean pHorse)
    {
        world = pWorld;
        speed = pEntity;
        isFlying = pHorse;
        int index = 3;
        WanderAI ai = this;
        slotIndex = index;
    }

    public WanderAI(AbstractPathMob pWorld, Class pEntity, double pClosest, boolean pHorse)
    {
        // targetClass stays null with the other constructor, and then any target class is
        // accepted.
        this(pWorld, pClosest, pHorse);
        targetClass = pEntity;
    }

    @Override
    public final void onPress()
    {
        AbstractPathMob mob = this.world;
        PathNavigator2 nav = mob.navigator;
        mob.navigator.path = null;
    }

    @Override
    public final boolean isActive()
    {
        AbstractPathMob mob = this.world;
        LivingEntity target = mob.attackTarget;
        if (target == null)
        {
            return false;
        }
        else if (!target.isAlive())
        {
            return false;
        }
        else if (targetClass != null && !targetClass.isAssignableFrom(target.getClass()))
        {
            return false;
        }
        mob = world;
        // The path is kept so that onUpdate can hand it to the navigator without recomputing it.
        path = mob.navigator.createPath(target);
        return path != null;
    }

    @Override
    public final void onRelease()
    {
        AbstractPathMob mob = this.world;
        LivingEntity target = mob.attackTarget;
        mob = world;
        mob.lookHelper.faceEntity(target, 30.0F, 30.0F);
        double distanceSq = world.distanceSqTo(target.posX, target.boundingBox.minY, target.posZ);
        // Squared reach is (2 * mob width)^2 plus the target width. With a mob width of 0.6 and a
        // target width of 0.6 that is 1.44 + 0.6 = 2.04, about 1.43 blocks.
        double reach = world.width * 2.0F * world.width * 2.0F + target.width;
        wanderTimer = wanderTimer - 1;
        AbstractPathMob sensingMob;
        AbstractPathMob randomMob;
        AbstractPathMob timerMob;
        // When isFlying is set, movement is refreshed even if the mob cannot sense the target.
        if (isFlying || (sensingMob = world).sensing.canSense(target))
        {
            // Repath once the timer has run out and one of three cases holds: no point has been
            // recorded yet (all zeros), the target moved at least 1 block from the recorded point
            // (squared distance ≥ 1), or a 5% random roll succeeds.
            if (wanderTimer <= 0 && (targetX == 0.0D && targetY == 0.0D && targetZ == 0.0D || target.distanceSqTo(targetX, targetY, targetZ) >= 1.0D || (randomMob = world).random.nextFloat() < 0.05F))
            {
                targetX = target.posX;
                targetY = target.boundingBox.minY;
                targetZ = target.posZ;
                timerMob = world;
                // The base delay is 4 to 10 calls. It gets 10 more beyond 32 blocks (1024 = 32²)
                // or 5 more beyond 16 blocks (256 = 16²).
                wanderTimer = 4 + timerMob.random.nextInt(7);
                if (distanceSq > 1024.0D)
                {
                    wanderTimer += 10;
                }
                else if (distanceSq > 256.0D)
                {
                    wanderTimer += 5;
                }
                AbstractPathMob ai = world;
                if (!ai.navigator.moveTo(target, speed))
                {
                    // A failed moveTo backs off 15 more calls before the next attempt.
                    wanderTimer += 15;
                }
            }
        }
        cooldown = Math.max(cooldown - 1, 0);
        if (distanceSq <= reach && cooldown <= 0)
        {
            cooldown = 20;
            AbstractPathMob mob1 = world;
            // The hand swing only plays when equipment slot 0 holds something; the attack happens
            // either way.
            if (mob1.equipment[0] != null)
            {
                world.swingHand();
            }
            mob = world;
            mob.attackEntityAsMob(target);
        }
    }

    @Override
    public final boolean isDisplayed()
    {
        AbstractPathMob mob = world;
        LivingEntity target = mob.attackTarget;
        // With isFlying the task continues while the target's block position is in range.
        // Otherwise it continues while the navigator still has an unfinished path.
        return target != null && target.isAlive() && (!isFlying ? !(mob = world).navigator.isPathFinished() : world.isPositionInRange(MathHelper2.floorDouble(target.posX), MathHelper2.floorDouble(target.posY), MathHelper2.floorDouble(target.posZ)));
    }

    @Override
    public final void onUpdate()
    {
        AbstractPathMob mob = this.world;
        PathNavigator2 nav = mob.navigator;
        mob.navigator.moveTo(path, speed);
        // With the timer at 0, the first onRelease decrements it to -1, so a repath can happen at
        // once.
        wanderTimer = 0;
    }
}
