package unnamed;

public class IdleAnimationUpdater extends MotionState
{


	private SlidingPiece rightLegState;

	private FileListTransferable limbState;

	private EnumLookup leftLegState;

	private GameSettings2 sourceState;

	@Override
	public final void reset()
	{
		// Each opposing pair adds +1 and -1, so each value is -1, 0 or 1, and both set cancel to
		// 0.
		this.fallDistance = 0.0F;
		this.speed = 0.0F;

		if (this.sourceState.head.enabled)
		{
			++this.speed;
		}

		if (this.sourceState.body.enabled)
		{
			--this.speed;
		}

		if (this.sourceState.leftArm.enabled)
		{
			++this.fallDistance;
		}

		if (this.sourceState.rightArm.enabled)
		{
			--this.fallDistance;
		}

		this.sneaking = this.sourceState.leg.enabled;
		this.onGround = this.sourceState.ground.enabled;

		if (this.onGround)
		{
			// On ground both values scale by 0.3, so 1 becomes 0.3.
			this.fallDistance = (float)((double)this.fallDistance * 0.3);
			this.speed = (float)((double)this.speed * 0.3);
		}
	}

	public IdleAnimationUpdater(final GameSettings2 settings)
	{
		this.sourceState = settings;
	}
}
