package unnamed;

public abstract class AbstractToggle extends AbstractMob implements EntityMarker
{

	private QuietFilterWriter primaryHandle;
	private ProtectionEnchantment secondaryHandle;

	public AbstractToggle(World world)
	{
		super(world);
	}

	/**
	 * Returns false for every entity, and canDespawn below is always false.
	 */
	@Override
	public final boolean isEnabledFor(AbstractLivingEntity player)
	{
		return false;
	}

	@Override
	public final boolean canDespawn()
	{
		return false;
	}

	// the attributes and the AI tick under the names that the flyers override
	@Override
	public void applyEntityAttributes()
	{
		initAttributes();
	}

	public void initAttributes()
	{
		super.applyEntityAttributes();
	}

	@Override
	public void updateAITasks()
	{
		onTick();
	}

	public void onTick()
	{
		super.updateAITasks();
	}

	// hooks that the flyers override
	public boolean canFly()
	{
		return false;
	}

	public void onCollideWithEntity(Entity entity)
	{
	}

	public float getMoveSpeed()
	{
		return getMovementSpeed();
	}
}
