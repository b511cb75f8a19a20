/*
 * Goal that adds a tracker entry at the mob's tile when started and, if repeating, another when
 * stopped.
 */
package unnamed;

public final class RepeatingGoal extends AbstractTargetTracker {
	
	private int timer;		// tick counter
	private boolean repeat;

	@Override
	public final void onUpdate() {
		timer = 20;
		tracker.addEntry(mob.world, tileX, tileLevel, tileY, true);
	}

	@Override
	public final void onRelease() {
		--timer;
		super.onRelease();
	}

	public RepeatingGoal(AbstractMob creatureMob, boolean repeat) {
		super(creatureMob);
		this.mob = creatureMob;
		this.repeat = repeat;

	}

	@Override
	public final boolean isDisplayed() {
		// After onUpdate sets timer to 20, the twentieth onRelease leaves 0 and this turns false.
		if (repeat && timer > 0 && super.isDisplayed())
			return true;
		else
			return false;
	}

	@Override
	public final void onPress() {
		if (repeat)
			tracker.addEntry(mob.world, tileX, tileLevel, tileY, false);
	}

}
