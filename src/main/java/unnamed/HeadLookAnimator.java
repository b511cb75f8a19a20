/*
 * Sets the head and neck pitch of a model each frame in three phases. While idleTimer runs, both
 * angles follow 90 degrees times its target. After that, while the registry time is at or below
 * bodyModel's threshold, bodyModel is started if not yet done and the head swings down from 90
 * degrees by its progress, kept at or above the head's minimum. Past that threshold both are fixed
 * at 90 degrees.
 */
package unnamed;

public class HeadLookAnimator extends BaseTask
{
	private EntryRegistry leftLimit;

	private SkewedRandom bodyModel;

	private LightCurveEntity idleTimer;

	private GrowingPlantBlock headModel;

	private ConnectionRequest rightLimit;

	@Override
	public final void perform(final SkinnedClientPlayer entity, final ModelBase model)
	{
		// Scaling by progress first means any branch that does not overwrite the angles leaves
		// them damped, and each branch below overwrites both.
		model.head.rotateAngleX *= this.bodyModel.getProgress();
		model.neck.rotationX *= this.bodyModel.getProgress();
		SkewedRandom timer;
		if (this.idleTimer.isRunning())
		{
			model.head.rotateAngleX = (float)Math.toRadians((double)(90.0F * this.idleTimer.getTarget()));
			model.neck.rotationX = (float)Math.toRadians((double)(90.0F * this.idleTimer.getTarget()));
		}
		else if (this.registry.getTime() <= (timer = this.bodyModel).threshold)
		{
			if (!this.bodyModel.isDone())
			{
				this.bodyModel.start();
			}

			// With progress 0.5 the head target is 90 - 45 = 45 degrees, about 0.785 radians, then
			// raised to minRotationX if lower.
			model.head.rotateAngleX = Math.max((float)Math.toRadians((double)(90.0F - 90.0F * this.bodyModel.getProgress())), model.head.minRotationX);
			model.neck.rotationX = Math.min((float)Math.toRadians((double)(-270.0F - 90.0F * this.bodyModel.getProgress())), model.head.minRotationX);
		}
		else
		{
			model.head.rotateAngleX = (float)Math.toRadians(90.0);
			model.neck.rotationX = (float)Math.toRadians(90.0);
		}
	}

	public HeadLookAnimator()
	{
		super(ConstantStrings.stringPool[288], new SkewedRandom(10000L));
		this.idleTimer = new LightCurveEntity(300L);
		this.bodyModel = new SkewedRandom(500L);
		// Starting the idle timer here makes the first phase active from construction.
		this.idleTimer.start();
	}
}
