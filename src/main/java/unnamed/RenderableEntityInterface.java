package unnamed;

/**
 * Marks the hostile mobs (AbstractAttackingMob, HoveringShooter, SegmentedFlyingEntity, Slime). It
 * declares nothing.
 */
public interface RenderableEntityInterface extends Monster {
}
