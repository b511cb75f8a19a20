/*
 * Records one combat event. The constructor stores its values both in its own fields and in the
 * inherited ones, and the getters look at the kind's parent to classify the source or fetch its
 * tags.
 */
package unnamed;

public final class ScheduledTask extends CombatEntry {
	private float speed;
	private WriterContext source;
	private Settings2 effect;
	private int duration;
	public MenuItem kind;
	private float remaining;
	public String label;
	public float delay;
	
	public final boolean isSpecialKind() {
		return this.kind.getParent() instanceof LivingEntity;
	}
	
	public final float getRemaining() {
		// An UNLIMITED kind reports Float.MAX_VALUE, whatever remaining holds.
		if (this.kind == MenuItem.UNLIMITED) {
			return Float.MAX_VALUE;
		}
		return this.remaining;
	}
	
	public ScheduledTask(final MenuItem kind, final int eid, final float deficit, final float pct, final String flags, final float total) {
		this.kind = kind;
		this.delay = pct;
		this.label = flags;
		this.remaining = total;
		// the same values under the names that the death message reads
		this.damageSource = kind;
		// pct becomes both delay and damage, and total becomes both remaining and fallDistance.
		this.damage = pct;
		this.fallSuffix = flags;
		this.fallDistance = total;
	}
	
	public final TagCollection getLinkedTarget() {
		// A null parent yields null instead of throwing.
		return (this.kind.getParent() == null) ? null : this.kind.getParent().getTags();
	}
}
