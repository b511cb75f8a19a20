/*
 * Rebuilds movement input from the pressed flags of a settings object each time reset is called,
 * starting from zero so no earlier value carries over.
 */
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
		this.label = 0.0F;
		this.speed = 0.0F;

		if (this.sourceState.head.pressed)
		{
			// The two opposing keys add +1 and -1, so pressing both gives 0.
			++this.speed;
		}

		if (this.sourceState.body.pressed)
		{
			--this.speed;
		}

		if (this.sourceState.leftArm.pressed)
		{
			++this.label;
		}

		if (this.sourceState.rightArm.pressed)
		{
			--this.label;
		}

		this.jumping = this.sourceState.leg.pressed;
		this.flipped = this.sourceState.ground.pressed;

		if (this.flipped)
		{
			// When flipped is set, both axes are cut to 30 percent, so a full press of 1 becomes
			// 0.3.
			this.label = (float)((double)this.label * 0.3);
			this.speed = (float)((double)this.speed * 0.3);
		}
	}

	public IdleAnimationUpdater(final GameSettings2 settings)
	{
		this.sourceState = settings;
	}
}
