/*
 * Moves a creature toward a randomly chosen position. isActive proceeds only if the creature has a
 * mount or canMount allows one, then asks for a random position with arguments 5 and 4 and stores
 * it. onUpdate sends the navigator toward that target at the given speed, and isDisplayed reports
 * true until the navigator says it is done.
 */
package unnamed;

public final class PhysicsTask extends AbstractInputHandler
{
    private ProtectedBlockRule rule;
    private double targetX;
    private BufferSlot slot;
    private BreedableAnimal creature;
    private double targetY;
    private MappingResolver resolver;
    private RangeCopyTask task;
    private ProxiedConnectionThread thread;
    private double speed;
    private double targetZ;

    public PhysicsTask(BreedableAnimal creature, double d)
    {
        this.creature = creature;
        speed = d;
        // slotIndex is an inherited field, set here to 1 for this task.
        slotIndex = 1;
    }

    @Override
    public final boolean isActive()
    {
        if(creature.mount == null && !creature.canMount())
            return false;
        Vec3 vec = RandomPosGenerator.findRandomPos(creature, 5, 4);
        // No position found means the task does not start and the previous target is kept.
        if(vec == null)
        {
            return false;
        } else
        {
            targetX = vec.x;
            targetY = vec.y;
            targetZ = vec.z;
            return true;
        }
    }

    @Override
    public final boolean isDisplayed()
    {
        return !creature.navigator.isDone();
    }

    @Override
    public final void onUpdate()
    {
        creature.navigator.moveTo(targetX, targetY, targetZ, speed);
    }
}
