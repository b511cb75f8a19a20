package unnamed;

/**
 * Marks the hostile mobs (AbstractAttackingMob, HoveringShooter, SegmentedFlyingEntity, Slime). It
 * declares nothing; through Constants the golems' monster filter matches them.
 */
public interface RenderableEntityInterface extends Monster, Constants {
}
