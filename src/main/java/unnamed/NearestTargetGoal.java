/*
 * Picks an attack target for a mob from the village tied to its current path. It first takes the
 * aggressor nearest the mob. Failing that, on one check in twenty, it takes the nearest online
 * player whose reputation there is -15 or lower. isActive stores the choice in path, and onUpdate
 * passes it to setAttackTarget, so onUpdate relies on a prior isActive.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class NearestTargetGoal extends AbstractTargetingGoal
{
	private LivingEntity target;
	private SimplexNoise noise;
	private PressableWidget pressable;
	private LivingEntity path;
	private ServerInfoEntry entry;

	@Override
	public boolean isActive() {
		final ButtonLayout village;
		if ((village = ((SpiderEntity) this.target).currentPath) == null) {
			return false;
		}
		final LivingEntity self = this.target;
		double n = Double.MAX_VALUE;
		IndexedEntry nearest = null;
		for (int i = 0; i < village.aggressors.size(); ++i) {
			final IndexedEntry aggressor = (IndexedEntry) village.aggressors.get(i);
			final double distance = aggressor.entity.getDistanceSqTo(self);
			// Because the test is <=, the later entry in the list wins among equally distant
			// aggressors.
			if (distance <= n) {
				n = distance;
				nearest = aggressor;
			}
		}
		this.path = ((nearest != null) ? nearest.entity : null);
		if (!this.isValidTarget(this.path, false)) {
			final AbstractPathMob owner;
			// The reputation scan runs only when nextInt(20) returns 0, a 1-in-20 chance;
			// otherwise the goal stays inactive.
			if ((owner = this.taskOwner).random.nextInt(20) != 0) {
				return false;
			}
			final LivingEntity origin = this.target;
			double n2 = Double.MAX_VALUE;
			Entity nearestPlayer = null;
			// players with a reputation of -15 or lower are candidates
			final Iterator<String> iterator = ((Set<String>) village.playerReputations.keySet()).iterator();
			while (iterator.hasNext()) {
				final String s = iterator.next();
				if (village.getReputation(s) <= -15) {
					final Entity player = village.world.getPlayerByName(s);
					if (player == null) {
						continue;
					}
					final double distance = player.getDistanceSqTo(origin);
					if (distance > n2) {
						continue;
					}
					n2 = distance;
					nearestPlayer = player;
				}
			}
			// nearestPlayer stays null when no online player qualifies, and the result then rests
			// on isValidTarget given null.
			this.path = (LivingEntity) nearestPlayer;
			return this.isValidTarget(this.path, false);
		}
		return true;
	}

	public NearestTargetGoal(final AbstractPathMob entity) {
		super(entity, false, true);
		this.target = entity;
		final NearestTargetGoal self = this;
		final int flag = 1;
		self.slotIndex = flag;
	}

	@Override
	public void onUpdate() {
		this.target.setAttackTarget(this.path);
		super.onUpdate();
	}
}
